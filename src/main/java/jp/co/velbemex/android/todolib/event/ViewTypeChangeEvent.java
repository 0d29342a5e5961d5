package jp.co.velbemex.android.todolib.event;

/**
 * フラグメント画面の表示切り替えを依頼するイベント.
 */
public class ViewTypeChangeEvent {

    /**
     * The viewType is stored without any range check.
     */
    private int viewType;//表示画面 Viewのタイプ

    public ViewTypeChangeEvent(int viewType) {
        this.viewType = viewType;
    }


    public int getViewType() {
        return viewType;
    }

}

package jp.co.velbemex.android.todolib.event;

/**
 * リスト画面再描画のためのイベント.
 */
public class RecyclerViewSortEvent {

    private int sortType;
    /**
     * These are the same sort fields as RecyclerViewFilterEvent, but this event has no search
     * word.
     */
    private boolean sortMode;//sort順

    public RecyclerViewSortEvent(int sortType, boolean sortMode) {
        this.sortType = sortType;
        this.sortMode = sortMode;
    }

    public int getSortType() {
        return sortType;
    }

    public boolean getSortMode() {
        return sortMode;
    }
}

/*
 * Holds one int view type, set in the constructor; RecyclerAdapter treats 0 and 1 as layout
 * selectors.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class ViewTypeChangeEvent {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public ViewTypeChangeEvent(int viewType) {
        this.viewType = viewType;
    }
}

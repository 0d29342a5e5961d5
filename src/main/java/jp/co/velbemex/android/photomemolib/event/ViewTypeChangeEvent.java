/*
 * Carries one int view type chosen by the sender; the value is not range-checked.
 */
package jp.co.velbemex.android.photomemolib.event;

public class ViewTypeChangeEvent {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public ViewTypeChangeEvent(int viewType) {

        this.viewType = viewType;
    }
}

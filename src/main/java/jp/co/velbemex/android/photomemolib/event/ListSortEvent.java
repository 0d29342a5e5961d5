/*
 * Wraps one int sort mode passed to the constructor; no value is checked here.
 */
package jp.co.velbemex.android.photomemolib.event;

public class ListSortEvent {

    private int sortMode;
    public int getSortMode() {
        return sortMode;
    }

    public ListSortEvent(int sortMode) {
        this.sortMode = sortMode;
    }
}

/*
 * Holds a single int sort mode, set in the constructor and exposed read-only.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class ListSortEvent {

    private int sortMode;

    public int getSortMode() {
        return sortMode;
    }

    public ListSortEvent(int sortMode) {
        this.sortMode = sortMode;
    }
}

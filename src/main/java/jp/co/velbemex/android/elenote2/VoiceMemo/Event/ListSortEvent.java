/*
 * Holds one int sort mode fixed at construction and read back through getSortMode.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class ListSortEvent {
    private int sortMode;

    public int getSortMode() {
        return sortMode;
    }

    public ListSortEvent(int sortMode) {
        this.sortMode = sortMode;
    }
}

/*
 * Carries an integer sort mode, which the list fragment hands to its adapter's sort.
 */
package jp.co.velbemex.android.handwritelib.event;

public class ListSortEvent {
    private int sortMode;
    public int getSortMode(){
        return sortMode;
    }
    public ListSortEvent(int sortMode){
        this.sortMode = sortMode;
    }
}

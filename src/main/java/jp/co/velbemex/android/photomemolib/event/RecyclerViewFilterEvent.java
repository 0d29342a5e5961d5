/*
 * Bundles a search word and a sort type into one message so receivers get both filter inputs at
 * once; neither value is checked, so the word may be null.
 */
package jp.co.velbemex.android.photomemolib.event;

public class RecyclerViewFilterEvent {
    private String searchWord;
    private int sortType;

    public String getSearchWord() {
        return searchWord;
    }

    public int getSortType() {
        return sortType;
    }

    public RecyclerViewFilterEvent(String searchWord, int sortType) {
        this.sortType = sortType;
        this.searchWord = searchWord;
    }
}

/*
 * Bundles a search word with a sort mode, the same pair RecyclerAdapter.setSearchWord takes to
 * filter and then sort its rows.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class RecyclerViewFilterEvent {

    private String searchWord;

    private int sortMode;

    public String getSearchWord() {
        return searchWord;
    }

    public int getSortMode() {
        return sortMode;
    }

    public RecyclerViewFilterEvent(String searchWord, int sortMode) {
        this.searchWord = searchWord;
        this.sortMode = sortMode;
    }
}

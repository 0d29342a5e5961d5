package jp.co.velbemex.android.todolib.event;

/**
 * リスト画面再描画のためのイベント.
 */
public class RecyclerViewFilterEvent {

    private int sortType;//sort条件
    private boolean sortMode;//sort順
    /**
     * The search word is stored as given, including null or empty. Only the getters expose it, and
     * the event has no setters.
     */
    private String searchWord;//検索ワード

    public RecyclerViewFilterEvent(int sortType, boolean sortMode, String searchWord) {
        this.sortType = sortType;
        this.sortMode = sortMode;
        this.searchWord = searchWord;

    }

    public String getSearchWord() {
        return searchWord;
    }


    public int getSortType() {
        return sortType;
    }

    public boolean getSortMode() {
        return sortMode;
    }

}

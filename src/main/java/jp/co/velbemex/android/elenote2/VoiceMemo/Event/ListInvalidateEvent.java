/*
 * Holds a search word passed at construction; nothing checks it, so it may be null, and
 * getSearchWord returns it unchanged.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

/**
 * リスト再描画通知イベント
 */
public class ListInvalidateEvent {
    // 検索ワード
    private String mSearchWord = null;

    public ListInvalidateEvent( String searchWord ) {
        mSearchWord = searchWord;
    }

    public String getSearchWord() {
        return mSearchWord;
    }
}

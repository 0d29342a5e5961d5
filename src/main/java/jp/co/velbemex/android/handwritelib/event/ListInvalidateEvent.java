/*
 * Requests a list refresh; the fragment treats a non-null key as a new search key.
 */
package jp.co.velbemex.android.handwritelib.event;

/*
 * リストの更新。
 */
public class ListInvalidateEvent {
    String mSearchKey;

    public ListInvalidateEvent(String key) {
        mSearchKey = key;
    }

    public String getSearchKey() { return mSearchKey; }
}

/*
 * Carries a memo id and a new title; the list fragment writes that title and the current time into
 * the matching memo.
 */
package jp.co.velbemex.android.handwritelib.event;

/*
 * タイトル編集。
 */
public class TitleEditEvent {
    long memoId;
    String editTitle;

    public TitleEditEvent(long id, String title) {
        memoId = id;
        editTitle = title;
    }

    public long getMemoId() { return memoId; }
    public String getEditTitle() { return editTitle; }
}

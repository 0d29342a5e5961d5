/*
 * Carries the id of one memo, set once at construction with no setter.
 */
package jp.co.velbemex.android.photomemolib.event;

public class TitleEditEvent {

    long memoId;

    public TitleEditEvent(long memoId) {
        this.memoId = memoId;
    }

    public long getMemoId() {
        return memoId;
    }
}

/*
 * Carries one memo id; the field is package-visible but has no setter.
 */
package jp.co.velbemex.android.photomemolib.event;

public class MemoDeleteEvent {

    long memoId;

    public MemoDeleteEvent(long memoId) {
        this.memoId = memoId;
    }

    public long getMemoId() {
        return memoId;
    }
}

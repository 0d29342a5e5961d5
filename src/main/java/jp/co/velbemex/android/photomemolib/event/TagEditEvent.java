/*
 * Holds one memo id for the receiver; the private field has only a getter.
 */
package jp.co.velbemex.android.photomemolib.event;

public class TagEditEvent {

    private long memoId;
    public TagEditEvent(long memoId) {
        this.memoId = memoId;
    }

    public long getMemoId() {
        return memoId;
    }
}

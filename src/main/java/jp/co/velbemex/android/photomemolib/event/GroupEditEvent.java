/*
 * Carries a single memo id, fixed at construction and exposed read-only.
 */
package jp.co.velbemex.android.photomemolib.event;

public class GroupEditEvent {

    private long memoId;
    public GroupEditEvent(long memoId) {
        this.memoId = memoId;
    }

    public long getMemoId() {
        return memoId;
    }
}

package jp.co.velbemex.android.todolib.event;

/**
 * 削除されたメモのIDを伝えるEvent.
 */
public class MemoDeleteEvent {
    /**
     * This field is package-private, so classes in this package can read it without the getter.
     */
    long memoId; //削除されたメモのID

    public MemoDeleteEvent(long memoId) {
        this.memoId = memoId;
    }

    public long getMemoId() {
        return memoId;
    }
}

/*
 * Carries a memo id; RecyclerAdapter posts it for the item menu's second entry.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class MemoDeleteEvent {

    private long memoId;

    public long getMemoId() {
        return memoId;
    }

    public MemoDeleteEvent(long memoId) {
        this.memoId = memoId;
    }

}

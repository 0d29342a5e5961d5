/*
 * Carries a memo id from the item menu's fifth entry; a null Long argument throws when unboxed
 * into the long field.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class MemoShareEvent {

    private long memoId;

    public long getMemoId() {
        return memoId;
    }

    public MemoShareEvent(Long id) {
        this.memoId = id;
    }

}

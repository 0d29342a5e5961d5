/*
 * Carries only a memo id, set at construction and read back unchanged.
 */
package jp.co.velbemex.android.handwritelib.event;

public class MemoGroupEditEvent {
    long memoId;

    public MemoGroupEditEvent(long id){
        this.memoId = id;
    }

    public long getMemoId(){return memoId;}
}

/*
 * Holds one memo id, fixed at construction and readable through its getter.
 */
package jp.co.velbemex.android.handwritelib.event;

public class MemoTagEditEvent {
    long memoId;

    public MemoTagEditEvent(long id){
        this.memoId = id;
    }

    public long getMemoId(){ return memoId; }
}

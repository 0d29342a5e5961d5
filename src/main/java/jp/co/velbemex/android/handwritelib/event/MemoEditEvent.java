/*
 * Carries a memo record object itself, whereas the group, tag and title events carry only a memo
 * id.
 */
package jp.co.velbemex.android.handwritelib.event;

import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;

public class MemoEditEvent {
    HandwriteMemoRealmData memo;

    public MemoEditEvent(HandwriteMemoRealmData memo){
        this.memo = memo;
    }

    public HandwriteMemoRealmData getMemo(){return memo;}
}

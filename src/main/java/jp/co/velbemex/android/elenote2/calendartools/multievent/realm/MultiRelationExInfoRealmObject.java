/*
 * Realm model pairing a memoId string with an int memoType, held in the extra-info list of
 * MultiEventRealmObject.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.realm;

import io.realm.RealmObject;

public class MultiRelationExInfoRealmObject extends RealmObject {

    private String memoId;

    private int memoType;

    public String getMemoId() {
        return memoId;
    }

    public void setMemoId(String memoId) {
        this.memoId = memoId;
    }

    public int getMemoType() {
        return memoType;
    }

    public void setMemoType(int memoType) {
        this.memoType = memoType;
    }
}

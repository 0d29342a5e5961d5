/*
 * Realm-persisted memo group record with a primary-key id, a group name and an integer memo type,
 * each read and written through plain getters and setters.
 */
package jp.co.velbemex.android.utillib.group.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MemoGroupRealmData extends RealmObject {

    // Id
    @PrimaryKey
    private long id;

    // GroupName
    private String groupName;

    /**
     * Stored as a plain int; nothing here checks or limits its value.
     */
    private int memoType;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getMemoType() {
        return memoType;
    }

    public void setMemoType(int memoType) {
        this.memoType = memoType;
    }
}

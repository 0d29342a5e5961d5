/*
 * Holds one to-do group as a Realm object: a primary-key id, a group name, sync fields and a
 * delete flag. Each public getter and setter goes through a realmGet$ or realmSet$ method that
 * here just reads or writes the plain field. When the instance is a managed Realm proxy, those
 * methods are overridden, so the same calls reach the stored record instead. The constructor
 * connects a proxy instance to its Realm context.
 */
package jp.co.velbemex.android.todolib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_velbemex_android_todolib_realm_ToDoGroupRealmDataRealmProxyInterface;

/**
 * ToDoグループのデータクラス。RealmObject継承によりrealmでも保存される.
 */
public class ToDoGroupRealmData extends RealmObject
        implements jp_co_velbemex_android_todolib_realm_ToDoGroupRealmDataRealmProxyInterface {
    /**
     * As the primary key, two stored groups cannot share an id, and lookups by id find at most one
     * record.
     */
    @PrimaryKey
    private long id;//uniqid、グループのレコードを識別するためのid
    private String groupName;//グループ名
    private String syncId;
    private boolean syncFlag;
    private boolean deleteFlg;

    /**
     * Only proxy instances get the context injected; a plain new object stays unmanaged and keeps
     * its values in its own fields.
     */
    public ToDoGroupRealmData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters and setters call the accessor methods rather than the fields, so they work the
     * same on managed and unmanaged instances.
     */
    public long getId() {
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public String getGroupName() {
        return this.realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        this.realmSet$groupName(groupName);
    }

    public String getSyncId() {
        return this.realmGet$syncId();
    }

    public void setSyncId(String syncId) {
        this.realmSet$syncId(syncId);
    }

    public boolean isSyncFlag() {
        return this.realmGet$syncFlag();
    }

    public void setSyncFlag(boolean syncFlag) {
        this.realmSet$syncFlag(syncFlag);
    }

    public boolean isDeleteFlg() {
        return this.realmGet$deleteFlg();
    }

    public void setDeleteFlg(boolean deleteFlg) {
        this.realmSet$deleteFlg(deleteFlg);
    }

    /**
     * On an unmanaged object these accessors touch only the Java fields; renaming a field also
     * renames the Realm field name that queries use.
     */
    @Override
    public boolean realmGet$deleteFlg() {
        return this.deleteFlg;
    }

    @Override
    public String realmGet$groupName() {
        return this.groupName;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$syncFlag() {
        return this.syncFlag;
    }

    @Override
    public String realmGet$syncId() {
        return this.syncId;
    }

    @Override
    public void realmSet$deleteFlg(boolean deleteFlg) {
        this.deleteFlg = deleteFlg;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$syncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    @Override
    public void realmSet$syncId(String syncId) {
        this.syncId = syncId;
    }
}

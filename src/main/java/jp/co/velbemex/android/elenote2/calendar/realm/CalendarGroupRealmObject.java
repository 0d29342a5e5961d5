/*
 * Builds a calendar group from one cursor row, makes its color fully opaque, and replaces null
 * owner and name strings with empty ones. It then marks the group primary when the owner account
 * matches the account name, and swaps in a saved color if a CalendarGroupColorRealmObject matches
 * the owner account. Realm persists only groupId, syncId, name, color and accessLevel; the account
 * fields and the primary flag are @Ignore.
 */
package jp.co.velbemex.android.elenote2.calendar.realm;

import android.database.Cursor;

import androidx.core.graphics.ColorUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class CalendarGroupRealmObject extends RealmObject {

    @PrimaryKey
    private long groupId;
    private String syncId;
    private String name;
    private int color;
    private int accessLevel;
    /**
     * Realm ignores these four values, so they are not stored and exist only on the instance that
     * getInstanceFromCursor fills in.
     */
    @Ignore
    private String ownerAccount;
    @Ignore
    private String masterAccount;
    @Ignore
    private boolean isPrimary;
    @Ignore
    private String accountType;

    /**
     * accessLevel starts at 700 and isPrimary at false until a cursor row supplies values.
     */
    public CalendarGroupRealmObject() {
        accessLevel = 700;
        isPrimary = false;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public String getMasterAccount() {
        return masterAccount;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public static CalendarGroupRealmObject getInstanceFromCursor(Realm realm, Cursor cursor) {
        CalendarGroupRealmObject retGroup = new CalendarGroupRealmObject();
        retGroup.setGroupId(cursor.getLong(cursor.getColumnIndex("_id")));
        retGroup.setSyncId(cursor.getString(cursor.getColumnIndex("_sync_id")));
        retGroup.setName(cursor.getString(cursor.getColumnIndex("calendar_displayName")));
        retGroup.setColor(cursor.getInt(cursor.getColumnIndex("calendar_color")));
        // Sets the alpha to full, so a cursor value of 0x00FF0000 becomes 0xFFFF0000.
        retGroup.setColor(ColorUtils.setAlphaComponent(retGroup.getColor(), 255));

        retGroup.setAccessLevel(cursor.getInt(cursor.getColumnIndex("calendar_access_level")));
        retGroup.ownerAccount = cursor.getString(cursor.getColumnIndex("ownerAccount"));
        retGroup.masterAccount = cursor.getString(cursor.getColumnIndex("account_name"));
        // Replacing null with an empty string lets the equals call below run without a
        // NullPointerException; a null account name then gives false.
        if (retGroup.ownerAccount == null) {
            retGroup.ownerAccount = "";
        }
        retGroup.isPrimary = retGroup.ownerAccount.equals(retGroup.masterAccount);

        retGroup.accountType = cursor.getString(cursor.getColumnIndex("account_type"));

        if (retGroup.getName() == null) {
            retGroup.setName("");
        }

        // 保存済みの色があれば色を上書き
        CalendarGroupColorRealmObject savedColor = realm.where(CalendarGroupColorRealmObject.class)
                .equalTo("groupId", retGroup.ownerAccount)
                .findFirst();
        // The saved color is keyed by owner account, not by groupId, so groups with the same owner
        // share it, and it is used as stored without the alpha forcing above.
        if (savedColor != null) {
            retGroup.setColor(savedColor.getColor());
        }

        // The returned object is new and unmanaged, so nothing is written to Realm here.
        return retGroup;
    }
}

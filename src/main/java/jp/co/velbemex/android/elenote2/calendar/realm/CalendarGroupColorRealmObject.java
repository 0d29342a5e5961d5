/*
 * Stores a color under a string key; CalendarGroupRealmObject.getInstanceFromCursor matches that
 * key against a group's owner account and uses this color instead of the cursor's.
 */
package jp.co.velbemex.android.elenote2.calendar.realm;

import io.realm.RealmObject;

public class CalendarGroupColorRealmObject extends RealmObject {

    /**
     * There is no primary key, so several rows may share a key, and the lookup takes whichever one
     * findFirst returns.
     */
    private String groupId;
    private int color;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

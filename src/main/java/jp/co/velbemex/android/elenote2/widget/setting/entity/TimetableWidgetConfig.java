/*
 * Realm-stored settings for a timetable widget: the app widget id it belongs to, a transparency
 * value and a timeset value, read and written through plain accessors.
 */
package jp.co.velbemex.android.elenote2.widget.setting.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TimetableWidgetConfig extends RealmObject {
    /**
     * Primary key: Realm's copyToRealm throws on a duplicate id, while copyToRealmOrUpdate
     * replaces the stored object.
     */
    @PrimaryKey
    private long id;
    private long appwidgetId;
    private int transparency;
    private long timeset;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppwidgetId() {
        return appwidgetId;
    }

    public void setAppwidgetId(long appwidgetId) {
        this.appwidgetId = appwidgetId;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public long getTimeset() {
        return timeset;
    }

    public void setTimeset(long timeset) {
        this.timeset = timeset;
    }
}

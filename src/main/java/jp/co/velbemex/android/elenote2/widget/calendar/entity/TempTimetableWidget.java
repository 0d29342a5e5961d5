/*
 * Realm record of a single column type for one app widget, keyed by the widget's ID so each widget
 * has at most one such row.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TempTimetableWidget extends RealmObject {
    /**
     * As primary key, one row per widget ID; the same ID cannot be inserted twice.
     */
    @PrimaryKey
    private long appwidgetId;
    private int columnType;

    public long getAppwidgetId() {
        return appwidgetId;
    }

    public void setAppwidgetId(long appwidgetId) {
        this.appwidgetId = appwidgetId;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }
}

/*
 * Realm record of one app widget's column type, keyed by widget ID; MonthlyCalendarWidget writes 1
 * for heights under 380 and 2 otherwise, and reads 0 when no row exists.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TempMonthlyWidget extends RealmObject {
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

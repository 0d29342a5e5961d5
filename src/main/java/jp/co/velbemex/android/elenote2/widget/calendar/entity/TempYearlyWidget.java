/*
 * Realm record holding a year, a column type and a height type for one app widget, keyed by the
 * widget's ID so each widget has at most one row.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;

public class TempYearlyWidget extends RealmObject {
    @PrimaryKey
    private long appwidgetId;
    private int year;
    private int columnType;
    private int heightType;

    /**
     * Seeds year from CalendarDay.today(), so a new instance starts at the current year instead of
     * 0; the setters can still change it afterwards.
     */
    public TempYearlyWidget() {
        setYear(CalendarDay.today().getYear());
    }

    public long getAppwidgetId() {
        return appwidgetId;
    }

    public void setAppwidgetId(long appwidgetId) {
        this.appwidgetId = appwidgetId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public int getHeightType() {
        return heightType;
    }

    public void setHeightType(int heightType) {
        this.heightType = heightType;
    }
}

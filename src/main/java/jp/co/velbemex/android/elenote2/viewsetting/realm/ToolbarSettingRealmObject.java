/*
 * Stores one toolbar entry of a calendar view as a Realm row: which toolbar it belongs to
 * (calendarType), which button it is (type), its checked flag and its position (order).
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmObject;

public class ToolbarSettingRealmObject extends RealmObject {

    private long calendarViewId;
    /**
     * The field names calendarType, type and order are used as strings in Realm queries in
     * ToolbarSettingActivity, so renaming any of them breaks those queries.
     */
    private int calendarType;
    private int type;
    private boolean checked;
    private int order;

    public long getCalendarViewId() {
        return calendarViewId;
    }

    public void setCalendarViewId(long calendarViewId) {
        this.calendarViewId = calendarViewId;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

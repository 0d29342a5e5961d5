/*
 * Links one calendar view id to one calendar group id, one pair per row, and a view holds a list
 * of these rows. The class has no primary key, so the same pair can be stored twice.
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmObject;

/**
 * カレンダー表示設定で使用するカレンダーとグループの紐付けを保持する中間テーブル
 *
 */
public class RelationCalendarAndGroupRealmObject extends RealmObject{

    /** カレンダーの表示ビュー */
    private long calendarViewId;

    /** カレンダーグループ */
    private long calendarGroupId;

    public RelationCalendarAndGroupRealmObject() {
    }

    public long getCalendarViewId() {
        return calendarViewId;
    }

    public void setCalendarViewId(long calendarViewId) {
        this.calendarViewId = calendarViewId;
    }

    public long getCalendarGroupId() {
        return calendarGroupId;
    }

    public void setCalendarGroupId(long calendarGroupId) {
        this.calendarGroupId = calendarGroupId;
    }
}

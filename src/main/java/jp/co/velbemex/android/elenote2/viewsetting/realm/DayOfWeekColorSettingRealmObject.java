/*
 * Pairs one weekday number with a color for a calendar view, which keeps a list of these. Both
 * values are plain ints with no range check, and a new instance starts with every field at zero.
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmObject;

/**
 * 曜日の色設定用クラス
 *
 */
public class DayOfWeekColorSettingRealmObject extends RealmObject{

    /** カレンダーの表示ビュー */
    private long calendarViewId;

    /** 曜日 */
    private int dayOfWeek;

    /** 色 */
    private int color;

    public DayOfWeekColorSettingRealmObject() {
    }

    public long getCalendarViewId() {
        return calendarViewId;
    }

    public void setCalendarViewId(long calendarViewId) {
        this.calendarViewId = calendarViewId;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

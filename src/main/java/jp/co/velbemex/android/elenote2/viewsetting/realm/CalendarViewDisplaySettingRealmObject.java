/*
 * Holds one calendar view's display options as a Realm object: the first day of the week, whether
 * week numbers, rokuyo and holidays show, and the toolbar icon color. A calendar view links to it
 * through its display setting field. The calendarViewId field repeats the owning view's id, and
 * nothing here fills it in from that view.
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmObject;

/**
 * カレンダーの表示設定用クラス
 * 週番号・六曜・祝日を表示するかどうか等
 *
 */
public class CalendarViewDisplaySettingRealmObject extends RealmObject{

    /** カレンダーの表示ビュー */
    private long calendarViewId;

    /** カレンダーの週始まり曜日（カレンダーの左端） */
    private int startDow;

    /** 週番号の表示可否（表示しない:false, 表示する:true） */
    private boolean isShowWeekNo;

    /** 六曜の表示可否（表示しない:false, 表示する:true） */
    private boolean isShowRokuyo;

    /** ツールバー全体のアイコンカラー */
    private int toolbarIconColor;

    /** 祝日表示可否 （表示しない:false, 表示する:true） */
    private boolean isShowHoliday;

    /**
     * A new instance starts with startDow 2, week numbers and rokuyo hidden, holidays shown and
     * toolbarIconColor 1. calendarViewId stays 0 until it is set.
     */
    public CalendarViewDisplaySettingRealmObject() {
        this.startDow = 2;
        this.isShowWeekNo = false;
        this.isShowRokuyo = false;
        this.isShowHoliday = true;
        this.toolbarIconColor = 1;
    }

    public long getCalendarViewId() {
        return calendarViewId;
    }

    public void setCalendarViewId(long calendarViewId) {
        this.calendarViewId = calendarViewId;
    }

    public int getStartDow() {
        return startDow;
    }

    public void setStartDow(int startDow) {
        this.startDow = startDow;
    }

    public boolean isShowWeekNo() {
        return isShowWeekNo;
    }

    public void setIsShowWeekNo(boolean isShowWeekNo) {
        this.isShowWeekNo = isShowWeekNo;
    }

    public boolean isShowRokuyo() {
        return isShowRokuyo;
    }

    public void setIsShowRokuyo(boolean showRokuyo) {
        isShowRokuyo = showRokuyo;
    }

    public int getToolbarIconColor() {
        return toolbarIconColor;
    }

    public void setToolbarIconColor(int toolbarIconColor) {
        this.toolbarIconColor = toolbarIconColor;
    }

    public boolean isShowHoliday() {
        return isShowHoliday;
    }

    public void setIsShowHoliday(boolean showHoliday) {
        isShowHoliday = showHoliday;
    }
}

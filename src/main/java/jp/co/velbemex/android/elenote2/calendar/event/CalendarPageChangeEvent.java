/*
 * Bundles what a page change reports: the calendar type, the CalendarDay shown, two header strings
 * and whether that page is today, all fixed in the constructor and only read afterwards.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;

public class CalendarPageChangeEvent {

    private boolean mIsToday;
    private CalendarDay mCalendarDay;
    private String mHeaderText1;
    private String mHeaderText2;
    private int mCalendarType;

    /**
     * headerDate is stored as mHeaderText1 and headerText as mHeaderText2; the getters use the
     * numbered names, so argument order decides which text is which.
     */
    public CalendarPageChangeEvent(int calendarType, CalendarDay calendarDay, String headerDate, String headerText, boolean isToday) {
        mCalendarType = calendarType;
        mCalendarDay = calendarDay;
        mHeaderText1 = headerDate;
        mHeaderText2 = headerText;
        mIsToday = isToday;
    }

    public boolean isToday() {
        return mIsToday;
    }

    public CalendarDay getCalendarDay() {
        return mCalendarDay;
    }

    public String getHeaderText1() {
        return mHeaderText1;
    }

    public String getHeaderText2() {
        return mHeaderText2;
    }

    public int getCalendarType() {
        return mCalendarType;
    }
}

/*
 * Carries a calendar type, a CalendarDay and a show flag, all set in the constructor; the class
 * has only getters, so its own methods never change an instance after it is built.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;

public class CalendarDialyEvent {

    private int mCalendarType;
    private CalendarDay mCalendarDay;
    private boolean mIsShow;

    public CalendarDialyEvent(int calendarType, CalendarDay calendarDay, boolean isShow){
        mCalendarType = calendarType;
        mCalendarDay = calendarDay;
        mIsShow = isShow;
    }

    public CalendarDay getCalendarDay(){
        return mCalendarDay;
    }

    public int getCalendarType(){
        return mCalendarType;
    }

    public boolean isShow(){
        return mIsShow;
    }
}

/*
 * Asks for one of four calendar views, given by a SWITCH_TYPE constant, with an optional
 * CalendarDay.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;

public class SwitchCalendarEvent {

    public static final int SWITCH_TYPE_MONTHLY = 1;
    public static final int SWITCH_TYPE_WEEKLY = 2;
    public static final int SWITCH_TYPE_DAILY = 3;
    public static final int SWITCH_TYPE_YEARLY = 4;

    private CalendarDay mCalendarDay;
    private int mSwitchType;

    public SwitchCalendarEvent(int switchType) {
        mSwitchType = switchType;
    }

    /**
     * The day is not part of the constructor; getCalendarDay returns null until this is called.
     */
    public void setCalendarDay(CalendarDay day) {
        mCalendarDay = day;
    }

    public int getSwitchType() {
        return mSwitchType;
    }

    public CalendarDay getCalendarDay() {
        return mCalendarDay;
    }
}

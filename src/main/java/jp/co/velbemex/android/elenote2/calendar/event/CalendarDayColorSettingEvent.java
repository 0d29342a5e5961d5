/*
 * Holds a target date as a long and a default color as an int, both set in the constructor and
 * read through two getters.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

public class CalendarDayColorSettingEvent {

    long mTargetDate;
    int mDefaultColor;

    public CalendarDayColorSettingEvent(long targetDate, int defaultColor){
        mTargetDate = targetDate;
        mDefaultColor = defaultColor;
    }

    public long getTargetDate(){
        return mTargetDate;
    }

    public int getDefaultColor(){
        return mDefaultColor;
    }
}

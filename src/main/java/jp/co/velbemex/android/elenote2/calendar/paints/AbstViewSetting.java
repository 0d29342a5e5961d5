/*
 * Base for calendar view settings: it keeps the calendar view settings object and a default
 * typeface for subclasses and looks up a per-weekday color from that object's list.
 */
package jp.co.velbemex.android.elenote2.calendar.paints;

import android.content.Context;
import android.graphics.Typeface;

import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;

public abstract class AbstViewSetting {

    /**
     * Package-visible so that subclasses can read it; it is null when the no-arg constructor is
     * used or when null is passed.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;

    /**
     * デフォルトのフォント
     */
    Typeface mDefaultTypeface;

    public AbstViewSetting(Context context, CalendarViewRealmObject calendarViewRealmObject) {
        this.mCalendarViewRealmObject = calendarViewRealmObject;
        mDefaultTypeface = Typeface.DEFAULT;
    }

    /**
     * Leaves both fields null, so getDayOfWeekColor then returns 0.
     */
    public AbstViewSetting() {
    }

    /**
     * dayOfWeekの曜日用のカラーを返却する。(カレンダー設定画面で設定されたもの)
     *
     * @param dayOfWeek
     * @return 設定が無い場合は0
     */
    public int getDayOfWeekColor(int dayOfWeek){
        if(mCalendarViewRealmObject == null){
            return 0;
        }

        // Returns the color of the first entry whose day matches; a stored color of 0 cannot be
        // told apart from having no entry.
        for(int i = 0; i < mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().size(); i++){
            if(mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().get(i).getDayOfWeek() == dayOfWeek){
                return mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().get(i).getColor();
            }
        }
        return 0;
    }
}

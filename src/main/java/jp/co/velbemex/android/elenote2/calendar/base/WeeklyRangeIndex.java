/*
 * Maps dates to week pages counted from min itself, so each page starts on min's weekday rather
 * than on a chosen first day of the week. indexOf divides the day interval by 7, and getItem steps
 * min forward by whole weeks and caches the result. isIncludeCalendarDay treats two dates as on
 * one page when their indexes match.
 */
package jp.co.velbemex.android.elenote2.calendar.base;

import androidx.collection.SparseArrayCompat;

import java.util.Calendar;

import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 週ごとにカレンダーViewのRangeを算出して保持するクラス
 */
public class WeeklyRangeIndex implements IRangeIndex {

    private SparseArrayCompat<CalendarDay> dayCache = new SparseArrayCompat<>();
    private final CalendarDay min;
    private final int count;

    /**
     * コンストラクタ
     * @param min 表示可能日最小値
     * @param max 表示可能日最大値
     */
    public WeeklyRangeIndex(CalendarDay min, CalendarDay max) {

        this.min = min;
        this.count = indexOf(max) + 1;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int indexOf(CalendarDay day) {
        int dayDiff = CalendarUtils.getDayInterval(this.min.getCalendar(), day.getCalendar());
        // Integer division drops the remainder: an interval of 13 days gives page 1.
        int weekIndex = dayDiff / 7;
        // Logs on every call, so each isIncludeCalendarDay check logs twice.
        LogUtil.logDebug("indexOf..." + "dayDiff=" + dayDiff + " page=" + weekIndex + " day="
                + day.getDate().toLocaleString());
        return weekIndex;
    }

    /**
     * 対象の日付が指定したカレンダーページに含まれるかどうか
     * @param day カレンダーページ内の日付
     * @param target 対象日（含まれるかどうか判断したい日付）
     * @return true 含まれる false 含まれない
     */
    public boolean isIncludeCalendarDay(CalendarDay day, CalendarDay target){
        // 対象の二つのページ位置が同じかどうかで判断
        return indexOf(day) == indexOf(target);
    }

    @Override
    public CalendarDay getItem(int position) {
        CalendarDay day = this.dayCache.get(position);
        if(day != null){
            return day;
        }else{
            Calendar cal = (Calendar)min.getCalendar().clone();
            cal.add(Calendar.DAY_OF_MONTH, position * 7);
            day = CalendarDay.from(cal);
            dayCache.put(position, day);
            return day;
        }
    }
}

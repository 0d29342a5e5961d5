/*
 * Maps each day from a minimum to a maximum date to a page position and back, one page per day.
 * The constructor fixes min, then counts pages by running indexOf on max, so position 0 is min and
 * count-1 is max. getItem builds each date lazily and keeps it in a cache.
 */
package jp.co.velbemex.android.elenote2.calendar.base;

import androidx.collection.SparseArrayCompat;

import java.util.Calendar;

import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 日付ごとにカレンダーViewのRangeを算出して保持するクラス
 */
public class DailyRangeIndex implements IRangeIndex{

    /**
     * Dates built by getItem, keyed by position; no code here removes entries.
     */
    private SparseArrayCompat<CalendarDay> dayCache = new SparseArrayCompat<>();
    private final CalendarDay min;
    private final int count;

    /**
     * コンストラクタ
     * @param min 表示可能日最小値
     * @param max 表示可能日最大値
     */
    public DailyRangeIndex(CalendarDay min, CalendarDay max) {
        this.min = CalendarDay.from(min.getYear(), min.getMonth(), min.getDay());
        this.count = indexOf(CalendarDay.from(max.getYear(), max.getMonth(), max.getDay())) + 1;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int indexOf(CalendarDay day) {
        // 差分を算出
        return CalendarUtils.getDayDiff(CalendarUtils.switchLocalTimeToUTC(day.getCalendar()),
                CalendarUtils.switchLocalTimeToUTC(this.min.getCalendar()));
    }

    @Override
    public CalendarDay getItem(int position) {
        CalendarDay day = this.dayCache.get(position);
        if(day != null){
            return day;
        }else{
            Calendar cal = (Calendar)min.getCalendar().clone();
            // Calendar.add rolls over month and year ends: position 25 on a min of the 10th of a
            // 31-day month gives the 4th of the next month.
            cal.add(Calendar.DATE, position);
            day = CalendarDay.from(cal);
            this.dayCache.put(position, day);
            return day;
        }
    }
}

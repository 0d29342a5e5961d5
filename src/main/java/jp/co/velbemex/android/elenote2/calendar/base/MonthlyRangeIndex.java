/*
 * Maps months to page positions counted from min's month, using only year and month arithmetic.
 * getItem turns a position back into day 1 of that month and caches it. isIncludeCalendarDay
 * separately tells whether a date falls in the six-week grid shown for a month, using the start
 * weekday given at construction.
 */
package jp.co.velbemex.android.elenote2.calendar.base;

import androidx.collection.SparseArrayCompat;

import java.util.Calendar;

import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 月ごとにカレンダーViewのRangeを算出して保持するクラス
 */
public class MonthlyRangeIndex implements IRangeIndex{

    /**
     * Compared with Calendar.DAY_OF_WEEK, so it must use the same 1 to 7 numbering, where Sunday
     * is 1.
     */
    private int mStartDow;
    private SparseArrayCompat<CalendarDay> dayCache = new SparseArrayCompat<>();
    private final CalendarDay min;
    private final int count;

    /**
     * コンストラクタ
     * @param min 表示可能日最小値
     * @param max 表示可能日最大値
     */
    public MonthlyRangeIndex(CalendarDay min, CalendarDay max, int startDow) {
        this.min = CalendarDay.from(min.getYear(), min.getMonth(), 1);
        this.count = indexOf(CalendarDay.from(max.getYear(), max.getMonth(), 1)) + 1;
        this.mStartDow = startDow;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int indexOf(CalendarDay day) {
        int diffYear = day.getYear() - this.min.getYear();
        int diffMonth = day.getMonth() - this.min.getMonth();
        return (diffYear * 12) + diffMonth;
    }

    /**
     * 対象の日付が指定したカレンダーページに含まれるかどうか
     * @param day カレンダーの月（月の何日かは無視）
     * @param target 対象日（含まれるかどうか判断したい日付）
     * @return true 含まれる false 含まれない
     */
    public boolean isIncludeCalendarDay(CalendarDay day, CalendarDay target){
        // カレンダーの1ページ当たりの日数
        final int CALENDAR_DAY_COUNT = 42;

        Calendar beginCal = (Calendar)day.getCalendar().clone();
        CalendarUtils.setToFirstDay(beginCal);
        CalendarUtils.setToDayHead(beginCal);
        Calendar endCal = (Calendar)beginCal.clone();
        endCal.add(Calendar.MONTH, 1);
        endCal.set(Calendar.DAY_OF_MONTH, 1);

        int firstDow = beginCal.get(Calendar.DAY_OF_WEEK);
        // Moves back to the week start: a 1st on Wednesday (4) with start Sunday (1) gives -3. A
        // positive value means the start weekday comes after the 1st, so a further -7 steps into
        // the week before; start Monday (2) with a Sunday (1) 1st gives +1, then -6 in all.
        int offsetDay = (firstDow - mStartDow) * -1;
        beginCal.add(Calendar.DAY_OF_MONTH, offsetDay);
        if(offsetDay > 0){
            beginCal.add(Calendar.DAY_OF_MONTH, -7);
        }

        // The page spans 42 days, six weeks, from the grid start, and the end is exclusive.
        endCal.setTimeInMillis(beginCal.getTimeInMillis());
        endCal.add(Calendar.DAY_OF_MONTH, CALENDAR_DAY_COUNT);
        Calendar targetCal = target.getCalendar();
        return beginCal.getTimeInMillis() <= targetCal.getTimeInMillis()
                && endCal.getTimeInMillis() > targetCal.getTimeInMillis();
    }

    @Override
    public CalendarDay getItem(int position) {
        CalendarDay day = this.dayCache.get(position);
        if(day != null){
            return day;
        }else{
            final int MONTHS_IN_YEAR = 12;
            int addYears = position / MONTHS_IN_YEAR;
            int remainingMonths = position % MONTHS_IN_YEAR;
            int year = this.min.getYear() + addYears;
            int month = this.min.getMonth() + remainingMonths;
            // Folds overflow into the next year: min month 10 with position 3 gives month 13,
            // which becomes month 1 of the following year.
            if(month >= MONTHS_IN_YEAR){
                year++;
                month -= MONTHS_IN_YEAR;
            }
            day = CalendarDay.from(year, month, 1);
            dayCache.put(position, day);
            return day;
        }
    }
}

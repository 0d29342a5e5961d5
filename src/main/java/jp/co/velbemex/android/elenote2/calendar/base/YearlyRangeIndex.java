/*
 * Maps years to page positions counted from min's year. indexOf looks only at the year, and
 * getItem returns day 1 of month 0 in the page's year, cached by position.
 */
package jp.co.velbemex.android.elenote2.calendar.base;

import androidx.collection.SparseArrayCompat;

/**
 * 年ごとにカレンダーViewのRangeを算出して保持するクラス
 */
public class YearlyRangeIndex implements IRangeIndex {

    private SparseArrayCompat<CalendarDay> dayCache = new SparseArrayCompat<>();
    private final CalendarDay min;
    private final CalendarDay max;
    private final int count;

    /**
     * コンストラクタ
     *
     * @param min 表示可能日最小値
     * @param max 表示可能日最大値
     */
    public YearlyRangeIndex(CalendarDay min, CalendarDay max) {
        this.min = CalendarDay.from(min.getYear(), 0, 1);
        this.max = CalendarDay.from(max.getYear(), 0, 1);
        this.count = indexOf(max) + 1;

        //今日の日付はキャッシュに保持しておく
        CalendarDay currentDay = CalendarDay.today();
        // Seeding the cache makes getItem return today, not day 1 of month 0, for the current
        // year's page; the entry is stored even when today's year lies outside min to max.
        this.dayCache.put(indexOf(currentDay), currentDay);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int indexOf(CalendarDay day) {
        return day.getYear() - this.min.getYear();
    }

    @Override
    public CalendarDay getItem(int position) {
        CalendarDay day = this.dayCache.get(position);
        if (day != null) {
            return day;
        } else {
            int year = this.min.getYear() + position;
            day = CalendarDay.from(year, 0, 1);
            this.dayCache.put(position, day);
            return day;
        }
    }
}

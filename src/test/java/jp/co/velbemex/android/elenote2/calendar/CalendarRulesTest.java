package jp.co.velbemex.android.elenote2.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.YearlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.util.EventRecurrence;
import jp.co.velbemex.android.elenote2.calendar.util.RruleUtil;

/** Rules the calendar's views and the reminder re-arming rest on. */
public class CalendarRulesTest {

    private static Calendar next(String rrule, int y, int m, int d) {
        EventRecurrence recur = new EventRecurrence();
        recur.parse(rrule);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(y, m, d, 10, 0);
        RruleUtil.calcNextDay(RruleUtil.getFreqType(rrule), cal, false, recur);
        return cal;
    }

    /** The next occurrence a repeating reminder is re-armed for. */
    @Test
    public void nextOccurrence() {
        // a preset weekly event (Mon 2024-03-04) comes back a week later
        Calendar weekly = next("FREQ=WEEKLY;WKST=SU", 2024, Calendar.MARCH, 4);
        assertEquals(11, weekly.get(Calendar.DATE));
        // custom weekly on Mon and Wed: from Monday the next is Wednesday
        Calendar byDay = next("FREQ=WEEKLY;WKST=SU;BYDAY=MO,WE", 2024, Calendar.MARCH, 4);
        assertEquals(6, byDay.get(Calendar.DATE));
        // yearly in March (BYMONTH is 1-based): from 10 January the next is 10 March, not April
        Calendar yearly = next("FREQ=YEARLY;WKST=SU;BYMONTH=3", 2024, Calendar.JANUARY, 10);
        assertEquals(Calendar.MARCH, yearly.get(Calendar.MONTH));
        assertEquals(10, yearly.get(Calendar.DATE));
        // past March: the next is March of the following year
        Calendar nextYear = next("FREQ=YEARLY;WKST=SU;BYMONTH=3", 2024, Calendar.MAY, 10);
        assertEquals(2025, nextYear.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, nextYear.get(Calendar.MONTH));
    }

    /** A monthly event on the 31st skips the months without a 31st, keeping its interval. */
    @Test
    public void monthlyOnThe31stSkipsShortMonths() {
        // from 31 January: 31 March, not 2 March
        Calendar monthly = next("FREQ=MONTHLY;WKST=SU;BYMONTHDAY=31", 2024, Calendar.JANUARY, 31);
        assertEquals(Calendar.MARCH, monthly.get(Calendar.MONTH));
        assertEquals(31, monthly.get(Calendar.DATE));
        // every second month from 31 December: February, April and June have no 31st, so 31 August
        Calendar everySecond = next("FREQ=MONTHLY;WKST=SU;INTERVAL=2;BYMONTHDAY=31", 2023, Calendar.DECEMBER, 31);
        assertEquals(2024, everySecond.get(Calendar.YEAR));
        assertEquals(Calendar.AUGUST, everySecond.get(Calendar.MONTH));
        assertEquals(31, everySecond.get(Calendar.DATE));
    }

    /** Paging the year view to another year opens that year's January, not February. */
    @Test
    public void yearPagesStartInJanuary() {
        YearlyRangeIndex index = new YearlyRangeIndex(CalendarDay.from(1900, 0, 1), CalendarDay.from(2100, 0, 1));
        CalendarDay day = index.getItem(index.indexOf(CalendarDay.from(2001, 5, 1)));
        assertEquals(2001, day.getYear());
        assertEquals(0, day.getMonth());
        assertEquals(1, day.getDay());
    }
}

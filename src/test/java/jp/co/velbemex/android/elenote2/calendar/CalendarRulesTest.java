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

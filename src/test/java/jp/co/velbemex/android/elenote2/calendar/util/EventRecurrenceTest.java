package jp.co.velbemex.android.elenote2.calendar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;

public class EventRecurrenceTest {

    /** DeleteEventHelper parses a rule, sets UNTIL and writes it back; BYDAY must survive. */
    @Test
    public void untilReplacedKeepsByDay() {
        EventRecurrence er = new EventRecurrence();
        er.parse("FREQ=MONTHLY;WKST=SU;BYDAY=-1FR,2TU");
        assertEquals(EventRecurrence.MONTHLY, er.freq);
        assertArrayEquals(new int[]{-1, 2}, er.bydayNum);
        assertEquals(Calendar.FRIDAY, EventRecurrence.day2CalendarDay(er.byday[0]));
        er.until = "20240131T150000Z";
        assertEquals("FREQ=MONTHLY;UNTIL=20240131T150000Z;WKST=SU;BYDAY=-1FR,2TU", er.toString());

        // A reused object forgets the previous rule: no UNTIL means no end date to the callers.
        er.parse("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE");
        assertNull(er.until);
        assertEquals(0, er.count);
        assertEquals(2, er.bydayCount);
        assertEquals(1, EventRecurrence.day2TimeDay(er.byday[0]));
        assertEquals(EventRecurrence.WE, EventRecurrence.calendarDay2Day(Calendar.WEDNESDAY));
    }
}

package jp.co.velbemex.android.utillib.datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Calendar helpers. "UTC time" here means the same wall-clock date and time read in UTC, which is
 * how all-day dates are kept.
 */
public class CalendarUtils {

    public static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone("UTC");

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Head of today; refreshed by the calendar views and by updateTodayCalendar(). */
    public static Calendar TODAY_CALENDAR = setToDayHead(Calendar.getInstance());

    public static void updateTodayCalendar() {
        TODAY_CALENDAR = setToDayHead(Calendar.getInstance());
    }

    public static Calendar getInstance() {
        return Calendar.getInstance();
    }

    public static Calendar getInstance(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /** Sets the time to 00:00:00.000 in the calendar's own zone and returns the same calendar. */
    public static Calendar setToDayHead(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /** Moves to the first day of the month; the time of day is kept. */
    public static void setToFirstDay(Calendar cal) {
        cal.set(Calendar.DAY_OF_MONTH, 1);
    }

    /** The calendar's wall-clock date and time, read as UTC. */
    public static long switchLocalTimeToUTC(Calendar cal) {
        return cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
    }

    /** The UTC wall-clock date and time of the calendar's instant, read in the calendar's zone. */
    public static long switchUtcTimeToLocalTime(Calendar cal) {
        Calendar utc = Calendar.getInstance(UTC_TIMEZONE);
        utc.setTimeInMillis(cal.getTimeInMillis());
        Calendar local = Calendar.getInstance(cal.getTimeZone());
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
                utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND));
        local.set(Calendar.MILLISECOND, utc.get(Calendar.MILLISECOND));
        return local.getTimeInMillis();
    }

    /** Whole days from b to a: (a - b) / one day. */
    public static int getDayDiff(long a, long b) {
        return (int) ((a - b) / DAY_MILLIS);
    }

    /** Whole days from b to a, both read as wall-clock times. */
    public static int getDayDiff(Calendar a, Calendar b) {
        return getDayDiff(switchLocalTimeToUTC(a), switchLocalTimeToUTC(b));
    }

    /** Calendar days from a's date to b's date (b - a); times of day are ignored. */
    public static int getDayInterval(Calendar a, Calendar b) {
        return (int) Math.floorDiv(dayHeadUtc(b) - dayHeadUtc(a), DAY_MILLIS);
    }

    /**
     * Days an event from start to end touches: 1 for 10:00-11:00, 1 for 00:00 to 00:00 of the
     * next day, 3 for Monday 22:00 to Wednesday 02:00, 0 for start equal to end at 00:00.
     */
    public static int getEventInterval(Calendar start, Calendar end) {
        long span = switchLocalTimeToUTC(end) - dayHeadUtc(start);
        return (int) -Math.floorDiv(-span, DAY_MILLIS);
    }

    public static long getDayMillis(int days) {
        return days * DAY_MILLIS;
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        if (a == null || b == null) return false;
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Compares the calendar's date with TODAY_CALENDAR. */
    public static boolean isToday(Calendar cal) {
        return isSameDay(cal, TODAY_CALENDAR);
    }

    /** Hour of an "H:mm" string. */
    public static int getHourFromFormattedString(String time) {
        return Integer.parseInt(time.split(":")[0].trim());
    }

    /** Minute of an "H:mm" string. */
    public static int getMinuteFromFormattedString(String time) {
        return Integer.parseInt(time.split(":")[1].trim());
    }

    private static long dayHeadUtc(Calendar cal) {
        return switchLocalTimeToUTC(setToDayHead((Calendar) cal.clone()));
    }
}

/*
 * Converts between RRULE text and public fields that callers read and set directly. parse() first
 * resets every field, then splits the rule at ';' and hands each NAME=value part to a small
 * parser. toString() walks the fields in a fixed order and writes only those that are set, so a
 * parsed rule comes back normalised, not character for character. The static helpers translate
 * between the weekday bit flags and 0-based or Calendar weekday numbers.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * An RRULE value (RFC 5545 3.3.10) as fields: parse() fills them from a rule string, toString()
 * writes them back. Weekdays are the bit flags SU..SA; BYDAY ordinals (e.g. 2 in "2TU", -1 in
 * "-1FR") are in bydayNum, 0 when absent. UNTIL is kept as its text, null when absent.
 */
public class EventRecurrence {

    /**
     * 0 in freq means no FREQ; each constant is also its index in FREQ_NAMES.
     */
    public static final int SECONDLY = 1;
    public static final int MINUTELY = 2;
    public static final int HOURLY = 3;
    public static final int DAILY = 4;
    public static final int WEEKLY = 5;
    public static final int MONTHLY = 6;
    public static final int YEARLY = 7;

    /**
     * The flag for weekday i (Sunday = 0) is SU << i, bits 16 to 22, and dayIndex recovers i from
     * the bit position.
     */
    public static final int SU = 0x10000;
    public static final int MO = 0x20000;
    public static final int TU = 0x40000;
    public static final int WE = 0x80000;
    public static final int TH = 0x100000;
    public static final int FR = 0x200000;
    public static final int SA = 0x400000;

    private static final String[] FREQ_NAMES = {null, "SECONDLY", "MINUTELY", "HOURLY", "DAILY", "WEEKLY", "MONTHLY", "YEARLY"};
    private static final String[] DAY_NAMES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /**
     * Zero or null means absent and toString omits the field, so a parsed COUNT=0 or INTERVAL=0 is
     * dropped on output.
     */
    public int freq;
    public String until;
    public int count;
    public int interval;
    public int wkst;

    /**
     * Each by* array is read only up to its count field; a caller that fills an array must set the
     * count too.
     */
    public int[] bysecond;
    public int bysecondCount;
    public int[] byminute;
    public int byminuteCount;
    public int[] byhour;
    public int byhourCount;
    public int[] byday;
    /**
     * Parallel to byday: bydayNum[i] is the ordinal for byday[i].
     */
    public int[] bydayNum;
    public int bydayCount;
    public int[] bymonthday;
    public int bymonthdayCount;
    public int[] byyearday;
    public int byyeardayCount;
    public int[] byweekno;
    public int byweeknoCount;
    /** 1 (January) to 12. */
    public int[] bymonth;
    public int bymonthCount;
    public int[] bysetpos;
    public int bysetposCount;

    /** A weekday flag to Time's weekday, SU = 0 ... SA = 6. */
    public static int day2TimeDay(int day) {
        // E.g. TU (0x40000) has 18 trailing zeros, which gives index 2.
        return dayIndex(day);
    }

    /** A weekday flag to Calendar.DAY_OF_WEEK, SU = Calendar.SUNDAY (1) ... SA = 7. */
    public static int day2CalendarDay(int day) {
        // E.g. TU gives 2 + Calendar.SUNDAY (1) = 3, which is Calendar.TUESDAY.
        return dayIndex(day) + Calendar.SUNDAY;
    }

    /** Calendar.DAY_OF_WEEK to a weekday flag. */
    public static int calendarDay2Day(int calendarDay) {
        if (calendarDay < Calendar.SUNDAY || calendarDay > Calendar.SATURDAY) {
            throw new IllegalArgumentException("bad day of week: " + calendarDay);
        }
        // E.g. Calendar.FRIDAY (6) shifts SU by 5, which gives 0x200000, FR.
        return SU << (calendarDay - Calendar.SUNDAY);
    }

    private static int dayIndex(int day) {
        int index = Integer.numberOfTrailingZeros(day) - 16;
        // Rejects zero, combined flags such as SU | MO, and bits outside 16..22.
        if (Integer.bitCount(day) != 1 || index < 0 || index > 6) {
            throw new IllegalArgumentException("bad day argument: " + day);
        }
        return index;
    }

    /** Replaces every field with the parts of the rule; an optional "RRULE:" prefix is skipped. */
    public void parse(String recur) {
        // Resetting first keeps values from an earlier parse out of parts the new rule lacks.
        freq = count = interval = wkst = 0;
        until = null;
        bysecond = byminute = byhour = byday = bydayNum = bymonthday = byyearday = byweekno = bymonth = bysetpos = null;
        bysecondCount = byminuteCount = byhourCount = bydayCount = bymonthdayCount = byyeardayCount
                = byweeknoCount = bymonthCount = bysetposCount = 0;
        String rule = recur.trim();
        // The prefix match ignores case, so "rrule:" is skipped too.
        if (rule.toUpperCase(Locale.ROOT).startsWith("RRULE:")) {
            rule = rule.substring(6);
        }
        for (String part : rule.split(";")) {
            // Empty parts, such as one left by a trailing ';', are skipped.
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            // eq is -1 when there is no '=' and 0 when the name is empty; both throw.
            if (eq <= 0) {
                throw new IllegalArgumentException("bad part: " + part);
            }
            // Names are matched ignoring case, while UNTIL keeps its value exactly as written.
            String name = part.substring(0, eq).toUpperCase(Locale.ROOT);
            String value = part.substring(eq + 1);
            switch (name) {
                case "FREQ": freq = parseFreq(value); break;
                case "UNTIL": until = value; break;
                // A non-numeric value throws NumberFormatException, which is an
                // IllegalArgumentException like the other parse errors.
                case "COUNT": count = Integer.parseInt(value); break;
                case "INTERVAL": interval = Integer.parseInt(value); break;
                case "WKST": wkst = parseDay(value.toUpperCase(Locale.ROOT)); break;
                // A repeated part replaces the earlier value of the same name.
                case "BYSECOND": bysecond = parseInts(value); bysecondCount = bysecond.length; break;
                case "BYMINUTE": byminute = parseInts(value); byminuteCount = byminute.length; break;
                case "BYHOUR": byhour = parseInts(value); byhourCount = byhour.length; break;
                case "BYDAY": parseByDay(value.toUpperCase(Locale.ROOT)); break;
                case "BYMONTHDAY": bymonthday = parseInts(value); bymonthdayCount = bymonthday.length; break;
                case "BYYEARDAY": byyearday = parseInts(value); byyeardayCount = byyearday.length; break;
                case "BYWEEKNO": byweekno = parseInts(value); byweeknoCount = byweekno.length; break;
                case "BYMONTH": bymonth = parseInts(value); bymonthCount = bymonth.length; break;
                case "BYSETPOS": bysetpos = parseInts(value); bysetposCount = bysetpos.length; break;
                default: break; // x-name parts are not kept
            }
        }
    }

    private static int parseFreq(String value) {
        // Starts at 1 to skip the null placeholder at index 0.
        for (int i = 1; i < FREQ_NAMES.length; i++) {
            if (FREQ_NAMES[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        throw new IllegalArgumentException("bad FREQ: " + value);
    }

    private static int parseDay(String value) {
        for (int i = 0; i < DAY_NAMES.length; i++) {
            if (DAY_NAMES[i].equals(value)) {
                return SU << i;
            }
        }
        throw new IllegalArgumentException("bad weekday: " + value);
    }

    private static int[] parseInts(String value) {
        // An empty value still gives one empty item, which makes parseInt throw.
        String[] items = value.split(",");
        int[] result = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = parseInt(items[i]);
        }
        return result;
    }

    private static int parseInt(String value) {
        // A leading '+' is dropped, e.g. "+3" gives 3, while "-1" parses as -1.
        return Integer.parseInt(value.startsWith("+") ? value.substring(1) : value);
    }

    private void parseByDay(String value) {
        String[] items = value.split(",");
        byday = new int[items.length];
        bydayNum = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            // The last two characters are the weekday and the rest is the ordinal: "-1FR" gives FR
            // with -1, "TU" gives TU with 0, and a one-character item throws.
            int split = item.length() - 2;
            if (split < 0) {
                throw new IllegalArgumentException("bad BYDAY: " + item);
            }
            byday[i] = parseDay(item.substring(split));
            String num = item.substring(0, split);
            bydayNum[i] = num.isEmpty() ? 0 : parseInt(num);
        }
        bydayCount = items.length;
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        // A value outside 1..7 is left out instead of indexing past FREQ_NAMES.
        if (freq > 0 && freq < FREQ_NAMES.length) {
            parts.add("FREQ=" + FREQ_NAMES[freq]);
        }
        if (until != null && !until.isEmpty()) {
            parts.add("UNTIL=" + until);
        }
        if (count != 0) {
            parts.add("COUNT=" + count);
        }
        if (interval != 0) {
            parts.add("INTERVAL=" + interval);
        }
        if (wkst != 0) {
            // wkst must hold exactly one weekday flag, or dayIndex throws.
            parts.add("WKST=" + DAY_NAMES[dayIndex(wkst)]);
        }
        addInts(parts, "BYSECOND", bysecond, bysecondCount);
        addInts(parts, "BYMINUTE", byminute, byminuteCount);
        addInts(parts, "BYHOUR", byhour, byhourCount);
        if (bydayCount > 0) {
            StringBuilder sb = new StringBuilder("BYDAY=");
            for (int i = 0; i < bydayCount; i++) {
                if (i > 0) sb.append(',');
                // Ordinal 0 is written as the bare weekday, and e.g. ordinal 2 with TU gives
                // "2TU".
                if (bydayNum != null && bydayNum[i] != 0) sb.append(bydayNum[i]);
                sb.append(DAY_NAMES[dayIndex(byday[i])]);
            }
            parts.add(sb.toString());
        }
        addInts(parts, "BYMONTHDAY", bymonthday, bymonthdayCount);
        addInts(parts, "BYYEARDAY", byyearday, byyeardayCount);
        addInts(parts, "BYWEEKNO", byweekno, byweeknoCount);
        addInts(parts, "BYMONTH", bymonth, bymonthCount);
        addInts(parts, "BYSETPOS", bysetpos, bysetposCount);
        // Parts come out in this fixed order whatever the input order, joined by ';' with no
        // "RRULE:" prefix; with no fields set the result is an empty string.
        return String.join(";", parts);
    }

    private static void addInts(List<String> parts, String name, int[] values, int count) {
        // count must not exceed values.length, because only the first count entries are written.
        if (values == null || count == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder(name).append('=');
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(',');
            sb.append(values[i]);
        }
        parts.add(sb.toString());
    }
}

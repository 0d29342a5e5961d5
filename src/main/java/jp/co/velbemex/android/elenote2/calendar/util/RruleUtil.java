/*
 * Reads and edits recurrence rule strings, which are KEY=value pairs joined by ';', and steps a
 * Calendar to an event's next occurrence. Frequency lookups use substring tests against
 * CalendarConstants.RRULE.FREQ_TYPES. UNTIL and BYDAY are pulled out with the two static patterns.
 * Duration helpers turn a start and end into "P…D" or "P…S" text and parse it back. calcNextDay
 * picks a stepper by frequency index, and the stepper changes the passed Calendar in place using
 * an EventRecurrence's interval and BY lists.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.velbemex.android.elenote2.calendar.constants.CalendarConstants;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class RruleUtil {

	/**
	 * Both patterns need a ';' after the value. Each group stops at the first ';' after its key.
	 */
	static Pattern bydayPattern = Pattern.compile(".*BYDAY=([^;]*);");
	static Pattern untilPattern = Pattern.compile(".*UNTIL=([^;]*);");
	

	/**
	 * Shared static formatters: the first holds only the date, while the second adds the time with
	 * a literal 'T' before it and a literal 'Z' after it.
	 */
	public static SimpleDateFormat UNTIL_ALLDAY_FORMAT = new SimpleDateFormat("yyyyMMdd");
	public static SimpleDateFormat UNTIL_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
	
	/**
	 * Returns the FREQ_TYPES entry at select, so select must be a valid index into that array;
	 * getFreqType maps the text back to the index.
	 */
	public static String calcRrule(int select) {
		String rrule = "";
		rrule += CalendarConstants.RRULE.FREQ_TYPES[select];
		return rrule;
	}
	
	/**
	 * A ';' is appended first so that untilPattern, which needs a ';' after the value, can also
	 * match an UNTIL at the very end. Example: "FREQ=DAILY;UNTIL=A" with until "B" becomes
	 * "FREQ=DAILY;UNTIL=A;" and then "FREQ=DAILY;UNTIL=B;". "FREQ=DAILY" gets "UNTIL=B;" appended
	 * after its added ';'.
	 */
	public static String replaceUntil(String rrule, String until) {
		if (!rrule.endsWith(";")) {
			rrule += ";";
		}
		Matcher matcher = untilPattern.matcher(rrule);
		// find() only chooses between replacing and appending. replaceAll rewrites every UNTIL=
		// occurrence and reads until as replacement text, so any '$' or '\' in until is taken as a
		// group reference or an escape.
		if (matcher.find()) {
			// The replacement keeps the ';' that follows the value.
			rrule = rrule.replaceAll("UNTIL=[^;]*", "UNTIL=" + until);
			if (!rrule.endsWith(";")) {
				rrule += ";";
			}
		}
		else {
			rrule += "UNTIL="+ until + ";";
		}
		return rrule;
	}
	
	/**
	 * Returns the index of the first FREQ_TYPES entry found anywhere in rrule, or -1. Because this
	 * is a substring test, the array's order decides which entry wins.
	 */
	public static int getFreqType(String rrule) {
		for (int i = 0; i < CalendarConstants.RRULE.FREQ_TYPES.length; i++) {
			if (rrule.contains(CalendarConstants.RRULE.FREQ_TYPES[i])) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Null-safe form of getFreqType. Once a frequency matches, it returns FREQ_TYPES.length, one
	 * past the last real index, if isCustomRrule also holds. A rule that matches no frequency
	 * still gives -1, whatever else it contains.
	 */
	public static int getFreqTypeWithCustom(String rrule) {
		if (rrule == null) {
			return -1;
		}
		for (int i = 0; i < CalendarConstants.RRULE.FREQ_TYPES.length; i++) {
			if (rrule.contains(CalendarConstants.RRULE.FREQ_TYPES[i])) {
				if (isCustomRrule(rrule)) {
					return CalendarConstants.RRULE.FREQ_TYPES.length;
				} else {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Any end date, count, interval or BY list makes a rule custom, so a rule changed by
	 * replaceUntil always counts as custom.
	 */
	private static boolean isCustomRrule(String rrule) {
		if (rrule.contains("BYDAY") || rrule.contains("BYMONTH") || rrule.contains("BYMONTHDAY")
				|| rrule.contains("COUNT") || rrule.contains("INTERVAL") || rrule.contains("UNTIL")) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Returns the raw, unparsed UNTIL text, or null if there is none. Because a ';' must follow
	 * the value, an UNTIL at the very end of a rule with no trailing ';' also gives null.
	 */
	public static String getUntil(String rrule) {
		Matcher matcher = untilPattern.matcher(rrule);
		if (matcher.find()) {
			return matcher.group(1);
		}
		return null;
	}
	
	/**
	 * Returns null when there is no BYDAY followed by ';'. Otherwise it returns one ByDayInstance
	 * for each comma-separated item. A leading digit sets mWeekOfMonth, so "2MO" gives 2 and "MO"
	 * keeps 0. Only that one character is read, and the '-' in "-1MO" is not a digit, so that item
	 * also keeps 0. mDayOfWeek is one plus the index of the first BYDAY_STRINGS entry that the
	 * item contains, or 0 if it contains none.
	 */
	public static ByDayInstance[] getByDay(String rrule) {
		Matcher matcher = bydayPattern.matcher(rrule);
		ByDayInstance[] ret = null;
		if (matcher.find()) {
			String byDayStr = matcher.group(1);
			String[] byDays = byDayStr.split(",");
			ret = new ByDayInstance[byDays.length];
			for (int i = 0; i < byDays.length; i++) {
				String byDay = byDays[i];
				boolean hasWeekOfMonth = TextUtils.isDigitsOnly(byDay.substring(0, 1));
				ByDayInstance inst = new ByDayInstance();
				if (hasWeekOfMonth) {
					inst.mWeekOfMonth = Integer.parseInt(byDay.substring(0, 1));
				}
				for (int d = 0; d < CalendarConstants.RRULE.BYDAY_STRINGS.length; d++) {
					String dayStr = CalendarConstants.RRULE.BYDAY_STRINGS[d];
					if (byDay.contains(dayStr)) {
						inst.mDayOfWeek = d + 1;
						break;
					}
				}
				ret[i] = inst;
			}
		}
		return ret;
	}
	
	public static class ByDayInstance {
		public int mWeekOfMonth;
		public int mDayOfWeek;
	}
	
	/**
	 * All-day spans add one to the day difference, so a difference of 2 becomes "P3D". Timed spans
	 * keep only whole seconds: 5400500 ms gives "P5400S".
	 */
	public static String getDurationString(boolean isAllDay, long start, long end) {
		if (isAllDay) {
			long dayCount = (long) (CalendarUtils.getDayDiff(end, start) + 1);
			return "P" + dayCount + "D";
		}
		else {
			return "P" + ((end - start) / 1000) + "S";
		}
	}
	
	/**
	 * Reverses getDurationString by dropping the first and last characters. 'S' is checked before
	 * 'D'. The day count drops by one to undo the +1 there, so "P3D" gives 2 * 86400000 and "P1D"
	 * gives 0. Text with neither letter gives 0. A zero result becomes 1 unless isRegularDuration
	 * is set.
	 */
	public static long getDuration(String duration, boolean isRegularDuration) {
		long result = 0;
		if (duration.indexOf("S") != -1) {
			long seconds = Long.parseLong(duration.substring(1, duration.length() - 1));
			result = seconds * 1000;
		}
		else if (duration.indexOf("D") != -1) {
			long days = Long.parseLong(duration.substring(1, duration.length() - 1));
			if (days > 0) {
				days -= 1;
			}
			result = days * 86400000;
		}
		if (result == 0 && !isRegularDuration) {
			result = 1;
		}
		return result;
	}
	
	/**
	 * A change of the all-day flag alone counts as a change. Otherwise both values are read in the
	 * same zone: UTC for all-day values and the default zone for the rest. Then year, month and
	 * day are compared.
	 */
	public static boolean isDateChanged(long date1, boolean isAllDay1, long date2, boolean isAllDay2) {
		if (isAllDay1 != isAllDay2) {
			return true;
		}
		final Calendar job1 = Calendar.getInstance();
		final Calendar job2 = Calendar.getInstance();
		job1.setTimeInMillis(date1);
		job2.setTimeInMillis(date2);
		if (isAllDay1) {
			job1.setTimeZone(CalendarUtils.UTC_TIMEZONE);
		}
		if (isAllDay2) {
			job2.setTimeZone(CalendarUtils.UTC_TIMEZONE);
		}
		if (job1.get(Calendar.YEAR) != job2.get(Calendar.YEAR)) {
			return true;
		}
		if (job1.get(Calendar.MONTH) != job2.get(Calendar.MONTH)) {
			return true;
		}
		if (job1.get(Calendar.DATE) != job2.get(Calendar.DATE)) {
			return true;
		}
		return false;
	}

	
	/**
	 * An interval of 0 is treated as 1. A freq outside 0–3 leaves calendar unchanged.
	 */
	public static void calcNextDay(int freq, Calendar calendar, boolean isAllDay, EventRecurrence recur) {
		int interval = recur.interval == 0 ? 1 : recur.interval;
		// freq: 0 = daily, 1 = weekly, 2 = monthly, 3 = yearly
		switch (freq) {
		case 0: {
			calendar.add(Calendar.DATE, interval);
			break;
		}
		case 1: {
			calcNextWeeklyDay(calendar, recur, interval);
			break;
		}
		case 2: {
			calcNextMonthlyDay(calendar, recur, interval);
			break;
		}
		case 3: {
			calcNextYearlyDay(calendar, recur, interval);
			break;
		}
		}
	}
	
	/**
	 * With no BYDAY, this adds interval weeks. Otherwise each listed day is measured with
	 * getNextByDayCount and the smallest gap wins. Example: on Wednesday (4), if MO and FR convert
	 * to 2 and 6 and interval is 2, FR gives 2 and MO gives 3 + 7 + 2 = 12, so the calendar moves
	 * 2 days.
	 */
	private static void calcNextWeeklyDay(Calendar calendar, EventRecurrence recur, int interval) {
		if (recur.bydayCount == 0) {
			calendar.add(Calendar.WEEK_OF_MONTH, interval);
		}
		else {
			final int[] byday = recur.byday;
			final int currentDow = calendar.get(Calendar.DAY_OF_WEEK);
			int diff = getNextByDayCount(currentDow,
					EventRecurrence.day2CalendarDay(byday[0]), interval);
			for (int i = 1; i < byday.length; i++) {
				int dayDiff = getNextByDayCount(currentDow,
						EventRecurrence.day2CalendarDay(byday[i]), interval);
				diff = diff > dayDiff ? dayDiff : diff;
			}
			calendar.add(Calendar.DATE, diff);
		}
	}
	
	/**
	 * The BYMONTHDAY search takes the first listed day later than today, which treats the list as
	 * ascending. If no listed day is later, the calendar moves interval months ahead and keeps
	 * moving while the month is shorter than bymonthday[0]. Example: on the 31st with [31], adding
	 * a month lands on the 28th of a 28-day month, the loop adds another month, and the date is
	 * then set to 31.
	 */
	private static void calcNextMonthlyDay(Calendar calendar, EventRecurrence recur, int interval) {
		if (recur.bymonthdayCount == 0 && recur.bydayCount == 0) {
			calendar.add(Calendar.MONTH, interval);
		}
		else if (recur.bymonthdayCount != 0) {
			final int[] bymonthday = recur.bymonthday;
			final int currentDate = calendar.get(Calendar.DATE);
			int nextDay = -1;
			for (int i = 0; i < bymonthday.length; i++) {
				if (currentDate < bymonthday[i]) {
					nextDay = i;
					break;
				}
			}
			if (nextDay == -1) {
				calendar.add(Calendar.MONTH, interval);
				while (calendar.getActualMaximum(Calendar.DATE) < bymonthday[0]) {
					calendar.add(Calendar.MONTH, interval);
				}
				calendar.set(Calendar.DATE, bymonthday[0]);
			}
			else {
				int offset = bymonthday[nextDay] - currentDate;
				calendar.add(Calendar.DATE, offset);
			}
		}
		else {
			// Only the first BYDAY entry is used. Its weekday and ordinal are applied in the
			// current month, and then interval months are added until the result lies after the
			// start, so the start itself is never returned.
			int targetDow = EventRecurrence.day2CalendarDay(recur.byday[0]);
			int targetWom = recur.bydayNum[0];
			final long startTime = calendar.getTimeInMillis();
			calendar.set(Calendar.DAY_OF_WEEK, targetDow);
			calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, targetWom);
			while (calendar.getTimeInMillis() <= startTime) {
				calendar.add(Calendar.MONTH, interval);
				calendar.set(Calendar.DAY_OF_WEEK, targetDow);
				calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, targetWom);
			}
		}
	}
	
	/**
	 * Mirrors the monthly stepper at year scale. With BYMONTH, it moves to the first listed month
	 * later this year, or else interval years ahead to bymonth[0], and keeps the day of month
	 * clamped to that month's length.
	 */
	private static void calcNextYearlyDay(Calendar calendar, EventRecurrence recur, int interval) {
		if (recur.bymonthCount == 0 && recur.bydayCount == 0) {
			calendar.add(Calendar.YEAR, interval);
		}
		else if (recur.bymonthCount != 0) {
			final int[] bymonth = recur.bymonth;
			// bymonth is 1-based, so the 0-based Calendar.MONTH is shifted by one.
			final int currentMonth = calendar.get(Calendar.MONTH) + 1;
			final int currentDate= calendar.get(Calendar.DATE);
			int nextMonth = -1;
			for (int i = 0; i < bymonth.length; i++) {
				if (currentMonth < bymonth[i]) {
					nextMonth = i;
					break;
				}
			}
			if (nextMonth == -1) {
				calendar.add(Calendar.YEAR, interval);
				// Setting the day to 1 before the month stops a lenient Calendar from rolling, for
				// example, the 31st of a 30-day month into the following month.
				calendar.set(Calendar.DATE, 1);
				calendar.set(Calendar.MONTH, bymonth[0] - 1);
				calendar.set(Calendar.DATE, Math.min(currentDate, calendar.getActualMaximum(Calendar.DATE)));
			}
			else {
				int offsetMonth = bymonth[nextMonth] - currentMonth;
				calendar.add(Calendar.MONTH, offsetMonth);
				calendar.set(Calendar.DATE, Math.min(currentDate, calendar.getActualMaximum(Calendar.DATE)));
			}
		}
		else {
			// Each pass adds interval years, restores the starting month, and reapplies the
			// weekday and its ordinal until the result is after the start.
			int targetDow = EventRecurrence.day2CalendarDay(recur.byday[0]);
			int targetWom = recur.bydayNum[0];
			final long startTime = calendar.getTimeInMillis();
			final int startMonth = calendar.get(Calendar.MONTH);
			calendar.set(Calendar.DAY_OF_WEEK, targetDow);
			calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, targetWom);
			while (calendar.getTimeInMillis() <= startTime) {
				calendar.add(Calendar.YEAR, interval);
				calendar.set(Calendar.MONTH, startMonth);
				calendar.set(Calendar.DAY_OF_WEEK, targetDow);
				calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, targetWom);
			}
		}
	}
	
	/**
	 * Both days use Calendar numbering, 1 (Sunday) to 7 (Saturday). A later day in the same week
	 * is reached directly. Otherwise the count runs to the week's end, adds interval - 1 whole
	 * weeks, and then adds the target. Example: current 4, target 4, interval 1 gives 3 + 0 + 4 =
	 * 7.
	 */
	private static int getNextByDayCount(int currentDayOfWeek, int targetDayOfWeek, int interval) {
		if (currentDayOfWeek < targetDayOfWeek) {
			return targetDayOfWeek - currentDayOfWeek;
		}
		else {
			int currentMonCount = 7 - currentDayOfWeek;
			return currentMonCount + ((interval - 1) * 7) + targetDayOfWeek;
		}
	}
}

/*
 * Turns one event instance into one label per displayed day, each holding its column within a
 * week, the midnight of that day and optional start and end time text. addLabelPosition moves the
 * start up to the range start if the event began earlier, then walks forward one day at a time. It
 * stops once the day passes either the range end or the event end, and hands the time text of each
 * day to setTimeLabel. Times are formatted by one static formatter, read under the class lock.
 */
package jp.co.velbemex.android.elenote2.calendar.temp;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WeeklyLabelPosition extends LabelPosition {

    // 開始列ナンバー
    public int mStartColumn;

    // 時刻文字列(allday = false のみ表示)
    public String mStartTimeStr = null;
    public String mEndTimeStr = null;
    // 開始日calendar
    private Calendar mStartCal;

    /**
     * SimpleDateFormat takes the default locale and time zone when it is built, so labels keep
     * using the zone that was current at construction.
     */
    private static SimpleDateFormat labelTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Builds a new formatter, so labels made after this call use the current default time zone and
     * locale.
     */
    public static void resetTimeFormat() {
        labelTimeFormat = new SimpleDateFormat("HH:mm");
    }

    /**
     * The do-while always adds at least one label, even when the event ends before startCal. The
     * new labels are appended to positions.
     */
    public static void addLabelPosition(List<LabelPosition> positions, EventInstanceResult result, Calendar startCal, Calendar endCal) {

        // Works on a clone so that moving the start to the range start does not change the
        // result's own dtstart.
        Calendar cal = (Calendar) result.getDtstart().clone();
        // 開始が表示範囲より前なら表示範囲の開始日時にする
        if (CalendarUtils.getDayInterval(startCal, result.getDtstart()) < 0) {
            cal.setTimeInMillis(startCal.getTimeInMillis());
        }
        // Both calendars are set to midnight of the first shown day, and nextDayCal is then moved
        // one day on, so each pass covers exactly one day.
        Calendar headDayCal = (Calendar) cal.clone();
        CalendarUtils.setToDayHead(headDayCal);
        Calendar nextDayCal = (Calendar) cal.clone();
        CalendarUtils.setToDayHead(nextDayCal);

        nextDayCal.add(Calendar.DAY_OF_MONTH, 1);
        do {
            WeeklyLabelPosition label = new WeeklyLabelPosition();
            label.setEventInstanceResult(result);

            // startColumn 表示開始日からのインターバルを週内のカラムに変換
            label.mStartColumn = CalendarUtils.getDayInterval(startCal, headDayCal) % 7;
            // Gets the event's real start and end rather than the clipped cal, so a first day cut
            // off at startCal still has no start time.
            setTimeLabel(label, result, result.getDtstart(), result.getDtend(), headDayCal, nextDayCal);
            // Cloned because headDayCal keeps moving forward in the loop.
            label.mStartCal = (Calendar) headDayCal.clone(); // 開始日セット
            positions.add(label);

            headDayCal.add(Calendar.DAY_OF_MONTH, 1);
            nextDayCal.add(Calendar.DAY_OF_MONTH, 1);
        } while (headDayCal.getTimeInMillis() < endCal.getTimeInMillis()
                && headDayCal.getTimeInMillis() < result.getDtend().getTimeInMillis());
    }

    /**
     * startCal and endCal here are the event's own start and end, and headDayCal and nextDayCal
     * mark the day being labelled.
     */
    private static void setTimeLabel(WeeklyLabelPosition label, EventInstanceResult result, Calendar startCal, Calendar endCal,
                                     Calendar headDayCal, Calendar nextDayCal) {

        if (result.isAllDay()) {
            label.mStartTimeStr = null;
            label.mEndTimeStr = null;
        } else {
            // The static formatter is shared and SimpleDateFormat is not thread-safe, so both
            // format calls run under the class lock.
            synchronized (WeeklyLabelPosition.class) {
                label.mStartTimeStr = labelTimeFormat.format(result.getDtstart().getTime());
                label.mEndTimeStr = labelTimeFormat.format(result.getDtend().getTime());
            }

            // Example: an event from Mon 10:00 to Wed 15:00 gives Mon "10:00" and blank, Tue null
            // and null, Wed blank and "15:00".
            if (headDayCal.getTimeInMillis() > startCal.getTimeInMillis()) {
                label.mStartTimeStr = "";
            }
            // When the next midnight comes before the event end, the event runs past this day, so
            // this day shows no end time.
            if (nextDayCal.getTimeInMillis() < endCal.getTimeInMillis()) {
                label.mEndTimeStr = "";
            }

            // 開始終了が空文字なら両方ナシにする
            if (TextUtils.isEmpty(label.mStartTimeStr) && TextUtils.isEmpty(label.mEndTimeStr)) {
                label.mStartTimeStr = null;
                label.mEndTimeStr = null;
            }
        }
    }

    @Override
    public EventInstanceResult getEventInstanceResult() {
        return mEventInstanceResult;
    }

    public void setEventInstanceResult(EventInstanceResult eventInstanceResult) {
        mEventInstanceResult = eventInstanceResult;
    }

    private String mHeadTitle;

    public String getHeadTitle() {
        return mHeadTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.mHeadTitle = headTitle;
    }

    public String getStartTimeStr() {
        return mStartTimeStr;
    }

    public String getEndTimeStr() {
        return mEndTimeStr;
    }

    /**
     * Returns the midnight of this label's day, a clone taken when the label was made.
     */
    public Calendar getStartCal() {
        return mStartCal;
    }
}

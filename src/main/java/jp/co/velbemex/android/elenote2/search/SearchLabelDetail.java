/*
 * Holds one row of the event search result: either a date header, with only mHeadTitle set, or an
 * event row with its instance, time texts, display day, checked state and extra-info flag.
 * addLabelPosition builds the event rows for one instance, giving holidays a single row without
 * time texts. setTimeLabel fills in the time texts, where null hides the label and "" blanks the
 * side that lies outside the row's day. The loader sorts rows and places headers using
 * getStartCal.
 */
package jp.co.velbemex.android.elenote2.search;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class SearchLabelDetail {

    private EventInstanceResult mEventInstanceResult;
    private String mHeadTitle;
    /**
     * Starts false for every new row; only setChecked changes it.
     */
    private boolean mIsChecked = false;
    /**
     * Null hides the time label; "" means the event starts before this row's day.
     */
    private String mStartTimeStr = null;
    /**
     * Null hides the time label; "" means the event runs past this row's day.
     */
    private String mEndTimeStr = null;
    /**
     * Day the row is shown on; null on header rows, which the loader relies on to tell them apart.
     */
    private Calendar mStartCal;
    public boolean mIsRelationExInfoData = false;

    /**
     * ラベル位置情報を追加する
     *
     * @param list        追加先のリスト
     * @param instance    対象のイベントインスタンス
     * @param startCal    表示範囲の開始時刻
     * @param endCal     表示範囲の終了時刻
     * @param isRelation  連動
     */
    public static void addLabelPosition(
            List<SearchLabelDetail> list,
            EventInstanceResult instance,
            Calendar startCal,
            Calendar endCal,
            boolean isRelation
    ) {

        // Holidays get one row with no time texts; their own start marks the day, so the loader
        // can put the header in the right place after sorting.
        if (instance.isHoliday()) {
            SearchLabelDetail detail = new SearchLabelDetail();
            detail.setEventInstanceResult(instance);
            // 祝日の場合、ソート後にヘッダーの位置を修正する必要があるのでセットしておく
            detail.mStartCal = instance.getDtstart();
            list.add(detail);
            return;
        }

        // One row, on the day of the later of the event start and the range start, and never past
        // endCal. An event that began before the range is listed on the range's first day.
        Calendar dayIntervalDtstart = (Calendar) instance.getDtstart().clone();
        long dayInterval = CalendarUtils.getDayInterval(startCal, instance.getDtstart());
        if (dayInterval < 0) {
            dayIntervalDtstart.setTimeInMillis(startCal.getTimeInMillis());
        }

        Calendar orignalStart = instance.getDtstart();
        Calendar orignalEnd = instance.getDtend();

        // 範囲内の最初の日にラベル表示するため、表示位置を特定する
        Calendar roopCal = (Calendar) dayIntervalDtstart.clone();
        CalendarUtils.setToDayHead(roopCal);
        Calendar roopCalDayTail = (Calendar) dayIntervalDtstart.clone();
        CalendarUtils.setToDayHead(roopCalDayTail);
        roopCalDayTail.add(Calendar.DAY_OF_MONTH, 1);

        // Because roopCal starts at or before dayIntervalDtstart and moves a whole day each pass,
        // the loop adds at most one row, and none when that day's midnight lies after endCal.
        // Example: event at 10:30 on the 5th, range ending the 20th: midnight of the 5th passes
        // and a row is added, then midnight of the 6th is after 10:30 and the loop stops.
        while (true) {

            if (
                    roopCal.getTimeInMillis() > dayIntervalDtstart.getTimeInMillis()
                            || roopCal.getTimeInMillis() > endCal.getTimeInMillis()
                    ) {
                break;
            }

            SearchLabelDetail detail = new SearchLabelDetail();
            detail.setEventInstanceResult(instance);

            // 時間ラベルを作成
            setTimeLabel(detail, instance, orignalStart, orignalEnd, roopCal, roopCalDayTail);

            // Cloned because roopCal is advanced right after, which would otherwise move this
            // row's day.
            detail.mStartCal = (Calendar) roopCal.clone();
            detail.mIsRelationExInfoData = isRelation;

            list.add(detail);
            roopCal.add(Calendar.DATE, 1);
            roopCalDayTail.add(Calendar.DATE, 1);
        }
    }

    /**
     * One formatter shared by all rows; SimpleDateFormat is not thread-safe, and rows are built on
     * the loader's background thread, hence the lock around each use.
     */
    private static final SimpleDateFormat labelTimeFormat = new SimpleDateFormat("HH:mm");

    private static void setTimeLabel(
            SearchLabelDetail detail,
            EventInstanceResult instance,
            Calendar orignalStart,
            Calendar orignalEnd,
            Calendar startCal,
            Calendar startCalDayTail) {

        // All-day events get no time texts, so no time label is shown.
        if (instance.isAllDay()) {
            detail.mStartTimeStr = null;
            detail.mEndTimeStr = null;
        } else {
            synchronized (labelTimeFormat) {
                detail.mStartTimeStr = labelTimeFormat.format(instance.getDtstart().getTime());
                detail.mEndTimeStr = labelTimeFormat.format(instance.getDtend().getTime());
            }

            // 表示中の日時より前から始まっている場合
            if (startCal.getTimeInMillis() > orignalStart.getTimeInMillis()) {
                detail.mStartTimeStr = "";
            }
            //表示中の日時より後ろまで続いている場合
            if (startCalDayTail.getTimeInMillis() < orignalEnd.getTimeInMillis()) {
                detail.mEndTimeStr = "";
            }

            // 開始・終了時間ともに無い（24時間以上続くイベント）場合は、ラベル自体を非表示
            if (TextUtils.isEmpty(detail.mStartTimeStr) && TextUtils.isEmpty(detail.mEndTimeStr)) {
                detail.mStartTimeStr = null;
                detail.mEndTimeStr = null;
            }
        }

    }

    /**
     * イベントインスタンス
     */
    public EventInstanceResult getEventInstanceResult() {
        return mEventInstanceResult;
    }

    public void setEventInstanceResult(EventInstanceResult eventInstanceResult) {
        mEventInstanceResult = eventInstanceResult;
    }

    /**
     * ヘッダー情報
     */
    public String getHeadTitle() {
        return mHeadTitle;
    }

    public void setHeadTitle(String headTitle) {
        mHeadTitle = headTitle;
    }

    /**
     * チェック状態
     */
    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    /**
     * イベントの開始時刻表記
     */
    public String getStartTimeStr() {
        return mStartTimeStr;
    }

    /**
     * イベントの終了時刻表記
     */
    public String getEndTimeStr() {
        return mEndTimeStr;
    }

    /**
     * ラベル表示対象の開始時刻（ソート用）
     */
    public Calendar getStartCal() {
        // Null for header rows; for event rows it is the display day, which can differ from the
        // instance's own start when the event began before the range.
        return mStartCal;
    }
}

/*
 * Finds free time slots on a background thread. For each requested date it builds a per-minute
 * array covering the search window, marks the minutes that events from the selected groups cover,
 * then turns each run of unmarked minutes at least mInterval long into a FreeTimeData entry.
 * Entries from all dates are sorted by start, then by end. They are handed to the listener through
 * a Handler created in the constructor, so the callback runs on the constructing thread, which
 * needs a Looper. If mSearchDate is null, the listener gets an empty list.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

import android.content.Context;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.temp.DailyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 空き時間検索thread
 */
public class FreetimeSearchThread extends Thread {

    /**
     * 空き時間検索終了後のイベントハンドリング
     */
    public interface FreetimeSearchListener {
        void onSearchFinished(List<FreeTimeData> freetimeDatas);
    }

    SimpleDateFormat mSimpleDateFormat;
    FreetimeSearchListener mFreetimeSearchListener;
    Handler mHandler;

    Context mContext;

    /** 検索対象の日付配列（ミリ秒） */
    long[] mSearchDate;
    /** 検索対象のグループID配列 */
    long[] mSelectGroup;
    /** 検索範囲の開始時刻 表記例）13:30→13、30 */
    int mSearchStartHour;
    int mSearchStartMinute;
    /** 検索範囲の終了時刻 */
    int mSearchEndHour;
    int mSearchEndMinute;
    /** 検索対象とする空き時間の間隔（分） */
    int mInterval;

    public FreetimeSearchThread(
            Context context,
            long[] date,
            long[] selectGroup,
            int searchStartHour,
            int searchStartMinute,
            int searchEndHour,
            int searchEndMinute,
            int interval,
            FreetimeSearchListener freetimeSearchListener) {
        // Used only for start labels, which carry date and weekday; end labels are formatted as
        // plain HH:mm.
        mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd(E) HH:mm");
        mHandler = new Handler();

        mContext = context;
        mInterval = interval;
        mSearchEndHour = searchEndHour;
        mSearchEndMinute = searchEndMinute;
        mSearchStartHour = searchStartHour;
        mSearchStartMinute = searchStartMinute;
        mSearchDate = date;
        mSelectGroup = selectGroup;
        mFreetimeSearchListener = freetimeSearchListener;
    }

    @Override
    public void run() {
        Calendar searchStartCal = Calendar.getInstance();
        Calendar searchEndCal = Calendar.getInstance();
        final List<FreeTimeData> freeTimeDatas = new ArrayList<FreeTimeData>();

        if (mSearchDate != null) {
            // 空き時間を検索
            for (int i = 0; i < mSearchDate.length; i++) {
                // Both calendars start on the same day, so the window is that day's start time to
                // its end time.
                searchStartCal.setTimeInMillis(mSearchDate[i]);
                searchEndCal.setTimeInMillis(mSearchDate[i]);
                CalendarUtils.setToDayHead(searchStartCal);
                CalendarUtils.setToDayHead(searchEndCal);
                searchStartCal.set(Calendar.HOUR_OF_DAY, mSearchStartHour);
                searchStartCal.set(Calendar.MINUTE, mSearchStartMinute);
                searchEndCal.set(Calendar.HOUR_OF_DAY, mSearchEndHour);
                searchEndCal.set(Calendar.MINUTE, mSearchEndMinute);
                // One array slot per minute of the window, for example 09:00 to 17:30 gives 510
                // slots, index 0 being the start minute.
                long diffMinute = (searchEndCal.getTimeInMillis() - searchStartCal.getTimeInMillis()) / 1000 / 60;
                LogUtil.logDebug("freeTimeSearch start=" + searchStartCal.getTime().toLocaleString() + " searchEndCal=" + searchEndCal.getTime().toLocaleString() + " diffMinute=" + diffMinute);
                boolean freeTmpMinuteFragLength[] = new boolean[(int) diffMinute];
                // Events are loaded only for this date's window and the selected groups.
                List<EventInstanceResult> eventList = (new EventLoadManager(mContext, searchStartCal.getTimeInMillis(), searchEndCal.getTimeInMillis(), mSelectGroup)).getRangeEventInstance(-1L, null);
                // calcFreeMinutes must run first so addFreeTimeDatas sees busy minutes;
                // addFreeTimeDatas clones searchStartCal, so the reused calendar stays intact for
                // the next date.
                calcFreeMinutes(eventList, freeTmpMinuteFragLength, searchStartCal, searchEndCal);
                addFreeTimeDatas(freeTimeDatas, searchStartCal, freeTmpMinuteFragLength);
            }

            // freeTimeDatas 並び替え(開始時間の昇順でソート)
            Collections.sort(freeTimeDatas, new Comparator<FreeTimeData>() {
                @Override
                public int compare(FreeTimeData arg0, FreeTimeData arg1) {
                    // Compares the sign of the long difference instead of casting it to int, which
                    // could overflow for large gaps.
                    long diff = arg0.getStartTimeMilli() - arg1.getStartTimeMilli();
                    if (diff != 0) {
                        return diff > 0 ? 1 : -1;
                    }
                    diff = arg0.getEndTimeMilli() - arg1.getEndTimeMilli();
                    if (diff > 0) {
                        return 1;
                    }
                    if (diff < 0) {
                        return -1;
                    }
                    return 0;
                }
            });
        }
        // freeTimeDatas is final so the posted Runnable can hand the finished list to the listener
        // on the Handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mFreetimeSearchListener.onSearchFinished(freeTimeDatas);
            }
        });
    }

    /**
     * 空き時間を算出してリストに追加
     */
    private void addFreeTimeDatas(List<FreeTimeData> freeTimeDatas, Calendar cal, boolean[] freeTmpMinuteFragLength) {
        // length counts consecutive free (false) minutes; a busy minute closes the run, and a run
        // of at least mInterval becomes a slot starting at i - length. Example with 10 slots,
        // index 3 busy and mInterval 2: at i=3 length is 3, giving a slot from minute 0 to minute
        // 3.
        int length = 0;
        for (int i = 0; i < freeTmpMinuteFragLength.length; i++) {
            if (freeTmpMinuteFragLength[i]) {
                if (length >= mInterval) {
                    int startTime = i - length;
                    Calendar searchCal = (Calendar)cal.clone();
                    searchCal.add(Calendar.MINUTE, startTime);
                    FreeTimeData freeTimeData = new FreeTimeData();
                    freeTimeData.setStartTime(mSimpleDateFormat.format(searchCal.getTime()));
                    freeTimeData.setStartTimeMilli(searchCal.getTimeInMillis());
                    searchCal.add(Calendar.MINUTE, length);
                    // Only hour and minute are shown, since the slot ends on the day it starts.
                    freeTimeData.setEndTime(String.format("%1$02d:%2$02d", searchCal.get(Calendar.HOUR_OF_DAY), searchCal.get(Calendar.MINUTE)));
                    freeTimeData.setEndTimeMilli(searchCal.getTimeInMillis());
                    freeTimeData.setCheck(true);
                    freeTimeDatas.add(freeTimeData);
                }
                length = 0;
            } else {
                length++;
            }
        }
        // A free run reaching the end of the window never meets a busy minute, so it is closed
        // here with the array length as its end.
        if (length >= mInterval) {//所定時間以上なら追加
            int startTime = freeTmpMinuteFragLength.length - length;
            Calendar searchCal = (Calendar)cal.clone();
            searchCal.add(Calendar.MINUTE, startTime);
            FreeTimeData freeTimeData = new FreeTimeData();
            freeTimeData.setStartTime(mSimpleDateFormat.format(searchCal.getTime()));
            freeTimeData.setStartTimeMilli(searchCal.getTimeInMillis());
            searchCal.add(Calendar.MINUTE, length);
            freeTimeData.setEndTimeMilli(searchCal.getTimeInMillis());
            freeTimeData.setEndTime(String.format("%1$02d:%2$02d", searchCal.get(Calendar.HOUR_OF_DAY), searchCal.get(Calendar.MINUTE)));
            freeTimeData.setCheck(true);
            freeTimeDatas.add(freeTimeData);
        }
    }

    /**
     * 予定のある分をtrueにする
     */
    private void calcFreeMinutes(List<EventInstanceResult> eventInstanceResults, boolean[] freeTmpMinuteFragLength, Calendar start, Calendar end){
        // For each event, label positions are collected for the window, and their times are turned
        // into minute indexes.
        for (int i = 0; i < eventInstanceResults.size(); i++) {
            List<LabelPosition> labelPositions = new ArrayList<LabelPosition>();
            DailyLabelPosition.addLabelPosition(labelPositions, eventInstanceResults.get(i), start, end, false);
            int freeStartTime = (mSearchStartHour * 60) + mSearchStartMinute;
            for (int j = 0; j < labelPositions.size(); j++) {
                DailyLabelPosition labelPosition = (DailyLabelPosition)labelPositions.get(j);
                // Offsets are relative to the window start; example: window 09:00 (540) and event
                // 10:15 to 11:00 give start 75 and end 120, marking indexes 75 to 119.
                int startTime = (labelPosition.mStartTimeHour * 60) + labelPosition.mStartTimeMinute - freeStartTime;
                // An event beginning before the window is clamped to index 0.
                if (startTime < 0) {
                    startTime = 0;
                }
                int endTime = (labelPosition.mEndTimeHour * 60) + labelPosition.mEndTimeMinute - freeStartTime;
                LogUtil.logDebug("freeTimeSearch startIndex=" + startTime + " endIndex=" + endTime + " freeTmpMinuteFragLength=" + freeTmpMinuteFragLength.length + " start=" + labelPosition.mStartTimeHour + ":" + labelPosition.mStartTimeMinute + " end=" + labelPosition.mEndTimeHour + ":" + labelPosition.mEndTimeMinute);

                // The end is exclusive, and writing stops at the array length, so events running
                // past the window end are cut off.
                for(;startTime < endTime && startTime < freeTmpMinuteFragLength.length; startTime++){
                    freeTmpMinuteFragLength[startTime] = true;
                }
            }
        }
    }
}

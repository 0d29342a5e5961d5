/*
 * Plain holder for one free-time slot: display strings for start and end set by the caller, their
 * epoch-millisecond values, and a check flag for selection.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 空き時間検索の結果1件(開始・終了の表示文字列とミリ秒、選択状態)
 */
public class FreeTimeData {

    /**
     * The display strings are set separately and are not derived from the millisecond fields.
     */
    String mStartTime;
    String mEndTime;
    long mStartTimeMilli;
    long mEndTimeMilli;
    boolean mCheck;

    public String getStartTime() { return mStartTime; }
    public void setStartTime(String startTime) { mStartTime = startTime; }
    public String getEndTime() { return mEndTime; }
    public void setEndTime(String endTime) { mEndTime = endTime; }
    public long getStartTimeMilli() { return mStartTimeMilli; }
    public void setStartTimeMilli(long startTimeMilli) { mStartTimeMilli = startTimeMilli; }
    public long getEndTimeMilli() { return mEndTimeMilli; }
    public void setEndTimeMilli(long endTimeMilli) { mEndTimeMilli = endTimeMilli; }
    public boolean isCheck() { return mCheck; }
    public void setCheck(boolean check) { mCheck = check; }

    /** 開始日の日付(yyyy/MM/dd(E))。開始時刻が未設定なら null */
    public String getDateYmd() {
        // 0 means the start time was never set. Otherwise the date is formatted in the default
        // locale and zone, so the weekday in (E) follows the device language.
        if (mStartTimeMilli == 0) return null;
        return new SimpleDateFormat("yyyy/MM/dd(E)").format(new Date(mStartTimeMilli));
    }
}

/*
 * Builds one label entry per event for the daily schedule view. addLabelPosition reads the event's
 * start and end, clips them against the displayed range, and appends the result to a list the
 * caller owns. Times are formatted through one shared static "HH:mm" formatter guarded by a class
 * lock, and resetTimeFormat replaces that formatter. The text fields take three states: "HH:mm"
 * for a visible time, an empty string for a side cut off by the display range, and null for an
 * entry drawn as all-day.
 */
package jp.co.velbemex.android.elenote2.calendar.temp;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 日予定ビューでの予定ラベル(予定タイトル+時刻)描画に必要な情報を持つクラス
 */
public class DailyLabelPosition extends LabelPosition {
    /**
     * Null when the entry is drawn as all-day, empty when the event began before the displayed
     * range, and otherwise the start time as "HH:mm"; mEndTimeStr follows the same rule for the
     * end.
     */
    public String mStartTimeStr = null;
    public String mEndTimeStr = null;

    // 拡張情報と関連付いたデータかどうか
    public boolean mIsRelationExInfoData = false;

    // 予定の開始時(24H)
    public int mStartTimeHour;
    // 予定の開始分(60M)
    public int mStartTimeMinute;
    // 予定の終了時(24H)
    public int mEndTimeHour;
    // 予定の終了分(60M)
    public int mEndTimeMinute;

    // 表示用の時間文字列フォーマット("HH:mm")
    private static SimpleDateFormat labelTimeFormat = new SimpleDateFormat("HH:mm");

    public static void resetTimeFormat() {
        // SimpleDateFormatは最初に設定したタイムゾーンをずっと保持する仕様なので
        // タイムゾーンが変更された際はそれを反映するためインスタンスを再生成する
        labelTimeFormat = new SimpleDateFormat("HH:mm");
    }

    /**
     * 描画された予定ラベルの位置情報をリストに追加する
     */
    public static void addLabelPosition(List<LabelPosition> labelDataList, EventInstanceResult instance, Calendar startTime, Calendar endTime, boolean isRelationExInfoData) {

        DailyLabelPosition labelData = new DailyLabelPosition();
        labelData.mEventInstanceResult = instance;
        labelData.mIsRelationExInfoData = isRelationExInfoData;

        // 予定の開始・終了日時を取得
        Calendar eventStartTime = instance.getDtstart();
        Calendar eventEndTime = instance.getDtend();

        // The startTime and endTime range is only consulted for timed events; an all-day event
        // always spans the full 0:00 to 23:59 of the view.
        if (instance.isAllDay()) {
            // 終日の場合は、startは0時0分、endは23時59分とする
            labelData.mStartTimeStr = null;
            labelData.mEndTimeStr = null;

            labelData.mStartTimeHour = 0;
            labelData.mStartTimeMinute = 0;
            labelData.mEndTimeHour = 23;
            labelData.mEndTimeMinute = 59;

        } else {
            // 終日以外の場合は、start/endの「時刻」を取得する
            synchronized (DailyLabelPosition.class) {
                // SimpleDateFormat keeps internal state while it formats, so the shared instance
                // is only used while holding the class lock.
                labelData.mStartTimeStr = labelTimeFormat.format(instance.getDtstart().getTime());
                labelData.mEndTimeStr = labelTimeFormat.format(instance.getDtend().getTime());
            }

            labelData.mStartTimeHour = instance.getDtstart().get(Calendar.HOUR_OF_DAY);
            labelData.mStartTimeMinute = instance.getDtstart().get(Calendar.MINUTE);
            labelData.mEndTimeHour = instance.getDtend().get(Calendar.HOUR_OF_DAY);
            labelData.mEndTimeMinute = instance.getDtend().get(Calendar.MINUTE);

            // Example: the displayed day runs 00:00 to 24:00 and the event runs from 22:00 the
            // previous day to 01:00, so the start is clipped to "" at 0:00 and the end stays
            // "01:00".
            if (startTime.getTimeInMillis() > eventStartTime.getTimeInMillis()) {
                // 表示の始点より前に予定が開始されている場合はstart時刻を設定しない
                labelData.mStartTimeStr = "";

                labelData.mStartTimeHour = 0;
                labelData.mStartTimeMinute = 0;
            }
            if (endTime.getTimeInMillis() < eventEndTime.getTimeInMillis()) {
                // 表示の終点より後に予定が終了する場合はend時刻を設定しない
                labelData.mEndTimeStr = "";

                labelData.mEndTimeHour = 23;
                labelData.mEndTimeMinute = 59;
            }

            // 開始時刻,終了時刻が共に未設定の場合は
            // 強制的に終日として表示
            if (TextUtils.isEmpty(labelData.mStartTimeStr) && TextUtils.isEmpty(labelData.mEndTimeStr)) {
                // An event that covers the whole displayed range has both sides clipped to "", and
                // setting them to null makes it look the same as a real all-day label.
                labelData.mStartTimeStr = null;
                labelData.mEndTimeStr = null;
            }
        }

        labelDataList.add(labelData);
    }
}

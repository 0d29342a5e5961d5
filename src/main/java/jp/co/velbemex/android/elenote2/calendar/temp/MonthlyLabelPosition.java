/*
 * Splits one event into row segments of a seven-column grid whose first cell is startTime,
 * appending one MonthlyLabelPosition for each week row the event crosses. A segment that began
 * before the grid is placed at row 0, column 0. The loop then places each following segment from
 * its day offset and cuts it at the end of the row.
 */
package jp.co.velbemex.android.elenote2.calendar.temp;

import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 月予定ビューでの予定ラベル(シンプル)表示に必要な情報を保持するクラス
 */
public class MonthlyLabelPosition extends LabelPosition {
    /**
     * Row is the day offset divided by 7, column is the offset modulo 7 (0–6), and mLength is the
     * number of cells spanned, at least 1 and never past the row end.
     */
    public int mStartRow;
    public int mStartColumn;
    public int mLength;

    /**
     * 描画されたラベルの位置情報をリストに追加する
     */
    public static void addLabelPosition(List<LabelPosition> labelDataList, EventInstanceResult instance, Calendar startTime, Calendar endTime) {
        MonthlyLabelPosition labelData = new MonthlyLabelPosition();
        labelData.mEventInstanceResult = instance;
        // Cloned because setToDayHead and add below change startDay, and the event's own start
        // must not move.
        Calendar startDay = (Calendar) instance.getDtstart().clone();

        if (CalendarUtils.getDayInterval(startTime, instance.getDtstart()) < 0) {
            // 表示開始日より前に開始しているイベントの場合、表示行は最初となる。
            labelData.mStartRow = 0;
            labelData.mStartColumn = 0;

            // 最初の行の長さは最大7日
            labelData.mLength = Math.min(CalendarUtils.getEventInterval(startTime, instance.getDtend()), 7);
            // 0日間（00:00-00:00)などの場合は1とする
            if(labelData.mLength == 0) {
                labelData.mLength = 1;
            }

            labelDataList.add(labelData);

            startDay.setTimeInMillis(startTime.getTimeInMillis());
            startDay.add(Calendar.DAY_OF_MONTH, labelData.mLength);
        }
        // The check against the event start keeps a zero-length event (start equal to end) from
        // being skipped. Each pass advances startDay by at least one day, so the loop always ends.
        for (; startDay.getTimeInMillis() < endTime.getTimeInMillis()
                && ( startDay.getTimeInMillis() < instance.getDtend().getTimeInMillis()
                        || startDay.getTimeInMillis() == instance.getDtstart().getTimeInMillis()
                        ); ) {
            labelData = new MonthlyLabelPosition();
            labelData.mEventInstanceResult = instance;
            labelData.mStartRow = CalendarUtils.getDayInterval(startTime, startDay) / 7;
            // Example: an offset of 10 days gives row 1, column 3. A 6-day remainder is cut to 4
            // cells, and startDay then moves to column 0 of the next row.
            labelData.mStartColumn = CalendarUtils.getDayInterval(startTime, startDay) % 7;
            labelData.mLength = CalendarUtils.getEventInterval(startDay, instance.getDtend());
            if (labelData.mStartColumn + labelData.mLength > 7) {
                // 週の末尾を越える場合は行末で切る
                labelData.mLength = 7 - labelData.mStartColumn;
            }

            // 開始時刻と終了時刻が同一の場合lengthに0が入ってしまうためここでは0の場合1が入るようにする
            if(labelData.mLength == 0) {
                labelData.mLength = 1;
            }

            labelDataList.add(labelData);

            // 日の先頭にそろえてから次の開始位置へ進める
            CalendarUtils.setToDayHead(startDay);
            startDay.add(Calendar.DAY_OF_MONTH, labelData.mLength);

        }
    }
}

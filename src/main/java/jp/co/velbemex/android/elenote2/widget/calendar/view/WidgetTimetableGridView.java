/*
 * Draws a month calendar as a fixed 7-column by 6-row grid onto a Canvas for a widget. The order
 * of use matters: the constructor reads pixel sizes from resources, setWidgetTimetableViewSetting
 * supplies the paints, setCalendar loads holiday and colour records for the range, and only then
 * can dispatchDraw run. dispatchDraw walks one day per cell from the start date. Two index fields
 * act as forward-only cursors into the holiday and colour lists, and per-cell flags pick the
 * background and text paints. Grid lines are drawn last, over every cell.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.DateColorUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetTimetableViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * カレンダー・ウィジェット描画用クラス
 * 月表示カレンダーグリッドの描画
 */
public class WidgetTimetableGridView {
    /** デフォルトの列数 */
    protected static final int DEFAULT_DAYS_IN_WEEK = 7;
    /** デフォルトの行数 */
    protected static final int DEFAULT_MAX_WEEKS = 6;

    /** 月表示タイトル部分*/
    int DAY_AREA_HEIGHT;
    /** ウィジェットに表示する日付文字の高さ */
    int DAY_TEXT_HEIGHT;
    /** 「今日」の枠の線の幅 */
    int TODAY_STROKE_WIDTH;
    /** ウィジェットに表示する日付文字の左マージン */
    int DAY_TEXT_LEFT_MARGIN;

    /** カレンダーの表示範囲の開始日 */
    Calendar mStartCalendar;
    /** カレンダーの表示範囲の終了日 */
    Calendar mEndCalendar;
    /** 表示の基準となるカレンダー */
    Calendar mBaseCalendar;

    /** 祝日のレコード */
    List<HolidayRealmObject> mHolidayRealmObjectList;
    /** 現在の祝日検索インデックス、描画開始時にリセット */
    int mCurrentHolidayIndex;
    /** オリジナルカラーのレコード */
    List<ColorRealmObject> mColorRealmObjectList;
    /** 現在のカラー検索インデックス、描画開始時にリセット */
    int mCurrentColorIndex;

    /** 月表示カレンダー描画用Paint設定 */
    WidgetTimetableViewSetting mWidgetTimetableViewSetting;

    /** コンテキスト */
    private Context mContext;
    /** 月カレンダー・ウィジェットの設定情報 */
    private MonthlyWidgetConfig mConfig;
    /** ビットマップのサイズ */
    private int mBitmapWidth;
    private int mBitmapHeight;

    /** 描画用の一時矩形 */
    RectF mTempRect;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param config 月カレンダー・ウィジェットの設定情報
     */
    public WidgetTimetableGridView(Context context, MonthlyWidgetConfig config) {
        this.mContext = context;
        this.mConfig = config;
        // init reads dimensions through mContext, so it has to run after the context is assigned.
        init();
    }

    /**
     * 変数初期化（サイズ等）
     */
    private void init() {
        // getDimensionPixelOffset truncates each dimension to whole pixels, so these sizes are
        // ints, unlike the float cell steps in dispatchDraw.
        DAY_TEXT_HEIGHT = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);
        DAY_AREA_HEIGHT = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_height);
        TODAY_STROKE_WIDTH = mContext.getResources().getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);
        DAY_TEXT_LEFT_MARGIN = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_left_margin);
    }

    /**
     * 月表示カレンダー描画用Paint設定情報設定.
     *
     * @param widgetTimetableViewSetting Paint設定
     */
    public void setWidgetTimetableViewSetting(WidgetTimetableViewSetting widgetTimetableViewSetting) {
        // This must be set before dispatchDraw, which dereferences it for every background, text
        // and grid paint.
        this.mWidgetTimetableViewSetting = widgetTimetableViewSetting;
    }

    /**
     * カレンダー（期間等の情報）を設定
     *
     * @param startCalendar 表示範囲開始カレンダー
     * @param endCalendar 表示範囲終了カレンダー
     * @param baseCalendar ベースとなるカレンダー（基準月以外は半透明で表示する）
     */
    public void setCalendar(Calendar startCalendar, Calendar endCalendar, Calendar baseCalendar) {
        // The calendars are stored as given, not copied, and must be set before dispatchDraw; the
        // start calendar is cloned there before being advanced.
        this.mStartCalendar = startCalendar;
        this.mEndCalendar = endCalendar;
        this.mBaseCalendar = baseCalendar;

        // ここで祝日一覧を取得して差し替えておく
        this.mHolidayRealmObjectList = HolidayUtil.getHolidaysFromLocalTime(this.mContext, this.mStartCalendar.getTimeInMillis(), this.mEndCalendar.getTimeInMillis());

        // ここでカラー一覧を取得して差し替えておく
        this.mColorRealmObjectList = DateColorUtil.getColorsFromLocalTime(this.mContext, this.mStartCalendar.getTimeInMillis(), this.mEndCalendar.getTimeInMillis());
    }



    /**
     * 描画GO.
     */
    public void dispatchDraw(Canvas canvas) {
        // 空白
        canvas.drawColor(Color.TRANSPARENT);

        // 範囲内の最初の祝日検索のインデックスを初期化
        mCurrentHolidayIndex = 0;

        // 範囲内の最初のカラー検索のインデックスを初期化
        mCurrentColorIndex = 0;

        // セルサイズ計算
        int viewWidth = canvas.getWidth(); // 描画領域の幅
        // Cell size comes from the canvas, not the bitmap size fields. A 700x600 canvas gives
        // cells of 100 by 100; the float steps let seven columns fill an uneven width exactly.
        int viewHeight = canvas.getHeight(); // 描画領域の高さ
        float cellXStep = (float) viewWidth / DEFAULT_DAYS_IN_WEEK;
        float cellYStep = (float) viewHeight / DEFAULT_MAX_WEEKS;

        // Cloned so that stepping through the days does not move mStartCalendar, which is read
        // again below for the rokuyo range and on later draws.
        Calendar dayCalendar = (Calendar) this.mStartCalendar.clone();
        // UTCタイムゾーンに変更
        dayCalendar.setTimeZone(CalendarUtils.UTC_TIMEZONE);
        // The holiday and colour checks below compare record dates with this calendar's millis by
        // exact equality, so it has to sit exactly on the start of the day.
        CalendarUtils.setToDayHead(dayCalendar);
        // Called once before the loop, ahead of every isToday check made for the cells.
        CalendarUtils.updateTodayCalendar();

        // Incremented once per grid row, so a Monday label shows the row number in this grid (1 to
        // 6), not a week of the year.
        int weekCount = 1;
        // 六曜一覧取得
        String[] rokuyoList = RokuyoUtil.getRokuyoListFromUTCTime(mContext,
                mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        // Advanced once per cell, so cell n (0 to 41) uses rokuyoList[n]; if the list is shorter,
        // the remaining cells show no rokuyo.
        int rokuyoIndex = 0;
        // Always fills all 42 cells in row order, whatever mEndCalendar is; dayCalendar moves
        // forward one day per cell.
        for (int weekIndex = 0; weekIndex < DEFAULT_MAX_WEEKS; weekIndex++) {
            for (int dayIndex = 0; dayIndex < DEFAULT_DAYS_IN_WEEK; dayIndex++) {
                boolean isSaturdayTmp = false;
                boolean isSundayTmp = false;
                boolean isHolidayTmp = false;
                // The Monday flag only controls the week number; it is cleared along with the
                // weekend flags when a holiday record is Off.
                boolean isMonday = false;
                // 土曜日、日曜日、月曜日判定
                if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    isSaturdayTmp = true;
                }
                if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    isSundayTmp = true;
                }
                if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    isMonday = true;
                }

                // 現在日が祝日の日の場合、当該日付OnOff判定
                if (mHolidayRealmObjectList != null) {
                    // The cursor only moves forward, which works because days are visited in
                    // ascending order and assumes the list is sorted by ascending date.
                    calcNextHolidayIndex(dayCalendar);
                    // The size check covers an empty list, where the cursor stays at 0.
                    if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex
                            && mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() == dayCalendar.getTimeInMillis()) {
                        // An Off record makes the day ordinary: clearing the flags removes the
                        // weekend background and the Monday week number for that day.
                        if (mHolidayRealmObjectList.get(mCurrentHolidayIndex).isOn()) {
                            // 当該日がOnの場合、祝日と判定
                            isHolidayTmp = true;
                        } else {
                            // 当該日がOffの場合、強制的に通常日と判定
                            isMonday = false;
                            isSaturdayTmp = false;
                            isSundayTmp = false;
                        }
                    }
                }

                // 0 means no custom colour; drawBackgrounds treats 0 as absent, so a record whose
                // colour value is 0 falls back to the weekday colouring.
                int currentColor = 0;
                if (mColorRealmObjectList != null) {
                    calcNextColorIndex(dayCalendar);
                    if (mColorRealmObjectList.size() > mCurrentColorIndex
                            && mColorRealmObjectList.get(mCurrentColorIndex).getDate() == dayCalendar.getTimeInMillis()) {
                        currentColor = mColorRealmObjectList.get(mCurrentColorIndex).getColor();
                    }
                }

                // マス目の座標計算
                int left = (int) (cellXStep * dayIndex) + 1;
                // The +1 keeps the cell off the grid line. With a step of 100 and dayIndex 2: left
                // 201, right 300, rightEdge 301.
                int top = (int) (cellYStep * weekIndex) + 1;
                float rightEdge = left + cellXStep;
                int right = (int) (cellXStep * (dayIndex + 1));
                // With a step of 100 and weekIndex 1: top 101, bottom 201.
                int bottom = (int) (top + cellYStep);

                // マス目背景描画
                drawBackgrounds(canvas, dayCalendar, left, top, right, bottom, isHolidayTmp, isSundayTmp, isSaturdayTmp, currentColor);

                // Paint等取得
                Paint dateNumberPaint;
                Paint rokuyoPaint;
                // A holiday uses the Sunday paints. Saturday and Sunday are judged by the actual
                // weekday here, not by the flags, and today overrides all of these below.
                if (isHolidayTmp) {
                    dateNumberPaint = mWidgetTimetableViewSetting.getDateNumberSundayTextPaint();
                    rokuyoPaint = mWidgetTimetableViewSetting.getRokuyoSundayTextPaint();
                } else if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    dateNumberPaint = mWidgetTimetableViewSetting.getDateNumberSaturdayTextPaint();
                    rokuyoPaint = mWidgetTimetableViewSetting.getRokuyoSaturdayTextPaint();
                } else if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    dateNumberPaint = mWidgetTimetableViewSetting.getDateNumberSundayTextPaint();
                    rokuyoPaint = mWidgetTimetableViewSetting.getRokuyoSundayTextPaint();
                }  else {
                    dateNumberPaint = mWidgetTimetableViewSetting.getDateNumberTextPaint();
                    rokuyoPaint = mWidgetTimetableViewSetting.getRokuyoTextPaint();
                }
                if (CalendarUtils.isToday(dayCalendar)) {
                    dateNumberPaint = mWidgetTimetableViewSetting.getDateNumberTodayTextPaint();
                    rokuyoPaint = mWidgetTimetableViewSetting.getRokuyoTodayTextPaint();
                }
                Paint weekNumberPaint = mWidgetTimetableViewSetting.getWeekNumberTextPaint();

                // 表示する日付文字の透過度を設定
                setPaintAlpha(dayCalendar, dateNumberPaint);
                // These Paint objects are shared between cells, so the alpha is set again for
                // every cell before drawing; the previous cell's value never carries over.
                setPaintAlpha(dayCalendar, rokuyoPaint);
                setPaintAlpha(dayCalendar, weekNumberPaint);

                // 日付文字のベースライン位置
                int dateHeight = (int) ((DAY_AREA_HEIGHT / 2) - ((dateNumberPaint.descent() + dateNumberPaint.ascent()) / 2f)) + 1;

                // 日付描画(左位置)
                String date = Integer.toString(dayCalendar.get(Calendar.DATE));
                float textX = left + DAY_TEXT_LEFT_MARGIN;
                // dateHeight centres the text in the title band: half the band minus the mean of
                // descent and ascent (ascent is negative). With a band of 40, ascent -20 and
                // descent 5: 20 + 7.5 = 27.5, truncated to 27, plus 1 = 28.
                float textY = top + dateHeight;
                canvas.drawText(date, textX, textY, dateNumberPaint);

                // 週番号・六曜描画(右位置)
                if (isMonday && mConfig.isWeekNumber()) {
                    // 週番号情報表示設定の場合
                    canvas.drawText(String.format(mContext.getString(R.string.format_week_number), weekCount),
                            rightEdge - DAY_TEXT_LEFT_MARGIN, textY, mWidgetTimetableViewSetting.getWeekNumberTextPaint());
                } else if (rokuyoList.length > rokuyoIndex && mConfig.isRokuyo()) {
                    // 六曜情報取得結果存在の場合
                    canvas.drawText(rokuyoList[rokuyoIndex], rightEdge - DAY_TEXT_LEFT_MARGIN, textY, rokuyoPaint);
                }
                // Must come after every use of dayCalendar in this cell. Because the calendar is
                // in UTC, adding one day always moves exactly to the next day start.
                dayCalendar.add(Calendar.DATE, 1);

                rokuyoIndex++;
            }
            weekCount++;
        }

        // グリッド線描画
        // 垂直方向（横）表示列の縦線
        for (int i = 1; i <= (DEFAULT_DAYS_IN_WEEK - 1); i++) {
            // Six inner vertical lines separate the seven columns; no line is drawn at the left or
            // right edge.
            canvas.drawLine(cellXStep * i, 0, cellXStep * i, viewHeight, mWidgetTimetableViewSetting.getGridVerticalLinePaint());
        }
        // 水平方向（縦）表示の横線の描画
        for (int i = 1; i <= DEFAULT_MAX_WEEKS + 1; i++) {
            // Lines sit at multiples of cellYStep, starting from the first row boundary; none is
            // drawn at y = 0.
            canvas.drawLine(0, cellYStep * i, viewWidth, cellYStep * i, mWidgetTimetableViewSetting.getGridHorizontalLinePaint());
        }
    }



    /**
     * 次の祝日インデックスを推定設定
     * @param current
     */
    private void calcNextHolidayIndex(Calendar current) {
        // With no list, the cursor is left as it is.
        if (mHolidayRealmObjectList == null) {
            return;
        }
        // Skipped only when the cursor is already past the end, which happens only for an empty
        // list because the scan below clamps.
        if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex) {
            do {
                // The scan stops at the first record not earlier than the day. With records on
                // days 3 and 10 and the current day 5, it stops at the day-10 record; the caller's
                // equality test fails on day 5 and matches on day 10.
                if (mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() >= current.getTimeInMillis()) {
                    // 見つかったので終了
                    return;
                }
                // 次に行く
                mCurrentHolidayIndex++;
            } while (mHolidayRealmObjectList.size() > mCurrentHolidayIndex);

            // ここに到達→検索しきったが見つからなかった
            // 一番最後の要素が見つかったことにする
            mCurrentHolidayIndex = mHolidayRealmObjectList.size() - 1;
        }
    }

    /**
     * 次のカラーインデックスを推定設定
     * @param current
     */
    private void calcNextColorIndex(Calendar current) {
        // Same cursor logic as calcNextHolidayIndex, applied to the colour records. When every
        // record is earlier than the day, the cursor is clamped to the last element and the
        // caller's equality test fails.
        if (mColorRealmObjectList == null) {
            return;
        }
        if (mColorRealmObjectList.size() > mCurrentColorIndex) {
            do {
                if (mColorRealmObjectList.get(mCurrentColorIndex).getDate() >= current.getTimeInMillis()) {
                    // 見つかったので終了
                    return;
                }
                // 次に行く
                mCurrentColorIndex++;
            } while (mColorRealmObjectList.size() > mCurrentColorIndex);

            // ここに到達→検索しきったが見つからなかった
            // 一番最後の要素が見つかったことにする
            mCurrentColorIndex = mColorRealmObjectList.size() - 1;
        }
    }

    /**
     * Paintの透過度設定。
     *
     * @param drawDayCalendar
     * @param dayTextPaint
     */
    private void setPaintAlpha(Calendar drawDayCalendar, Paint dayTextPaint) {
        // Only the MONTH field is compared, which within a six-week grid separates the base month
        // from the leading and trailing days. The alpha is 255 (opaque) for the base month and 127
        // (about half) otherwise.
        if (mBaseCalendar.get(Calendar.MONTH) == drawDayCalendar.get(Calendar.MONTH)) {
            dayTextPaint.setAlpha(255);
        } else {
            dayTextPaint.setAlpha(127);
        }
    }

    /**
     * 背景色
     *
     * @param canvas
     * @param dayCalendar
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param isHoliday
     * @param isSunday
     * @param isSaturday
     * @param periodColor
     */
    private void drawBackgrounds(Canvas canvas, Calendar dayCalendar, int left, int top, int right, int bottom,
                                 boolean isHoliday, boolean isSunday, boolean isSaturday, int periodColor) {

        // Fill priority is custom colour, then holiday, then Sunday, then Saturday. Other days get
        // no fill and keep the transparent canvas.
        if (periodColor != 0) {
            mTempRect = new RectF(left, top, right, bottom);
            // This changes the colour of the shared background paint on every coloured cell.
            mWidgetTimetableViewSetting.getColorBackgroundPaint().setColor(periodColor);
            canvas.drawRect(mTempRect, mWidgetTimetableViewSetting.getColorBackgroundPaint());
        } else if (isHoliday) {
            mTempRect = new RectF(left, top, right, bottom);
            canvas.drawRect(mTempRect, mWidgetTimetableViewSetting.getSundayBackgroundPaint());
        } else if (isSunday) {
            mTempRect = new RectF(left, top, right, bottom);
            canvas.drawRect(mTempRect, mWidgetTimetableViewSetting.getSundayBackgroundPaint());
        } else if (isSaturday) {
            mTempRect = new RectF(left, top, right, bottom);
            canvas.drawRect(mTempRect, mWidgetTimetableViewSetting.getSaturdayBackgroundPaint());
        }

        // 当日の場合、枠線＋タイトル背景描画
        if (CalendarUtils.isToday(dayCalendar)) {
            // 線の描画
            mTempRect = new RectF(left + (TODAY_STROKE_WIDTH / 2), top + (TODAY_STROKE_WIDTH / 2),
                    right - (TODAY_STROKE_WIDTH / 2), bottom - (TODAY_STROKE_WIDTH / 2));
            // The border is inset by half the stroke width so a stroke centred on the path stays
            // inside the cell. A width of 4 insets by 2; because of integer division, a width of 3
            // insets by 1.
            canvas.drawRect(mTempRect, mWidgetTimetableViewSetting.getTodayLinePaint());

            // 背景カラーの描画
            mTempRect = new RectF(left, top, right, top + DAY_AREA_HEIGHT);
            // The title band is drawn after the border, so it paints over the top of the border.
            // The date text is drawn later in dispatchDraw, so it stays on top.
            canvas.drawRect(mTempRect, mWidgetTimetableViewSetting.getTodayBoxPaint());
        }
    }


    /**
     * Only stored and returned here; dispatchDraw sizes the cells from the canvas instead.
     */
    public int getBitmapWidth() {
        return mBitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.mBitmapWidth = bitmapWidth;
    }

    public int getBitmapHeight() {
        return mBitmapHeight;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.mBitmapHeight = bitmapHeight;
    }


}

/*
 * Draws a month calendar for a home-screen widget onto a Canvas. It paints a day-of-week header
 * row, then a fixed 6×7 grid of day cells, each with a background, a date number, an optional
 * rokuyo label or week number, and grid lines. Resource sizes are read at construction.
 * setWidgetMonthlyViewSetting and setCalendar must both be called before dispatchDraw, which uses
 * their paints, calendars and lists. dispatchDraw walks a cloned UTC calendar one day per cell and
 * moves two forward-only cursors through the holiday and colour lists, so each list is scanned
 * once per draw. When a cell is too short for even one event line, a compact layout is used
 * instead: the date is centred, and only today gets a rounded box.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.DateColorUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetMonthlyViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WidgetMonthlyGridView {

    protected static final int DEFAULT_DAYS_IN_WEEK = 7;
    protected static final int DEFAULT_MAX_WEEKS = 6;    // 曜日が2ヵ所に渡る可能性もあり、6週の表示

    /**
     * Pixel sizes loaded once in init. DAY_AREA_HEIGHT is the height of the date strip at the top
     * of a full-layout cell, and it also sets the height of today's filled box.
     */
    int DAY_AREA_HEIGHT;
    int DAY_TEXT_HEIGHT;
    int TODAY_STROKE_WIDTH;
    int DAY_TEXT_LEFT_MARGIN;
    int headerWeekHeight;

    /**
     * Only stored and returned through the accessors; dispatchDraw sizes everything from the
     * canvas itself.
     */
    private int mBitmapWidth;
    private int mBitmapHeight;

    /**
     * mStartCalendar is the day shown in the top-left cell. mBaseCalendar's month decides which
     * cells are drawn at full alpha.
     */
    Calendar mBaseCalendar;
    Calendar mStartCalendar;
    Calendar mEndCalendar;

    List<ColorRealmObject> mColorRealmObjectList;
    List<HolidayRealmObject> mHolidayRealmObjectList;
    WidgetMonthlyViewSetting mWidgetMonthlyViewSetting;
    RectF mTempRect;
    /**
     * Cursors into the holiday and colour lists, reset to 0 at the start of each dispatchDraw and
     * only ever moved forward.
     */
    int mCurrentHolidayIndex;
    int mCurrentColorIndex;

    /**
     * Number of event-text lines that fit below the date strip, computed in dispatchDraw; zero or
     * less selects the compact layout.
     */
    private int mMaxItemCount;

    private Context mContext;
    private MonthlyWidgetConfig mConfig;

    public WidgetMonthlyGridView(Context context, MonthlyWidgetConfig config) {
        mContext = context;
        mConfig = config;
        init();
    }

    private void init() {
        Resources res = mContext.getResources();

        DAY_TEXT_HEIGHT = res.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);

        DAY_AREA_HEIGHT = res.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_height);

        TODAY_STROKE_WIDTH = res.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);

        DAY_TEXT_LEFT_MARGIN = res.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_left_margin);

        headerWeekHeight =  res.getDimensionPixelOffset(R.dimen.widget_monthly_header_dow_height);
    }

    public void setWidgetMonthlyViewSetting(WidgetMonthlyViewSetting WidgetMonthlyViewSetting) {
        mWidgetMonthlyViewSetting = WidgetMonthlyViewSetting;
    }

    /**
     * Stores the range and loads the holidays and colour marks inside it. Either list may be null,
     * and dispatchDraw then skips that kind of marking.
     */
    public void setCalendar(Calendar start, Calendar end, Calendar baseTime) {
        mStartCalendar = start;
        mEndCalendar = end;
        mBaseCalendar = baseTime;

        mHolidayRealmObjectList = HolidayUtil.getHolidaysFromLocalTime(mContext, start.getTimeInMillis(), end.getTimeInMillis());
        mColorRealmObjectList = DateColorUtil.getColorsFromLocalTime(mContext, start.getTimeInMillis(), end.getTimeInMillis());
    }

    public void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        mCurrentHolidayIndex = 0;
        mCurrentColorIndex = 0;
        // The grid area excludes the header row, so each row is (height - header) / 6 tall.
        float gripWidth = canvas.getWidth();
        float gripHeight = canvas.getHeight() - headerWeekHeight;

        float x_half_line = gripWidth / DEFAULT_DAYS_IN_WEEK;
        float y_half_line = gripHeight / DEFAULT_MAX_WEEKS;

        int fontSize = WidgetUtil.getAdjustedFontSize(mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_height), mWidgetMonthlyViewSetting.getFontSize());
        int labelHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_height);
        int labelMargine = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_margin);
        // Space left in a row after the date strip, the today stroke and one pixel, divided by the
        // height of one event line. Example: row 60, label 20, stroke 2, font 10, margin 2 gives
        // (60-20-2-1)/12 = 37/12, truncated to 3.
        mMaxItemCount = (int)((y_half_line - labelHeight - TODAY_STROKE_WIDTH - 1) / (fontSize + labelMargine));

        // Cloned so mStartCalendar is not moved. It is switched to UTC and cut to the start of the
        // day because holidays and colours are matched below with an exact == on getTimeInMillis.
        Calendar iterator = (Calendar)mStartCalendar.clone();
        iterator.setTimeZone(CalendarUtils.UTC_TIMEZONE);
        CalendarUtils.setToDayHead(iterator);
        // Refreshed before any CalendarUtils.isToday check in the cell loop.
        CalendarUtils.updateTodayCalendar();

        // One entry per cell in drawing order, read as rokuyoList[i + j * 7]; a shorter array just
        // leaves the later cells without a label.
        String[] rokuyoList = RokuyoUtil.getRokuyoListFromUTCTime(mContext,
                mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());

        // Day-of-week constant for the header column being drawn. It starts at the configured
        // first day and advances once per column, only during row 0.
        int line = mConfig.getStartDow();

        int boundary = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_event_visible_rokuyo_min_width);

        // Always 42 cells whatever the month's length, so days of the neighbouring months fill the
        // first and last rows.
        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < 7; i++) {
                if (j == 0) {
                    String dayOfTheWeekText = WidgetUtil.getDayOfTheWeekStr(mContext, line);

                    Paint dayOfTheWeekPaint;
                    // For config colour values 30, 100 and 200 the header reuses the date-number
                    // paints; any other value uses the dedicated day-of-week paints.
                    if (mConfig.getColor() == 30 ||
                            mConfig.getColor() == 100 ||
                            mConfig.getColor() == 200) {
                        if (line == Calendar.SUNDAY) {
                            dayOfTheWeekPaint = mWidgetMonthlyViewSetting.getDateNumberSundayTextPaint();
                        } else if (line == Calendar.SATURDAY) {
                            dayOfTheWeekPaint = mWidgetMonthlyViewSetting.getDateNumberSaturdayTextPaint();
                        } else {
                            dayOfTheWeekPaint = mWidgetMonthlyViewSetting.getDateNumberTextPaint();
                        }
                    } else {
                        if (line == Calendar.SUNDAY) {
                            dayOfTheWeekPaint = mWidgetMonthlyViewSetting.getDayoftheWeekSundayTextPaint();
                        } else if (line == Calendar.SATURDAY) {
                            dayOfTheWeekPaint = mWidgetMonthlyViewSetting.getDayoftheWeekSaturdayTextPaint();
                        } else {
                            dayOfTheWeekPaint = mWidgetMonthlyViewSetting.getDayoftheWeekTextPaint();
                        }
                    }
                    // These Paint objects are shared with the cell drawing, where setPaintAlpha
                    // may have left them at 80, so full opacity is restored before each header
                    // label.
                    dayOfTheWeekPaint.setAlpha(255);

                    // Centres the label in its column. The baseline is found from descent +
                    // ascent: with ascent -20 and descent 5 in a 40px header, the baseline is 20 +
                    // 7.5, so y = 27 after truncation.
                    int xPosition = (int)(i * x_half_line + x_half_line / 2f
                            - dayOfTheWeekPaint.measureText(dayOfTheWeekText) / 2f);
                    int yPosition = (int)(headerWeekHeight /2
                            - (dayOfTheWeekPaint.descent() + dayOfTheWeekPaint.ascent()) / 2f);
                    canvas.drawText(dayOfTheWeekText, xPosition, yPosition, dayOfTheWeekPaint);
                    line = WidgetUtil.getNextDayOfTheWeek(line);
                }

                boolean isHoliday = false;
                boolean isSunday = false;
                boolean isSaturday = false;
                boolean isMonday = false;
                // These flags feed only the background choice. The text paints below test
                // DAY_OF_WEEK again, so a switched-off holiday entry clears the background colour
                // but not the Saturday or Sunday text colour.
                if (iterator.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    isSaturday = true;
                }
                if (iterator.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    isSunday = true;
                }
                if (iterator.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    isMonday = true;
                }
                if (mHolidayRealmObjectList != null) {
                    // Must run before the equality check, which reads the entry the cursor lands
                    // on.
                    calcNextHolidayIndex(iterator);

                    if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex && mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() == iterator.getTimeInMillis()) {
                        isHoliday = mHolidayRealmObjectList.get(mCurrentHolidayIndex).isOn();
                        // a holiday entry that is switched off suppresses the weekday colouring
                        if (!isHoliday) {
                            isSaturday = false;
                            isSunday = false;
                            isMonday = false;
                        }
                    }
                }

                // 0 means no custom colour; drawBackgrounds treats any non-zero value as a colour
                // to fill.
                int colorValue = 0;
                if (mColorRealmObjectList != null) {
                    calcNextColorIndex(iterator);

                    if (mColorRealmObjectList.size() > mCurrentColorIndex && mColorRealmObjectList.get(mCurrentColorIndex).getDate() == iterator.getTimeInMillis()) {
                        colorValue = mColorRealmObjectList.get(mCurrentColorIndex).getColor();
                    }
                }


                // The one-pixel shifts on x and y keep the fill off the grid lines on the left and
                // top; right and bottom are not shifted.
                int x = (int)(i * x_half_line);
                int y = (int)(j * y_half_line) + 1 + headerWeekHeight;
                x += 1;
                drawBackgrounds(canvas, iterator, x, y, (int)((i + 1) * x_half_line), (int)(y + y_half_line), isHoliday, isSunday, isSaturday, colorValue);

                Paint dateNumberPaint = mWidgetMonthlyViewSetting.getDateNumberTextPaint();
                Paint rokuyaPaint = mWidgetMonthlyViewSetting.getRokuyoTextPaint();


                // Order of precedence for the text paints: holiday, then Saturday, then Sunday,
                // then the default; today overrides all of these.
                if (isHoliday) {
                    dateNumberPaint = mWidgetMonthlyViewSetting.getDateNumberSundayTextPaint();
                    rokuyaPaint = mWidgetMonthlyViewSetting.getRokuyoSundayTextPaint();
                } else if (iterator.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    dateNumberPaint = mWidgetMonthlyViewSetting.getDateNumberSaturdayTextPaint();
                    rokuyaPaint = mWidgetMonthlyViewSetting.getRokuyoSaturdayTextPaint();
                } else if (iterator.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    dateNumberPaint = mWidgetMonthlyViewSetting.getDateNumberSundayTextPaint();
                    rokuyaPaint = mWidgetMonthlyViewSetting.getRokuyoSundayTextPaint();
                }
                if (CalendarUtils.isToday(iterator)) {
                    dateNumberPaint = mWidgetMonthlyViewSetting.getDateNumberTodayTextPaint();
                    rokuyaPaint = mWidgetMonthlyViewSetting.getRokuyoTodayTextPaint();
                }

                Paint weekNumberPaint = mWidgetMonthlyViewSetting.getWeekNumberTextPaint();

                // Alpha is set on every cell because the same Paint objects serve all cells, so
                // the last setting would otherwise carry over.
                setPaintAlpha(iterator, dateNumberPaint);
                setPaintAlpha(iterator, rokuyaPaint);
                setPaintAlpha(iterator, weekNumberPaint);

                // Vertically centres the date number in the DAY_AREA_HEIGHT strip, plus one pixel
                // to match the one-pixel shift of y.
                int offset = (int)(DAY_AREA_HEIGHT / 2 - (dateNumberPaint.descent() + dateNumberPaint.ascent()) / 2f) + 1;

                // Full layout puts the number at the top-left of the cell. The compact branch
                // centres it in the whole cell, both ways.
                if (mMaxItemCount > 0) {
                    canvas.drawText(
                            Integer.toString(iterator.get(Calendar.DAY_OF_MONTH)),
                            x + DAY_TEXT_LEFT_MARGIN,
                            y + offset, dateNumberPaint);
                } else {
                    int xPosition = (int)(x + x_half_line / 2f
                            - dateNumberPaint.measureText(Integer.toString(iterator.get(Calendar.DAY_OF_MONTH))) / 2f);
                    int yPosition = (int)(y + y_half_line / 2f
                            - (dateNumberPaint.descent() + dateNumberPaint.ascent()) / 2f);
                    canvas.drawText(
                            Integer.toString(iterator.get(Calendar.DAY_OF_MONTH)),
                            xPosition, yPosition, dateNumberPaint);
                }

                // Side labels appear only in the full layout and only when a column is wider than
                // the resource threshold. On Mondays with week numbers enabled the week number
                // takes the place of the rokuyo label.
                if (mMaxItemCount > 0 && x_half_line > boundary) {
                    if (isMonday && mConfig.isWeekNumber()) {
                        canvas.drawText(
                                String.format(mContext.getString(R.string.format_week_number),
                                iterator.get(Calendar.WEEK_OF_YEAR)),
                                x + x_half_line - DAY_TEXT_LEFT_MARGIN,
                                y + offset, weekNumberPaint);
                    } else if (rokuyoList.length > i + j * 7 && mConfig.isRokuyo()) {
                        canvas.drawText(rokuyoList[i + j * 7], x + x_half_line - DAY_TEXT_LEFT_MARGIN,
                                y + offset, rokuyaPaint);
                    }
                }
                // Moves the calendar to the next cell's day; the holiday and colour cursors follow
                // it on the next pass.
                iterator.add(Calendar.DAY_OF_MONTH, 1);
            }
        }


        // 縦線を引く
        if (mMaxItemCount > 0) {
            // Six interior vertical lines; the outer left and right edges get none.
            for (int i = 1; i <= DEFAULT_DAYS_IN_WEEK - 1; ++i) {
                float x = i * x_half_line;
                canvas.drawLine(x, headerWeekHeight, x, headerWeekHeight + gripHeight, mWidgetMonthlyViewSetting.getGridVerticalLinePaint());
            }

            // 横線を引く
            for (int i = 0; i <= DEFAULT_MAX_WEEKS + 1; ++i) {
                float y = i * y_half_line;
                canvas.drawLine(0, y + headerWeekHeight, gripWidth, y + headerWeekHeight, mWidgetMonthlyViewSetting.getGridHorizontalLinePaint());
            }
        }
    }

    /**
     * Moves the cursor past entries dated before the given day, stopping at the first entry on or
     * after it. It needs the list in ascending date order and calls made in increasing day order.
     * If it runs off the end it stays on the last entry, whose earlier date then fails the
     * caller's == check. Example: entries [d1, d5] give no match on d3 and a match on d5. An empty
     * list is left alone, and the caller's size check prevents any get.
     */
    private void calcNextHolidayIndex(Calendar iterator) {
        if (mHolidayRealmObjectList == null) {
            return;
        }
        if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex) {
            while (mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() < iterator.getTimeInMillis()) {
                ++mCurrentHolidayIndex;
                if (mHolidayRealmObjectList.size() <= mCurrentHolidayIndex) {
                    mCurrentHolidayIndex = mHolidayRealmObjectList.size() - 1;
                    return;
                }
            }
        }
    }

    /**
     * Same forward-only cursor logic as calcNextHolidayIndex, applied to the colour list.
     */
    private void calcNextColorIndex(Calendar iterator) {
        if (mColorRealmObjectList == null) {
            return;
        }

        if (mColorRealmObjectList.size() > mCurrentColorIndex) {
            while (mColorRealmObjectList.get(mCurrentColorIndex).getDate() < iterator.getTimeInMillis()) {
                ++mCurrentColorIndex;
                if (mColorRealmObjectList.size() <= mCurrentColorIndex) {
                    mCurrentColorIndex = mColorRealmObjectList.size() - 1;
                    return;
                }
            }
        }
    }

    /**
     * Cells in the base month are opaque and all others are faded to alpha 80. Only the MONTH
     * field is compared; the year is not.
     */
    private void setPaintAlpha(Calendar iterator, Paint paint) {
        if (mBaseCalendar.get(Calendar.MONTH) == iterator.get(Calendar.MONTH)) {
            paint.setAlpha(255);
        } else {
            paint.setAlpha(80);
        }
    }


    /**
     * Takes the cell bounds computed by dispatchDraw. The flags and colour decide one background,
     * and today then gets a frame and a filled strip on top.
     */
    private void drawBackgrounds(
            Canvas canvas, Calendar iterator, int left, int top, int right, int bottom,
            boolean isHoliday, boolean isSunday, boolean isSaturday, int colorValue) {
        if (mMaxItemCount <= 0) {
            // イベント文字表示領域を確保できない場合は事後、Holiday、曜日の色を表示しない
            if (CalendarUtils.isToday(iterator)) {
                int width = mContext.getResources().getDimensionPixelSize(R.dimen.monthly_has_event_bg_width);
                int height = mContext.getResources().getDimensionPixelSize(R.dimen.monthly_has_event_bg_height);
                int topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.monthly_date_panel_title_left_margin) / 2;
                // Centres the box using the column and row sizes worked out again from the canvas,
                // rather than using right and bottom; left and top already include the one-pixel
                // shifts.
                int l = left + canvas.getWidth() / DEFAULT_DAYS_IN_WEEK / 2 - width / 2;
                int t = top + (canvas.getHeight() - headerWeekHeight) / DEFAULT_MAX_WEEKS / 2 - height / 2;
                GradientDrawable drawable = new GradientDrawable();
                // The corner radius is 2dp, converted to pixels with the display density.
                drawable.setCornerRadius(mContext.getResources().getDisplayMetrics().density * 2f);
                drawable.setColor(mWidgetMonthlyViewSetting.getTodayBoxPaint().getColor());
                // The minus 1 makes the box exactly width by height pixels, counting both edges.
                drawable.setBounds(l, t, l + width - 1, t + height - 1);
                drawable.draw(canvas);
            }
            return;
        }

        // Only one background is filled per cell, with this precedence: custom colour, holiday,
        // Sunday, Saturday.
        if (colorValue != 0) {
            mTempRect = new RectF(left, top, right, bottom);
            // The shared background paint is recoloured for each cell that has a colour mark
            // before it is used.
            mWidgetMonthlyViewSetting.getColorBackgroundPaint().setColor(colorValue);
            canvas.drawRect(mTempRect, mWidgetMonthlyViewSetting.getColorBackgroundPaint());
        } else if (isHoliday) {
            mTempRect = new RectF(left, top, right, bottom);
            canvas.drawRect(mTempRect, mWidgetMonthlyViewSetting.getSundayBackgroundPaint());
        } else if (isSunday) {
            mTempRect = new RectF(left, top, right, bottom);
            canvas.drawRect(mTempRect, mWidgetMonthlyViewSetting.getSundayBackgroundPaint());
        } else if (isSaturday) {
            mTempRect = new RectF(left, top, right, bottom);
            canvas.drawRect(mTempRect, mWidgetMonthlyViewSetting.getSaturdayBackgroundPaint());
        }

        if (CalendarUtils.isToday(iterator)) {
            int strokeWidth = TODAY_STROKE_WIDTH;
            // The rectangle is inset by half the stroke width, so the centred stroke stays inside
            // the cell's bounds.
            mTempRect = new RectF(left + strokeWidth / 2, top + strokeWidth / 2,
                    right - strokeWidth / 2, bottom - strokeWidth / 2);
            canvas.drawRect(mTempRect, mWidgetMonthlyViewSetting.getTodayLinePaint());

            // Fills the date strip at the top of today's cell, drawn after the frame so it covers
            // the frame's top edge.
            mTempRect = new RectF(
                    left,
                    top,
                    right,
                    top + DAY_AREA_HEIGHT);
            canvas.drawRect(mTempRect, mWidgetMonthlyViewSetting.getTodayBoxPaint());
        }
    }


    public int getBitmapWidth() {
        return mBitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        mBitmapWidth = bitmapWidth;
    }

    public int getBitmapHeight() {
        return mBitmapHeight;
    }

    public void setBitmapHeight(int bitmapHeight) {
        mBitmapHeight = bitmapHeight;
    }
}

/*
 * Draws one week row of a calendar widget onto a Canvas. For each of seven day cells it paints a
 * background (custom color, holiday, Sunday or Saturday), a today outline and header box, the day
 * number, and then a week number or a rokuyo label, before drawing the grid lines. Call
 * setWidgetWeeklyViewSetting and setCalendar before dispatchDraw, because dispatchDraw reads the
 * paints, the start date, the base month and the holiday and color lists those setters store. The
 * holiday and color lists are matched by forward-only cursors, so matching relies on records in
 * ascending date order.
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
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetWeeklyViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WidgetWeeklyGridView {
    protected static final int DEFAULT_DAYS_IN_WEEK = 7;
    /**
     * Number of week rows drawn. With 1, each row is as tall as the whole canvas, and the row
     * offset w * height is 0.
     */
    protected static int DEFAULT_MAX_WEEKS = 1;

    private WeeklyWidgetConfig mConfig;
    private Context mContext;
    private int mWeekCount;
    WidgetWeeklyViewSetting mWidgetWeeklyViewSetting;

    private int mBitmapWidth;
    private int mBitmapHeight;

    /**
     * Pixel sizes read from dimension resources in init; getDimensionPixelOffset truncates them to
     * int.
     */
    int DAY_AREA_HEIGHT;
    int DAY_TEXT_LEFT_MARGIN;
    int TODAY_STROKE_WIDTH;

    Calendar mStartCalendar;
    Calendar mEndCalendar;
    /**
     * The month of mBaseCalendar decides which cells are drawn at full or half opacity in
     * setPaintAlpha.
     */
    Calendar mBaseCalendar;

    List<HolidayRealmObject> mHolidayRealmObjectList;
    List<ColorRealmObject> mColorRealmObjectList;
    /**
     * Cursors into the holiday and color lists; they are reset at the start of every dispatchDraw
     * and only move forward during it.
     */
    int mCurrentHolidayIndex;
    int mCurrentColorIndex;

    RectF mTempRect;

    public WidgetWeeklyGridView(Context context, WeeklyWidgetConfig config, int weekCount) {
        mContext = context;
        mConfig = config;
        mWeekCount = weekCount;

        init();
    }

    /**
     * Runs once from the constructor, so later changes to the dimension resources are not picked
     * up by an existing instance.
     */
    private void init() {
        DAY_AREA_HEIGHT = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_date_panel_title_height);
        TODAY_STROKE_WIDTH = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_calendar_today_background_stroke_width);
        DAY_TEXT_LEFT_MARGIN = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_date_panel_title_left_margin);
    }

    public void setWidgetWeeklyViewSetting(WidgetWeeklyViewSetting widgetWeeklyViewSetting) {
        mWidgetWeeklyViewSetting = widgetWeeklyViewSetting;
    }

    /**
     * Loads the holiday and color records between the start and end millis once, so dispatchDraw
     * can scan them without querying again.
     */
    public void setCalendar(Calendar startCalendar, Calendar endCalendar, Calendar baseCalendar) {
        mStartCalendar = startCalendar;
        mEndCalendar = endCalendar;
        mBaseCalendar = baseCalendar;

        mHolidayRealmObjectList = HolidayUtil.getHolidaysFromLocalTime(mContext, mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        mColorRealmObjectList = DateColorUtil.getColorsFromLocalTime(mContext, mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
    }

    public void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // Resetting both cursors lets a repeated draw scan the lists from the beginning again.
        mCurrentHolidayIndex = 0;
        mCurrentColorIndex = 0;

        float width = canvas.getWidth();
        float height = canvas.getHeight();

        // For example, a 700 pixel wide canvas gives columns 100 pixels wide.
        float columnWidth = width / DEFAULT_DAYS_IN_WEEK;

        // Cloned so that adding days does not move the stored start date. It is set to UTC and the
        // head of the day because holiday and color dates are matched with == on millis, so a
        // record only matches if its date is that exact UTC day start.
        Calendar tmpCalendar = (Calendar) mStartCalendar.clone();
        tmpCalendar.setTimeZone(CalendarUtils.UTC_TIMEZONE);
        CalendarUtils.setToDayHead(tmpCalendar);
        // Refreshes the reference "today" before isToday is checked for each cell.
        CalendarUtils.updateTodayCalendar();
        // One rokuyo entry per drawn day, read through rokuyoIndex, which advances with each cell.
        String[] rokuyoList = RokuyoUtil.getRokuyoListFromUTCTime(mContext, mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        int rokuyoIndex = 0;

        for (int w = 0; w < DEFAULT_MAX_WEEKS; w++) {
            // Reset for each row. Once the week number is drawn in a row, later cells of that row
            // take the rokuyo branch. With week numbers on and Monday in column 3, columns 0 to 2
            // get neither label, column 3 gets the week number and columns 4 to 6 may get rokuyo.
            boolean isMonthFirstWeeks = false;

            for (int day = 0; day < DEFAULT_DAYS_IN_WEEK; day++) {
                boolean isSaturday = tmpCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
                boolean isSunday = tmpCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
                boolean isStartMonday = tmpCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;

                boolean isHoliday = false;
                if (null != mHolidayRealmObjectList) {
                    // Moves the cursor to the first record on or after this day. It counts as this
                    // day's holiday only if its date is exactly equal.
                    calcNextHolidayIndex(tmpCalendar);
                    if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex &&
                            mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() == tmpCalendar.getTimeInMillis()) {
                            // A record that is off clears the weekend and Monday flags. That
                            // removes the weekend background and the Monday week-number trigger.
                            // The text paint below still checks DAY_OF_WEEK directly.
                            isHoliday = mHolidayRealmObjectList.get(mCurrentHolidayIndex).isOn();
                            if (!isHoliday){
                                isSaturday = false;
                                isSunday = false;
                                isStartMonday = false;
                            }

                    }
                }

                // 0 means no custom color, and drawBackgrounds treats 0 as "skip the color fill".
                int colorId = 0;
                if (null != mColorRealmObjectList) {
                    calcNextColorIndex(tmpCalendar);
                    if (mColorRealmObjectList.size() > mCurrentColorIndex
                            && mColorRealmObjectList.get(mCurrentColorIndex).getDate() == tmpCalendar.getTimeInMillis()){
                        colorId = mColorRealmObjectList.get(mCurrentColorIndex).getColor();
                    }
                }

                // The +1 keeps cells off the grid lines; with width 700, column 100, day 2 gives
                // left 201 and right 300.
                int topOffset = (int) (w * height) + 1;
                int leftOffset = (int) (columnWidth * day) + 1;
                int rightOffset = (int) (columnWidth * (day + 1));
                // Because topOffset already includes the +1, a 100 pixel row gives bottom 101.
                int bottomOffset = (int) (topOffset + height);

                drawBackgrounds(canvas, tmpCalendar, leftOffset, topOffset, rightOffset, bottomOffset, isHoliday, isSunday, isSaturday, colorId);

                Paint dateNumberTextPaint;
                Paint rokuyoTextPaint;
                // A holiday takes priority over the weekday and uses the Sunday paints, even on a
                // Saturday.
                if (true == isHoliday) {
                    dateNumberTextPaint = mWidgetWeeklyViewSetting.getDateNumberSundayTextPaint();
                    rokuyoTextPaint = mWidgetWeeklyViewSetting.getRokuyoSundayTextPaint();

                } else if (tmpCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    dateNumberTextPaint = mWidgetWeeklyViewSetting.getDateNumberSaturdayTextPaint();
                    rokuyoTextPaint = mWidgetWeeklyViewSetting.getRokuyoSaturdayTextPaint();

                } else if (tmpCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    dateNumberTextPaint = mWidgetWeeklyViewSetting.getDateNumberSundayTextPaint();
                    rokuyoTextPaint = mWidgetWeeklyViewSetting.getRokuyoSundayTextPaint();

                } else {
                    dateNumberTextPaint = mWidgetWeeklyViewSetting.getDateNumberTextPaint();
                    rokuyoTextPaint = mWidgetWeeklyViewSetting.getRokuyoTextPaint();
                }

                LogUtil.logDebug("isToday, tmpCalendar=" + tmpCalendar.get(Calendar.YEAR) + ", " + tmpCalendar.get(Calendar.MONTH)
                        + ", " + tmpCalendar.get(Calendar.DATE));
                // Today overrides every other text paint choice.
                if (CalendarUtils.isToday(tmpCalendar)) {
                    dateNumberTextPaint = mWidgetWeeklyViewSetting.getDateNumberTodayTextPaint();
                    rokuyoTextPaint = mWidgetWeeklyViewSetting.getRokuyoTodayTextPaint();
                }

                Paint weekNumberTextPaint = mWidgetWeeklyViewSetting.getWeekNumberTextPaint();

                // Alpha is set on the shared Paint objects for every cell, so the value left by
                // the previous cell is always overwritten.
                setPaintAlpha(tmpCalendar, dateNumberTextPaint);
                setPaintAlpha(tmpCalendar, rokuyoTextPaint);
                setPaintAlpha(tmpCalendar, weekNumberTextPaint);

                //Draw date number
                int baseOffsetHeight = (int) ((DAY_AREA_HEIGHT / 2) - ((dateNumberTextPaint.descent() + dateNumberTextPaint.ascent()) / 2)) + 1;
                float textOffsetWidth = leftOffset + DAY_TEXT_LEFT_MARGIN;
                float textOffsetHeight = topOffset + baseOffsetHeight;
                String dateStr = Integer.toString(tmpCalendar.get(Calendar.DAY_OF_MONTH));
                canvas.drawText(dateStr, textOffsetWidth, textOffsetHeight, dateNumberTextPaint);

                // When week numbers are on, this slot shows the week number on the first Monday of
                // the row. Rokuyo is shown only after that, or on every cell when week numbers are
                // off.
                if (mConfig.isWeekNumber() && !isMonthFirstWeeks) {
                    if (isStartMonday) {
                        //Draw week of the year
                        canvas.drawText(String.format(mContext.getString(R.string.format_week_number), tmpCalendar.get(Calendar.WEEK_OF_YEAR)),
                                leftOffset + columnWidth - DAY_TEXT_LEFT_MARGIN, textOffsetHeight, mWidgetWeeklyViewSetting.getWeekNumberTextPaint());
                        isMonthFirstWeeks = true;
                    }

                } else {
                    // The length check stops a short rokuyo list from being indexed past its end.
                    if (rokuyoList.length > rokuyoIndex && mConfig.isRokuyo()) {
                        //Draw Rokuyo (六曜)
                        canvas.drawText(rokuyoList[rokuyoIndex], leftOffset + columnWidth - DAY_TEXT_LEFT_MARGIN, textOffsetHeight, rokuyoTextPaint);
                    }
                }

                // Moves to the next day. Holiday and color matching depend on the calendar staying
                // at the UTC day head after this add.
                tmpCalendar.add(Calendar.DATE, 1);
                rokuyoIndex++;
            }
        }

        /* Draw Grid Lines (Vertical) */
        for (int day_index = 1; day_index <= DEFAULT_DAYS_IN_WEEK-1; day_index++) {
            // Draws only the six inner dividers, at 100, 200 through 600 for 100 pixel columns.
            // The outer left and right edges get no line.
            canvas.drawLine(columnWidth * day_index, 0, columnWidth * day_index, height, mWidgetWeeklyViewSetting.getGridVerticalLinePaint());
        }

        /* Draw Grid Lines (Horizon) */
        for (int w = 0; w <= DEFAULT_MAX_WEEKS; w++) {
            // Draws DEFAULT_MAX_WEEKS + 1 lines, so one row gets a line at 0 and one at height.
            canvas.drawLine(0, height * w, width, height * w, mWidgetWeeklyViewSetting.getGridHorizontalLinePaint());
        }
    }

    /**
     * Steps the cursor past records dated before the given day and stops at the first one on or
     * after it. If every remaining record is earlier, the cursor is clamped to the last index, so
     * the caller's size check passes but the date comparison fails. An empty list leaves the
     * cursor at 0.
     */
    private void calcNextHolidayIndex(Calendar tmpCalendar) {
        if (null == mHolidayRealmObjectList) return;

        if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex) {
            while (true) {
                if (mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() >= tmpCalendar.getTimeInMillis()) {
                    break;
                }
                mCurrentHolidayIndex++;

                if (!(mHolidayRealmObjectList.size() > mCurrentHolidayIndex)) {
                    mCurrentHolidayIndex = mHolidayRealmObjectList.size() - 1;
                    break;
                }
            }
        }
    }

    /**
     * Same forward scan as calcNextHolidayIndex, applied to the color records. The result is read
     * only through mCurrentColorIndex.
     */
    private void calcNextColorIndex(Calendar tmpCalendar) {
        if (null == mColorRealmObjectList) return;

        if (mColorRealmObjectList.size() > mCurrentColorIndex) {
            while (true) {
                if (mColorRealmObjectList.get(mCurrentColorIndex).getDate() >= tmpCalendar.getTimeInMillis()) {
                    break;
                }
                mCurrentColorIndex++;

                if (!(mColorRealmObjectList.size() > mCurrentColorIndex)) {
                    mCurrentColorIndex = mColorRealmObjectList.size() - 1;
                    break;
                }
            }
        }
    }

    /**
     * Cells whose month field equals the base calendar's are drawn fully opaque (255). All others
     * are drawn at 127, about half opacity.
     */
    private void setPaintAlpha(Calendar tmpCalendar, Paint TAGETPaint) {
        if (mBaseCalendar.get(Calendar.MONTH) == tmpCalendar.get(Calendar.MONTH)) {
            TAGETPaint.setAlpha(255);
        } else {
            TAGETPaint.setAlpha(127);
        }
    }

    /**
     * Only one fill is drawn, chosen in this order: custom color, holiday, Sunday, then Saturday.
     * The today outline and header box are then drawn on top of whichever fill was used.
     */
    private void drawBackgrounds(Canvas canvas, Calendar tmpCalendar, int leftOffset, int topOffset, int rightOffset, int bottomOffset, boolean isHoliday, boolean isSunday, boolean isSaturday, int colorId) {
        if (0 != colorId){
            mTempRect = new RectF(leftOffset, topOffset, rightOffset, bottomOffset);
            // Recolors the shared background paint for each colored cell, so it keeps the last
            // color set.
            mWidgetWeeklyViewSetting.getColorBackgroundPaint().setColor(colorId);
            canvas.drawRect(mTempRect, mWidgetWeeklyViewSetting.getColorBackgroundPaint());

        }else if (isHoliday) {
            mTempRect = new RectF(leftOffset, topOffset, rightOffset, bottomOffset);
            canvas.drawRect(mTempRect, mWidgetWeeklyViewSetting.getSundayBackgroundPaint());

        } else if (true == isSunday) {
            mTempRect = new RectF(leftOffset, topOffset, rightOffset, bottomOffset);
            canvas.drawRect(mTempRect, mWidgetWeeklyViewSetting.getSundayBackgroundPaint());

        } else if (isSaturday) {
            mTempRect = new RectF(leftOffset, topOffset, rightOffset, bottomOffset);
            canvas.drawRect(mTempRect, mWidgetWeeklyViewSetting.getSaturdayBackgroundPaint());
        }

        if (CalendarUtils.isToday(tmpCalendar)) {
            // Insets by half the stroke width so the outline stays inside the cell. A stroke of 4
            // moves each edge in by 2.
            mTempRect = new RectF(leftOffset + (TODAY_STROKE_WIDTH / 2), topOffset + (TODAY_STROKE_WIDTH / 2),
                    rightOffset - (TODAY_STROKE_WIDTH / 2), bottomOffset - (TODAY_STROKE_WIDTH / 2));
            canvas.drawRect(mTempRect, mWidgetWeeklyViewSetting.getTodayLinePaint());

            // The today header box covers the top DAY_AREA_HEIGHT band of the cell and is drawn
            // after the outline.
            mTempRect = new RectF(leftOffset, topOffset, rightOffset, topOffset + (DAY_AREA_HEIGHT));
            canvas.drawRect(mTempRect, mWidgetWeeklyViewSetting.getTodayBoxPaint());
        }
    }

    /**
     * Bitmap size is only stored here for callers. dispatchDraw sizes everything from the canvas
     * instead.
     */
    public int getBitmapWidth() {
        return mBitmapWidth;
    }
    public void setBitmapWidth (int BitmapWidth) {
        mBitmapWidth = BitmapWidth;
    }

    public int getBitmapHeight() {
        return mBitmapHeight;
   }
    public void setBitmapHeight (int BitmapHeight) {
        mBitmapHeight = BitmapHeight;
    }
}

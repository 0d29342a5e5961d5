/*
 * Draws one week of calendar-widget event labels onto a Canvas that is split into seven equal day
 * columns. A caller first supplies label positions through setWeeklyLabelPositions and then calls
 * drawEventLabels. drawEventLabels measures the canvas, works out how many label slots fit below
 * the date header and builds fresh slot grids. drawEvents then places each label in the first slot
 * that is free on every day it spans, and drawOverIcon marks days whose labels did not fit with a
 * "+N" badge. findChildColumns both reserves slots and counts overflow, so drawOverIcon depends on
 * drawEvents having run earlier in the same pass.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.MonthlyLabelPosition;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetWeeklyViewSetting;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WidgetWeeklyLabelDrawer {

    /**
     * Number of week rows. It sizes both slot grids and bounds the row loop in drawOverIcon, so
     * every label's mStartRow must be below it.
     */
    protected static int DEFAULT_MAX_WEEKS = 1;
    /**
     * Columns per row. The canvas width is divided by this to get the day width, and mStartColumn
     * + mLength of a label must not exceed it, or findChildColumns indexes past the grids.
     */
    protected static final int DEFAULT_DAYS_IN_WEEK = 7;

    private Context mContext;

    private WidgetWeeklyViewSetting mWidgetWeeklyViewSetting;

    private List<LabelPosition> mWeeklyLabelPositions;
    /**
     * Height of one label slot in pixels, scaled by the widget font size in init.
     */
    private int mWeeklyLabelHeight;
    private int mDateHeaderAreaHeight;

    private int mMaxItemCount;

    /**
     * Occupancy grid indexed [week][day][slot]. A cell is true once a label has claimed that slot
     * on that day. It is rebuilt on every drawEventLabels call that gets past the slot-count
     * check.
     */
    private boolean[][][] mDrawedPositions;
    /**
     * Per [week][day] count of labels that found no free slot. findChildColumns fills it, and
     * drawOverIcon reads it to show "+N".
     */
    private int[][] mMaxedPositions;

    private int mViewWidth;
    private int mViewHeight;

    /**
     * Width of one day column, which is the canvas width divided by seven. The cell height is the
     * whole canvas height because only one week row is drawn.
     */
    private float mCellWidth;
    private float mCellHeight;
    private int mEventLabelPointWidth;
    private int mEventLabelPaddingLeft;
    /**
     * Pixel inset used on the left, right and top of labels and badges. It is read from resources
     * in init.
     */
    int TODAY_STROKE_WIDTH;

    private int mEventLabelMargin;
    private int mEventDotSize;

    /**
     * Reused for every badge and marker rectangle, so drawing allocates no new RectF objects.
     */
    RectF mOverLabelRect = new RectF();
    RectF mEventLabelRect = new RectF();

    /**
     * Origin calendar for drawEvents, which clones it and never changes the original. It is
     * prepared in init through CalendarUtils.setToFirstDay and setToDayHead.
     */
    Calendar mBaseCalendar = Calendar.getInstance();

    public WidgetWeeklyLabelDrawer(Context context, WidgetWeeklyViewSetting weeklyViewSetting) {
        mContext = context;
        mWidgetWeeklyViewSetting = weeklyViewSetting;
        init();
    }

    private void init() {
        // The label height follows the setting's font size, so a larger font gives fewer slots in
        // mMaxItemCount.
        mWeeklyLabelHeight = WidgetUtil.getAdjustedFontSize(mContext.getResources().
                getDimensionPixelOffset(R.dimen.widget_weekly_label_height), mWidgetWeeklyViewSetting.getFontSize());
        mDateHeaderAreaHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_date_panel_title_height);
        TODAY_STROKE_WIDTH = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_calendar_today_background_stroke_width);
        mEventLabelPointWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_label_point_width);
        mEventLabelPaddingLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_label_text_padding_left);
        mEventLabelMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_label_margin);
        mEventDotSize = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_dot_width);
        CalendarUtils.setToFirstDay(mBaseCalendar);
        CalendarUtils.setToDayHead(mBaseCalendar);
    }

    /**
     * Stores the list reference as given. drawEvents casts every entry to MonthlyLabelPosition. If
     * the list is null, drawEventLabels returns right after drawColor.
     */
    public void setWeeklyLabelPositions(List<LabelPosition> pos) {
        mWeeklyLabelPositions = pos;
    }

    public void drawEventLabels(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        if (mWeeklyLabelPositions == null) {
            return;
        }

        mViewHeight = canvas.getHeight();
        mViewWidth = canvas.getWidth();

        mCellWidth = (float) (mViewWidth) / (float) DEFAULT_DAYS_IN_WEEK;
        mCellHeight = mViewHeight;

        // Counts whole slots below the header and stroke. Example: height 200, header 40, stroke
        // 2, label 20 and margin 4 give (200 - 40 - 2 - 1) / 24 = 157 / 24, which is 6 slots.
        mMaxItemCount = (int) ((mCellHeight - mDateHeaderAreaHeight - TODAY_STROKE_WIDTH - 1) / (mWeeklyLabelHeight + mEventLabelMargin));

        // This is zero or less when the canvas is too short for one slot. Returning here also
        // leaves the grids from any earlier draw untouched.
        if (mMaxItemCount <= 0) {
            // Nothing to do.
            return;
        }

        // Fresh grids each pass, so slot claims and overflow counts never carry over from the last
        // draw.
        mDrawedPositions = createDrawPositions(mMaxItemCount);

        // The order matters, because the "+N" counts only exist after drawEvents has allocated
        // every label.
        drawEvents(canvas);
        drawOverIcon(canvas);
    }

    /**
     * 表示しきれなかったイベントの件数を、各日の右下に「+N」で表示する
     */
    private void drawOverIcon(Canvas canvas) {
        // The badge takes the rightmost quarter of the cell's inner width. Example: cell width 100
        // and stroke 2 give (100 - 4) / 4 = 24. For column 0 that means left = 2 + 72 = 74 and
        // right = 100 - 2 + 1 = 99.
        int overIconWidth = (int) ((mCellWidth - TODAY_STROKE_WIDTH * 2) / 4);
        for (int weekIndex = 0; weekIndex < DEFAULT_MAX_WEEKS; weekIndex++) {
            // Places the badge one label height plus the stroke above the bottom of the week row.
            // With height 200, label 20 and stroke 2, the badge runs from 178 to 198.
            int top = (int) (((weekIndex + 1) * mCellHeight) - mWeeklyLabelHeight) - TODAY_STROKE_WIDTH;
            int bottom = getLabelBottom(top);
            for (int columnIndex = 0; columnIndex < DEFAULT_DAYS_IN_WEEK; columnIndex++) {
                if (mMaxedPositions[weekIndex][columnIndex] > 0) {
                    int left = (int) (columnIndex * mCellWidth + TODAY_STROKE_WIDTH + (overIconWidth * 3));
                    int right = (int) ((columnIndex + 1) * mCellWidth - TODAY_STROKE_WIDTH) + 1;
                    mOverLabelRect.set(left, top, right, bottom);
                    canvas.drawRect(mOverLabelRect, mWidgetWeeklyViewSetting.getEventOverBackgroundPaint());
                    canvas.drawRect(mOverLabelRect, mWidgetWeeklyViewSetting.getEventOverBackgroundBorderPaint());
                    // Centres the text vertically: half the label height minus half of (descent +
                    // ascent), where ascent is negative. Example: label 20, ascent -12 and descent
                    // 3 give (int)(10 + 4.5) = 14, and adding 1 gives 15.
                    int baseLine = (int) ((mWeeklyLabelHeight / 2)
                            - (mWidgetWeeklyViewSetting.getEventOverLabelPaint().descent() + mWidgetWeeklyViewSetting.getEventOverLabelPaint().ascent()) / 2)
                            + 1;
                    int i = mMaxedPositions[weekIndex][columnIndex];
                    // Counts above nine are shown as "+9", which keeps the badge text to one
                    // digit.
                    if (i > 9) {
                        i = 9;
                    }
                    // The x anchor is half a badge width in from the badge's left edge. Where the
                    // glyphs fall relative to it depends on the alignment of the over-label Paint.
                    canvas.drawText("+" + i,
                            left + overIconWidth / 2, top + baseLine,
                            mWidgetWeeklyViewSetting.getEventOverLabelPaint()
                    );
                }
            }
        }
    }

    /**
     * イベントラベルを描画する
     *
     * @param canvas
     */
    private void drawEvents(Canvas canvas) {
        // Works on a clone so that mBaseCalendar stays unchanged across labels and passes.
        Calendar startCal = (Calendar) mBaseCalendar.clone();
        // Draw events
        if (mMaxItemCount == 0) {
            return;
        }
        int left;
        int top;
        int right;
        int bottom;
        // Source and destination rectangles are shared by all to-do icons in this pass.
        Rect srcRect = new Rect();
        Rect dstRect = new Rect();

        for (int index = 0; index < mWeeklyLabelPositions.size(); index++) {
            MonthlyLabelPosition labelPosition = (MonthlyLabelPosition) mWeeklyLabelPositions.get(index);
            EventInstanceResult event = labelPosition.getEventInstanceResult();
            // Reserves a slot across the label's whole span. A result of -1 means there was no
            // room, and findChildColumns has already added the label to the overflow counts.
            int childColumn = findChildColumns(labelPosition.mStartRow, labelPosition.mStartColumn, labelPosition.mLength);
            if (childColumn == -1) {
                continue;
            }
            if (labelPosition.mLength <= 0) {
                continue;
            }
            startCal.setTimeInMillis(mBaseCalendar.getTimeInMillis());
            //startCalをイベント開始日に合わせる
            startCal.add(Calendar.DATE, CalendarUtils.getDayInterval(mBaseCalendar, labelPosition.getEventInstanceResult().getDtstart()));
            startCal.get(Calendar.MONTH);
            startCal.add(Calendar.DATE, labelPosition.mLength);
            startCal.get(Calendar.MONTH);

            // Example: column 2, cell width 100 and length 3 give left 202 and right 501. Row 0,
            // slot 1, header 40, stroke 2, label 20 and margin 4 give top 40 + 4 + 24 + 1 = 69 and
            // bottom 89.
            left = getLabelLeft(labelPosition.mStartColumn);
            top = getLabelTop(labelPosition.mStartRow, childColumn);
            right = getLabelRight(left, labelPosition.mLength);
            bottom = getLabelBottom(top);

            String titleText = event.getEventTitle();
            if (event.isTodo()) {

                // The scale factor makes the icon exactly one label high. Example: a 40-pixel-high
                // bitmap with a 20-pixel label gives 0.5. The destination size comes from the
                // complete-icon bitmap in both branches below.
                float todoIconScaleFactor = (float) mWeeklyLabelHeight / mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap().getHeight();
                float bitmapWidth = mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap().getWidth() * todoIconScaleFactor;
                float bitmapHeight = mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap().getHeight() * todoIconScaleFactor;

                int padding = mEventLabelMargin;
                // The title starts after the stroke, the complete-icon bitmap width and the label
                // margin.
                int leftPadding = TODAY_STROKE_WIDTH + mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap().getWidth() + padding;

                int bitmapLeft = left + TODAY_STROKE_WIDTH;
                if (event.isTodoExpiration()) {
                    srcRect.set(0, 0, mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap().getWidth(), mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap().getHeight());
                    dstRect.set(bitmapLeft, top, (int) (bitmapLeft + bitmapWidth), (int) (top + bitmapHeight));
                    canvas.drawBitmap(mWidgetWeeklyViewSetting.getTodoCompleteIconBitmap(), srcRect, dstRect, null);
                } else {
                    //未完了イベント
                    srcRect.set(0, 0, mWidgetWeeklyViewSetting.getTodoNotCompleteBitmap().getWidth(), mWidgetWeeklyViewSetting.getTodoNotCompleteBitmap().getHeight());
                    dstRect.set(bitmapLeft, top, (int) (bitmapLeft + bitmapWidth), (int) (top + bitmapHeight));
                    canvas.drawBitmap(mWidgetWeeklyViewSetting.getTodoNotCompleteBitmap(), srcRect, dstRect, null);
                }

                // now set the paint color
                mWidgetWeeklyViewSetting.getEventLabelPaint().setColor(mWidgetWeeklyViewSetting.getTodoFontColor());
                int baseLine = (int) ((mWeeklyLabelHeight / 2)
                        - (mWidgetWeeklyViewSetting.getEventLabelPaint().descent() + mWidgetWeeklyViewSetting.getEventLabelPaint().ascent()) / 2)
                        + 1;
                // The clip cuts long titles at the label's right edge, less twice the stroke, so
                // text does not run into neighboring days. save and restore limit the clip to this
                // one title.
                canvas.save();
                canvas.clipRect(left + leftPadding, top,
                        right - TODAY_STROKE_WIDTH * 2, bottom);
                canvas.drawText(titleText, left + leftPadding, top + baseLine,
                        mWidgetWeeklyViewSetting.getEventLabelPaint()
                );
                canvas.restore();
            } else {
                EventLabelSetting eventLabelSetting;
                // Default text offset: stroke, then the colored bar width, then padding. This is
                // the offset used by LABEL, WHOLE and any unmatched type.
                int leftPadding = TODAY_STROKE_WIDTH + mEventLabelPointWidth + mEventLabelPaddingLeft;
                // Holidays take priority. A timed event whose CalendarUtils.getEventInterval from
                // start to end is at most 1 uses the not-all-day style. All other events use the
                // all-day style.
                if (event.isHoliday()) {
                    eventLabelSetting = mWidgetWeeklyViewSetting.getHolidayLabelSetting();
                } else if (!event.isAllDay() && CalendarUtils.getEventInterval(labelPosition.getEventInstanceResult().getDtstart(), labelPosition.getEventInstanceResult().getDtend()) <= 1) {
                    eventLabelSetting = mWidgetWeeklyViewSetting.getNotAlldayLabelSetting();
                } else {
                    eventLabelSetting = mWidgetWeeklyViewSetting.getAlldayLabelSetting();
                }
                switch (eventLabelSetting.getEventLabelType()) {
                    case LABEL: {
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(event.getColor()));
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(event.getColor()));

                        // A narrow colored bar of mEventLabelPointWidth at the label's left inset,
                        // as tall as the slot.
                        mEventLabelRect.set(left + TODAY_STROKE_WIDTH, top, left + TODAY_STROKE_WIDTH + mEventLabelPointWidth, bottom);
                        canvas.drawRect(mEventLabelRect, mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint());
                        canvas.drawRect(mEventLabelRect, mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                        break;
                    }
                    case SQUARE_DOT: {

                        mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(event.getColor()));
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(event.getColor()));
                        // Example for the square dot: top 69, bottom 89 and dot 8 give centerY 79
                        // and dotTop 75. The square spans from left + 2 + 4 to left + 2 + 12 when
                        // the stroke is 2.
                        int centerY = (bottom - top) / 2 + top;
                        int dotTop = centerY - mEventDotSize / 2;
                        mEventLabelRect.set(left + TODAY_STROKE_WIDTH + mEventDotSize / 2, dotTop, left + TODAY_STROKE_WIDTH + mEventDotSize + mEventDotSize / 2, dotTop + mEventDotSize);
                        canvas.drawRect(mEventLabelRect, mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint());
                        canvas.drawRect(mEventLabelRect, mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                        // Moves the text past the dot: stroke, then two dot widths, then padding.
                        leftPadding = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
                        break;
                    }
                    case CIRCLE_DOT: {
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(event.getColor()));
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(event.getColor()));
                        int centerY = (bottom - top) / 2 + top;
                        // The center sits two strokes plus half a dot plus the border stroke width
                        // in from the left. The radius (stroke + dot) / 2 uses integer division,
                        // so stroke 2 and dot 8 give 5.
                        float centerX = left + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth();
                        canvas.drawCircle(centerX, centerY, (TODAY_STROKE_WIDTH + mEventDotSize) / 2, mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint());
                        canvas.drawCircle(left + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth(), centerY, (TODAY_STROKE_WIDTH + mEventDotSize) / 2, mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                        leftPadding = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
                        break;
                    }
                    // Fills the whole span, inset by twice the stroke on each side. The title is
                    // drawn on top of it with the default offset.
                    case WHOLE: {
                        event.getColor();
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(event.getColor()));
                        mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(event.getColor()));
                        mEventLabelRect.set(left + TODAY_STROKE_WIDTH * 2, top, right - TODAY_STROKE_WIDTH * 2, bottom);
                        canvas.drawRect(mEventLabelRect, mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint());
                        canvas.drawRect(mEventLabelRect, mWidgetWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                        break;
                    }
                    // No marker is drawn. The text still uses the default offset and the text
                    // color below.
                    default:
                        break;
                }
                // The text color comes from the chosen label setting, based on the event's own
                // color.
                mWidgetWeeklyViewSetting.getEventLabelPaint().setColor(eventLabelSetting.getEventTextColor(event.getColor()));
                int baseLine = (int) ((mWeeklyLabelHeight / 2)
                        - (mWidgetWeeklyViewSetting.getEventLabelPaint().descent() + mWidgetWeeklyViewSetting.getEventLabelPaint().ascent()) / 2)
                        + 1;
                canvas.save();
                canvas.clipRect(left + leftPadding, top,
                        right - TODAY_STROKE_WIDTH * 2, bottom);
                canvas.drawText(titleText, left + leftPadding, top + baseLine,
                        mWidgetWeeklyViewSetting.getEventLabelPaint()
                );
                canvas.restore();
            }
        }
    }

    /**
     * Background alpha is 127 when the month of mBaseCalendar equals either argument and 63
     * otherwise. Label text alpha is 255 in both cases.
     */
    private void setPaintAlpha(int startPosicion, int endPosicion) {
        if (mBaseCalendar.get(Calendar.MONTH) == startPosicion ||
                mBaseCalendar.get(Calendar.MONTH) == endPosicion) {
            mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(127);
            mWidgetWeeklyViewSetting.getEventLabelPaint().setAlpha(255);
        } else {
            mWidgetWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(63);
            mWidgetWeeklyViewSetting.getEventLabelPaint().setAlpha(255);
        }
    }

    /**
     * Cuts a title to fit a span of length days. It adds per-character widths from the label Paint
     * into an int, so the fractions are dropped at each step. For a one-day span, the bar and
     * padding are taken off the limit first. Example: a limit of 90 with 10-pixel characters
     * passes it at i = 9, which keeps 8 characters.
     */
    private String getSplitedEventTitleText(String titleText, int length) {
        int len = titleText.length();
        float charWidth[] = new float[len];
        mWidgetWeeklyViewSetting.getEventLabelPaint().getTextWidths(titleText, charWidth);
        int limit = (int) ((mCellWidth - TODAY_STROKE_WIDTH * 2) * length);
        if (length == 1) {
            limit = limit - mEventLabelPointWidth - mEventLabelPaddingLeft;
        }
        int allChar = 0;
        for (int i = 0; i < len; i++) {
            allChar += charWidth[i];
            if (allChar > limit) {
                titleText = titleText.substring(0, i - 1);
                break;
            }
        }
        return titleText;
    }

    private int getLabelLeft(int column) {
        // Starts two pixels inside the column's left boundary.
        return (int) ((column * mCellWidth) + 2);
    }

    private int getLabelTop(int row, int childColumn) {
        // Example: row 0, header 40, stroke 2, slot 2, label 20 and margin 4 give 40 + 4 + 48 + 1
        // = 93.
        return (int) ((row * mCellHeight) + mDateHeaderAreaHeight + TODAY_STROKE_WIDTH * 2 + childColumn * (mWeeklyLabelHeight + mEventLabelMargin) + 1);
    }

    private int getLabelRight(int left, int length) {
        // Ends one pixel short of left plus length columns.
        return (int) (left + (length * mCellWidth) - 1);
    }

    private int getLabelBottom(int top) {
        return top + mWeeklyLabelHeight;
    }

    /**
     * First-fit allocation: slots are tried from 0 upward, and a slot is chosen only if it is free
     * on every day of the span. Example: A on days 0 to 2 takes slot 0. B on day 1 takes slot 1. C
     * on days 2 to 3 finds slot 0 taken on day 2, so it takes slot 1. When a slot is found, every
     * covered day is marked and its index is returned. If no slot is free, each covered day's
     * overflow count goes up by one.
     */
    private int findChildColumns(int rowIndex, int columnIndex, int length) {
        for (int childColumnIndex = 0; childColumnIndex < mMaxItemCount;
             childColumnIndex++) {
            boolean columnFound = false;
            for (int counter = 0; counter < length; counter++) {
                if (mDrawedPositions[rowIndex][columnIndex + counter][childColumnIndex]) {
                    columnFound = true;
                    break;
                }
            }
            if (!columnFound) {
                for (int counter = 0; counter < length; counter++) {
                    mDrawedPositions[rowIndex][columnIndex + counter][childColumnIndex] = true;
                }
                return childColumnIndex;
            }
        }
        // over max..
        for (int counter = 0; counter < length; counter++) {
            mMaxedPositions[rowIndex][columnIndex + counter]++;
        }
        return -1;
    }

    /**
     * Besides returning the new occupancy grid, this replaces mMaxedPositions with zeroed counts.
     * The two are always reset together.
     */
    private boolean[][][] createDrawPositions(int maxItemCount) {
        boolean[][][] retval = new boolean[DEFAULT_MAX_WEEKS][DEFAULT_DAYS_IN_WEEK][maxItemCount];
        mMaxedPositions = new int[DEFAULT_MAX_WEEKS][DEFAULT_DAYS_IN_WEEK];
        for (int rowIndex = 0; rowIndex < retval.length; rowIndex++) {
            for (int columnIndex = 0; columnIndex < retval[rowIndex].length; columnIndex++) {
                Arrays.fill(retval[rowIndex][columnIndex], false);
            }
            Arrays.fill(mMaxedPositions[rowIndex], 0);
        }
        return retval;
    }
}

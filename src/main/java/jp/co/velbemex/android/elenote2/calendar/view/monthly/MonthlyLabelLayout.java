package jp.co.velbemex.android.elenote2.calendar.view.monthly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.paints.MonthlyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.MonthlyLabelPosition;
import jp.co.velbemex.android.elenote2.seal.util.IconLoadThread;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class MonthlyLabelLayout extends View {

    MonthlyViewSetting mMonthlyViewSetting;
    CalendarViewRealmObject mCalendarViewRealmObject;
    Calendar mBaseCalendar;

    private int mViewWidth;
    private int mViewHeight;

    private float mCellWidth;
    private float mCellHeight;

    /**
     * Label placements in draw order; drawEvents casts each entry to MonthlyLabelPosition, so the
     * list must hold only that type. While it is null nothing is drawn and no icons are loaded.
     */
    private List<LabelPosition> mMonthlyLabelPositions;

    IconLoadThread mIconLoadThread;
    /**
     * Seal bitmaps keyed by event icon URI, replaced as a whole by each accepted load; entries are
     * recycled and removed when the view is detached.
     */
    HashMap<String, Bitmap> mSealBitmaps;
    /**
     * Counter bumped by every load started in invalidateSeals; a callback whose captured value no
     * longer matches was overtaken by a newer load and is ignored.
     */
    private volatile int mIconLoadGeneration;

    /**
     * Reused by drawOverIcon and drawEventLabel so that drawing allocates no rectangle per label.
     */
    RectF mOverLabelRect = new RectF();
    RectF mEventLabelRect = new RectF();

    /**
     * Reused by drawTodoLabel; drawEventSeal declares locals with the same names that shadow
     * these.
     */
    Rect src = new Rect();
    Rect dst = new Rect();

    private int mEventLabelMargin;

    /**
     * Label slots that fit vertically in one cell, recomputed on every draw from the cell height
     * and label height.
     */
    private int mMaxItemCount;
    private int mDateHeaderAreaHeight;
    private int mMonthlyLabelHeight;

    /**
     * Rebuilt each draw by createDrawPositions: [row][column][slot] becomes true once a label
     * occupies that slot.
     */
    private boolean[][][] mDrawedPositions;
    /**
     * Per-cell count of items that got no slot; drawEventSeal may add to it, and drawOverIcon
     * shows it as the "+N" marker.
     */
    private int[][] mMaxedPositions;
    /**
     * Keys "row_col_position" of icon-bearing events that received a text slot, so drawEventSeal
     * does not count their seals as hidden items.
     */
    private List<String> mDrawedEvents;
    /**
     * Per-cell list of up to twelve icon-bearing label positions, filled front to back by
     * saveIcons.
     */
    private LabelPosition[][][] mEventIcons;
    int TODAY_STROKE_WIDTH;
    /**
     * Icons laid side by side across a cell's width; four times this value gives the twelve-entry
     * icon capacity per cell.
     */
    private final int EVENT_ICON_MAX_LENGTH = 3;

    /**
     * 予定ラベル（スポる）の点の幅
     */
    private int mEventLabelPointWidth;

    /**
     * 予定ラベルの文字列描画開始位置の左パディング
     */
    private int mEventLabelPaddingLeft;

    private int mTodoIconRightMargin;

    private int mEventDotSize;

    /**
     * Every measurement is read once here as a whole pixel offset from dimension resources.
     */
    public MonthlyLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDateHeaderAreaHeight = getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_height);
        TODAY_STROKE_WIDTH = getResources().getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);

        mEventLabelPointWidth = getResources().getDimensionPixelOffset(R.dimen.monthly_label_point_width);
        mEventLabelPaddingLeft = getResources().getDimensionPixelOffset(R.dimen.monthly_label_text_padding_left);
        mEventLabelMargin = getResources().getDimensionPixelOffset(R.dimen.monthly_label_margin);
        mTodoIconRightMargin = getResources().getDimensionPixelOffset(R.dimen.monthly_todo_icon_right_margin);
        mEventDotSize = getResources().getDimensionPixelOffset(R.dimen.monthly_label_dot_width);
    }

    /**
     * Replacing the positions restarts the icon load for the new set and schedules a redraw;
     * postInvalidate lets this be called from a non-UI thread.
     */
    public void setMonthlyLabelPositions(List<LabelPosition> monthlyLabelPositions) {
        mMonthlyLabelPositions = monthlyLabelPositions;
        invalidateSeals();
        postInvalidate();
    }

    /**
     * Only stores the settings; no redraw is requested, so a caller changing them on a shown view
     * has to invalidate it.
     */
    public void setMonthlyViewSetting(final CalendarViewRealmObject calendarViewRealmObject, MonthlyViewSetting monthlyViewSetting) {
        mMonthlyViewSetting = monthlyViewSetting;
        mCalendarViewRealmObject = calendarViewRealmObject;
    }

    public void setBaseCalendar(Calendar baseCalendar) {
        mBaseCalendar = baseCalendar;
    }

    /**
     * Starts a new background load of seal bitmaps for the current positions, passing the cell
     * width for both size arguments. It does nothing until onLayout has set a nonzero cell size
     * and positions exist, which is why onLayout retries it while no load has started.
     */
    public void invalidateSeals() {
        if (mCellWidth == 0 || mCellHeight == 0 || mMonthlyLabelPositions == null) {
            return;
        }
        final int generation = ++mIconLoadGeneration;
        mIconLoadThread = new IconLoadThread(getContext(), mMonthlyLabelPositions, (int) mCellWidth, (int) mCellWidth,
                new IconLoadThread.OnIconLoadListener() {
                    @Override
                    public void onLoadFinished(HashMap<String, Bitmap> bitmaps) {
                        // Only the most recently started load may replace the map.
                        if (generation != mIconLoadGeneration) {
                            return;
                        }
                        // A first load that found nothing leaves the map null and skips the
                        // redraw; once a map exists, even an empty result replaces it so stale
                        // seals disappear.
                        if (bitmaps.size() != 0 || mSealBitmaps != null) {
                            mSealBitmaps = bitmaps;
                            postInvalidate();
                        }
                    }
                });
        mIconLoadThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycles every loaded bitmap and empties the map; drawEventSeal skips recycled bitmaps,
        // and a later setMonthlyLabelPositions loads fresh ones.
        if (mSealBitmaps != null) {
            Iterator<String> iterator = mSealBitmaps.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                mSealBitmaps.get(key).recycle();
                iterator.remove();
            }
        }
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cells split the view evenly: a 1080 x 1500 view gives cells of about 154.3 x 250 pixels.
        mViewHeight = getHeight();
        mViewWidth = getWidth();
        mCellWidth = mViewWidth / 7.0f;
        mCellHeight = mViewHeight / 6.0f;

        // A load starts here only while none has been started, e.g. when positions arrived before
        // the size was known; after that, size changes keep the bitmaps already loaded.
        if (mIconLoadThread == null) {
            invalidateSeals();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        if (mMonthlyLabelPositions == null) {
            return;
        }
        if (mViewWidth == 0 || mViewHeight == 0) {
            return;
        }

        float textHeight = mMonthlyViewSetting.getEventLabelPaint().getTextSize();
        // Label height is the text size plus one margin above and below, e.g. 30 + 2 * 2 = 34.
        mMonthlyLabelHeight = (int) (textHeight + mEventLabelMargin * 2);

        // Slots fill the height left below the date header, stroke and one pixel, each slot taking
        // a label plus one margin: cell height 250, header 40, stroke 3 and label 34 give (250 -
        // 40 - 3 - 1) / 36 = 5.72, so 5 slots.
        mMaxItemCount = (int) ((mCellHeight - mDateHeaderAreaHeight - TODAY_STROKE_WIDTH - 1) / (float) (mMonthlyLabelHeight + mEventLabelMargin));
        // With no room for even one label, the seals and overflow markers are skipped as well.
        if (mMaxItemCount <= 0) {
            return;
        }

        // Occupancy, overflow counts and icon lists start empty each frame, so nothing carries
        // over from the previous draw.
        mDrawedPositions = createDrawPositions(mMaxItemCount);

        // drawEvents fills slots, icon lists and overflow counts, drawEventSeal adds hidden icons
        // to those counts, and drawOverIcon then paints the totals, so this order must hold.
        drawEvents(canvas);
        drawEventSeal(canvas);
        drawOverIcon(canvas);
    }

    /**
     * Draws at most three seal icons along the bottom of each cell, from right to left.
     */
    private void drawEventSeal(Canvas canvas) {
        if (mSealBitmaps == null) {
            return;
        }
        // With cell width 154 and stroke 3 the icon area is 148 pixels, each icon 49 wide, and one
        // quarter (37) is given up when a "+N" marker needs room.
        int eventIconOffset = (int) ((mCellWidth - TODAY_STROKE_WIDTH * 2) / (EVENT_ICON_MAX_LENGTH + 1));
        int iconAreaWidth = (int) (mCellWidth - TODAY_STROKE_WIDTH * 2);
        int eventIconSize = iconAreaWidth / EVENT_ICON_MAX_LENGTH;
        Rect src = new Rect();
        Rect dst = new Rect();
        for (int row = 0; row < 6; ++row) {
            for (int col = 0; col < 7; ++col) {

                // saveIcons fills entries front to back, so the non-null entries form a prefix and
                // this count also bounds the indexes drawn below.
                int iconCount = 0;
                for (int count = 0; count < 12; count++) {

                    if (mEventIcons[row][col][count] != null) {
                        iconCount++;
                    }
                }

                if (iconCount == 0) {
                    continue;
                }

                LogUtil.logDebug("mMaxedPositions[" + row + "][" + col + "]=" + mMaxedPositions[row][col] + " iconCount=" + iconCount);

                int offset = iconAreaWidth;
                // When the cell already overflows or holds more than three icons, at most two are
                // drawn, each icon from the third on without a text slot is counted as hidden, and
                // the icons shift left a quarter. Four unlabelled icons add 2 to the count and the
                // remaining two end 111 pixels into the area.
                if (mMaxedPositions[row][col] > 0 || iconCount > 3) {
                    if (iconCount > 2) {

                        for (int count = 2; count < 12; count++) {
                            if (mEventIcons[row][col][count] != null &&
                                    mDrawedEvents.indexOf(row + "_" + col + "_" + mEventIcons[row][col][count]) == -1) {
                                mMaxedPositions[row][col]++;
                            }
                        }

                        iconCount = 2;
                    }
                    offset -= eventIconOffset;
                }

                int left = (int) (mCellWidth * col) + 1 + TODAY_STROKE_WIDTH;
                int top = (int) (mCellHeight * row);
                for (int iconNum = 0; iconNum < iconCount; iconNum++) {
                    Bitmap bmp = mSealBitmaps.get(mEventIcons[row][col][iconNum].getEventInstanceResult().getEventIconUri());
                    if (bmp == null || bmp.isRecycled()) {
                        continue;
                    }
                    // Icon 0 sits at the right end of the area and each next one a full icon width
                    // further left; a missing or recycled bitmap leaves its place empty.
                    int labelLeft = left + offset - (iconNum + 1) * eventIconSize;
                    // Icons are aligned to the cell's bottom edge.
                    int labelTop = (int) (top + (mCellHeight - eventIconSize));
                    src.set(0, 0, bmp.getWidth(), bmp.getHeight());
                    dst.set(labelLeft, labelTop, labelLeft + eventIconSize, labelTop + eventIconSize);
                    canvas.drawBitmap(bmp, src, dst, null);
                }
            }
        }
    }

    /**
     * For each cell with a positive overflow count, paints a filled and bordered box at the bottom
     * of the cell's fourth quarter with "+N" inside, showing at most 9.
     */
    private void drawOverIcon(Canvas canvas) {
        int OVER_ICON_OFFSET = (int) ((mCellWidth - 1 - TODAY_STROKE_WIDTH * 2) / 4);
        for (int row = 0; row < 6; ++row) {
            // +から始まる〇以上
            int top = (int) (mCellHeight * (row + 1) - mMonthlyLabelHeight - TODAY_STROKE_WIDTH) - 1;
            int bottom = (int) (mCellHeight * (row + 1)) - TODAY_STROKE_WIDTH - 1;
            for (int col = 0; col < 7; ++col) {
                if (mMaxedPositions[row][col] > 0) {
                    // The box starts three quarters across the cell, to the right of the seals
                    // drawEventSeal moved left.
                    int left = (int) (mCellWidth * col + OVER_ICON_OFFSET * 3) + TODAY_STROKE_WIDTH + 1;
                    mOverLabelRect.set(left, top, left + OVER_ICON_OFFSET, bottom);
                    canvas.drawRect(mOverLabelRect, mMonthlyViewSetting.getEventOverBackgroundPaint());
                    canvas.drawRect(mOverLabelRect, mMonthlyViewSetting.getEventOverBackgroundBorderPaint());
                    // ascent is negative, so subtracting half of descent + ascent from the label's
                    // middle lowers the baseline by about half the text height, centring the text
                    // in the label-height box.
                    float fontHeight = mMonthlyViewSetting.getEventOverLabelPaint().descent() + mMonthlyViewSetting.getEventOverLabelPaint().ascent();
                    int textTop = (int) ((mMonthlyLabelHeight / 2) - fontHeight / 2) + 1;
                    int maxItem = mMaxedPositions[row][col];
                    if (mMaxedPositions[row][col] > 9) {
                        maxItem = 9;
                    }
                    // The x coordinate is the box's horizontal middle.
                    canvas.drawText("+" + maxItem, left + OVER_ICON_OFFSET / 2, textTop + top, mMonthlyViewSetting.getEventOverLabelPaint());
                }
            }
        }
    }

    /**
     * Places each label in list order in the lowest slot free across its days and draws it, so
     * earlier entries get the upper slots.
     */
    private void drawEvents(Canvas canvas) {
        Calendar childClone = (Calendar) mBaseCalendar.clone();
        boolean isVisibleEventName = mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().isVisibleEventName();

        for (int laneCount = 0; laneCount < mMonthlyLabelPositions.size(); laneCount++) {
            MonthlyLabelPosition monthlyLabelPosition = (MonthlyLabelPosition) mMonthlyLabelPositions.get(laneCount);

            EventInstanceResult eventInstanceResult = monthlyLabelPosition.getEventInstanceResult();

            // Icons are recorded for every icon-bearing event, even when its text label is hidden
            // or gets no slot, so its seal can still be drawn.
            saveIcons(monthlyLabelPosition, monthlyLabelPosition.mStartRow, monthlyLabelPosition.mStartColumn, monthlyLabelPosition.mLength);

            // Events with an icon take a text slot only when event names are shown; otherwise they
            // appear only as seals.
            if (TextUtils.isEmpty(eventInstanceResult.getEventIconUri()) || isVisibleEventName) {
                int childColumn = findChildColumns(monthlyLabelPosition.mStartRow, monthlyLabelPosition.mStartColumn, monthlyLabelPosition.mLength
                        , !TextUtils.isEmpty(eventInstanceResult.getEventIconUri()), monthlyLabelPosition);
                // -1 means no slot was free on all covered days; the label is skipped and
                // findChildColumns has already counted it toward the overflow where that applies.
                if (childColumn != -1) {

                    if (monthlyLabelPosition.mLength <= 0) {
                        continue;
                    }

                    // start is the month of the event's start day counted from the base calendar,
                    // end the month of the day mLength days after it.
                    childClone.setTimeInMillis(mBaseCalendar.getTimeInMillis());
                    childClone.add(Calendar.DAY_OF_MONTH, CalendarUtils.getDayInterval(mBaseCalendar, monthlyLabelPosition.getEventInstanceResult().getDtstart()));
                    int start = childClone.get(Calendar.MONTH);
                    childClone.add(Calendar.DAY_OF_MONTH, monthlyLabelPosition.mLength);
                    int end = childClone.get(Calendar.MONTH);

                    // A label whose start or end month matches the base month keeps full
                    // background opacity; others drop to 127 of 255.
                    setPaintAlpha(start, end);
                    // The label spans mLength cells of its start row; the right edge is computed
                    // as if the span stays within that row.
                    int left = getLabelLeft(monthlyLabelPosition.mStartColumn);
                    int top = getLabelTop(monthlyLabelPosition.mStartRow, childColumn);
                    int right = getLabelRight(left, monthlyLabelPosition.mLength);
                    int bottom = getLabelBottom(top);
                    if (eventInstanceResult.isTodo()) {
                        drawTodoLabel(eventInstanceResult, left, top, right, bottom, canvas);
                        continue;
                    }

                    drawEventLabel(eventInstanceResult, left, top, right, bottom, canvas, monthlyLabelPosition);
                }
            }
        }
    }

    /**
     * Draws the marker that the event's label setting chooses, then the title clipped to the
     * label.
     */
    private void drawEventLabel(EventInstanceResult eventInstanceResult, int labelLeft, int labelTop, int labelRight, int labelBottom, Canvas canvas, MonthlyLabelPosition monthlyLabelPosition) {
        int eventTextLeftPadding = TODAY_STROKE_WIDTH + mEventLabelPointWidth + mEventLabelPaddingLeft;
        // Captures the alpha set by setPaintAlpha before setColor replaces it with the colour's
        // own; each case multiplies them, e.g. colour alpha 255 with base 127 gives 255 * 127 /
        // 255 = 127.
        int backgroundAlpha = mMonthlyViewSetting.getEventLabelBackgroundPaint().getAlpha();
        String eventTitle = eventInstanceResult.getEventTitle();

        EventLabelSetting eventLabelSetting = null;
        // The holiday setting takes precedence; all-day or multi-day events use the all-day
        // setting and the rest the timed one.
        if (eventInstanceResult.isHoliday()) {
            eventLabelSetting = mMonthlyViewSetting.getHolidayLabelSetting();
        } else if (eventInstanceResult.isAllDay()
                || CalendarUtils.getEventInterval(monthlyLabelPosition.getEventInstanceResult().getDtstart(), monthlyLabelPosition.getEventInstanceResult().getDtend()) > 1) {
            eventLabelSetting = mMonthlyViewSetting.getAlldayLabelSetting();
        } else {
            eventLabelSetting = mMonthlyViewSetting.getNotAlldayLabelSetting();
        }

        switch (eventLabelSetting.getEventLabelType()) {
            // WHOLE fills the whole label rectangle inset two strokes on each side, while LABEL
            // below draws only a bar of the point width at the left.
            case WHOLE:
                int color = eventInstanceResult.getColor();
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventInstanceResult.getColor()));
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(mMonthlyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                mMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventInstanceResult.getColor()));

                mEventLabelRect.set(labelLeft + TODAY_STROKE_WIDTH * 2, labelTop, labelRight - TODAY_STROKE_WIDTH * 2, labelBottom);
                canvas.drawRect(mEventLabelRect, mMonthlyViewSetting.getEventLabelBackgroundPaint());
                canvas.drawRect(mEventLabelRect, mMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
                break;
            case LABEL:
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventInstanceResult.getColor()));
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(mMonthlyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                mMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventInstanceResult.getColor()));

                mEventLabelRect.set(labelLeft + TODAY_STROKE_WIDTH, labelTop, labelLeft + TODAY_STROKE_WIDTH + mEventLabelPointWidth, labelBottom);
                canvas.drawRect(mEventLabelRect, mMonthlyViewSetting.getEventLabelBackgroundPaint());
                canvas.drawRect(mEventLabelRect, mMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
                break;

            // A dot-sized square centred vertically and offset half a dot from the left; the text
            // then starts two dot widths plus padding in.
            case SQUARE_DOT:
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventInstanceResult.getColor()));
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(mMonthlyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                mMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventInstanceResult.getColor()));

                int top = (labelBottom - labelTop) / 2 + labelTop;
                int squareTop = top - mEventDotSize / 2;
                mEventLabelRect.set(labelLeft + TODAY_STROKE_WIDTH + mEventDotSize / 2, squareTop
                        , labelLeft + TODAY_STROKE_WIDTH + mEventDotSize + mEventDotSize / 2, squareTop + mEventDotSize);

                canvas.drawRect(mEventLabelRect, mMonthlyViewSetting.getEventLabelBackgroundPaint());
                canvas.drawRect(mEventLabelRect, mMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
                eventTextLeftPadding = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
                break;

            // Reuses the top declared in the SQUARE_DOT case, since switch cases share one scope;
            // the radius (mEventDotSize + TODAY_STROKE_WIDTH) / 2 is divided as an int before
            // widening.
            case CIRCLE_DOT:
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventInstanceResult.getColor()));
                mMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(mMonthlyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                mMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventInstanceResult.getColor()));

                top = (labelBottom - labelTop) / 2 + labelTop;
                float cx = labelLeft + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mMonthlyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth();
                canvas.drawCircle(cx, top, (mEventDotSize + TODAY_STROKE_WIDTH) / 2, mMonthlyViewSetting.getEventLabelBackgroundPaint());
                canvas.drawCircle(labelLeft + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mMonthlyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth()
                        , top, (mEventDotSize + TODAY_STROKE_WIDTH) / 2, mMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
                eventTextLeftPadding = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
                break;
        }

        // setColor also resets the text paint's alpha to that of the colour.
        mMonthlyViewSetting.getEventLabelPaint().setColor(eventLabelSetting.getEventTextColor(eventInstanceResult.getColor()));

        float fontHeight = mMonthlyViewSetting.getEventLabelPaint().descent() + mMonthlyViewSetting.getEventLabelPaint().ascent();
        // Example: label height 34, ascent -28 and descent 7 give fontHeight -21 and textTop
        // (int)(17 + 10.5) + 1 = 28.
        int textTop = (int) ((mMonthlyLabelHeight / 2) - fontHeight / 2) + 1;
        canvas.save();
        // Clipping cuts titles at the label's right inset instead of letting them run into the
        // next cell; save and restore keep the clip from affecting later labels.
        canvas.clipRect(labelLeft + eventTextLeftPadding, labelTop, labelRight - TODAY_STROKE_WIDTH * 2, labelBottom);
        canvas.drawText(eventTitle, labelLeft + eventTextLeftPadding, labelTop + textTop, mMonthlyViewSetting.getEventLabelPaint());
        canvas.restore();
    }

    private void drawTodoLabel(EventInstanceResult eventInstanceResult, int labelLeft, int labelTop, int labelRight, int labelBottom, Canvas canvas) {
        // The scale comes from the complete icon and both icons are drawn at that size, e.g. a
        // 48-pixel-high icon in a 34-pixel label scales by about 0.71.
        float scale = (float) mMonthlyLabelHeight / mMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight();

        float todoIconWidth = mMonthlyViewSetting.getTodoCompleteIconBitmap().getWidth() * scale;
        float todoIconHeight = mMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight() * scale;

        int iconWidth = (int) (todoIconWidth + TODAY_STROKE_WIDTH + mTodoIconRightMargin);

        String eventTitle = eventInstanceResult.getEventTitle();

        int left = labelLeft + TODAY_STROKE_WIDTH;

        if (eventInstanceResult.isTodoExpiration()) {
            src.set(0, 0, mMonthlyViewSetting.getTodoCompleteIconBitmap().getWidth(), mMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight());
            dst.set(left, labelTop, (int) (left + todoIconWidth), (int) (labelTop + todoIconHeight));
            canvas.drawBitmap(mMonthlyViewSetting.getTodoCompleteIconBitmap(), src, dst, null);
        } else {
            src.set(0, 0, mMonthlyViewSetting.getTodoNotCompleteBitmap().getWidth(), mMonthlyViewSetting.getTodoNotCompleteBitmap().getHeight());
            dst.set(left, labelTop, (int) (left + todoIconWidth), (int) (labelTop + todoIconHeight));
            canvas.drawBitmap(mMonthlyViewSetting.getTodoNotCompleteBitmap(), src, dst, null);
        }

        mMonthlyViewSetting.getEventLabelPaint().setColor(mMonthlyViewSetting.getTodoTextColor());

        float fontHeight = mMonthlyViewSetting.getEventLabelPaint().descent() + mMonthlyViewSetting.getEventLabelPaint().ascent();
        int textTop = (int) ((mMonthlyLabelHeight / 2) - fontHeight / 2) + 1;
        canvas.save();
        canvas.clipRect(labelLeft + iconWidth, labelTop, labelRight - TODAY_STROKE_WIDTH * 2, labelBottom);
        canvas.drawText(eventTitle, labelLeft + iconWidth, labelTop + textTop, mMonthlyViewSetting.getEventLabelPaint());
        canvas.restore();
    }

    /**
     * Only the label background dims for labels outside the base month; the text paint is set to
     * full alpha in both branches.
     */
    private void setPaintAlpha(int start, int end) {
        if (mBaseCalendar.get(Calendar.MONTH) == start || mBaseCalendar.get(Calendar.MONTH) == end) {
            mMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(255);
            mMonthlyViewSetting.getEventLabelPaint().setAlpha(255);
            return;
        }
        mMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(127);
        mMonthlyViewSetting.getEventLabelPaint().setAlpha(255);

    }

    private String getSplitedEventTitleText(String title, int offset, int cellWidth, boolean isShowsIcon) {
        int length = title.length();
        float[] textsWidth = new float[length];
        mMonthlyViewSetting.getEventLabelPaint().getTextWidths(title, textsWidth);
        int labelWidth = offset * cellWidth - TODAY_STROKE_WIDTH * 2;
        if (isShowsIcon) {
            float scale = ((float) mMonthlyLabelHeight / mMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight());
            float todoIconWidth = mMonthlyViewSetting.getTodoCompleteIconBitmap().getWidth() * scale;
                    labelWidth = (int) (labelWidth - todoIconWidth - mTodoIconRightMargin - 2//小数点切り上げ対策
                    );
        } else if (offset == 1) {
            labelWidth = labelWidth - mEventLabelPointWidth - mEventLabelPaddingLeft;
        }
        int width = 0;
        for (int index = 0; index < length; index++) {
            width += textsWidth[index];
            if (width > labelWidth) {
                return title.substring(0, index - 1);
            }
        }
        return title;
    }


    /**
     * Two pixels in from the cell's left edge.
     */
    private int getLabelLeft(int startColumn) {
        return (int) (mCellWidth * startColumn + 2);
    }

    /**
     * Slot top below the date header and two strokes: cell height 250, header 40, stroke 3, label
     * 34 and margin 2 put row 1 slot 2 at 250 + 40 + 6 + 72 + 1 = 369.
     */
    private int getLabelTop(int startRow, int childColumn) {
        return (int) (mCellHeight * startRow + mDateHeaderAreaHeight + TODAY_STROKE_WIDTH * 2 + childColumn * (mMonthlyLabelHeight + mEventLabelMargin) + 1);
    }

    /**
     * Spans length whole cells, less one pixel.
     */
    private int getLabelRight(int left, int length) {
        return (int) (left + mCellWidth * length - 1);
    }

    private int getLabelBottom(int top) {
        return top + mMonthlyLabelHeight;
    }

    /**
     * Adds an icon-bearing label to the icon list of each cell it covers, taking that cell's first
     * free entry of twelve; a cell whose twelve are taken gets no entry.
     */
    private void saveIcons(LabelPosition monthlyLabelPosition, int startRow, int startCol, int length) {
        if (TextUtils.isEmpty(monthlyLabelPosition.getEventInstanceResult().getEventIconUri())) {
            return;
        }

        for (int offset = 0; offset < length; ++offset) {
            for (int pos = 0; pos < 12; pos++) {
                if (mEventIcons[startRow][startCol + offset][pos] == null) {
                    mEventIcons[startRow][startCol + offset][pos] = monthlyLabelPosition;
                    break;
                }
            }
        }
    }

    /**
     * Returns the lowest slot free in every covered cell and marks it taken in all of them, or -1
     * when there is none.
     */
    private int findChildColumns(int startRow, int startColumn, int length, boolean hasIcon, LabelPosition monthlyLabelPosition) {

        int offset = 0;
        for (int childColumn = 0; childColumn < mMaxItemCount; ++childColumn) {
            boolean isUsed = false;
            for (offset = 0; offset < length; ++offset) {
                if (mDrawedPositions[startRow][startColumn + offset][childColumn]) {
                    isUsed = true;
                    break;
                }
            }
            if (!isUsed) {
                for (offset = 0; offset < length; ++offset) {
                    mDrawedPositions[startRow][startColumn + offset][childColumn] = true;
                    // Icon events that get a slot are remembered per cell so drawEventSeal does
                    // not count their seal as hidden; the key uses the position's string form.
                    if (hasIcon) {
                        mDrawedEvents.add(startRow + "_" + (startColumn + offset) + "_" + monthlyLabelPosition);
                    }
                }

                return childColumn;
            }
        }

        // Only events without an icon count toward the overflow here; a hidden icon event can
        // instead be counted by drawEventSeal when it sits beyond the second seal.
        if (!hasIcon) {
            for (offset = 0; offset < length; ++offset) {
                mMaxedPositions[startRow][startColumn + offset] += 1;
            }
        }

        return -1;
    }

    /**
     * Allocates fresh per-frame arrays, slot occupancy sized by the slot count plus overflow
     * counts, the labelled-icon list and icon lists, replacing the previous frame's.
     */
    private boolean[][][] createDrawPositions(int MAX_AVAILABLE_EVENT) {
        boolean[][][] eventDrawPositions = new boolean[6][7][MAX_AVAILABLE_EVENT];
        mMaxedPositions = new int[6][7];
        mDrawedEvents = new ArrayList<>();
        mEventIcons = new LabelPosition[6][7][EVENT_ICON_MAX_LENGTH * 4];
        return eventDrawPositions;
    }


}

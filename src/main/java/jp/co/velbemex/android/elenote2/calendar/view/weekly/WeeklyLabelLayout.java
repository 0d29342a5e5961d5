/*
 * Draws a week's event labels as seven stacked day bands (indexed as columns in the code), each
 * holding up to three side-by-side sub-columns of labels, with seal icons along the band's bottom
 * and a "+N" badge for entries that did not fit. onLayout derives cell size and slots per
 * sub-column from the view height and label paint, so setWeeklyViewSetting must come before the
 * first layout. Each onDraw rebuilds the slot bookkeeping, counts labels per day, then draws
 * labels, seals and badges: the seal pass reads what the label pass recorded and can raise the
 * counts the badge pass prints. Seal bitmaps load on an IconLoadThread; only the newest load's
 * result is kept.
 */
package jp.co.velbemex.android.elenote2.calendar.view.weekly;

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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.paints.WeeklyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.WeeklyLabelPosition;
import jp.co.velbemex.android.elenote2.seal.util.IconLoadThread;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * Day index 0..6 selects a horizontal band of height mCellHeight; slots, icons and overflow counts
 * are all kept per day index.
 */
public class WeeklyLabelLayout extends View {
    /**
     * Seal count above which a day's seal row counts as overflowing: at most seven seals are then
     * drawn and room is left for the badge.
     */
    private final int MAX_EVENT_ICON_COUNT = 8;
    /**
     * Inset in pixels that every position and size calculation below applies at cell edges and
     * before label tops.
     */
    int TODAY_STROKE_WIDTH;

    /**
     * Height of one day band (view height / 7). Together with mCellWidth (view width minus the
     * date area and two outside margins) it stays 0 until onLayout, and invalidateSeals waits for
     * both.
     */
    private float mCellHeight;
    private float mCellWidth;

    // 内部表示スペース
    private int mPositionCounts[];
    /**
     * mPositionCounts holds per-day position totals that pick the label width; this holds the
     * per-day badge count: icon-less labels that found no slot plus icons the seal pass could not
     * show.
     */
    private int mMaxedPositions[];
    /**
     * Keys "day_position" of icon-bearing labels that got a slot, so the seal pass does not count
     * them as overflow.
     */
    private List<String> mDrawedEvents;
    /**
     * Slot occupancy per day; slot i is sub-column i / mMaxRowItemCount, row i % mMaxRowItemCount.
     */
    private boolean[][] mDrawedPositions;
    /**
     * Up to 17 icon-bearing positions per day, filled contiguously from index 0 in list order.
     */
    private LabelPosition[][] mEventIcons;

    /**
     * Slots per day: rows per sub-column times three sub-columns.
     */
    private int mMaxItemCount;
    private int mMaxRowItemCount;

    /**
     * Label height: text size plus twice the text padding.
     */
    private int mWeeklyLabelHeight;
    private int mLeftMargin;
    private int mOutsideMargin;
    private int mOverHeight;
    private int mOverWidth;
    private int mInnerHorizontalMargin;
    private int mInnerVerticalMargin;
    private int mEventLabelPointWidth;
    private int mEventLabelPaddingLeft;
    private int mTodoIconRightMargin;

    private int mEventDotSize;

    private int mViewWidth;
    private int mViewHeight;
    /**
     * Every element is cast to WeeklyLabelPosition, and its mStartColumn must lie in 0..6 to index
     * the per-day arrays.
     */
    private List<LabelPosition> mWeeklyLabelPositions;
    /**
     * Start of the week; a label whose start date lies in a different month than this gets a
     * half-alpha background.
     */
    Calendar mBaseCalendar;

    RectF mOverLabelRect = new RectF();
    RectF mEventLabelRect = new RectF();

    CalendarViewRealmObject mCalendarViewRealmObject;
    WeeklyViewSetting mWeeklyViewSetting;

    IconLoadThread mIconLoadThread;
    /**
     * Latest seal bitmaps keyed by event icon URI; replaced by the load listener, read while
     * drawing.
     */
    volatile HashMap<String, Bitmap> mSealBitmaps;
    /**
     * Incremented for each load started; a finished load whose captured value no longer matches is
     * dropped.
     */
    private volatile int mIconLoadGeneration;

    public WeeklyLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mLeftMargin = getResources().getDimensionPixelOffset(R.dimen.weekly_date_area_width);

        mOverHeight = getResources().getDimensionPixelOffset(R.dimen.weekly_over_label_height);
        mOverWidth = getResources().getDimensionPixelOffset(R.dimen.weekly_over_label_width);

        mOutsideMargin = getResources().getDimensionPixelOffset(R.dimen.weekly_outside_margin);
        mInnerHorizontalMargin = getResources().getDimensionPixelOffset(R.dimen.weekly_horizontal_margin);
        mInnerVerticalMargin = getResources().getDimensionPixelOffset(R.dimen.weekly_vertical_margin);

        mEventLabelPointWidth = getResources().getDimensionPixelOffset(R.dimen.monthly_label_point_width);
        mEventLabelPaddingLeft = getResources().getDimensionPixelOffset(R.dimen.monthly_label_text_padding_left);
        mTodoIconRightMargin = getResources().getDimensionPixelOffset(R.dimen.monthly_todo_icon_right_margin);

        mEventDotSize = getResources().getDimensionPixelOffset(R.dimen.weekly_label_dot_width);
    }

    /**
     * Starts a seal load for the new positions (a no-op before layout) and requests a redraw.
     */
    public void setWeeklyLabelPositions(List<LabelPosition> weeklyLabelPositions) {
        mWeeklyLabelPositions = weeklyLabelPositions;
        invalidateSeals();
        postInvalidate();
    }

    /**
     * Both objects must be set before layout and drawing: onLayout reads the label paint and
     * drawEvents reads the seal setting.
     */
    public void setWeeklyViewSetting(CalendarViewRealmObject calendarViewRealmObject, WeeklyViewSetting weeklyViewSetting) {
        mWeeklyViewSetting = weeklyViewSetting;
        mCalendarViewRealmObject = calendarViewRealmObject;
    }

    /**
     * Must be set before positions are drawn; drawEvents clones it and compares months against it.
     */
    public void setBaseCalendar(Calendar baseCalendar) {
        mBaseCalendar = baseCalendar;
    }

    /**
     * Starts a fresh background load of seal bitmaps for the current positions. Before the first
     * layout the cell sizes are 0, so it returns and onLayout starts the first load instead. Each
     * call bumps the generation, so results of earlier loads still running are ignored.
     */
    public void invalidateSeals() {
        LogUtil.logDebug("eventIcon " + "invalidateSeals mCellWidth=" + mCellWidth + " mCellHeight=" + mCellHeight + " mWeeklyLabelPositions=" + mWeeklyLabelPositions);
        if (mCellWidth == 0 || mCellHeight == 0 || mWeeklyLabelPositions == null) {
            return;
        }

        final int generation = ++mIconLoadGeneration;
        mIconLoadThread = new IconLoadThread(getContext(), mWeeklyLabelPositions, (int) (mCellWidth), (int) (mCellWidth), new IconLoadThread.OnIconLoadListener() {
            @Override
            public void onLoadFinished(HashMap<String, Bitmap> sealBitmaps) {
                // Only the most recently started load may replace the map.
                if (generation != mIconLoadGeneration) {
                    return;
                }
                // An empty result is ignored while no map exists yet, so no redraw happens; once a
                // map exists, even an empty result replaces it and clears seals left from earlier
                // positions.
                if ((sealBitmaps.size() != 0 || mSealBitmaps != null)) {
                    mSealBitmaps = sealBitmaps;
                    // postInvalidate can be called from a non-UI thread.
                    postInvalidate();
                }
            }
        });
        mIconLoadThread.start();
    }

    /**
     * Recomputes sizes on every layout. Example: height 980 gives cell height 140; text size 20
     * and padding 5 give label height 30; with vertical margin 4 and stroke 0, (140 - 0 - 1) / 34
     * = 4 rows per sub-column, so 12 slots per day. A band too short for one label yields 0 or a
     * negative count.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 各サイズを計算
        mViewHeight = getHeight();
        mViewWidth = getWidth();

        mCellWidth = mViewWidth - mLeftMargin - mOutsideMargin * 2;
        mCellHeight = mViewHeight / 7f;

        mWeeklyLabelHeight = (int) (mWeeklyViewSetting.getEventLabelPaint().getTextSize() + mEventLabelPaddingLeft * 2);

        mMaxRowItemCount = (int) ((mCellHeight - TODAY_STROKE_WIDTH - 1) / (mWeeklyLabelHeight + mInnerVerticalMargin));
        mMaxItemCount = mMaxRowItemCount * 3;

        LogUtil.logDebug("WeeklyLabelLayout maxItemCount=" + mMaxItemCount);

        // The first load needs the sizes just computed; later loads come from
        // setWeeklyLabelPositions.
        if (mIconLoadThread == null) {
            invalidateSeals();
        }
    }

    /**
     * Only clears until positions exist and the view has a laid-out size.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        if (mWeeklyLabelPositions == null) {
            return;
        }
        if (mViewWidth == 0 || mViewHeight == 0) {
            return;
        }

        // A zero or negative slot count becomes an empty slot table, so every icon-less label
        // counts as overflow.
        if (mMaxItemCount > 0) {
            mDrawedPositions = createDrawPositions(mMaxItemCount);
        } else {
            mDrawedPositions = createDrawPositions(0);
        }
        // Must run after createDrawPositions has reset the counts and before drawEvents, whose
        // label widths depend on them.
        calcPositionCounts();
        drawEvents(canvas);
        drawEventSeal(canvas);
        drawOverIcon(canvas);
    }

    /**
     * Draws seals right to left along the bottom of each day band, each a square one eighth of the
     * seal area wide. Example: cell width 400 and stroke 0 give seal width 50; seal 0 spans
     * 350..400 past the left offset, seal 1 spans 300..350. When the day overflows, the row ends
     * mOverWidth further left, leaving the badge area free.
     */
    private void drawEventSeal(Canvas canvas) {

        if (mSealBitmaps == null) {
            return;
        }

        int sealAreaWidth = (int) (mCellWidth - TODAY_STROKE_WIDTH * 2);
        Rect sealSrcRect = new Rect();
        Rect sealDstRect = new Rect();
        for (int col = 0; col < 7; col++) {
            // この列のアイコン数を数える
            int iconCount = 0;
            // Icons fill from index 0, so this count is also the length of the filled prefix read
            // below.
            for (int i = 0; i < 17; i++) {
                if (mEventIcons[col][i] != null) {
                    iconCount++;
                }
            }
            if(iconCount == 0){
                continue;
            }

            int sealAreaRight;
            // With label overflow or more than eight seals, and more than seven seals present,
            // seven are drawn and each icon from index 7 on whose label found no slot adds to the
            // badge. Exactly eight seals without label overflow are all drawn.
            if (mMaxedPositions[col] > 0 || iconCount > MAX_EVENT_ICON_COUNT) {

                // 1行に上限件数をオーバーした場合
                if (iconCount > 7) {
                    iconCount = 7;
                    for (int i = MAX_EVENT_ICON_COUNT - 1; i < 17; i++) {
                        // Same key format findChildColumns stored: day index, underscore, the
                        // position's string form.
                        if (mEventIcons[col][i] != null && mDrawedEvents.indexOf(col + "_" + mEventIcons[col][i]) == -1) {
                            mMaxedPositions[col] += 1;
                        }
                    }
                }
                sealAreaRight = sealAreaWidth - mOverWidth;
            } else {
                sealAreaRight = sealAreaWidth;
            }

            int sealWidth = sealAreaWidth / 8;
            int iconLeft = mLeftMargin + mOutsideMargin;
            int iconTop = (int) (mCellHeight * col);
            for (int i = 0; i < iconCount; i++) {
                Bitmap bitmap = mSealBitmaps.get(mEventIcons[col][i].getEventInstanceResult().getEventIconUri());
                // A missing or recycled bitmap leaves a gap; the next seal's position still
                // follows its index.
                if (bitmap != null && !bitmap.isRecycled()) {
                    int left = iconLeft + sealAreaRight - sealWidth * (i + 1);
                    // Bottom-aligned: the band's bottom minus the seal size.
                    int top = (int) (iconTop + (mCellHeight - sealWidth));

                    sealSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    sealDstRect.set(left, top, left + sealWidth, top + sealWidth);
                    canvas.drawBitmap(bitmap, sealSrcRect, sealDstRect, null);
                }
            }
        }
    }

    /**
     * Counts every position by start day, including icon-only ones that get no label, so widths
     * reflect the whole list.
     */
    private void calcPositionCounts() {
        for (int i = 0; i < mWeeklyLabelPositions.size(); i++) {
            WeeklyLabelPosition labelPosition = (WeeklyLabelPosition) mWeeklyLabelPositions.get(i);
            mPositionCounts[labelPosition.mStartColumn]++;
        }
    }

    /**
     * Draws a badge in the bottom-right corner of each day band with a nonzero overflow count,
     * showing "+N" with N capped at 9, so 12 overflowing entries show "+9". The text x is the
     * badge's horizontal center.
     */
    private void drawOverIcon(Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            if (mMaxedPositions[i] > 0) {
                int right = mViewWidth - TODAY_STROKE_WIDTH;
                int bottom = (int) (mCellHeight * (i + 1)) - TODAY_STROKE_WIDTH;
                int left = right - mOverWidth;
                int top = bottom - mOverHeight;
                mOverLabelRect.set(left, top, right, bottom);
                canvas.drawRect(mOverLabelRect, mWeeklyViewSetting.getEventOverBackgroundPaint());
                canvas.drawRect(mOverLabelRect, mWeeklyViewSetting.getEventOverBackgroundBorderPaint());

                // Same vertical centering as the labels in drawEvents, using the badge height.
                int textHeight = (int) ((mOverHeight / 2) - (mWeeklyViewSetting.getEventOverLabelPaint().descent() + mWeeklyViewSetting.getEventOverLabelPaint().ascent()) / 2) + 1;
                int number = (mMaxedPositions[i] > 9 ? 9 : mMaxedPositions[i]);
                canvas.drawText("+" + number, left + (mOverWidth / 2), top + textHeight, mWeeklyViewSetting.getEventOverLabelPaint());
            }
        }
    }

    /**
     * Places each position, in list order, into the first free slot of its start day and draws it.
     * Every icon-bearing position is stored for the seal pass first. Positions with no free slot
     * are skipped. The Paint objects are shared and recolored per label, so each branch sets the
     * colors it draws with.
     */
    private void drawEvents(Canvas canvas) {

        Rect bitmapSrcRect = new Rect();
        Rect bitmapDstRect = new Rect();

        // A clone, so the per-label date arithmetic never moves mBaseCalendar.
        Calendar currentCalendar = (Calendar) mBaseCalendar.clone();
        boolean isVisibleEventName = mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().isVisibleEventName();
        for (int i = 0; i < mWeeklyLabelPositions.size(); i++) {
            WeeklyLabelPosition weeklyLabelPosition = (WeeklyLabelPosition) mWeeklyLabelPositions.get(i);
            EventInstanceResult eventInstanceResult = weeklyLabelPosition.getEventInstanceResult();

            // アイコンを表示する場合 -> アイコンを保存
            saveIcons(weeklyLabelPosition, weeklyLabelPosition.mStartColumn);

            // アイコンを表示する場合は、アイコンのみ表示
            if (TextUtils.isEmpty(eventInstanceResult.getEventIconUri())) {

            } else {
                // With names hidden, an icon-bearing entry is shown only as its seal and takes no
                // slot.
                if (!isVisibleEventName) {
                    continue;
                }
            }
            
            // 表示スペースを確保
            int column = findChildColumns(weeklyLabelPosition.mStartColumn, !TextUtils.isEmpty(eventInstanceResult.getEventIconUri()), weeklyLabelPosition);
            if (column == -1) {
                continue;
            }

            // 月に応じて透明度を設定
            currentCalendar.setTimeInMillis(mBaseCalendar.getTimeInMillis());
            // The label's start date counted from the week base; its month picks full or half
            // background alpha.
            currentCalendar.add(Calendar.DATE, CalendarUtils.getDayInterval(mBaseCalendar,
                    weeklyLabelPosition.getEventInstanceResult().getDtstart()));
            setPaintAlpha(currentCalendar.get(Calendar.MONTH));

            // The slot index decides both sub-column (left) and row (top); right adds the width
            // chosen from the day's total count.
            int left = (int) getLabelLeft(weeklyLabelPosition.mStartColumn, column);
            int top = getLabelTop(weeklyLabelPosition.mStartColumn, column);
            int right = (int) getLabelRight(left, weeklyLabelPosition.mStartColumn);
            int bottom = getLabelBottom(top);

            if (eventInstanceResult.isTodo()) {
                float iconWidth;
                float iconHeight;
                int textLeft;
                float rate = mWeeklyLabelHeight / (float) (mWeeklyViewSetting.getTodoCompleteIconBitmap().getHeight());
                iconWidth = mWeeklyViewSetting.getTodoCompleteIconBitmap().getWidth() * rate;
                iconHeight = mWeeklyViewSetting.getTodoCompleteIconBitmap().getHeight() * rate;
                textLeft = (int) (TODAY_STROKE_WIDTH + mTodoIconRightMargin + iconWidth);

                String eventTitle = eventInstanceResult.getEventTitle();

                int leftAdjust = TODAY_STROKE_WIDTH;

                if (eventInstanceResult.isTodoExpiration()) {
                    // 完了アイコンを描画
                    bitmapSrcRect.set(0, 0, mWeeklyViewSetting.getTodoCompleteIconBitmap().getWidth(), mWeeklyViewSetting.getTodoCompleteIconBitmap().getHeight());
                    bitmapDstRect.set(left + leftAdjust, top, (int) (left + leftAdjust + iconWidth), (int) (top + iconHeight));
                    canvas.drawBitmap(mWeeklyViewSetting.getTodoCompleteIconBitmap(), bitmapSrcRect, bitmapDstRect, null);
                } else {
                    // 未完了アイコンを描画
                    bitmapSrcRect.set(0, 0, mWeeklyViewSetting.getTodoNotCompleteBitmap().getWidth(), mWeeklyViewSetting.getTodoNotCompleteBitmap().getHeight());
                    bitmapDstRect.set(left + leftAdjust, top, (int) (left + leftAdjust + iconWidth), (int) (top + iconHeight));
                    canvas.drawBitmap(mWeeklyViewSetting.getTodoNotCompleteBitmap(), bitmapSrcRect, bitmapDstRect, null);
                }

                // Baseline centered in the label: half the height minus half of (descent +
                // ascent). Example: height 30, ascent -18, descent 5 give 15 + 6.5 = 21.5,
                // truncated to 21, plus 1 = 22.
                int textHeight = (int) ((mWeeklyLabelHeight / 2) - (mWeeklyViewSetting.getEventLabelPaint().descent() + mWeeklyViewSetting.getEventLabelPaint().ascent()) / 2) + 1;
                mWeeklyViewSetting.getEventLabelPaint().setColor(mWeeklyViewSetting.getTodoTextColor());

                // タイトルを描画
                canvas.save();
                // Clipping cuts long titles at the label's right edge minus two stroke widths; the
                // text itself is not shortened.
                canvas.clipRect(left + textLeft, top, right - TODAY_STROKE_WIDTH * 2, bottom);
                canvas.drawText(eventTitle, left + textLeft, top + textHeight, mWeeklyViewSetting.getEventLabelPaint());
                canvas.restore();

            } else {

                int textLeft = TODAY_STROKE_WIDTH + mEventLabelPointWidth + mEventLabelPaddingLeft;

                String eventTitle = eventInstanceResult.getEventTitle();

                // 終日でない予定の場合は時刻をつける
                if (!eventInstanceResult.isAllDay()
                        && CalendarUtils.getDayDiff(weeklyLabelPosition.getEventInstanceResult().getDtstart(),
                                weeklyLabelPosition.getEventInstanceResult().getDtend()) == 0) {
                    // Only single-day timed events get the prefix; timed events spanning days are
                    // treated like all-day ones here and in the setting chosen below.
                    eventTitle = weeklyLabelPosition.getStartTimeStr() + " " + eventTitle;
                }

                // Holiday takes precedence; a timed single-day event uses the not-all-day setting,
                // everything else the all-day setting.
                EventLabelSetting eventLabelSetting;
                if (eventInstanceResult.isHoliday()) {
                    eventLabelSetting = mWeeklyViewSetting.getHolidayLabelSetting();
                } else if (!eventInstanceResult.isAllDay()
                        && CalendarUtils.getDayDiff(weeklyLabelPosition.getEventInstanceResult().getDtstart(),
                                weeklyLabelPosition.getEventInstanceResult().getDtend()) == 0) {
                    eventLabelSetting = mWeeklyViewSetting.getNotAlldayLabelSetting();
                } else {
                    eventLabelSetting = mWeeklyViewSetting.getAlldayLabelSetting();
                }

                int eventColor = eventInstanceResult.getColor();
                // Read before setColor, which also replaces the paint's alpha with the color's;
                // the month alpha is then multiplied back in. Example: color alpha 255 and month
                // alpha 127 give 255 * 127 / 255 = 127.
                int backgroundAlpha = mWeeklyViewSetting.getEventLabelBackgroundPaint().getAlpha();
                switch (eventLabelSetting.getEventLabelType()) {
                // Fills the whole label inset by two strokes on each side; text keeps the default
                // start after point width and padding.
                case WHOLE:
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(mWeeklyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                    mEventLabelRect.set(left + TODAY_STROKE_WIDTH * 2, top, right - TODAY_STROKE_WIDTH * 2, bottom);
                    canvas.drawRect(mEventLabelRect, mWeeklyViewSetting.getEventLabelBackgroundPaint());
                    canvas.drawRect(mEventLabelRect, mWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                    break;
                // Only a bar mEventLabelPointWidth wide at the label's left edge is colored.
                case LABEL:
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(mWeeklyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                    mEventLabelRect.set(left + TODAY_STROKE_WIDTH, top, left + TODAY_STROKE_WIDTH + mEventLabelPointWidth, bottom);
                    canvas.drawRect(mEventLabelRect, mWeeklyViewSetting.getEventLabelBackgroundPaint());
                    canvas.drawRect(mEventLabelRect, mWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                    textLeft = TODAY_STROKE_WIDTH + mEventLabelPointWidth + mEventLabelPaddingLeft;
                    break;
                // A square of mEventDotSize, centered vertically and starting half a dot in from
                // the stroke; text starts after two dot widths plus padding.
                case SQUARE_DOT:
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(mWeeklyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                    int dotTop = top + (bottom - top) / 2 - mEventDotSize / 2;
                    mEventLabelRect.set(left + TODAY_STROKE_WIDTH + mEventDotSize / 2, dotTop, left + TODAY_STROKE_WIDTH + mEventDotSize + mEventDotSize / 2, dotTop
                            + mEventDotSize);
                    canvas.drawRect(mEventLabelRect, mWeeklyViewSetting.getEventLabelBackgroundPaint());
                    canvas.drawRect(mEventLabelRect, mWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                    textLeft = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
                    break;
                // Circle of radius (stroke + dot size) / 2, integer-divided, centered vertically;
                // its center is also shifted right by the border paint's stroke width.
                case CIRCLE_DOT:
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelSetting.getBackgroundColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelSetting.getBorderColor(eventColor));
                    mWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(mWeeklyViewSetting.getEventLabelBackgroundPaint().getAlpha() * backgroundAlpha / 255);
                    int centerTop = top + (bottom - top) / 2;
                    canvas.drawCircle(left + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mWeeklyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth(), centerTop,
                            (TODAY_STROKE_WIDTH + mEventDotSize) / 2, mWeeklyViewSetting.getEventLabelBackgroundPaint());
                    canvas.drawCircle(left + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mWeeklyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth(), centerTop,
                            (TODAY_STROKE_WIDTH + mEventDotSize) / 2, mWeeklyViewSetting.getEventLabelBackgroundBorderPaint());
                    textLeft = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
                    break;
                }
                // Text alpha comes from this color, since setColor replaces the 255 that
                // setPaintAlpha set.
                mWeeklyViewSetting.getEventLabelPaint().setColor(eventLabelSetting.getEventTextColor(eventColor));

                int textHeight = (int) ((mWeeklyLabelHeight / 2) - (mWeeklyViewSetting.getEventLabelPaint().descent() + mWeeklyViewSetting.getEventLabelPaint().ascent()) / 2) + 1;

                // タイトルを描画
                canvas.save();
                canvas.clipRect(left + textLeft, top, right - TODAY_STROKE_WIDTH * 2, bottom);
                canvas.drawText(eventTitle, left + textLeft, top + textHeight, mWeeklyViewSetting.getEventLabelPaint());
                canvas.restore();
            }
        }
    }

    /**
     * Background alpha is 255 for labels starting in the base calendar's month and 127 otherwise;
     * text alpha is 255 either way. Only month fields are compared, not years.
     */
    private void setPaintAlpha(int month) {
        if (mBaseCalendar.get(Calendar.MONTH) == month) {
            mWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(255);
            mWeeklyViewSetting.getEventLabelPaint().setAlpha(255);
        } else {
            mWeeklyViewSetting.getEventLabelBackgroundPaint().setAlpha(127);
            mWeeklyViewSetting.getEventLabelPaint().setAlpha(255);
        }
    }
    
    /**
     * Adds each character's measured width to an int total; at the first character that takes the
     * total past width minus point width and padding, returns the title ending at index i - 1,
     * otherwise the whole title. Example: widths of 10 and a limit of 25 overflow at i = 2,
     * returning one character.
     */
    private String getSplitedEventTitleText(String eventTitle, int width) {
        int textLength = eventTitle.length();
        float[] widths = new float[textLength];

        mWeeklyViewSetting.getEventLabelPaint().getTextWidths(eventTitle, widths);

        String result = eventTitle;
        int nowWidth = 0;
        // 最大描画可能幅を設定する
        int maxDrawableWidth = width - (mEventLabelPointWidth + mEventLabelPaddingLeft);

        for (int i = 0; i < textLength; i++) {
            nowWidth += widths[i];
            // 最大描画可能幅をオーバーする場合
            if (nowWidth > maxDrawableWidth) {
                result = eventTitle.substring(0, i - 1);
                break;
            } else {
                result = eventTitle;
            }
        }

        return result;
    }

    private float getLabelLeft(int column, int line) {
        int width = (int) getLabelWidth(column);
        int startPlace = mLeftMargin + mOutsideMargin + width * (line / mMaxRowItemCount) + mInnerHorizontalMargin * (line / mMaxRowItemCount);
        return startPlace;
    }

    private int getLabelTop(int column, int line) {
        int labelTop = (int) (mCellHeight * column + TODAY_STROKE_WIDTH + mWeeklyLabelHeight * (line % mMaxRowItemCount) + (line % mMaxRowItemCount + 1)
                * mInnerVerticalMargin) + 1;
        return labelTop;
    }

    private float getLabelRight(int left, int column) {
        return left + getLabelWidth(column);
    }

    /**
     * Width shrinks with the day's total position count. Example: with 4 rows, 9 or more positions
     * give a third of the cell, 5 to 8 give half, 4 or fewer the full width.
     */
    private float getLabelWidth(int column) {
        float width;
        if (mPositionCounts[column] > mMaxRowItemCount * 2) {
            width = mCellWidth / 3;
        } else if (mPositionCounts[column] > mMaxRowItemCount) {
            width = mCellWidth / 2;
        } else {
            width = mCellWidth;
        }
        return width;
    }

    private int getLabelBottom(int top) {
        return top + mWeeklyLabelHeight;
    }

    /**
     * Stores an icon-bearing position in the first empty of the day's 17 slots; once all are full,
     * further icons of that day are not stored and never drawn.
     */
    private void saveIcons(LabelPosition weeklyLabelPosition, int column) {
        if (TextUtils.isEmpty(weeklyLabelPosition.getEventInstanceResult().getEventIconUri())) {
            return;
        }

        for (int i = 0; i < 17; i++) {
            if (mEventIcons[column][i] == null) {
                mEventIcons[column][i] = weeklyLabelPosition;
                break;
            }
        }
    }

    /**
     * Takes the first free slot, so a day fills its first sub-column top to bottom before the
     * next. Only icon-less entries without a slot add to the overflow here; icon-bearing ones are
     * counted by drawEventSeal against mDrawedEvents.
     */
    private int findChildColumns(int column, boolean containsIcon, LabelPosition weeklyLabelPosition) {
        for (int i = 0; i < mMaxItemCount; i++) {
            if (mDrawedPositions[column][i] == false) {
                mDrawedPositions[column][i] = true;

                // アイコンを表示するものは描画済みとして記録する
                if (containsIcon) {
                    mDrawedEvents.add(column + "_" + weeklyLabelPosition);
                }
                return i;
            }
        }
        // アイコンを表示しないものは、超過件数に加算する
        if (!containsIcon) {
            mMaxedPositions[column] += 1;
        }

        return -1;
    }

    /**
     * Allocates fresh per-draw state for all seven days, so nothing carries over from the previous
     * frame: slot table, position counts, overflow counts, placed-icon keys and 17 icon slots per
     * day.
     */
    private boolean[][] createDrawPositions(int maxItemCount) {
        boolean[][] drawPosition = new boolean[7][maxItemCount];
        mPositionCounts = new int[7];
        mMaxedPositions = new int[7];
        mDrawedEvents = new ArrayList<>();
        mEventIcons = new LabelPosition[7][17];
        for (int i = 0; i < drawPosition.length; i++) {
            Arrays.fill(drawPosition[i], false);
        }
        return drawPosition;
    }
}

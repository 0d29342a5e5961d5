/*
 * Renders one week as a vertical stack of seven day rows. setCalendar inflates one row view per
 * day, fills in its date, weekday and rokuyo or week-number text, and records each day's holiday
 * flag and colour in mDateInfos. dispatchDraw paints row backgrounds, today's frame and seal
 * bitmaps beneath the child rows, draws the children, and then draws grid lines on top. Seal
 * images load on a background thread that onLayout starts once the row size is known, and their
 * bitmaps are recycled on detach. setWeeklyViewSetting must be called before setCalendar, and
 * setCalendar before the first draw, because both paths read the settings and mDateInfos without
 * null checks.
 */
package jp.co.velbemex.android.elenote2.calendar.view.weekly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.DateColorUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.paints.WeeklyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.seal.util.DailySealLoadThread;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WeeklyGridView extends LinearLayout {
    protected static final int DEFAULT_DAYS_IN_WEEK = 7;

    /**
     * Sets the x position of the vertical grid line and the width of today's highlighted date box.
     */
    private int mLeftMargin; // 日付エリアの幅

    /**
     * Indexed by DAY_OF_WEEK - 1, so index 0 is read for Calendar.SUNDAY (value 1).
     */
    String[] mHeaderWeekNames;

    Calendar mStartCalendar;
    Calendar mEndCalendar;
    Calendar mBaseCalendar;
    WeeklyViewSetting mWeeklyViewSetting;
    CalendarViewRealmObject mCalendarViewRealmObject;
    List<HolidayRealmObject> mHolidayRealmObjectList;
    List<ColorRealmObject> mColorRealmObjectList;
    int mViewWidth;
    int mViewHeight;
    int mItemWidth;
    int mItemHeight;
    /**
     * Cursors into the sorted holiday and colour lists. They only move forward while setDateInfo
     * walks the week, and setCalendar resets them to 0 at the start of each pass.
     */
    int mCurrentHolidayIndex;
    int mCurrentColorIndex;
    /**
     * Filled by setCalendar and read by dispatchDraw. Each entry stays null until setCalendar has
     * run.
     */
    DateInfo[] mDateInfos = new DateInfo[DEFAULT_DAYS_IN_WEEK];
    DailySealLoadThread mDailySealLoadThread;
    /**
     * Maps an image path to its bitmap. It is replaced together with mSealPathMap, which maps the
     * millis of a day's UTC start to a path.
     */
    HashMap<String, Bitmap> mSealBitmaps;
    HashMap<Long, String> mSealPathMap;
    RectF mTempRect;
    /**
     * Stroke width of today's frame. drawBackgrounds insets the frame by half of it.
     */
    int TODAY_STROKE_WIDTH;

    /**
     * A dateColor of 0 means no background fill, and rokuyo is null when the day has no label.
     */
    class DateInfo {
        boolean isHoliday;
        int dateColor;
        String rokuyo;
    }

    public WeeklyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        TODAY_STROKE_WIDTH = getResources().getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);
        mLeftMargin = getResources().getDimensionPixelOffset(R.dimen.weekly_date_area_width);

        mHeaderWeekNames = getResources().getStringArray(R.array.header_week_names);
        // Wraps each label in parentheses, so a label X becomes "(X)".
        for (int i = 0; i < mHeaderWeekNames.length; i++) {
            mHeaderWeekNames[i] = "(" + mHeaderWeekNames[i] + ")";
        }
    }

    /**
     * ViewをViewSettingに準じた表示にする
     *
     * @param calendarViewRealmObject
     * @param weeklyViewSetting
     */
    public void setWeeklyViewSetting(CalendarViewRealmObject calendarViewRealmObject, WeeklyViewSetting weeklyViewSetting) {
        mWeeklyViewSetting = weeklyViewSetting;
        mCalendarViewRealmObject = calendarViewRealmObject;
    }

    public void setCalendar(Calendar startCalendar, Calendar endCalendar, Calendar baseCalendar, OnClickListener listener, OnLongClickListener longClickListener) {
        // Clears the previous week's rows so that repeated calls never leave more than seven
        // children.
        removeAllViews();
        this.mStartCalendar = startCalendar;
        this.mEndCalendar = endCalendar;
        this.mBaseCalendar = baseCalendar;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Works on a clone because the loop advances it day by day, and the caller's start
        // calendar must stay unchanged.
        Calendar tmpStartCalendar = (Calendar) mStartCalendar.clone();

        // Labels are used in order, one per day from the start day onward. If the array is shorter
        // than seven, the remaining days get a null rokuyo.
        String[] rokuyoList = RokuyoUtil.getRokuyoListFromUTCTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        boolean showRokuyo = mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().isShowRokuyo();
        boolean showWeekNum = mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().isShowWeekNo();

        // setDateInfo walks both lists with forward-only cursors, so a day can only match if the
        // entries come in ascending date order.
        mHolidayRealmObjectList = HolidayUtil.getHolidaysFromLocalTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        mColorRealmObjectList = DateColorUtil.getColorsFromLocalTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        mCurrentHolidayIndex = 0;
        mCurrentColorIndex = 0;
        int rokuyoIndex = 0;
        for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
            View view = inflater.inflate(R.layout.view_weekly_item, this, false);
            view.setOnClickListener(listener);
            view.setOnLongClickListener(longClickListener);
            // The click listeners receive this view and can read the row's Date from its tag.
            view.setTag(tmpStartCalendar.getTime());
            addView(view);
            // Must run before setDateText, which reads mDateInfos[i], and before the rokuyo is
            // stored, because it creates a fresh DateInfo.
            setDateInfo(tmpStartCalendar, i);
            if (rokuyoList.length > rokuyoIndex) {
                mDateInfos[i].rokuyo = rokuyoList[rokuyoIndex];
            } else {
                mDateInfos[i].rokuyo = null;
            }
            setDateText(view, tmpStartCalendar, i, showWeekNum, showRokuyo);
            tmpStartCalendar.add(Calendar.DATE, 1);
            rokuyoIndex++;
        }
    }

    /**
     * Text colours follow a fixed priority: today, then holiday (which uses the Sunday colours),
     * then Saturday, then Sunday, then plain weekday. In the weekday case the weekday label keeps
     * the font setting's own colour.
     */
    private void setDateText(View view, Calendar tmpStartCalendar, int index, boolean showWeekNum, boolean showRokuyo) {
        TextView dateTv = (TextView)view.findViewById(R.id.tv_date_num);
        TextView weekTv = (TextView)view.findViewById(R.id.tv_dow);
        TextView rokuyoTv = (TextView)view.findViewById(R.id.tv_rokuyo_num);
        DateInfo dateInfo = mDateInfos[index];

        int dateNumTextColor;
        int weekTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontColor();
        int rokuyoTextColor;
        if (CalendarUtils.isToday(tmpStartCalendar)) {
            dateNumTextColor = mWeeklyViewSetting.getDateNumberTodayTextColor();
            weekTextColor = mWeeklyViewSetting.getDateNumberTodayTextColor();
            rokuyoTextColor = mWeeklyViewSetting.getRokuyoTodayTextColor();
        } else if (dateInfo.isHoliday) {
            dateNumTextColor = mWeeklyViewSetting.getDateNumberSundayTextColor();
            weekTextColor = mWeeklyViewSetting.getDateNumberSundayTextColor();
            rokuyoTextColor = mWeeklyViewSetting.getRokuyoSundayTextColor();
        } else if (tmpStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            dateNumTextColor = mWeeklyViewSetting.getDateNumberSaturdayTextColor();
            weekTextColor = mWeeklyViewSetting.getDateNumberSaturdayTextColor();
            rokuyoTextColor = mWeeklyViewSetting.getRokuyoSaturdayTextColor();
        } else if (tmpStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dateNumTextColor = mWeeklyViewSetting.getDateNumberSundayTextColor();
            weekTextColor = mWeeklyViewSetting.getDateNumberSundayTextColor();
            rokuyoTextColor = mWeeklyViewSetting.getRokuyoSundayTextColor();
        } else {
            dateNumTextColor = mWeeklyViewSetting.getDateNumberTextColor();
            rokuyoTextColor = mWeeklyViewSetting.getRokuyoTextColor();
        }

        dateTv.setTypeface(mWeeklyViewSetting.getDateNumberTypeface());
        weekTv.setTypeface(mWeeklyViewSetting.getDowTypeface());
        dateTv.setText(Integer.toString(tmpStartCalendar.get(Calendar.DATE)));
        dateTv.setTextColor(dateNumTextColor);
        // DAY_OF_WEEK runs from 1 to 7, so Wednesday (4) reads index 3.
        weekTv.setText(mHeaderWeekNames[tmpStartCalendar.get(Calendar.DAY_OF_WEEK) - 1]);
        weekTv.setTextColor(weekTextColor);

        // On Mondays the week number takes the place of the rokuyo, so Monday of week 12 shows
        // "W12". If neither branch applies, the text view keeps whatever text it had when
        // inflated.
        if (showWeekNum && (tmpStartCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)) {
            rokuyoTv.setText("W" + Integer.toString(tmpStartCalendar.get(Calendar.WEEK_OF_YEAR)));
            rokuyoTv.setTextColor(rokuyoTextColor);
        } else if (showRokuyo && (dateInfo.rokuyo != null)) {
            rokuyoTv.setText(dateInfo.rokuyo);
            rokuyoTv.setTextColor(rokuyoTextColor);
        }
    }

    /**
     * Builds one DateInfo for the day. A holiday that is switched on passes 0 instead of the 1..7
     * weekday to getDayOfWeekColor, and a nonzero per-date colour then overrides that result.
     */
    private void setDateInfo(Calendar calTmp, int listIndex) {
        int dayOfWeek = calTmp.get(Calendar.DAY_OF_WEEK);
        // 休日であれば色を設定
        boolean isHoliday = false;
        if (mHolidayRealmObjectList != null) {
            calcNextHolidayIndex(calTmp);
            if ((mHolidayRealmObjectList.size() > mCurrentHolidayIndex)) {
                // A match needs the cursor entry's date to equal the day's UTC-converted time
                // exactly. After calcNextHolidayIndex, that entry is the first one not earlier
                // than the day.
                if ((mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() == CalendarUtils.switchLocalTimeToUTC(calTmp))
                        && mHolidayRealmObjectList.get(mCurrentHolidayIndex).isOn()) {
                    isHoliday = true;
                    dayOfWeek = 0;
                }
            }
        }
        int dateColor = mWeeklyViewSetting.getDayOfWeekColor(dayOfWeek);

        // 日付ごとの色設定があればそちらを優先
        if (mColorRealmObjectList != null) {
            calcNextColorIndex(calTmp);
            if ((mColorRealmObjectList.size() > mCurrentColorIndex)) {
                // A stored colour of 0 counts as unset and leaves the weekday or holiday colour in
                // place.
                if ((mColorRealmObjectList.get(mCurrentColorIndex).getDate() == CalendarUtils.switchLocalTimeToUTC(calTmp))
                        && (mColorRealmObjectList.get(mCurrentColorIndex).getColor() != 0)) {
                    dateColor = mColorRealmObjectList.get(mCurrentColorIndex).getColor();
                }
            }
        }
        LogUtil.logDebug("setDateInfo tmp=" + calTmp.getTime().toLocaleString() + " isHoliday=" + isHoliday + " dateColor=" + dateColor +
                " dayOfWeek=" + dayOfWeek + " mHolidayRealmObjectList=" + (mHolidayRealmObjectList == null ? "null" : String.valueOf(mHolidayRealmObjectList.size())) + " mCurrentHolidayIndex=" + mCurrentHolidayIndex +
                " mColorRealmObjectList=" + (mColorRealmObjectList == null ? "null" : String.valueOf(mColorRealmObjectList.size())) + " mCurrentColorIndex=" + mCurrentColorIndex);
        // The rokuyo field is left null here and filled in afterwards by setCalendar.
        mDateInfos[listIndex] = new DateInfo();
        mDateInfos[listIndex].isHoliday = isHoliday;
        mDateInfos[listIndex].dateColor = dateColor;
    }

    /**
     * シール画像を読み込み直し、読み込み完了後にinvalidateする
     */
    public void invalidateSeals() {
        // Does nothing until onLayout has computed a nonzero row size, because the thread is given
        // that size.
        if ((mItemHeight != 0) && (mItemWidth != 0)) {
            mDailySealLoadThread = new DailySealLoadThread(getContext(), mStartCalendar, mEndCalendar, mItemWidth, mItemHeight, mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject(), new DailySealLoadThread.OnDailySealLoadListener() {
                @Override
                public void onLoadFinished(HashMap<Long, String> sealPathMap, HashMap<String, Bitmap> sealBitmaps) {
                    // An empty result is applied only if seals were already shown. That way an
                    // empty first load causes no redraw, while an empty reload clears the old
                    // seals.
                    if ((sealPathMap.size() != 0) || (mSealPathMap != null)) {
                        mSealPathMap = sealPathMap;
                        mSealBitmaps = sealBitmaps;
                        invalidate();
                    }
                }
            });
            mDailySealLoadThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes entries through the iterator so the map can be emptied while it is being walked.
        // dispatchDraw skips missing or recycled bitmaps afterwards.
        if (mSealBitmaps != null) {
            for (Iterator iterator = mSealBitmaps.keySet().iterator(); iterator.hasNext(); ) {
                String seal = (String) iterator.next();
                mSealBitmaps.get(seal).recycle();
                iterator.remove();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mItemWidth = mViewWidth;
        // Integer division drops the remainder: a height of 700 or 701 both give rows 100 pixels
        // tall.
        mItemHeight = mViewHeight / DEFAULT_DAYS_IN_WEEK;
        // Only the first layout starts a load. Later size changes reload seals only if
        // invalidateSeals is called.
        if (mDailySealLoadThread == null) {
            invalidateSeals();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        mCurrentHolidayIndex = 0;
        mCurrentColorIndex = 0;

        // Moves the clone to the start of its UTC day so that getTimeInMillis matches the keys of
        // mSealPathMap.
        Calendar calTmp = (Calendar) mStartCalendar.clone();
        calTmp.setTimeZone(CalendarUtils.UTC_TIMEZONE);
        CalendarUtils.setToDayHead(calTmp);
        for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
            DateInfo dateInfo = mDateInfos[i];

            // Rows sit one pixel lower and extend one pixel further right. With 100-pixel rows,
            // row 2 spans top 201 to bottom 301.
            int lineBase = 1;
            int left = 0;
            int top = (mItemHeight * i) + lineBase;
            int right = left + mViewWidth + lineBase;
            int bottom = top + mItemHeight;
            drawBackgrounds(canvas, calTmp, left, top, right, bottom, dateInfo);

            if (mSealPathMap != null) {
                String imagePath = mSealPathMap.get(calTmp.getTimeInMillis());
                if ((!TextUtils.isEmpty(imagePath))) {
                    Bitmap sealBitmap = mSealBitmaps.get(imagePath);
                    if ((sealBitmap != null) && (!sealBitmap.isRecycled())) {
                        // Anchors the seal at the bottom-right of the row. For a 40x30 bitmap in a
                        // 300-wide view, x is 259 and y is top + mItemHeight - 30.
                        canvas.drawBitmap(sealBitmap, mViewWidth - lineBase - sealBitmap.getWidth(),
                                top + (mItemHeight - sealBitmap.getHeight()), mWeeklyViewSetting.getSealPaint());
                    }
                }
            }
            // Must advance even when no seal is drawn, so that row i keeps lining up with day i.
            calTmp.add(Calendar.DATE, 1);
        }

        // 子View（日付項目）を描画
        super.dispatchDraw(canvas);

        // Runs after the children are drawn so the lines stay visible. Each pass draws the
        // vertical segment for row i and the horizontal line at its top, so no line is drawn below
        // the last row.
        for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
            // 縦線
            canvas.drawLine(mLeftMargin, mItemHeight * i,
                    mLeftMargin, mItemHeight * (i + 1),
                    mWeeklyViewSetting.getGridVerticalLinePaint());
            // 横線
            canvas.drawLine(0, mItemHeight * i,
                    mViewWidth, mItemHeight * i,
                    mWeeklyViewSetting.getGridHorizontalLinePaint());
        }

        LogUtil.logDebug();
    }

    /**
     * Moves the cursor forward to the first holiday dated on or after the day. If every remaining
     * entry is earlier, the cursor is clamped to the last index, so the caller's size check passes
     * but its date check fails. For example, with dates [d1, d3], day d2 stops at index 1 without
     * a match, and day d4 ends clamped at index 1. An empty list skips the loop.
     */
    private void calcNextHolidayIndex(Calendar calTest) {
        if (mHolidayRealmObjectList == null) {
            return;
        }

        if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex) {
            while (true) {
                if (mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() >= CalendarUtils.switchLocalTimeToUTC(calTest)) {
                    // 次のindexでまた日またぎ可能性があるので、そのままにしておく。
                    break;
                }

                mCurrentHolidayIndex += 1;
                if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex) {
                    continue;
                }

                mCurrentHolidayIndex = mHolidayRealmObjectList.size() - 1;
                break;
            }
        }
    }

    /**
     * Same forward walk as calcNextHolidayIndex, applied to the per-date colour list with its own
     * cursor.
     */
    private void calcNextColorIndex(Calendar calTest) {
        if (mColorRealmObjectList == null) {
            return;
        }

        if (mColorRealmObjectList.size() > mCurrentColorIndex) {
            while (true) {
                if (mColorRealmObjectList.get(mCurrentColorIndex).getDate() >= CalendarUtils.switchLocalTimeToUTC(calTest)) {
                    // 次のindexでまた日またぎ可能性があるので、そのままにしておく。
                    break;
                }

                mCurrentColorIndex += 1;
                if (mColorRealmObjectList.size() > mCurrentColorIndex) {
                    continue;
                }

                mCurrentColorIndex = mColorRealmObjectList.size() - 1;
                break;
            }
        }
    }

    /**
     * The fill sets the shared background paint's colour before every use, so the value left from
     * the previous row never carries over. Today's frame is inset by half the stroke, so a stroke
     * of 4 moves each edge in by 2 and keeps the whole frame inside the row. A box the width of
     * mLeftMargin is then painted over the date area.
     */
    private void drawBackgrounds(Canvas canvas, Calendar calTest, int left, int top, int right, int bottom, DateInfo dateInfo) {
        // 色がついている場合は色を塗る
        if (dateInfo.dateColor != 0) {
            mTempRect = new RectF(left, top, right, bottom);
            mWeeklyViewSetting.getColorBackgroundPaint().setColor(dateInfo.dateColor);
            canvas.drawRect(mTempRect, mWeeklyViewSetting.getColorBackgroundPaint());
        }

        // 今日の場合は枠線と日付エリアを描画する
        if (CalendarUtils.isToday(calTest)) {
            mTempRect = new RectF((float) (left + (TODAY_STROKE_WIDTH / 2)),
                    (float) (top + (TODAY_STROKE_WIDTH / 2)),
                    (float) (right - (TODAY_STROKE_WIDTH / 2)),
                    (float) (bottom - (TODAY_STROKE_WIDTH / 2)));
            canvas.drawRect(mTempRect, mWeeklyViewSetting.getTodayLinePaint());
            mTempRect = new RectF((float) (left), (float) (top),
                    (float) (left + mLeftMargin), (float) (bottom));
            canvas.drawRect(mTempRect, mWeeklyViewSetting.getTodayBoxPaint());
        }
    }
}

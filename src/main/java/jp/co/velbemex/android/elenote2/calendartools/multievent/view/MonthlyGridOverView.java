/*
 * Lays out a fixed grid of 6 rows by 7 columns of day cells, each inflated from a layout given by
 * the caller and tagged with its date. setCalendar rebuilds all 42 children from the start date,
 * advancing one day per cell. onMeasure gives every cell exactly one seventh of the parent width
 * and one sixth of its height, and onLayout places the cells left to right, wrapping after every
 * seventh. After each layout the view and cell sizes are cached in fields.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.calendar.paints.MonthlyViewSetting;

/**
 * 月次グリッドビュー
 */
public class MonthlyGridOverView extends ViewGroup {

    /** 週の最大保有数　Max Weeks */
    protected static final int DEFAULT_MAX_WEEKS = 6;
    /** １週間の日数 */
    protected static final int DEFAULT_DAYS_IN_WEEK = 7;

    MonthlyViewSetting mMonthlyViewSetting;

    RectF mTempRect;

    Calendar mStartCalendar;
    Calendar mEndCalendar;
    Calendar mBaseCalendar;

    int mItemWidth;
    int mItemHeight;
    int mViewWidth;
    int mViewHeight;

    public MonthlyGridOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendar(Calendar start, Calendar end, Calendar baseCalendar, OnClickListener onDateClickListener, OnLongClickListener longClickListener, int resItemLayout) {
        // Clears the previous cells so repeated calls never stack a second grid onto the first.
        removeAllViews();
        mStartCalendar = start;
        mEndCalendar = end;
        mBaseCalendar = baseCalendar;
        LayoutInflater buildInflater = LayoutInflater.from(this.getContext());
        // Cloned so that advancing the cursor leaves the caller's start calendar unchanged.
        Calendar buildCal = (Calendar) start.clone();
        for (int i = 0; i < DEFAULT_MAX_WEEKS; i++) {
            for (int j = 0; j < DEFAULT_DAYS_IN_WEEK; j++) {
                View v = buildInflater.inflate(resItemLayout, this, false);
                v.setOnClickListener(onDateClickListener);

                // ロングクリックリスナーをセットする。
                v.setOnLongClickListener(longClickListener);

                this.addView(v);
                // The tag is a Date taken before the cursor moves, so cell 0 holds the start date
                // and cell 41 holds start plus 41 days.
                v.setTag(buildCal.getTime());
                buildCal.add(Calendar.DATE, 1);
            }
        }
    }

    @Override
    protected void onLayout(boolean arg0, int left, int top, int right, int bottom) {
        int cntChild = getChildCount();
        int x = 0;
        int y = 0;
        for (int i = 0; i < cntChild; i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            // Each cell is shifted one pixel right, and each row adds one pixel of gap below; with
            // 100-pixel cells the second row starts at y 101 and the sixth at 505.
            v.layout(x + 1, y, x + w + 1, y + h);
            x += w;
            // True for i = 6, 13, 20 and so on, the last cell of each week, so the next cell
            // starts a new row at x 0.
            if ((i % DEFAULT_DAYS_IN_WEEK) == (DEFAULT_DAYS_IN_WEEK - 1)) {
                y += h + 1;
                x = 0;
            }
        }
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        // Integer division drops the remainder: a view 1080 pixels wide gives 154-pixel items,
        // leaving 2 pixels unused.
        mItemWidth = mViewWidth / DEFAULT_DAYS_IN_WEEK;
        mItemHeight = mViewHeight / DEFAULT_MAX_WEEKS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Same split as in onLayout; for example, a parent height of 900 gives rows of 150.
        int width = (parentWidth / DEFAULT_DAYS_IN_WEEK);
        int height = (parentHeight / DEFAULT_MAX_WEEKS);

        // Takes the full size offered, whatever the measure mode.
        setMeasuredDimension(parentWidth, parentHeight);

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // EXACTLY forces every cell to the same size, whatever its own layout asks for.
            v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}

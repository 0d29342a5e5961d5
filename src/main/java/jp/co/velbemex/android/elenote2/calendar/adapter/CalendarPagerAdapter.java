/*
 * Supplies the pages of a ViewPager calendar, one page per entry of an IRangeIndex. The runtime
 * class of the range index decides which calendar view instantiateItem builds: a yearly, monthly,
 * daily or weekly view. Each view gets the CalendarDay at that position and the shared
 * CalendarViewManager. The page count, the day behind a page and reverse lookups all come straight
 * from the range index. destroyItem takes the page view out of the container again.
 */
package jp.co.velbemex.android.elenote2.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.DailyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.base.IRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.base.MonthlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.base.WeeklyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.base.YearlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.daily.DailyCalendarView;
import jp.co.velbemex.android.elenote2.calendar.view.monthly.MonthlyCalendarView;
import jp.co.velbemex.android.elenote2.calendar.view.weekly.WeeklyCalendarView;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.YearlyCalendarView;
import jp.co.velbemex.android.utillib.LogUtil;

public class CalendarPagerAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Source of every page: its getCount sets the number of pages and getItem(position) gives the
     * day that a page shows.
     */
    IRangeIndex mRangeIndex;
    CalendarViewManager mCalendarViewManager;

    /**
     * Only the yearly branch of instantiateItem writes this field, so it holds the position of the
     * last yearly page built.
     */
    int mLastVisitedPageIndex = 0;
    /**
     * Stays at 1 unless the four-argument constructor sets it.
     */
    int mPageChangeRate = 1;
    //==============================================================================
    // コンストラクタ
    //==============================================================================


    public CalendarPagerAdapter(Context context, IRangeIndex rangeIndex, int pagechangeRate, CalendarViewManager calendarViewManager) {
        mRangeIndex = rangeIndex;
        mContext = context;
        mPageChangeRate = pagechangeRate;
        mCalendarViewManager = calendarViewManager;
    }

    /**
     * Leaves mContext null and mPageChangeRate at 1.
     */
    public CalendarPagerAdapter(IRangeIndex rangeIndex, CalendarViewManager calendarViewManager) {
        mRangeIndex = rangeIndex;
        mCalendarViewManager = calendarViewManager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A yearly page is keyed by the year number alone, while the other three view types are
        // given the day's calendar time in milliseconds.
        if (mRangeIndex instanceof YearlyRangeIndex) {
            YearlyCalendarView yearlyCalendarView = new YearlyCalendarView(container.getContext(), mRangeIndex.getItem(position).getYear(), mCalendarViewManager);
            mLastVisitedPageIndex = position;
            // Under the PagerAdapter contract the adapter itself attaches the page view to the
            // container, and destroyItem detaches it later.
            container.addView(yearlyCalendarView);
            return yearlyCalendarView;
        } else if (mRangeIndex instanceof MonthlyRangeIndex) {
            MonthlyCalendarView monthlyCalendarView = new MonthlyCalendarView(container.getContext(), mRangeIndex.getItem(position).getCalendar().getTimeInMillis(), mCalendarViewManager);
            container.addView(monthlyCalendarView);
            return monthlyCalendarView;
        } else if (mRangeIndex instanceof DailyRangeIndex) {
            DailyCalendarView dailyCalendarView = new DailyCalendarView(container.getContext(), mRangeIndex.getItem(position).getCalendar().getTimeInMillis(), mCalendarViewManager);
            container.addView(dailyCalendarView);
            return dailyCalendarView;
        } else if (mRangeIndex instanceof WeeklyRangeIndex) {
            WeeklyCalendarView weeklyCalendarView = new WeeklyCalendarView(container.getContext(), mRangeIndex.getItem(position).getCalendar().getTimeInMillis(), mCalendarViewManager);
            container.addView(weeklyCalendarView);
            return weeklyCalendarView;
        } else {
            // Any other IRangeIndex class gets no page view.
            return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.logDebug("[PagerLog]destroyItem! position=" + position);

        // The key returned by instantiateItem is the page view itself, so it can be cast back and
        // removed directly.
        container.removeView((View) object);
    }

    public CalendarDay getItem(int index) {
        return mRangeIndex.getItem(index);
    }

    /**
     * Reverse of getItem, handed straight to the range index's indexOf.
     */
    public int indexOfCalendarDay(CalendarDay target) {
        return mRangeIndex.indexOf(target);
    }

    @Override
    public int getCount() {
        return mRangeIndex.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views themselves, so a view matches its key exactly when the two are
        // equal.
        return view.equals(object);
    }


}

/*
 * Feeds a ViewPager with one monthly calendar view per page. The page count and the day each page
 * shows both come from the IRangeIndex. Every page view shares the same CalendarViewManager and
 * FreetimeDateCheckManager, so date checks are kept across pages. Views are built fresh in
 * instantiateItem and removed from the container in destroyItem. The view itself is returned as
 * the page key, which isViewFromObject relies on.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.IRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreetimeDateCheckManager;
import jp.co.velbemex.android.elenote2.calendartools.freetime.view.FreeTimeMonthlyCalendarView;
import jp.co.velbemex.android.utillib.LogUtil;

public class FreeTimeDaySelectCalendarPagerAdapter extends PagerAdapter {

    IRangeIndex mRangeIndex;
    CalendarViewManager mCalendarViewManager;
    int mLastVisitedPageIndex = 0;
    FreetimeDateCheckManager mFreetimeDateCheckManager;

    public FreeTimeDaySelectCalendarPagerAdapter(IRangeIndex rangeIndex,
            CalendarViewManager manager, FreetimeDateCheckManager freetimeDateCheckManager
    ) {
        super();
        mRangeIndex = rangeIndex;
        mCalendarViewManager = manager;
        mFreetimeDateCheckManager = freetimeDateCheckManager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page's CalendarDay is passed as milliseconds to select which month the view shows.
        FreeTimeMonthlyCalendarView monthlyCalenderView =
                new FreeTimeMonthlyCalendarView(container.getContext(),
                        getItem(position).getCalendar().getTimeInMillis(),
                        mCalendarViewManager, mFreetimeDateCheckManager
                );
        container.addView(monthlyCalenderView);
        return monthlyCalenderView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.logDebug("[PagerLog]destroyItem! position=" + position);
        View view = (View)object;
        container.removeView(view);
    }

    public CalendarDay getItem(int position) {
        return mRangeIndex.getItem(position);
    }

    /**
     * Maps a day back to its page position, the reverse of getItem.
     */
    public int indexOfCalendarDay(CalendarDay calendarDay) {
        return mRangeIndex.indexOf(calendarDay);
    }

    @Override
    public int getCount() {
        return mRangeIndex.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}

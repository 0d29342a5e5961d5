/*
 * Supplies a ViewPager with one monthly calendar page per position of a range index. Each page is
 * built from the day at its position plus the shared view manager and date-check manager, is added
 * to the container, and is itself returned as the page key. destroyItem removes that view again,
 * and getItem and indexOfCalendarDay map between positions and days through the same index.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild
 * every page.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.IRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendartools.multievent.view.MultiEventMonthlyCalendarView;
import jp.co.velbemex.android.utillib.LogUtil;

public class MultiEventDaySelectCalendarPagerAdapter extends PagerAdapter {

    /**
     * Source of the page count and of the position-to-day mapping; getCount, getItem,
     * indexOfCalendarDay and instantiateItem all go through it.
     */
    IRangeIndex mRangeIndex;

    CalendarViewManager mCalendarViewManager;

    MultiEventDateCheckManager mMultiEventDateCheckManager;

    public MultiEventDaySelectCalendarPagerAdapter(IRangeIndex rangeIndex, CalendarViewManager calendarViewManager, MultiEventDateCheckManager multiEventDateCheckManager) {
        this.mRangeIndex = rangeIndex;
        this.mCalendarViewManager = calendarViewManager;
        this.mMultiEventDateCheckManager = multiEventDateCheckManager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is given the day's start as epoch milliseconds, and every page receives the
        // same two manager instances.
        MultiEventMonthlyCalendarView v = new MultiEventMonthlyCalendarView(container.getContext(), mRangeIndex.getItem(position).getCalendar().getTimeInMillis(), mCalendarViewManager, mMultiEventDateCheckManager);
        container.addView(v);
        // The view doubles as the page key, which is why isViewFromObject can compare it directly
        // and destroyItem can cast it back to View.
        return v;
    }

    int mLastVisitedPageIndex = 0;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.logDebug("[PagerLog]destroyItem! position=" + position);
        int lastVisitedPageIndex = mLastVisitedPageIndex;
        container.removeView((View) object);
    }

    public CalendarDay getItem(int position) {
        return mRangeIndex.getItem(position);
    }

    public int indexOfCalendarDay(CalendarDay CalendarDay) {
        return mRangeIndex.indexOf(CalendarDay);
    }

    @Override
    public int getCount() {
        return mRangeIndex.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place, so each is
        // destroyed and recreated on the next data change.
        return PagerAdapter.POSITION_NONE;
    }
}

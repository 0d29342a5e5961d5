/*
 * Hosts a header and a ViewPager of monthly pages spanning 200 years before and after the current
 * date, with the week start taken from the display settings. The selected day drives both the
 * pager position and the header text. setSelectCalendarDay moves the pager to that day's page, and
 * page swipes in turn update the selected day and the header. The page listener acts only while
 * the view is attached. Attaching registers the view on the EventBus and reapplies the stored
 * selection, and a CalendarShowTodayEvent jumps to today's month.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.MonthlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarShowTodayEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.HeaderView;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreetimeDateCheckManager;
import jp.co.velbemex.android.elenote2.calendartools.freetime.adapter.FreeTimeDaySelectCalendarPagerAdapter;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class SimpleMonthlyPagerView extends LinearLayout {

    ViewPager mViewPager;
    HeaderView mHeaderView;
    FreeTimeDaySelectCalendarPagerAdapter mCalendarPagerAdapter;

    CalendarViewManager mCalendarViewManager;

    FreetimeDateCheckManager mFreetimeDateCheckManager;

    /**
     * Maps CalendarDays to page indexes for the ±200-year range. It is built in initViews and used
     * to locate the shown page and compare selections with today.
     */
    MonthlyRangeIndex mMonthlyRangeIndex;

    // 本View で選択されたCalendarDay
    CalendarDay mSelectCalendarDay;

    /**
     * Guards onPageSelected, so pager callbacks while detached leave the selection and header
     * untouched.
     */
    boolean isAttachedWindow = false;

    /**
     * A null day falls back to today, so mSelectCalendarDay is set once construction finishes.
     */
    public SimpleMonthlyPagerView(Context context, CalendarDay day,
                                  CalendarViewManager calendarViewManager, FreetimeDateCheckManager freetimeDateCheckManager) {
        super(context);
        setOrientation(VERTICAL);

        mFreetimeDateCheckManager = freetimeDateCheckManager;

        mCalendarViewManager = calendarViewManager;

        LayoutInflater.from(context).inflate(R.layout.view_simple_monthly_pager, this, true);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mHeaderView = (HeaderView) findViewById(R.id.header_view);
        findViewById(R.id.v_footer_mask).setVisibility(View.VISIBLE);

        if (day == null) {
            mSelectCalendarDay = CalendarDay.today();
        } else {
            mSelectCalendarDay = day;
        }

        initViews();
    }

    public void initViews() {
        LogUtil.logDebug();
        // 前後200年を表示範囲にします。
        Calendar startDate = CalendarUtils.getInstance();
        startDate.add(Calendar.YEAR, -200);
        CalendarDay startDay = CalendarDay.from(startDate);

        Calendar toDate = CalendarUtils.getInstance();
        toDate.add(Calendar.YEAR, 200);
        CalendarDay toDay = CalendarDay.from(toDate);

        // The range is computed from the time initViews runs. The week start from the display
        // setting decides where each page's grid begins.
        mMonthlyRangeIndex = new MonthlyRangeIndex(startDay, toDay, mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow());

        mCalendarPagerAdapter = new FreeTimeDaySelectCalendarPagerAdapter(mMonthlyRangeIndex, mCalendarViewManager, mFreetimeDateCheckManager);

        mViewPager.setAdapter(mCalendarPagerAdapter);

        // Clearing first keeps a repeated initViews call from stacking several listeners on the
        // same pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (!isAttachedWindow) {
                    return;
                }

                mSelectCalendarDay = mCalendarPagerAdapter.getItem(i);

                LogUtil.logDebug( "onPageSelected mSelectCalendarDay=" + mSelectCalendarDay );

                String year = getResources().getString(R.string.format_header_year, mSelectCalendarDay.getYear());
                String month = getResources().getString(R.string.format_header_month, (mSelectCalendarDay.getMonth()+1));
                // The header marks the page as the current month when both its month and year
                // match today's.
                boolean isToday = mSelectCalendarDay.getMonth() == CalendarDay.today().getMonth() && mSelectCalendarDay.getYear() == CalendarDay.today().getYear();
                mHeaderView.setCalendar(1, mSelectCalendarDay.getMonth(), year, month, isToday);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        LogUtil.logDebug( "initViews mSelectCalendarDay=" + mSelectCalendarDay );
    }

    /**
     * With isManual true, the pager always moves to day's page. With false, if the page now shown
     * already contains day, the existing selection is kept. A null current selection first takes
     * day.
     */
    public void setSelectCalendarDay(CalendarDay day, boolean isManual) {

        if (mSelectCalendarDay == null) {
            mSelectCalendarDay = day;
        }

        if (!isManual && mSelectCalendarDay != null) {
            // 表示中のページに含まれる場合は、現在の選択日を維持する。
            if (mMonthlyRangeIndex.isIncludeCalendarDay(mMonthlyRangeIndex.getItem(mViewPager.getCurrentItem()), day)) {
                day = mSelectCalendarDay;
            }
        }
        mSelectCalendarDay = day;

        LogUtil.logDebug( "setSelectCalendarDay mSelectCalendarDay=" + mSelectCalendarDay );

        // 位置設定
        int position = mCalendarPagerAdapter.indexOfCalendarDay(mSelectCalendarDay);
        // The pager position comes from the adapter's index for the selected day.
        mViewPager.setCurrentItem(position);

        String year = getResources().getString(R.string.format_header_year, mSelectCalendarDay.getYear());
        String month = getResources().getString(R.string.format_header_month, (mSelectCalendarDay.getMonth()+1));

        // Comparing page indexes rather than exact days marks the header as current whenever the
        // selection shares a page with today.
        if (mMonthlyRangeIndex.indexOf(mSelectCalendarDay) != mMonthlyRangeIndex.indexOf(CalendarDay.today())) {
            mHeaderView.setCalendar(1, mSelectCalendarDay.getMonth(), year, month, false);
        } else {
            mHeaderView.setCalendar(1, CalendarDay.today().getMonth(), year, month, true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Set before setSelectCalendarDay, so any onPageSelected fired by moving the pager is
        // handled.
        isAttachedWindow = true;

        EventBus.getDefault().register(this);

        LogUtil.logDebug( "onAttachedToWindow mSelectCalendarDay=" + mSelectCalendarDay);

        // Passing false keeps a selection that already lies on the shown page.
        setSelectCalendarDay(mSelectCalendarDay, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        // Cleared after the superclass call; page changes while detached are ignored until the
        // next attach.
        isAttachedWindow = false;
    }

    /**
     * Today is applied as a manual selection, so the pager jumps to today's page and today becomes
     * selected even when another day on that page was selected.
     */
    public void onEventMainThread(CalendarShowTodayEvent event) {
        setSelectCalendarDay(CalendarDay.today(), true);
    }
}

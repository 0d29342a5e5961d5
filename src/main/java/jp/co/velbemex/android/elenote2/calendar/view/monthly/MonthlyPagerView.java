/*
 * Hosts a ViewPager of monthly calendar pages covering 200 years before and after now, and reports
 * page changes and vertical flings over the EventBus. The constructor inflates the layout, picks
 * the starting day, and calls initViews, which builds the MonthlyRangeIndex and
 * CalendarPagerAdapter using the configured start day of week. Once attached, the view registers
 * on the bus and moves the pager to the selected day through setSelectCalendarDay.
 * mSelectCalendarDay is shared by the constructor, the page listener, setSelectCalendarDay and the
 * today event handler.
 */
package jp.co.velbemex.android.elenote2.calendar.view.monthly;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.adapter.CalendarPagerAdapter;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.MonthlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarPageChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarShowTodayEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarViewChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class MonthlyPagerView extends LinearLayout {

    /**
     * Set true on attach and false on detach; the page listener ignores selections while it is
     * false, so pages chosen before attachment post no events.
     */
    boolean isAttachedWindow = false;
    CalendarViewManager mCalendarViewManager;
    MonthlyRangeIndex mMonthlyRangeIndex;

    ViewPager mViewPager;
    CalendarPagerAdapter mCalendarPagerAdapter;

    private GestureDetector mGestureDetector;
    /**
     * Minimum vertical fling speed in pixels per second, read from a dimension resource; slower
     * flings are ignored.
     */
    private int minFlipVerocity;

    /**
     * Never null after construction, because a null constructor argument falls back to today.
     */
    CalendarDay mSelectCalendarDay;

    public MonthlyPagerView(Context context, CalendarDay calendarDay, CalendarViewManager calendarViewManager) {
        super(context);
        // Stores today, passed through CalendarUtils.setToDayHead, in the static
        // CalendarUtils.TODAY_CALENDAR before any page is built.
        CalendarUtils.TODAY_CALENDAR = CalendarUtils.setToDayHead(Calendar.getInstance());
        minFlipVerocity = getResources().getDimensionPixelOffset(R.dimen.flip_verocity);
        setOrientation(VERTICAL);
        mCalendarViewManager = calendarViewManager;
        LayoutInflater.from(context).inflate(R.layout.view_monthly_pager, this, true);
        mViewPager = (ViewPager)findViewById(R.id.viewPager);
        if (calendarDay == null) {
            mSelectCalendarDay = CalendarDay.today();
        } else {
            mSelectCalendarDay = calendarDay;
        }
        mGestureDetector = new GestureDetector(context, mOnGestureListener);
        initViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the fling detector first, but its result is discarded and normal
        // dispatch still runs, so the ViewPager keeps receiving horizontal swipes.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void initViews() {
        LogUtil.logDebug();

        // create month
        Calendar min = CalendarUtils.getInstance();
        // The pager range runs from 200 years back to 200 years ahead of now, and
        // MonthlyRangeIndex maps page positions to CalendarDay items inside it.
        min.add(Calendar.YEAR, -200);
        CalendarDay min_calendarDay = CalendarDay.from(min);
        Calendar max = CalendarUtils.getInstance();
        max.add(Calendar.YEAR, 200);
        CalendarDay max_calendarDay = CalendarDay.from(max);
        mMonthlyRangeIndex = new MonthlyRangeIndex(min_calendarDay, max_calendarDay
                , mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow());
        mCalendarPagerAdapter = new CalendarPagerAdapter(mMonthlyRangeIndex, mCalendarViewManager);
        mViewPager.setAdapter(mCalendarPagerAdapter);
        // Clearing first stops a repeated initViews call from stacking duplicate listeners on the
        // same pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                if (isAttachedWindow == false) {
                    return;
                }
                mSelectCalendarDay = mCalendarPagerAdapter.getItem(position);
                LogUtil.logDebug("onPageSelected mSelectCalendarDay="+mSelectCalendarDay);
                String header1Text = getResources().getString(R.string.format_header_year, mSelectCalendarDay.getYear());
                // getMonth()+1 turns a zero-based month into the displayed number, so 0 is shown
                // as 1.
                String header2Text = getResources().getString(R.string.format_header_month, mSelectCalendarDay.getMonth()+1);
                boolean isToday = false;
                // A page counts as today's only when both its year and month match today's, and
                // the event then carries today itself instead of the page's day.
                if (mSelectCalendarDay.getMonth() == CalendarDay.today().getMonth() && mSelectCalendarDay.getYear() == CalendarDay.today().getYear()) {
                    isToday = true;
                }
                EventBus.getDefault().post(new CalendarPageChangeEvent(1
                        , isToday ? CalendarDay.today() : mSelectCalendarDay, header1Text, header2Text, isToday) );
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LogUtil.logDebug("initViews mSelectCalendarDay="+mSelectCalendarDay);
    }

    /**
     * Chooses the day to show, moves the pager to its page, and posts the header text. When isInit
     * is false, the stored day is kept if the current page already includes the new day. For
     * example, a day in the month already on screen leaves the old selection in place.
     */
    public void setSelectCalendarDay(CalendarDay day, boolean isInit) {
        if (mSelectCalendarDay == null) {
            mSelectCalendarDay = day;
        }
        // A null stored day was already replaced just above, so in practice only isInit decides
        // whether day is taken without checking the current page.
        if (isInit || mSelectCalendarDay == null) {
            mSelectCalendarDay = day;
        } else {
            CalendarDay dayItem = mMonthlyRangeIndex.getItem(mViewPager.getCurrentItem());
            if (mMonthlyRangeIndex.isIncludeCalendarDay(dayItem, day) == false) {
                mSelectCalendarDay = day;
            }
        }
        LogUtil.logDebug("setSelectCalendarDay mSelectCalendarDay="+mSelectCalendarDay);
        // The pager moves only after the day has been chosen, so the page index always matches
        // mSelectCalendarDay.
        mViewPager.setCurrentItem(mCalendarPagerAdapter.indexOfCalendarDay(mSelectCalendarDay));

        String header1Text = getResources().getString(R.string.format_header_year, mSelectCalendarDay.getYear());
        String header2Text = getResources().getString(R.string.format_header_month, mSelectCalendarDay.getMonth()+1);
        // Page indices are compared rather than dates, so any day on today's page posts today with
        // the flag set to true.
        if (mMonthlyRangeIndex.indexOf(mSelectCalendarDay) != mMonthlyRangeIndex.indexOf(CalendarDay.today())) {
            EventBus.getDefault().post(new CalendarPageChangeEvent(1
                    , mSelectCalendarDay, header1Text, header2Text, false) );
        } else {
            EventBus.getDefault().post(new CalendarPageChangeEvent(1
                    , CalendarDay.today(), header1Text, header2Text, true) );
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatUtil.sendScreenView(getContext().getApplicationContext(), "Monthly");

        // Set before setSelectCalendarDay below, so the page change it causes is not dropped by
        // the listener's attachment check.
        isAttachedWindow = true;
        EventBus.getDefault().register(this);
        LogUtil.logDebug("onAttachedToWindow mSelectCalendarDay="+mSelectCalendarDay);
        // Passes the stored day back with isInit false, so the pager returns to the page of the
        // day kept across detach and reattach.
        setSelectCalendarDay(mSelectCalendarDay, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here balances the registration in onAttachedToWindow, so a detached view
        // receives no today events.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        isAttachedWindow = false;
    }

    /**
     * isInit is true so today replaces the selection even when the current page already contains
     * it.
     */
    public void onEventMainThread(CalendarShowTodayEvent event) {
        setSelectCalendarDay(CalendarDay.today(), true);
    }

    private final GestureDetector.SimpleOnGestureListener mOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float topXValue = e1.getRawX();
            float topYValue = e1.getRawY();
            float currentXValue = e2.getRawX();
            float currentYValue = e2.getRawY();

            // Displacement from the initial touch down to the point where the fling ended, in raw
            // screen pixels.
            float xPosition = currentXValue - topXValue;
            float yPosition = currentYValue - topYValue;
            // たて表示時のフリック感度（ピクセル/秒）
            if (Math.abs(velocityY) >= minFlipVerocity) {
                // When horizontal movement dominates, nothing is posted and the ViewPager handles
                // the page swipe.
                if (Math.abs(xPosition) > Math.abs(yPosition)) {
                    // 横方向なのでViewPagerのスクロールとみなす
                } else {
                    // A positive velocityY means the finger moved downward, which posts
                    // CalendarViewChangeEvent(1); an upward fling posts
                    // CalendarViewChangeEvent(2).
                    if (velocityY > 0) { // 上から下
                        EventBus.getDefault().post( new CalendarViewChangeEvent(1) );
                    } else { // 下から上
                        EventBus.getDefault().post( new CalendarViewChangeEvent(2) );
                    }
                }
            } else {
                // 無視
            }
            // Returning true does not take the touch away from the pager, because
            // dispatchTouchEvent ignores the detector's result.
            return true;
        }
    };
}

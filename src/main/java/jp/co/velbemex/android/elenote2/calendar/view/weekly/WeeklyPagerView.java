/*
 * Shows a horizontally paged weekly calendar that spans roughly 200 years either side of the
 * current date, with one pager page per week, and reports the shown week to the rest of the app
 * over EventBus. The constructor inflates the layout and calls initViews, which builds a
 * WeeklyRangeIndex and an adapter from the display settings in CalendarViewManager. Page changes,
 * attaching to the window and "today" events all update mSelectCalendarDay and post a
 * CalendarPageChangeEvent with formatted year and month header text. A gesture detector watches
 * every touch, and a mostly vertical fast fling posts a CalendarViewChangeEvent. The
 * isAttachedWindow flag keeps page callbacks silent until the view is on screen.
 */
package jp.co.velbemex.android.elenote2.calendar.view.weekly;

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
import jp.co.velbemex.android.elenote2.calendar.base.WeeklyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarPageChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarShowTodayEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarViewChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WeeklyPagerView extends LinearLayout {

    /**
     * Set in onAttachedToWindow and cleared on detach; onPageSelected posts nothing while it is
     * false.
     */
    boolean isAttachedWindow = false;
    ViewPager mViewPager;
    CalendarPagerAdapter mCalendarPagerAdapter;
    CalendarDay mSelectCalendarDay;
    WeeklyRangeIndex mWeeklyRangeIndex;
    CalendarViewManager mCalendarViewManager;

    private GestureDetector mGestureDetector;
    private int minFlipVerocity;

    public WeeklyPagerView(Context context, CalendarDay selectCalendarDay, CalendarViewManager calendarViewManager) {
        super(context);
        // Resets the shared static "today" in CalendarUtils to the start of the current day each
        // time a weekly view is built.
        CalendarUtils.TODAY_CALENDAR = CalendarUtils.setToDayHead(Calendar.getInstance());
        minFlipVerocity = getResources().getDimensionPixelOffset(R.dimen.flip_verocity);
        setOrientation(VERTICAL);
        mCalendarViewManager = calendarViewManager;
        // Passing attachToRoot true adds the layout's children to this LinearLayout, so
        // findViewById on the next line can find the pager.
        LayoutInflater.from(context).inflate(R.layout.view_weekly_pager, this, true);
        mViewPager = (ViewPager)findViewById(R.id.viewPager);
        if (selectCalendarDay == null) {
            mSelectCalendarDay = CalendarDay.today();
        } else {
            mSelectCalendarDay = selectCalendarDay;
        }
        mGestureDetector =
                new GestureDetector(context, mOnGestureListener);
        // Must run last, because initViews reads mCalendarViewManager and logs mSelectCalendarDay,
        // which are set above.
        initViews();
    }

    private final GestureDetector.SimpleOnGestureListener mOnGestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    final float x1 = e1.getRawX();
                    final float y1 = e1.getRawY();
                    final float x2 = e2.getRawX();
                    final float y2 = e2.getRawY();
                    final float diffX = x2 - x1;
                    final float diffY = y2 - y1;
                    if (Math.abs(distanceY) >= minFlipVerocity) {
                        // A fling that moves farther horizontally than vertically is left to the
                        // pager for week paging and posts nothing.
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            return true;
                        }
                        if (distanceY > 0) {
                            //下フリック
                            EventBus.getDefault().post(new CalendarViewChangeEvent(1));
                        } else {
                            //上フリック
                            EventBus.getDefault().post(new CalendarViewChangeEvent(2));
                        }
                    }
                    return true;
                }
            };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only watches the event; the result of super is returned, so the pager still
        // gets every touch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void initViews() {
        LogUtil.logDebug();
        //-200年から+200年の範囲を週別表示
        Calendar minCalendar = CalendarUtils.getInstance();
        minCalendar.add(Calendar.YEAR, -200);
        // Sets the lower bound to the configured start weekday, so the range begins on that
        // weekday.
        minCalendar.set(Calendar.DAY_OF_WEEK, mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow());
        CalendarDay minDay = CalendarDay.from(minCalendar);


        Calendar maxCalendar = CalendarUtils.getInstance();
        maxCalendar.add(Calendar.YEAR, 200);
        maxCalendar.set(Calendar.DAY_OF_WEEK, mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow());
        CalendarDay maxDay = CalendarDay.from(maxCalendar);

        // The index maps each week between the two bounds to a pager position; the adapter and the
        // week lookups below rely on it.
        mWeeklyRangeIndex = new WeeklyRangeIndex(minDay, maxDay);

        mCalendarPagerAdapter = new CalendarPagerAdapter(mWeeklyRangeIndex, mCalendarViewManager);
        mViewPager.setAdapter(mCalendarPagerAdapter);
        // Removes old listeners so that calling initViews again does not add a second listener.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Page changes made before the view is attached, such as the first one after the
                // adapter is set, are ignored.
                if(!isAttachedWindow) return;

                // 表示位置を保存
                mSelectCalendarDay = mCalendarPagerAdapter.getItem(position);
                LogUtil.logDebug("onPageSelected mSelectCalendarDay=" + mSelectCalendarDay + " position=" + position);

                String year = getResources().getString(R.string.format_header_year,
                        mSelectCalendarDay.getYear());
                String month = getResources().getString(R.string.format_header_month,
                        mSelectCalendarDay.getMonth() + 1);

                boolean isToday = false;
                // Compares week indexes rather than days, so any day in the current week counts as
                // today, and the event then carries today instead of the page's day.
                if(mWeeklyRangeIndex.indexOf(mSelectCalendarDay) == mWeeklyRangeIndex.indexOf(CalendarDay.today())) {
                    isToday = true;
                }

                EventBus.getDefault().post(new CalendarPageChangeEvent(2,
                        isToday ? CalendarDay.today() : mSelectCalendarDay, year, month, isToday));

            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



        LogUtil.logDebug("initViews mSelectCalendarDay=" + mSelectCalendarDay);
    }

    /**
     * カレンダーの選択日付および表示位置の設定
     *
     * @param calendarDay 選択、設定したい日付
     */
    public void setSelectCalendarDay(CalendarDay calendarDay, boolean isForceSelected) {

        //選択中の日がnullの場合、引数の日付を設定
        if (mSelectCalendarDay == null) {
            mSelectCalendarDay = calendarDay;
        }

        //強制選択でなく、表示中の週に含まれる場合は選択中の日を維持
        if (!isForceSelected && mSelectCalendarDay != null) {
            // Finds the week on the current page; if the requested day falls in that week, the
            // earlier selection is kept, e.g. a selected Wednesday survives when a Monday of the
            // same week is requested.
            CalendarDay currentCalendarDay = mWeeklyRangeIndex.getItem(mViewPager.getCurrentItem());
            if (mWeeklyRangeIndex.isIncludeCalendarDay(currentCalendarDay, calendarDay)) {
                calendarDay = mSelectCalendarDay;
            }
        }

        mSelectCalendarDay = calendarDay;
        LogUtil.logDebug("setSelectCalendarDay mSelectCalendarDay=" + mSelectCalendarDay + " indexOf=" + mCalendarPagerAdapter.indexOfCalendarDay(mSelectCalendarDay));
        // Scrolls the pager to the week that holds the chosen day.
        mViewPager.setCurrentItem(mCalendarPagerAdapter.indexOfCalendarDay(mSelectCalendarDay));

        String year = getResources().getString(R.string.format_header_year,
                mSelectCalendarDay.getYear());
        String month = getResources().getString(R.string.format_header_month,
                mSelectCalendarDay.getMonth() + 1);

        // Same week-level "today" test as in onPageSelected, so the header and today flag agree
        // whichever path posts the event.
        if(mWeeklyRangeIndex.indexOf(mSelectCalendarDay) == mWeeklyRangeIndex.indexOf(CalendarDay.today())) {
            EventBus.getDefault().post(new CalendarPageChangeEvent(2,
                    CalendarDay.today(), year, month, true));
        } else {
            EventBus.getDefault().post(new CalendarPageChangeEvent(2,
                    mSelectCalendarDay, year, month, false));
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before the call below so that page callbacks it triggers are not ignored.
        isAttachedWindow = true;

        StatUtil.sendScreenView(getContext().getApplicationContext(), "Weekly");

        // Registering lets EventBus call onEventMainThread on the main thread; the matching
        // unregister is in onDetachedFromWindow.
        EventBus.getDefault().register(this);

        LogUtil.logDebug("onAttachedToWindow mSelectCalendarDay=" + mSelectCalendarDay);
        // Not forced, so reattaching keeps the current selection and only scrolls the pager back
        // to its week.
        setSelectCalendarDay(mSelectCalendarDay, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering first stops "today" events from reaching a view that is no longer shown.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        isAttachedWindow = false;
    }

    /**
     * イベント受け取り
     * 今日ボタンをタップしたときの処理
     */
    public void onEventMainThread(CalendarShowTodayEvent calendarShowTodayEvent) {
        // Forced so the pager always jumps to today, even when today is in the week already shown.
        setSelectCalendarDay(CalendarDay.today(), true);
    }

}

/*
 * Hosts the calendar screen: a header, a header image, a footer and a FrameLayout that holds pager
 * views as a stack. The last child of that frame is the current calendar. Daily and yearly views
 * are pushed on top with the lower ones hidden, while monthly and weekly views replace the whole
 * stack, and backpressed pops the top. Footer type codes follow getCurrentCalendarViewType: 1
 * monthly, 2 weekly, 3 daily, 4 yearly. The frame also links the navigation drawer to the parent
 * CalendarActivity's ad area, news view and settings panel.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.daily.DailyPagerView;
import jp.co.velbemex.android.elenote2.calendar.view.monthly.MonthlyPagerView;
import jp.co.velbemex.android.elenote2.calendar.view.weekly.WeeklyPagerView;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.YearlyPagerView;
import jp.co.velbemex.android.elenote2.viewsetting.CalendarSettingNavigationView;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class CalendarFrame extends LinearLayout {

    HeaderView mHeaderView;

    FooterView mFooterView;

    HeaderImageView mHeaderImageView;

    ActionBarDrawerToggle mDrawerToggle;

    DrawerLayout mDrawerLayout;

    /**
     * Passed to every pager view this frame creates.
     */
    CalendarViewManager mCalendarViewManager;

    CalendarActivity mParentActivity;

    /**
     * The content stack; its last child is the visible calendar.
     */
    FrameLayout mCalendarFrame;

    /**
     * The context must be a CalendarActivity that already contains the calendar setting navigation
     * view, because it is cast and searched here. The settings view gets the Realm, the manager
     * and the manager's current record before this frame inflates its own layout.
     */
    public CalendarFrame(Context context, Realm realm, CalendarViewManager calendarViewManager, DrawerLayout drawerLayout) {
        super(context);
        mParentActivity = (CalendarActivity) context;
        CalendarSettingNavigationView settingView = (CalendarSettingNavigationView) mParentActivity.findViewById(R.id.calendar_setting_navigationview);
        settingView.setCalendarViewObjects(realm, calendarViewManager, calendarViewManager.getCalendarViewRealmObject());
        setOrientation(VERTICAL);
        mDrawerLayout = drawerLayout;
        mCalendarViewManager = calendarViewManager;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_calendar_frame, this, true);
        mHeaderView = ((HeaderView) findViewById(R.id.header_view));
        mHeaderImageView = (HeaderImageView) findViewById(R.id.iv_header);
        mFooterView = (FooterView) findViewById(R.id.footer_view);
        mCalendarFrame = (FrameLayout) findViewById(R.id.content);

        // init runs after the lookups because it uses mHeaderView.
        init();
    }

    private void init() {
        // Closing the drawer shows the ad area again, takes focus off the news view and dismisses
        // the settings panel. Opening it hides the ads and focuses the news view.
        mDrawerToggle = new ActionBarDrawerToggle(mParentActivity, mDrawerLayout, R.string.app_name, R.string.app_name) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mParentActivity.switchAdArea(true);
                mParentActivity.findViewById(R.id.tv_news).clearFocus();
                mParentActivity.dismissCalendarSettingNavigationView();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mParentActivity.switchAdArea(false);
                mParentActivity.findViewById(R.id.tv_news).requestFocus();
            }

        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // The menu button toggles the drawer. When opening, it hides the ad area immediately
        // instead of waiting for onDrawerOpened.
        mHeaderView.findViewById(R.id.btn_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mParentActivity.switchAdArea(false);
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * Opens the drawer and switches its content to the calendar settings panel.
     */
    public void showCalendarSetting() {
        mDrawerLayout.openDrawer(GravityCompat.START);
        mParentActivity.showCalendarSettingNavigationView();
    }

    /**
     * True only when the drawer is visible and the activity reports the settings panel as showing.
     */
    public boolean isCalendarSettingShowing() {
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            return mParentActivity.isShowingCalendarSettingNavigationView();
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the source frame's stack here by appending, for each child, a new pager of the same
     * class built on calendarDay. The yearly pager takes no day, and unrecognised children are
     * skipped. Each copy keeps its original's visibility, so a source of [Monthly GONE, Daily
     * VISIBLE] becomes the same pair here with footer type 3. The settings drawer is reopened if
     * the source was showing it.
     */
    public void copyLayer(CalendarFrame source, CalendarDay calendarDay) {
        ViewGroup sourcePage = (ViewGroup) source.findViewById(R.id.content);
        for (int i = 0; i < sourcePage.getChildCount(); i++) {
            View destination = null;
            View v = sourcePage.getChildAt(i);
            if (v instanceof MonthlyPagerView) {
                destination = new MonthlyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
            } else if (v instanceof DailyPagerView) {
                destination = new DailyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
            } else if (v instanceof YearlyPagerView) {
                destination = new YearlyPagerView(mParentActivity, mCalendarViewManager);
            } else if (v instanceof WeeklyPagerView) {
                destination = new WeeklyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
            }
            if (destination != null) {
                destination.setVisibility(v.getVisibility());
                mCalendarFrame.addView(destination);
            }
        }
        mFooterView.setCalendarType(source.getCurrentCalendarViewType());
        if (source.isCalendarSettingShowing()) {
            showCalendarSetting();
        }
    }

    /**
     * Returns early when the top is already monthly. Otherwise it discards the whole stack,
     * including hidden layers, and stores 1 under "last_calendar".
     */
    public void showMonthlyFragment(CalendarDay calendarDay) {
        if (getCurrentCalendarView() instanceof MonthlyPagerView) {
            return;
        }
        mCalendarFrame.removeAllViews();
        MonthlyPagerView monthlyPagerView = new MonthlyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
        mCalendarFrame.addView(monthlyPagerView);
        mFooterView.setCalendarType(1);
        PreferenceHelper.write(getContext(), "last_calendar", 1);
    }

    /**
     * Same as the monthly case, but with a weekly pager and the code 2.
     */
    public void showWeeklyFragment(CalendarDay calendarDay) {
        if (getCurrentCalendarView() instanceof WeeklyPagerView) {
            return;
        }
        mCalendarFrame.removeAllViews();
        WeeklyPagerView weeklyPagerView = new WeeklyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
        mCalendarFrame.addView(weeklyPagerView);
        mFooterView.setCalendarType(2);
        PreferenceHelper.write(getContext(), "last_calendar", 2);
    }

    /**
     * Pushes a daily pager and hides every layer below it. When the top is yearly, the stack is
     * first replaced by a single monthly pager on calendarDay, so [Yearly] becomes [Monthly GONE,
     * Daily]. Footer type becomes 3, but no preference is written.
     */
    public void showDailyFragment(CalendarDay calendarDay) {

        DailyPagerView dailyPagerView = new DailyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
        if (mCalendarFrame.getChildCount() >= 1) {
            // YearlyPagerViewのところに無理やり月を追加する
            if (mCalendarFrame.getChildAt(mCalendarFrame.getChildCount() - 1) instanceof YearlyPagerView) {
                mCalendarFrame.removeAllViews();
                MonthlyPagerView monthlyPagerView = new MonthlyPagerView(mParentActivity, calendarDay, mCalendarViewManager);
                mCalendarFrame.addView(monthlyPagerView);
            }
            for (int i = 0; i < mCalendarFrame.getChildCount(); i++) {
                mCalendarFrame.getChildAt(i).setVisibility(GONE);
            }

        }

        mCalendarFrame.addView(dailyPagerView);
        mFooterView.setCalendarType(3);

    }

    /**
     * Pushes a yearly pager over hidden layers, without changing the footer or the stored
     * preference.
     */
    public void showYearlyFragment(CalendarDay calendarDay) {

        if (mCalendarFrame.getChildCount() >= 1) {
            for (int i = 0; i < mCalendarFrame.getChildCount(); i++) {
                mCalendarFrame.getChildAt(i).setVisibility(GONE);
            }
        }

        YearlyPagerView yearlyPagerView = new YearlyPagerView(mParentActivity, mCalendarViewManager);
        mCalendarFrame.addView(yearlyPagerView);
    }

    /**
     * Returns the top of the stack; getChildAt gives null when the frame is empty.
     */
    public View getCurrentCalendarView() {
        return mCalendarFrame.getChildAt(mCalendarFrame.getChildCount() - 1);
    }

    /**
     * Any other top, including null for an empty frame, is reported as 2.
     */
    public int getCurrentCalendarViewType() {
        View current = getCurrentCalendarView();
        if (current instanceof MonthlyPagerView) {
            return 1;
        } else if (current instanceof DailyPagerView) {
            return 3;
        } else if (current instanceof YearlyPagerView) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Types 1 and 2 pass through. For 3 and 4 it checks the layer below the top: it returns 3 when
     * that layer is monthly, otherwise 4. For example, [Monthly, Yearly] gives 3, and a
     * single-layer stack reads index -1, gets null and gives 4.
     */
    public int getCurrentCalendarViewTypeDetail() {
        int currentCalendarType = getCurrentCalendarViewType();
        if (currentCalendarType < 3) {
            return currentCalendarType;
        }
        View tmpChildView = mCalendarFrame.getChildAt(mCalendarFrame.getChildCount() - 2);
        if (tmpChildView instanceof MonthlyPagerView) {
            return 3;
        } else {
            return 4;
        }
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return mDrawerToggle;
    }

    public void setHeaderText(int year, int month, String dayOffWeek, String dayOfMonth,
            boolean showTodayButton) {
        mHeaderView.setCalendar(year, month, dayOffWeek, dayOfMonth, showTodayButton);
    }

    public void setFooterVisibility(int visibility) {
        mFooterView.setVisibility(visibility);
    }

    /**
     * The header image is shown or hidden together with the header.
     */
    public void setHeaderVisibility(int visibility) {
        mHeaderView.setVisibility(visibility);
        mHeaderImageView.setVisibility(visibility);
    }

    /**
     * With two or more layers, this pops the top, reveals the new top and passes calendarDay to
     * it. It sets the footer for monthly, daily and weekly tops; a yearly top leaves the footer as
     * it was. With fewer than two layers nothing changes and false is returned.
     */
    public boolean backpressed(CalendarDay calendarDay) {
        boolean result = false;

        // 縮小する場合はmCalendarFrameの中身を一個削除
        if (mCalendarFrame.getChildCount() >= 2) {
            mCalendarFrame.removeViewAt(mCalendarFrame.getChildCount() - 1);
            View currentTopView = mCalendarFrame.getChildAt(mCalendarFrame.getChildCount() - 1);
            currentTopView.setVisibility(VISIBLE);

            if (currentTopView instanceof MonthlyPagerView) {

                ((MonthlyPagerView) currentTopView).setSelectCalendarDay(calendarDay, false);
                mFooterView.setCalendarType(1);

            } else if (currentTopView instanceof YearlyPagerView) {

                ((YearlyPagerView) currentTopView).setSelectCalendarDay(calendarDay);

            } else if (currentTopView instanceof DailyPagerView) {

                ((DailyPagerView) currentTopView).setSelectCalendarDay(calendarDay);
                mFooterView.setCalendarType(3);

            } else if (currentTopView instanceof WeeklyPagerView) {

                ((WeeklyPagerView) currentTopView).setSelectCalendarDay(calendarDay, false);
                mFooterView.setCalendarType(2);

            }

            result = true;
        }

        return result;
    }
}

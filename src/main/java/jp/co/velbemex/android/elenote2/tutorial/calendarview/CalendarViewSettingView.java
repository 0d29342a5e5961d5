/*
 * Tutorial step that lets the user page through calendar views, edit each one and add new ones.
 * The Realm is opened on attach and closed on detach. initialize rebuilds the pager adapter and
 * the page listener with that Realm on every attach. The arrows move the pager one page at a time
 * and are hidden at the first and last pages. New views are created through EventBus: the add page
 * posts the event, and this view creates the calendar view, refreshes the adapter and moves to the
 * new page.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.tutorial.AbstTutorialView;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;

public class CalendarViewSettingView extends AbstTutorialView {

    private Realm mRealm;

    private CalendarViewPagerAdapter mCalendarViewPagerAdapter;

    private ViewPager.OnPageChangeListener mPageChangeListener;

    ViewPager mViewPager;

    ImageView mArrowLeftIv;

    ImageView mArrowRightIv;

    public CalendarViewSettingView(Context context) {
        super(context);
        // Sends one screen-view stat each time this view is constructed.
        StatUtil.sendScreenView(context.getApplicationContext(), "Tuto_View");
        LayoutInflater.from(context).inflate(R.layout.activity_calendar_view_setting, this, true);

        mViewPager = findViewById(R.id.vp_calendarview);
        mArrowLeftIv = findViewById(R.id.iv_arrow_left);
        mArrowRightIv = findViewById(R.id.iv_arrow_right);

        mArrowLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftArrowClicked();
            }
        });

        mArrowRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightArrowClicked();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        // The Realm must exist before initialize, because the adapter and its pages use it.
        mRealm = RealmUtil.getInstance(getContext());
        super.onAttachedToWindow();
        // Registers onEventMainThread to receive CalendarViewCreateEvent on the main thread.
        EventBus.getDefault().register(this);
        initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the Realm closes, so no create event is handled with a closed Realm.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        RealmUtil.close(mRealm);
    }

    public void onRightArrowClicked() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    public void onLeftArrowClicked() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    public void initialize() {
        RealmResults<CalendarViewRealmObject> calendarViewRealmObjects = CalendarViewHelper.getAllCalendarView(getContext(), mRealm, true);
        mCalendarViewPagerAdapter = new CalendarViewPagerAdapter(getContext(), mRealm, calendarViewRealmObjects);
        mViewPager.setAdapter(mCalendarViewPagerAdapter);
        // initialize runs on every attach; removing the previous listener stops listeners from
        // piling up.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                invalidateArrow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // onPageSelected does not fire for the page already shown, so the arrows are set here
        // directly.
        invalidateArrow(mViewPager.getCurrentItem());
    }

    private void invalidateArrow(final int position) {
        // With two views the count is 3, so page 2 hides the right arrow and page 0 hides the left
        // one. With only the add page, page 0 hides both.
        if (position == mCalendarViewPagerAdapter.getCount() - 1) {
            mArrowRightIv.setVisibility(GONE);
        } else {
            mArrowRightIv.setVisibility(VISIBLE);
        }
        if (position == 0) {
            mArrowLeftIv.setVisibility(GONE);
        } else {
            mArrowLeftIv.setVisibility(VISIBLE);
        }
    }

    public void onEventMainThread(CalendarViewCreateEvent event) {
        CalendarViewHelper.createCalendarView(getContext(), mRealm);
        // The refresh re-queries the results, so the count includes the new view.
        mCalendarViewPagerAdapter.notifyDataSetChanged();

        // count - 2 is the last calendar view page, just before the add page.
        mViewPager.setCurrentItem(mCalendarViewPagerAdapter.getCount() - 2);
        // Updates the arrows directly in case the selection did not change and onPageSelected does
        // not fire.
        invalidateArrow(mViewPager.getCurrentItem());

        LogUtil.logDebug("count=" + mCalendarViewPagerAdapter.getCount());
    }

    @Override
    public boolean onNextButtonClicked(View v) {
        // 表示カレンダーが1件もない（追加ページのみ）場合は true を返す
        return mCalendarViewPagerAdapter.getCount() == 1;
    }

    @Override
    public void onResume() {
        // The adapter is null until the first attach. Otherwise this reloads the calendar views
        // and rebuilds the pages.
        if (mCalendarViewPagerAdapter != null) {
            mCalendarViewPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed(View v) {
        // Always returns false, whatever the page.
        return false;
    }
}

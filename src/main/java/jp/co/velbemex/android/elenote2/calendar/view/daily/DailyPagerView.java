/*
 * Shows one calendar day per page in a horizontally paged ViewPager, with a header for the date,
 * the weekday and either a week number or a rokuyo label, plus a diary toggle and a seal button.
 * The pager covers 200 years on each side of the starting day, and the adapter and range are built
 * once in initViews. Swiping updates mSelectCalendarDay and the header, then posts page-change and
 * diary events on the default EventBus. While attached, the view listens for show-today and
 * invalidate events and moves the pager in response. onLayout restores the starting day and the
 * saved diary state.
 */
package jp.co.velbemex.android.elenote2.calendar.view.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.adapter.CalendarPagerAdapter;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.DailyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarDialyEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarPageChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarShowTodayEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.seal.DailySealSelectActivity;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class DailyPagerView extends LinearLayout {

    ViewPager mViewPager;

    TextView mDateTv;
    TextView mDayOfWeekTv;
    TextView mRokuyoTv;

    ImageButton mDiaryBtn;
    ImageButton mDailySealBtn;

    SimpleDateFormat mSimpleDateFormat;

    DailyRangeIndex mDailyRangeIndex;
    CalendarPagerAdapter mCalendarPagerAdapter;

    CalendarViewManager mCalendarViewManager;

    /**
     * Day currently shown. Swipes and show-today events update it, and the buttons and events read
     * it.
     */
    CalendarDay mSelectCalendarDay;
    /**
     * Starting day, kept until the first changed layout and then set to null, so onLayout restores
     * it only once.
     */
    CalendarDay mFirstSelectCalendarDay;

    public DailyPagerView(final Context context, CalendarDay currentDate, CalendarViewManager calendarViewManager) {
        super(context);

        // Resets the static TODAY_CALENDAR to the start of the current day whenever a view is
        // built, which changes state shared beyond this view.
        CalendarUtils.TODAY_CALENDAR = CalendarUtils.setToDayHead(Calendar.getInstance());

        mSimpleDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_daymonth));
        mCalendarViewManager = calendarViewManager;

        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the inflated children are added to this layout; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_daily_pager, this, true);

        mSelectCalendarDay = currentDate;
        mFirstSelectCalendarDay = currentDate;

        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        mDateTv = (TextView) findViewById(R.id.tv_date);
        mDayOfWeekTv = (TextView) findViewById(R.id.tv_dayofweek);
        mRokuyoTv = (TextView) findViewById(R.id.tv_rokuyo);

        mDiaryBtn = (ImageButton) findViewById(R.id.btn_diary);
        mDailySealBtn = (ImageButton) findViewById(R.id.btn_stamp);

        // initViews reads mSelectCalendarDay and the views found above, so it must run after them.
        initViews();
    }

    public void initViews() {
        LogUtil.logDebug();

        // Works on a copy of the start day's time and moves it back 200 years; the max bound below
        // moves forward 200, so a start in year Y gives pages from Y-200 to Y+200.
        Calendar minCalendar = CalendarUtils.getInstance(mSelectCalendarDay.getCalendar().getTime());
        minCalendar.add(Calendar.YEAR, -200);
        CalendarDay minCalendarDay = CalendarDay.from(minCalendar);
        Calendar maxCalendar = CalendarUtils.getInstance(mSelectCalendarDay.getCalendar().getTime());
        maxCalendar.add(Calendar.YEAR, 200);
        CalendarDay maxCalendarDay = CalendarDay.from(maxCalendar);

        mDailyRangeIndex = new DailyRangeIndex(minCalendarDay, maxCalendarDay);
        mCalendarPagerAdapter = new CalendarPagerAdapter(mDailyRangeIndex, mCalendarViewManager);
        mViewPager.setAdapter(mCalendarPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter maps the page position back to its day in the range.
                CalendarDay calendarDay = mCalendarPagerAdapter.getItem(position);
                mSelectCalendarDay = calendarDay;

                String yearStr = getResources().getString(R.string.format_header_year, mSelectCalendarDay.getYear());
                // Calendar months are zero-based, so 1 is added; month index 0 is shown as 1.
                String monthStr = getResources().getString(R.string.format_header_month, ((mSelectCalendarDay.getMonth() + 1)));
                // Compares the two days' range indexes rather than the day objects, so any two
                // values that map to the same page count as today.
                boolean isToday = (mDailyRangeIndex.indexOf(mSelectCalendarDay) == mDailyRangeIndex.indexOf(CalendarDay.today()));
                EventBus.getDefault().post(new CalendarPageChangeEvent(3, calendarDay, yearStr, monthStr, isToday));
                setViewText(calendarDay);

                // Posts the diary event again with the new day so listeners follow the page,
                // passing the diary button's state unchanged.
                EventBus.getDefault().post(new CalendarDialyEvent(3, mSelectCalendarDay, mDiaryBtn.isSelected()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mDiaryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the button and saves it under is_diary_opened, which onLayout reads back
                // to restore the open state.
                mDiaryBtn.setSelected(!mDiaryBtn.isSelected());
                PreferenceHelper.write(getContext(), "is_diary_opened", mDiaryBtn.isSelected());
                EventBus.getDefault().post(new CalendarDialyEvent(3, mSelectCalendarDay, mDiaryBtn.isSelected()));
            }
        });
        mDailySealBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same timestamp of the selected day is used both to look up the current seal
                // path and to open the seal selection screen.
                Calendar calendar = mSelectCalendarDay.getCalendar();

                String sealPath = DailySealUtil.getSealPath(getContext(), calendar.getTimeInMillis());
                DailySealSelectActivity.showSelectDailySeal(getContext(), sealPath, calendar.getTimeInMillis());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts while the view is attached and is undone in onDetachedFromWindow.
        EventBus.getDefault().register(this);

        StatUtil.sendScreenView(getContext().getApplicationContext(), "Daily");

        // This header text uses plain number formatting, unlike the resource formats in
        // onPageSelected; the month is zero-padded, so index 2 becomes "03".
        String yearStr = Integer.toString(mSelectCalendarDay.getYear());
        String monthStr = String.format("%1$02d", (mSelectCalendarDay.getMonth() + 1));
        boolean isToday = (mDailyRangeIndex.indexOf(mSelectCalendarDay) == mDailyRangeIndex.indexOf(CalendarDay.today()));
        EventBus.getDefault().post(new CalendarPageChangeEvent(3, mSelectCalendarDay, yearStr, monthStr, isToday));
        setViewText(mSelectCalendarDay);
        // Jumps to the selected day's page without smooth scrolling.
        mViewPager.setCurrentItem(mDailyRangeIndex.indexOf(mSelectCalendarDay), false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On the first changed layout, if the pager has moved away from the starting day, the
        // header and page are set back to that day. The field is then cleared so later layouts
        // leave the pager alone.
        if (changed && mFirstSelectCalendarDay != null) {
            if (mSelectCalendarDay.getCalendar().getTimeInMillis() != mFirstSelectCalendarDay.getCalendar().getTimeInMillis()) {
                setViewText(mFirstSelectCalendarDay);
                mViewPager.setCurrentItem(mDailyRangeIndex.indexOf(mFirstSelectCalendarDay));
            }
            mFirstSelectCalendarDay = null;
        }
        if (changed) {
            // Only turns the button on when the saved flag is true; a false flag leaves the
            // current state as it is.
            if (PreferenceHelper.read(getContext(), "is_diary_opened", false)) {
                mDiaryBtn.setSelected(true);
                EventBus.getDefault().post(new CalendarDialyEvent(3, mSelectCalendarDay, mDiaryBtn.isSelected()));
            }
        }
    }

    /**
     * Sets the header text directly, because ViewPager does not call onPageSelected when the
     * requested page is already current. mSelectCalendarDay changes only through onPageSelected or
     * the caller.
     */
    public void setSelectCalendarDay(CalendarDay date) {
        setViewText(date);
        mViewPager.setCurrentItem(mDailyRangeIndex.indexOf(date));
    }

    private void setViewText(final CalendarDay selectDay) {
        Calendar cal = selectDay.getCalendar();
        mDateTv.setText(mSimpleDateFormat.format(selectDay.getDate()));
        String[] weekStrings = getResources().getStringArray(R.array.header_week_names);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 is subtracted to index the
        // zero-based name array; Sunday reads index 0.
        String tempStr = String.format("(%s)", weekStrings[cal.get(Calendar.DAY_OF_WEEK) - 1]);
        mDayOfWeekTv.setText(tempStr);

        // フォント
        mDateTv.setTypeface(mCalendarViewManager.getDailyViewSettings().getDateNumberTypeface());
        mDayOfWeekTv.setTypeface(mCalendarViewManager.getDailyViewSettings().getDowTypeface());

        // 六曜/週番号
        String rokuyoString = RokuyoUtil.getRokuyoFromLocalTime(getContext(), cal.getTimeInMillis());
        // The week number wins only on Mondays. With both settings on, a Monday shows "W" plus the
        // week of year and a Tuesday shows the rokuyo label.
        if (mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().isShowWeekNo() && cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            mRokuyoTv.setText("W" + String.valueOf(cal.get(Calendar.WEEK_OF_YEAR)));
            mRokuyoTv.setVisibility(View.VISIBLE);
        } else if (mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().isShowRokuyo()) {
            mRokuyoTv.setText(String.valueOf(rokuyoString));
            mRokuyoTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the header does not shift
            // between days.
            mRokuyoTv.setVisibility(View.INVISIBLE);
        }

        // Set Color
        if (HolidayUtil.isHolidayFromLocaltime(getContext(), cal.getTimeInMillis())) {
            // 祝日
            mDateTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDateTextSundayColor());
            mDayOfWeekTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDayOfWeekTextSundayColor());
            mRokuyoTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getRokuyoTextSundayColor());
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // 日曜
            mDateTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDateTextSundayColor());
            mDayOfWeekTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDayOfWeekTextSundayColor());
            mRokuyoTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getRokuyoTextSundayColor());
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            // 土曜
            mDateTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDateTextSaturdayColor());
            mDayOfWeekTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDayOfWeekTextSaturdayColor());
            mRokuyoTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getRokuyoTextSaturdayColor());
        } else {
            // 余日
            mDateTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDateTextNormalDayColor());
            mDayOfWeekTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getDayOfWeekTextNormalDayColor());
            mRokuyoTv.setTextColor(mCalendarViewManager.getDailyViewSettings().getRokuyoTextNormalDayColor());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the super call, so no bus events reach the view once it is detached.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void onEventMainThread(CalendarShowTodayEvent event) {
        // Stores today as the selected day before moving the pager, so the header and the state
        // agree even if the page does not change.
        mSelectCalendarDay = CalendarDay.today();
        setSelectCalendarDay(mSelectCalendarDay);
    }

    public void onEventMainThread(CalendarInvalidateEvent event) {
        if (event.isInvalidateBackground()) {
        }
        // Redraws the header with the current day and settings; the pager call changes nothing
        // when that day is already the current page.
        setSelectCalendarDay(mSelectCalendarDay);
    }

}

/*
 * Shows one month as a fixed 6×7 grid of day cells in which the user toggles dates, and overlays
 * event labels loaded for that grid. The constructor and setCurrentCalendar both run init, which
 * derives the grid's first and last day from the basis month and the week-start setting, binds the
 * grid views to that range and marks cells already checked in the shared FreetimeDateCheckManager.
 * A cell tap toggles the date in the manager and posts an ItemSelectEvent on the EventBus. Every
 * attached instance, including the tapped one, then flips the highlight of that date if it falls
 * in its own grid. Each instance runs its own loader keyed by its hashCode, and the loader's
 * results feed the label layout.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.paints.MonthlyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.monthly.MonthlyGridView;
import jp.co.velbemex.android.elenote2.calendar.view.monthly.MonthlyLabelLayout;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreetimeDateCheckManager;
import jp.co.velbemex.android.elenote2.calendartools.freetime.ItemSelectEvent;
import jp.co.velbemex.android.elenote2.calendartools.multievent.view.MonthlyGridOverView;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class FreeTimeMonthlyCalendarView extends FrameLayout
        implements LoaderManager.LoaderCallbacks<List<LabelPosition>> {

    /**
     * Basis month: calcCalendarRange moves it to the first day of the month, and init hands it to
     * the grid and label views.
     */
    Calendar mCurrentCalendar = Calendar.getInstance();

    MonthlyViewSetting mMonthlyViewSetting;

    CalendarViewManager mCalendarViewManager;

    FreetimeDateCheckManager mFreetimeDateCheckManager;

    /**
     * The grid range is half-open: mStartCalendar is the first cell, and mEndCalendar is 42 days
     * later, one past the last cell.
     */
    Calendar mStartCalendar;
    Calendar mEndCalendar;

    // view
    MonthlyGridView mMonthlyGridView;
    MonthlyLabelLayout mMonthlyLabelLayout;
    MonthlyGridOverView mMonthlyGridOverView;

    /**
     * calTimeInMillis may be any time in the month to show, because init normalises it to the
     * month's first day. The context must be an AppCompatActivity, since init casts it to reach
     * the loader manager.
     */
    public FreeTimeMonthlyCalendarView(Context context,
                                       long calTimeInMillis,
                                       CalendarViewManager calendarViewManager,
                                       FreetimeDateCheckManager freetimeDateCheckManager) {
        super(context);

        // Set basis calendar
        mCurrentCalendar.setTimeInMillis(calTimeInMillis);
        mFreetimeDateCheckManager = freetimeDateCheckManager;

        // The layout must be inflated before init, which looks up the grid, label and overlay
        // views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_monthly_calendatoolsr, this, true);

        mCalendarViewManager = calendarViewManager;
        mMonthlyViewSetting = mCalendarViewManager.getMonthlyViewSettings();

        init();

        setFocusableInTouchMode(true);
        setFocusable(true);
    }

    /**
     * 自身の初期化処理
     */
    private void init() {

        // Calc the CalendarView Display range
        // 表示範囲の計算
        calcCalendarRange();

        mMonthlyGridView = (MonthlyGridView) findViewById(R.id.monthly_grid_view);

        mMonthlyLabelLayout = (MonthlyLabelLayout) findViewById(R.id.monthly_label_layout);

        mMonthlyGridOverView = (MonthlyGridOverView) findViewById(R.id.monthly_grid_over_view);

        mMonthlyGridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar,
                mDateAreaClickListener, null, 0);

        mMonthlyGridOverView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar,
                mDateAreaClickListener, null, R.layout.view_freetime_monthly_item);

        // The overlay is expected to hold one child per cell, 42 in row-major order, each tagged
        // with its Date. The index y*7+x matches the day offset used in onEventMainThread.
        for (int y = 0; y < 6; y++)
            for (int x = 0; x < 7; x++) {
                View v = mMonthlyGridOverView.getChildAt(y * 7 + x);
                Date d = (Date) v.getTag();
                // Checked dates are looked up by the tag's local millis, the same key the click
                // listener toggles with.
                if (mFreetimeDateCheckManager.isChecked(d.getTime())) {
                    v.setSelected(true);
                }
            }

        // Setting 設定
        mMonthlyGridView.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);
        mMonthlyLabelLayout.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);

        mMonthlyLabelLayout.setBaseCalendar(mCurrentCalendar);

        setCalendarLayout();

        long st = System.currentTimeMillis();

        ((AppCompatActivity)getContext()).getSupportLoaderManager().initLoader(hashCode(), null, this);
    }

    /**
     * Setting the focus calendar
     * @param calTimeInMillis Target calendar
     */
    public void setCurrentCalendar(long calTimeInMillis) {

        // Rerunning init recomputes the range and rebinds every view to the new month.
        mCurrentCalendar.setTimeInMillis(calTimeInMillis);

        init();
    }

    // For debug
    @Override
    public String toString() {
        return mCurrentCalendar.getTime().toLocaleString() + " : " + Integer.toHexString( hashCode() );
    }

    /**
     * Set this calendar value
     */
    protected void calcCalendarRange() {

        // The calendar is normalised to the month's first day before cloning, so the start and the
        // week shift below are measured from the 1st.
        CalendarUtils.setToFirstDay(mCurrentCalendar);

        CalendarUtils.setToDayHead(mCurrentCalendar);

        mStartCalendar = (Calendar) mCurrentCalendar.clone();

        mEndCalendar = (Calendar) mStartCalendar.clone();

        mEndCalendar.add(Calendar.MONTH, 1);
        mEndCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // 曜日がかかるの為、シフト
        int val = mStartCalendar.get(Calendar.DAY_OF_WEEK) - mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow();
        mStartCalendar.add(Calendar.DATE, (val * -1));
        if (mStartCalendar.getTimeInMillis() > mCurrentCalendar.getTimeInMillis()) {
            mStartCalendar.add(Calendar.DATE, -7);
        }
        // The end is rebased on the grid start so the range always spans exactly 42 days, whatever
        // the month's length.
        mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());

        // 42 means 7 days * 6 weeks ... is max
        mEndCalendar.add(Calendar.DAY_OF_MONTH, 42);

    }

    /**
     * The manager is keyed by the tag's local millis, while the posted event carries the
     * UTC-adjusted time that onEventMainThread compares with the UTC-adjusted grid start. The
     * highlight is not changed here; it changes when this registered view receives its own event.
     */
    View.OnClickListener mDateAreaClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Date d = (Date) v.getTag();
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            long time = CalendarUtils.switchLocalTimeToUTC(c);

            ItemSelectEvent event = new ItemSelectEvent(time);
            mFreetimeDateCheckManager.toggle(d.getTime());
            EventBus.getDefault().post(event);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering lets onEventMainThread receive ItemSelectEvent posts; onDetachedFromWindow
        // undoes it.
        EventBus.getDefault().register(this);

        ((AppCompatActivity)getContext()).getSupportLoaderManager().initLoader(hashCode(), null, this);
    }

    @Override
    protected void onDetachedFromWindow() {

        // Unregistering and destroying the loader keyed by hashCode stop a detached page from
        // reacting to taps and loads.
        EventBus.getDefault().unregister(this);

        ((AppCompatActivity)getContext()).getSupportLoaderManager().destroyLoader(hashCode());

        super.onDetachedFromWindow();
    }

    /**
     * Both times are UTC-adjusted, so their day difference is the cell index; for example, a date
     * three days after the grid start toggles child 3. Dates outside the 42 cells, such as those
     * posted from other months' pages, are ignored.
     */
    public void onEventMainThread(ItemSelectEvent event) {
        long start = CalendarUtils.switchLocalTimeToUTC(mStartCalendar);
        int days = CalendarUtils.getDayDiff(event.getDate(), start);
        if (0 <= days && days < 42) { // それより未来または過去の日はハイライトせず
        mMonthlyGridOverView.getChildAt(days).setSelected(!mMonthlyGridOverView.getChildAt(days).isSelected());
        }
    }

    private void setCalendarLayout() {
    }

    /**
     * Returns true when the day's time lies in [start, end), so a day exactly at mEndCalendar is
     * out of range.
     */
    public boolean isRangeFromCalendarDay(CalendarDay cDay) {

        long timeInMillis = cDay.getCalendar().getTimeInMillis();

        if ((mStartCalendar.getTimeInMillis() <= timeInMillis) && (mEndCalendar.getTimeInMillis() > timeInMillis)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the loader over this view's current grid range and the group ids selected in the
     * manager when it is created.
     */
    @Override
    public Loader<List<LabelPosition>> onCreateLoader(int id, Bundle args) {
        LogUtil.logDebug( "onCreateLoader call groups=" + mFreetimeDateCheckManager.getSelectGroupIds().length );
        return new EventLoader(getContext(),
                mStartCalendar,
                mEndCalendar,
                1,
                mCalendarViewManager.getCalendarViewRealmObject(),
                mFreetimeDateCheckManager.getSelectGroupIds());
    }

    /**
     * Label positions from the loader replace those held by the label layout.
     */
    @Override
    public void onLoadFinished(Loader<List<LabelPosition>> loader, List<LabelPosition> data) {
        LogUtil.logDebug( "onLoadFinished data=" + data.size() + " currentCal=" + mStartCalendar.getTime().toLocaleString() );
        mMonthlyLabelLayout.setMonthlyLabelPositions(data);
    }

    @Override
    public void onLoaderReset(Loader<List<LabelPosition>> loader) {
    }

}

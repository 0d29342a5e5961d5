/*
 * Shows one week of a calendar as a grid of day cells with event labels on top. The constructor
 * inflates the layout, works out the week range from the current time and the configured first day
 * of the week, passes it to the grid and label views, and starts a loader whose label positions go
 * to the label layout. EventBus invalidate events recompute the range and settings and restart the
 * loader, or hold the restart back while a load is running. Each day cell carries a Date tag: a
 * tap posts a calendar-switch event, and a long press opens a context menu.
 */
package jp.co.velbemex.android.elenote2.calendar.view.weekly;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.DateColorUtil;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarDayColorSettingEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.SwitchCalendarEvent;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.paints.WeeklyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.HolidaySettingDialog;
import jp.co.velbemex.android.elenote2.seal.DailySealSelectActivity;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * Weeklyビュー
 */

public class WeeklyCalendarView extends FrameLayout
        implements LoaderManager.LoaderCallbacks<List<LabelPosition>> {

    WeeklyGridView mWeeklyGridView;
    WeeklyLabelLayout mWeeklyLabelLayout;
    WeeklyViewSetting mWeeklyViewSetting;
    CalendarViewManager mCalendarViewManager;

    /**
     * Start of the shown week, and the end exactly seven days later, both recomputed by
     * calcCalendarRange and read by the loader when it is created.
     */
    Calendar mStartCalendar;
    Calendar mEndCalendar;
    /**
     * Reference date for the shown week; calcCalendarRange normalizes it in place, so it is
     * changed after construction.
     */
    Calendar mCurrentCalendar = Calendar.getInstance();

    /**
     * Set when an event refresh arrives during a load; onLoadFinished consumes it with a single
     * restart, so several refreshes during one load cause only one reload.
     */
    boolean mStackInvalidate = false;
    /**
     * True from onCreateLoader until onLoadFinished, so an event refresh can tell whether a load
     * is already under way.
     */
    boolean mIsLoading = false;

    public WeeklyCalendarView(Context context, long currentTime,
                              CalendarViewManager calendarViewManager) {
        super(context);
        LogUtil.logDebug();
        // Must be set before init, because calcCalendarRange derives the week from it.
        mCurrentCalendar.setTimeInMillis(currentTime);

        LayoutInflater.from(getContext()).
                inflate(R.layout.view_weekly_calendar, this, true);

        mCalendarViewManager = calendarViewManager;

        // Read before init, which hands this setting to both child views.
        mWeeklyViewSetting = calendarViewManager.getWeeklyViewSettings();
        init();

        setFocusableInTouchMode(true);
        setFocusable(true);
    }

    private void init() {
        LogUtil.logDebug();

        // The range has to exist before setCalendar and the initLoader call at the end of init,
        // since onCreateLoader reads mStartCalendar and mEndCalendar.
        calcCalendarRange();

        // The child views exist only after the inflate in the constructor, so init must run after
        // it.
        mWeeklyGridView = (WeeklyGridView) findViewById(R.id.weekly_grid_view);
        mWeeklyLabelLayout = (WeeklyLabelLayout) findViewById(R.id.weekly_label_layout);


        mWeeklyGridView.setWeeklyViewSetting(
                mCalendarViewManager.getCalendarViewRealmObject(),	mWeeklyViewSetting);
        mWeeklyGridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar,
                mDateAreaClickListener, mDateAreaLongClickListener);

        mWeeklyLabelLayout.setWeeklyViewSetting(
                mCalendarViewManager.getCalendarViewRealmObject(), mWeeklyViewSetting);
        mWeeklyLabelLayout.setBaseCalendar(mCurrentCalendar);

        ((AppCompatActivity) getContext()).getSupportLoaderManager()
                .initLoader(hashCode(), null, this);
    }

    /**
     * 表示する週の開始日と終了日を計算する
     */
    protected void calcCalendarRange() {
        LogUtil.logDebug();
        // Normalizes the reference date in place before cloning, so start, end and current all
        // derive from the same value.
        CalendarUtils.setToDayHead(mCurrentCalendar);

        mStartCalendar = (Calendar) mCurrentCalendar.clone();
        mEndCalendar = (Calendar) mStartCalendar.clone();

        // 週の開始曜日
        int startDow = mCalendarViewManager.getCalendarViewRealmObject()
                .getCalendarViewDisplaySettingRealmObject().getStartDow();

        // Moves within the calendar's current week, whose boundaries follow the locale. For
        // example, on a Monday with startDow set to Tuesday, this lands on the following Tuesday,
        // which is later than today.
        mStartCalendar.set(Calendar.DAY_OF_WEEK, startDow);

        // 開始日が今日より後になった場合は前の週にする
        if(mStartCalendar.getTimeInMillis() > mCurrentCalendar.getTimeInMillis()){
            // In that Monday case, going back seven days gives the previous Tuesday, so today
            // always falls inside the range.
            mStartCalendar.add(Calendar.DATE, -7);
        }

        mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
        // The end is seven days after the start, for example Tuesday to the next Tuesday, so the
        // range covers seven days.
        mEndCalendar.add(Calendar.DATE, 7);
    }

    @Override
    public Loader<List<LabelPosition>> onCreateLoader(int id, Bundle args) {
        // Runs for initLoader when no loader with this id exists, and for every restartLoader, so
        // the flag marks any load in progress.
        mIsLoading = true;
        return new EventLoader(getContext(), mStartCalendar, mEndCalendar, 2,
                mCalendarViewManager.getCalendarViewRealmObject());
    }

    @Override
    public void onLoadFinished(Loader<List<LabelPosition>> loader, List<LabelPosition> data) {
        // Logging calls data.size(), so the loader has to deliver a list rather than null.
        LogUtil.logDebug("onLoadFinished data=" + data.size()
                + " currentCal=" + mStartCalendar.getTime().toLocaleString());
        mWeeklyLabelLayout.setWeeklyLabelPositions(data);
        mIsLoading = false;

        // A refresh that arrived during this load is replayed now, so the label layout reflects
        // the newest range and settings.
        if (mStackInvalidate) {
            mStackInvalidate = false;
            ((AppCompatActivity) getContext()).getSupportLoaderManager()
                    .restartLoader(hashCode(), null, this);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<LabelPosition>> loader) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering lets EventBus deliver onEventMainThread; the initLoader call reuses an
        // existing loader with the same id, so it only creates one after a detach has destroyed
        // it.
        EventBus.getDefault().register(this);
        ((AppCompatActivity) getContext()).getSupportLoaderManager()
                .initLoader(hashCode(), null, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering and destroying the loader mean a reattached view starts a fresh load with
        // its current range.
        EventBus.getDefault().unregister(this);
        ((AppCompatActivity) getContext()).getSupportLoaderManager()
                .destroyLoader(hashCode());
        super.onDetachedFromWindow();
    }

    /**
     * With greenrobot EventBus this method name makes delivery happen on the main thread. The
     * settings are re-read first so both child views have them before any redraw.
     */
    public void onEventMainThread(CalendarInvalidateEvent event) {
        LogUtil.logDebug();

        // date range
        calcCalendarRange();
        // from setting
        mWeeklyViewSetting = mCalendarViewManager.getWeeklyViewSettings();
        mWeeklyGridView.setWeeklyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(),
                mWeeklyViewSetting);
        mWeeklyLabelLayout.setWeeklyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(),
                mWeeklyViewSetting);

        // background
        if(event.isInvalidateBackground()){
            // The grid is given the new range only when a background refresh is requested; the
            // redraw below always happens.
            mWeeklyGridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar,
                    mDateAreaClickListener, mDateAreaLongClickListener);
        }

        // seal
        if(event.isInvalidateSeal()){
            mWeeklyGridView.invalidateSeals();
        }
        mWeeklyGridView.invalidate();

        // label
        if(event.isInvalidateEvent()){
            // Restarting during a load is postponed, and onLoadFinished performs it once the
            // current load is done.
            if (!mIsLoading) {
                // 書き直し
                ((AppCompatActivity) getContext()).getSupportLoaderManager()
                        .restartLoader(hashCode(), null, this);
            } else {
                // 読み込み中に変更が入った場合はいったん保留
                mStackInvalidate = true;
            }
        }

    }

    /**
     * The grid's date cells hold a Date tag; the context menu actions use it by index of the menu
     * array.
     */
    View.OnLongClickListener mDateAreaLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // 日付を取得
            Date date = (Date) v.getTag();

            // 日付を元にCalendarを作成
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(date.getTime());

            AlertDialog.Builder builder
                    = new AlertDialog.Builder(WeeklyCalendarView.this.getContext());

            builder.setTitle(R.string.dialog_title_context_menu);
            builder.setItems(R.array.calendar_context_menu_arrays, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        // 背景色選択
                        case 0:
                            // The background colour action works on the day converted to UTC and
                            // posts that time with its current colour.
                            long time = CalendarUtils.switchLocalTimeToUTC(cal);
                            int color = DateColorUtil.getColorFromUTCtime(
                                    WeeklyCalendarView.this.getContext(), time);
                            EventBus.getDefault().post(new CalendarDayColorSettingEvent(time, color));
                            break;

                        case 1:
                            // The daily seal action opens seal selection with the day's existing
                            // seal path, using local time.
                            String sealPath = DailySealUtil.getSealPath(
                                    WeeklyCalendarView.this.getContext(),
                                    cal.getTimeInMillis());
                            DailySealSelectActivity.showSelectDailySeal(
                                    WeeklyCalendarView.this.getContext(),
                                    sealPath, cal.getTimeInMillis());
                            break;
                        case 2:
                            // The holiday action takes the UTC form of the day, like the
                            // background colour action.
                            HolidaySettingDialog holidaySetting = new HolidaySettingDialog(
                                    WeeklyCalendarView.this.getContext(),
                                    CalendarUtils.switchLocalTimeToUTC(cal));
                            holidaySetting.show();
                            break;
                    }
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();

            // Returning true consumes the long press, so the tap listener does not also fire.
            return true;
        }
    };

    View.OnClickListener mDateAreaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Posts a switch event for the tapped day, built from the cell's Date tag.
            final SwitchCalendarEvent event = new SwitchCalendarEvent(3);
            Date date = (Date) v.getTag();
            LogUtil.logDebug("v onClick date=" + date.toLocaleString());

            event.setCalendarDay(CalendarDay.from(date));
            EventBus.getDefault().post(event);
        }
    };
}

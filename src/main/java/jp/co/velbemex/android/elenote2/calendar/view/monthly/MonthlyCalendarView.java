/*
 * Shows one month as a six-week grid of days with event labels over it. The constructor inflates
 * the layout and reads settings from the CalendarViewManager, then init computes the date range,
 * hands it to the grid and label layout, and starts a loader keyed by this view's hash code. Label
 * positions from the loader go to the label layout. While the view is attached,
 * CalendarInvalidateEvent rebuilds settings and range and reloads labels; a request that arrives
 * during a load is held until that load finishes. Tapping a day posts a SwitchCalendarEvent, and a
 * long press opens a context menu.
 */
package jp.co.velbemex.android.elenote2.calendar.view.monthly;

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
import jp.co.velbemex.android.elenote2.calendar.paints.MonthlyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.HolidaySettingDialog;
import jp.co.velbemex.android.elenote2.seal.DailySealSelectActivity;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * Custom View : 月間カレンダー
 */
public class MonthlyCalendarView extends FrameLayout implements
        LoaderManager.LoaderCallbacks<List<LabelPosition>> {
    /**
     * Reference day of the month; calcCalendarRange moves it to the first day of its month at the
     * start of the day.
     */
    Calendar mCurrentCalendar = Calendar.getInstance();
    /**
     * Start (inclusive) and end (exclusive) of the displayed range, computed by calcCalendarRange
     * and shared with the grid and the loader.
     */
    Calendar mStartCalendar;
    Calendar mEndCalendar;
    CalendarViewManager mCalendarViewManager;
    MonthlyViewSetting mMonthlyViewSetting;

    MonthlyGridView mMonthlyGridView;
    MonthlyLabelLayout mMonthlyLabelLayout;

    //Loaderを識別するID（重複不可）
    private int mLoaderId;

    //Loader実行中に受けた再描画指示をスタックしておくフラグ。Load完了時に再度Loadする
    boolean mStackInvalidate = false;
    /**
     * True from onCreateLoader until onLoadFinished; decides whether an invalidate restarts the
     * loader or only sets mStackInvalidate.
     */
    boolean mIsLoading = false;

    public MonthlyCalendarView(final Context context, long firstTime,
                               CalendarViewManager calendarViewManager) {
        super(context);
        // Init, restart and destroy all pass this id, so each view instance addresses only its own
        // loader.
        mLoaderId = this.hashCode();
        mCurrentCalendar.setTimeInMillis(firstTime);
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        inflater.inflate(R.layout.view_monthly_calendar, this, true);
        mCalendarViewManager = calendarViewManager;
        mMonthlyViewSetting = mCalendarViewManager.getMonthlyViewSettings();
        this.init();
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
    }

    /**
     * Order matters: the range must be computed before the grid and the loader read mStartCalendar
     * and mEndCalendar.
     */
    private void init() {
        //この月カレンダーの表示期間計算
        this.calcCalendarRange();
        mMonthlyGridView = findViewById(R.id.monthly_grid_view);
        mMonthlyLabelLayout = findViewById(R.id.monthly_label_layout);

        mMonthlyGridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar,
                mDateAreaClickListener, mDateAreaLongClickListener,
                R.layout.view_monthly_item);
        mMonthlyGridView.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);
        mMonthlyLabelLayout.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);

        mMonthlyLabelLayout.setBaseCalendar(mCurrentCalendar);
        this.setCalendarLayout();
        System.currentTimeMillis();
        ((AppCompatActivity) getContext()).getSupportLoaderManager().initLoader(mLoaderId, null, this);
    }

    public void setCurrentCalendar(long timeInMillis) {
        mCurrentCalendar.setTimeInMillis(timeInMillis);
        ((AppCompatActivity) getContext()).getSupportLoaderManager().destroyLoader(mLoaderId);
        this.init();
    }

    @Override
    public String toString() {
        return mCurrentCalendar.getTime().toLocaleString() + " : " + Integer.toHexString(mLoaderId);
    }

    /**
     * Example with Sunday=1 numbering: if a month starts on Wednesday (4) and the start weekday is
     * 2, dowShift is 2 and the start moves back two days. If the month starts on Sunday (1),
     * dowShift is -1 and the start moves forward to the 2nd; that is after the 1st, so it goes
     * back seven more days.
     */
    protected void calcCalendarRange() {
        CalendarUtils.setToFirstDay(mCurrentCalendar);
        CalendarUtils.setToDayHead(mCurrentCalendar);
        mStartCalendar = (Calendar) mCurrentCalendar.clone();
        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.add(Calendar.MONTH, 1);
        mEndCalendar.set(Calendar.DAY_OF_MONTH, 1);

        int dowShift = mStartCalendar.get(Calendar.DAY_OF_WEEK)
                - mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow();
        mStartCalendar.add(Calendar.DAY_OF_MONTH, dowShift * -1);

        if (mStartCalendar.getTimeInMillis() > mCurrentCalendar.getTimeInMillis()) {
            mStartCalendar.add(Calendar.DAY_OF_MONTH, -7);
        }

        // The end is reset from the shifted start, so the range is exactly 42 days, or six weeks.
        mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
        mEndCalendar.add(Calendar.DAY_OF_MONTH, 42); //余裕をもって42日表示
    }

    @Override
    public Loader<List<LabelPosition>> onCreateLoader(int id, Bundle args) {
        LogUtil.logDebug("onCreateLoader call");
        // restartLoader also comes through here, so the flag is set for every load, not only the
        // first one.
        mIsLoading = true;
        Loader<List<LabelPosition>> loader =
                new EventLoader(getContext(), mStartCalendar, mEndCalendar,
                        1, mCalendarViewManager.getCalendarViewRealmObject());
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<List<LabelPosition>> loader, List<LabelPosition> data) {
        LogUtil.logDebug("onLoadFinished data=" + data.size() + " currentCal=" + mStartCalendar.getTime().toLocaleString());
        LogUtil.logDebug("onLoadFinished mIsLoading=" + mIsLoading + " mStackInvalidate=" + mStackInvalidate);
        mIsLoading = false;
        mMonthlyLabelLayout.setMonthlyLabelPositions(data);

        // Only one extra load runs, however many invalidate requests arrived during the previous
        // load.
        if (mStackInvalidate) {
            mStackInvalidate = false;
            ((AppCompatActivity) getContext()).getSupportLoaderManager().restartLoader(mLoaderId, null, this); //再度Load
        }

    }

    /**
     * Nothing is cleared here, so the label layout keeps the last positions it received.
     */
    @Override
    public void onLoaderReset(Loader<List<LabelPosition>> loader) {

    }

    /**
     * 引数のCalendarDayがこのViewの表示期間内に存在するならtrueを返す
     */
    public boolean isRangeFromCalendarDay(CalendarDay calendarDay) {
        long checkTimeMillis = calendarDay.getCalendar().getTimeInMillis();

        // The range is half-open: a day equal to mEndCalendar is the first day outside this view.
        if (mStartCalendar.getTimeInMillis() <= checkTimeMillis
                && mEndCalendar.getTimeInMillis() > checkTimeMillis) {
            return true;
        }
        return false;
    }

    /**
     * 日付表示領域をLongClickした時に呼び出されるコンテキストメニュー表示リスナ
     */
    OnLongClickListener mDateAreaLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The tapped view carries its day as a Date tag; the menu acts on that day.
            Date dt = (Date) v.getTag();
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dt.getTime());

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.dialog_title_context_menu);
            builder.setItems(R.array.calendar_context_menu_arrays, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The index follows the order of the items in calendar_context_menu_arrays.
                    switch (which) {
                        case 0: //未来を作るカラー
                            // The color setting and the holiday dialog take the day as UTC time,
                            // while the seal lookup and the seal activity take the local millis.
                            long utcTime = CalendarUtils.switchLocalTimeToUTC(cal);
                            int color = DateColorUtil.getColorFromUTCtime(getContext(),
                                    utcTime);
                            // The color is posted over EventBus rather than applied here, so any
                            // registered subscriber can react to it.
                            EventBus.getDefault().post(new CalendarDayColorSettingEvent(utcTime, color));

                            break;
                        case 1://日スタンプ編集
                            String sealPath = DailySealUtil.getSealPath(getContext(),
                                    cal.getTimeInMillis());
                            DailySealSelectActivity.showSelectDailySeal(getContext(),
                                    sealPath,
                                    cal.getTimeInMillis());
                            break;
                        case 2://休日設定
                            HolidaySettingDialog holidaySettingDialog = new HolidaySettingDialog(getContext(),
                                    CalendarUtils.switchLocalTimeToUTC(cal));
                            holidaySettingDialog.show();
                            break;
                    }
                }
            });
            builder.create().show();

            return true;
        }
    };

    /**
     * 日付表示領域をClickした時に呼び出される日次カレンダービューに切り替える
     */
    View.OnClickListener mDateAreaClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            SwitchCalendarEvent event = new SwitchCalendarEvent(3);
            // Like the long press, the day comes from the Date tag on the tapped view.
            Date dt = (Date) v.getTag();

            LogUtil.logDebug("v onClick date=" + dt.toLocaleString());
            event.setCalendarDay(CalendarDay.from(dt));
            EventBus.getDefault().post(event);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering makes onEventMainThread receive invalidate events; initLoader then
        // reconnects to this id's loader or creates a new one.
        EventBus.getDefault().register(this);
        ((AppCompatActivity) getContext()).getSupportLoaderManager().initLoader(mLoaderId, null, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering and destroying the loader keep a detached view from handling events or
        // load results.
        EventBus.getDefault().unregister(this);
        ((AppCompatActivity) getContext()).getSupportLoaderManager().destroyLoader(mLoaderId);
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread because it touches child views and the LoaderManager.
     */
    public void onEventMainThread(CalendarInvalidateEvent event) {
        LogUtil.logDebug();
        //１画面の月間カレンダーパートをまるごと再描画する。
        this.calcCalendarRange();
        mMonthlyViewSetting = mCalendarViewManager.getMonthlyViewSettings();
        mMonthlyGridView.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);
        mMonthlyLabelLayout.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);

        // The grid's day cells are rebuilt only when the event asks for the background; otherwise
        // the existing cells are only redrawn.
        if (event.isInvalidateBackground()) {
            mMonthlyGridView.setCalendar(mStartCalendar, mEndCalendar,
                    mCurrentCalendar, mDateAreaClickListener,
                    mDateAreaLongClickListener, R.layout.view_monthly_item);
        }
        if (event.isInvalidateSeal()) {
            mMonthlyGridView.invalidateSeals();
        }
        // Redraws the grid in every case, so the settings read above take effect even when no flag
        // is set.
        mMonthlyGridView.invalidate();

        if (event.isInvalidateEvent()) {
            //Load中なら再描画指示をスタックし、そうでなければLoaderを再起動する
            if (!mIsLoading) {
                ((AppCompatActivity) this.getContext()).
                        getSupportLoaderManager().restartLoader(mLoaderId, null, this);
            } else {
                // The current load may be using the old range or data, so onLoadFinished runs the
                // load once more.
                mStackInvalidate = true;
            }
        }

    }

    /**
     * The method has no body; init calls it after the child views are set up.
     */
    private void setCalendarLayout() {
    }
}

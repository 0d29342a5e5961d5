/*
 * Shows one month page for picking several dates. It computes a six-week, 42-day window that
 * starts on the configured first weekday, and sets up a ruled grid, an overlay of day cells and an
 * event-label layer over that window. Each cell whose UTC day is checked in the shared
 * MultiEventDateCheckManager is marked selected and shows the icon of its stored item. A cell
 * click toggles that day in the manager and posts an ItemSelectEvent on EventBus, and each
 * registered month view then redraws its matching cell. Event labels come from an EventLoader
 * whose id is this view's hashCode; it is restarted on every init and destroyed on detach.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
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
import jp.co.velbemex.android.elenote2.calendartools.multievent.IconRemoveEvent;
import jp.co.velbemex.android.elenote2.calendartools.multievent.ItemSelectEvent;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDateCheckManager;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * Receives the loader callbacks itself, so one loader id per instance (its hashCode) ties the
 * label data to this page.
 */
public class MultiEventMonthlyCalendarView extends FrameLayout implements LoaderManager.LoaderCallbacks<List<LabelPosition>> {
    /**
     * 対象月の最初日
     */
    Calendar mCurrentCalendar = Calendar.getInstance();

    MonthlyGridView mMonthlyGridView;         //罫線用view
    MonthlyGridOverView mMonthlyGridOverView; //日付領域用
    MonthlyLabelLayout mMonthlyLabelLayout;   //ラベル表示用view

    CalendarViewManager mCalendarViewManager;
    MultiEventDateCheckManager mMultiEventDateCheckManager;
    MonthlyViewSetting mMonthlyViewSetting;

    Calendar mStartCalendar;//一番上の週の最初の日
    Calendar mEndCalendar; //表示範囲の終端(mStartCalendarから42日後)

    /**
     * mCalendarViewManager and the inflated children must exist before init, because
     * calcCalendarRange reads the start weekday and init looks up the three child views.
     */
    public MultiEventMonthlyCalendarView(Context context, long currentDate, CalendarViewManager calendarViewManager, MultiEventDateCheckManager checkManager) {
        super(context);
        mCurrentCalendar.setTimeInMillis(currentDate);

        mMultiEventDateCheckManager = checkManager;

        LayoutInflater.from(getContext()).inflate(R.layout.view_monthly_calendatoolsr, this, true);

        mCalendarViewManager = calendarViewManager;
        mMonthlyViewSetting = mCalendarViewManager.getMonthlyViewSettings();
        init();

        setFocusableInTouchMode(true);
        setFocusable(true);

    }

    /**
     * Order matters: the range is computed first because every setCalendar call and the loader
     * read mStartCalendar and mEndCalendar.
     */
    private void init() {

        calcCalendarRange();

        mMonthlyGridView = (MonthlyGridView) findViewById(R.id.monthly_grid_view);
        mMonthlyLabelLayout = (MonthlyLabelLayout) findViewById(R.id.monthly_label_layout);
        mMonthlyGridOverView = (MonthlyGridOverView) findViewById(R.id.monthly_grid_over_view);

        mMonthlyGridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar, mDateAreaClickListener, null, 0);
        mMonthlyGridOverView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar, mDateAreaClickListener, null, R.layout.view_multievent_monthly_item);

        //選択領域の再計算と再表示
        for(int r = 0 ; r < 6 ; r++) {
            for(int c = 0 ; c < 7; c++) {
                // The overlay children are laid out row by row, one per day, so row 1, column 2 is
                // child 9, which is the tenth day from mStartCalendar.
                View v = mMonthlyGridOverView.getChildAt(r * 7 + c);
                Date date = (Date) v.getTag();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                //アプリ本体はUTCで保存しているのでUTCに変換して判定
                long utcTime = CalendarUtils.switchLocalTimeToUTC(cal);

                ImageView ivMultiIcon = (ImageView) v.findViewById(R.id.iv_multiicon);

                if(mMultiEventDateCheckManager.isChecked(utcTime)) {
                    v.setSelected(true);
                    // The checked-date map is keyed by the same UTC millisecond value that
                    // isChecked was given.
                    MultiEventRealmObject realmObject = mMultiEventDateCheckManager.getCheckedDates().get(utcTime);
                    loadTabImage(realmObject.getIconUri(), ivMultiIcon);
                } else {
                    // Unchecked days get no icon.
                    ivMultiIcon.setImageDrawable(null);
                }
            }
        }

        //アクティブな設定を(全部)渡してあげる
        mMonthlyGridView.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);
        //アクティブな設定を(全部)渡してあげる
        mMonthlyLabelLayout.setMonthlyViewSetting(mCalendarViewManager.getCalendarViewRealmObject(), mMonthlyViewSetting);

        mMonthlyLabelLayout.setBaseCalendar(mCurrentCalendar);

        setCalendarLayout();

        System.currentTimeMillis();
        ((AppCompatActivity) getContext()).getSupportLoaderManager().restartLoader(this.hashCode(), null, this);
    }

    private void setCalendarLayout() {
    }

    /**
     * Rebuilds the whole page for the month that contains the given time.
     */
    public void setCurrentCalendar(long currentCalendar) {
        this.mCurrentCalendar.setTimeInMillis(currentCalendar);
        init();
    }

    @Override
    public String toString() {
        return mCurrentCalendar.getTime().toLocaleString() + " : " + Integer.toHexString(hashCode());
    }

    /**
     * ワンサイクル目のカレンダー範囲を計算
     */
    protected void calcCalendarRange() {
        CalendarUtils.setToFirstDay(mCurrentCalendar);
        CalendarUtils.setToDayHead(mCurrentCalendar);

        mStartCalendar = (Calendar) mCurrentCalendar.clone();
        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.add(Calendar.MONTH, 1);
        mEndCalendar.set(Calendar.DATE, 1);

        // 1日の曜日と開始曜日の差分だけ遡り、週の先頭日にする
        int currentStartDow = mStartCalendar.get(Calendar.DAY_OF_WEEK);
        int dowDiff = currentStartDow - mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow();
        dowDiff *= -1;
        mStartCalendar.add(Calendar.DATE, dowDiff);
        //mStartCalendarが月初(mCurrentCalendar)より後になった場合、
        //一つ前の週から表示
        if (mStartCalendar.getTimeInMillis() > mCurrentCalendar.getTimeInMillis()) {
            mStartCalendar.add(Calendar.DATE, -1 * 7);
        }
        // The end is always exactly 42 days after the start, whatever the month length.
        mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
        //mEndCalendarはmStartCalendarから42日後(6週×7日)
        mEndCalendar.add(Calendar.DATE, 7 * 6);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initLoader reuses an existing loader with this id, so reattaching does not reload data
        // that init already requested.
        EventBus.getDefault().register(this);
        ((AppCompatActivity) getContext()).getSupportLoaderManager().initLoader(this.hashCode(), null, this);
    }


    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        ((AppCompatActivity) getContext()).getSupportLoaderManager().destroyLoader(this.hashCode());
        super.onDetachedFromWindow();
    }

    /**
     * アイコン削除時に呼ばれる。チェックが外れた日付の選択状態とアイコンを消す
     * @param event
     */
    public void onEventMainThread(IconRemoveEvent event) {
        for (int i = 0; i < mMonthlyGridOverView.getChildCount(); i++) {
            //TAGには日付が格納されている
            Date date = (Date) mMonthlyGridOverView.getChildAt(i).getTag();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            long utcTime = CalendarUtils.switchLocalTimeToUTC(cal);
            if(!mMultiEventDateCheckManager.isChecked(utcTime)) {
                mMonthlyGridOverView.getChildAt(i).setSelected(false);
                ((ImageView)mMonthlyGridOverView.getChildAt(i).findViewById(R.id.iv_multiicon)).setImageDrawable(null);
            }
        }
    }

    /**
     * 日付部分クリック時のイベント
     */
    View.OnClickListener mDateAreaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //未選択なら処理無し
            if(mMultiEventDateCheckManager.getSelectMultiEventRealmObject() == null) return;
            //選択されているアイテムを日付ブロックにセット
            Date date = (Date) v.getTag();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            //アプリ本体はUTCで保存しているのでUTCに変換して判定
            long utcTime = CalendarUtils.switchLocalTimeToUTC(cal);

            ItemSelectEvent event = new ItemSelectEvent(utcTime, mMultiEventDateCheckManager.getSelectMultiEventRealmObject());
            mMultiEventDateCheckManager.toggle(utcTime, mMultiEventDateCheckManager.getSelectMultiEventRealmObject());
            EventBus.getDefault().post(event);
        }
    };

    /**
     * 日付選択時に呼ばれる。選択された日付部分の選択状態とアイコンを更新する
     * @param event
     */
    public void onEventMainThread(ItemSelectEvent event) {
        int dayDiff = CalendarUtils.getDayDiff(event.getDate(), CalendarUtils.switchLocalTimeToUTC(mStartCalendar));
        LogUtil.logDebug("OnMultiDateSelect childIndex=" + dayDiff + " date=" + (event.getDate() - mStartCalendar.getTimeInMillis()));
        if(42 <= dayDiff || 0 > dayDiff) return;
        //選択した日付部分の再描画
        View v = mMonthlyGridOverView.getChildAt(dayDiff);
        // The selected state follows the manager after the toggle, so a second click on the same
        // day unselects it and clears the icon.
        v.setSelected(mMultiEventDateCheckManager.isChecked(event.getDate()));
        ImageView ivMultiIcon = (ImageView) v.findViewById(R.id.iv_multiicon);
        if(v.isSelected()) {
            // The icon shown is the item chosen in the strip, which is the item the click listener
            // toggled in.
            loadTabImage(mMultiEventDateCheckManager.getSelectMultiEventRealmObject().getIconUri(), ivMultiIcon);
        } else {
            ivMultiIcon.setImageDrawable(null);
        }
    }

    /**
     * On IOException the icon is cleared and the error is logged.
     */
    private void loadTabImage(String iconUri, ImageView ivIcon) {
        try {
            InputStream is = AppFileUtil.getInputStreamFromUriString(getContext(), iconUri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            ivIcon.setImageBitmap(bitmap);
        } catch (IOException e) {
            ivIcon.setImageBitmap(null);
            LogUtil.logDebug(e);
        }
    }

    /*****************************************************************************
     * Callbacks
     *****************************************************************************/
    @Override
    public Loader<List<LabelPosition>> onCreateLoader(int id, Bundle args) {
        LogUtil.logDebug("onCreateLoader call");
        // The loader covers exactly the 42-day window computed in calcCalendarRange.
        return new EventLoader(getContext(), mStartCalendar, mEndCalendar, 1,  mCalendarViewManager.getCalendarViewRealmObject());
    }

    @Override
    public void onLoadFinished(Loader<List<LabelPosition>> loader, List<LabelPosition> data) {
        LogUtil.logDebug("onLoadFinished data=" + data.size() + " currentCal=" + mStartCalendar.getTime().toLocaleString());
        // The label layout places labels against the base calendar set in init.
        mMonthlyLabelLayout.setMonthlyLabelPositions(data);
    }

    @Override
    public void onLoaderReset(Loader<List<LabelPosition>> loader) {

    }

    /**
     * The window is half-open: mStartCalendar is inside it and mEndCalendar is not.
     */
    public boolean isRangeFromCalendarDay(CalendarDay calendarDay) {
        long calDateTime = calendarDay.getCalendar().getTimeInMillis();
        if (mStartCalendar.getTimeInMillis() <= calDateTime && mEndCalendar.getTimeInMillis() > calDateTime) {
            return true;
        }
        return false;
    }
}

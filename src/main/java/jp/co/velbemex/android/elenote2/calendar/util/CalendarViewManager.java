/*
 * Keeps the list of calendar views read from Realm, marks one of them as current, and builds its
 * yearly, monthly, weekly and daily view settings only when first asked for. On construction the
 * list is loaded, then the view whose id was last saved in the application settings is selected.
 * Each switch writes the chosen id back to those settings. Next and previous wrap around the list.
 * The dialog does not switch by itself; it posts a CalendarViewChangeEvent that carries the chosen
 * id.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarViewChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.paints.DailyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.paints.MonthlyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.paints.WeeklyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.paints.YearlyViewSetting;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.LogUtil;

public class CalendarViewManager {

    // 表示中のカレンダービュー設定
    CalendarViewSettings mCurrentCalendarViewSettings;
    /**
     * Can differ from the id asked for in switchCalendarView when that id is not found and the
     * first view is used instead.
     */
    private long mCurrentCalendarViewId;
    private RealmResults<CalendarViewRealmObject> mCalendarViewRealmObjects; // カレンダービューの一覧

    private Context mContext;
    private Realm mRealm;

    private long mApplicationId;

    /**
     * The list has to be loaded before init, because switchCalendarView looks up the id inside it.
     */
    public CalendarViewManager(Context context, Realm realm) {

        mCalendarViewRealmObjects = CalendarViewHelper.getAllCalendarView(context, realm, true);

        mContext = context;
        mRealm = realm;

        mApplicationId = ApplicationSettingUtil.getApplicationVersion(context);

        init();
    }

    private void init() {

        // If no view in the list has the saved id, switchCalendarView falls back to the first one.
        long lastId = ApplicationSettingUtil.getLastCalendarViewId(mContext);
        LogUtil.logDebug("init lastId=" + lastId);
        switchCalendarView(lastId);
    }

    /**
     * Example: with 3 views and current index 2, next wraps to 0. It returns false only when
     * current equals next, as with a single view.
     */
    public boolean switchNextCalendarView() {
        int current = indexOfCalendarView(mCurrentCalendarViewSettings.mCalendarViewRealmObject);
        int next = current + 1;
        if (next >= mCalendarViewRealmObjects.size()) {
            next = 0;
        }
        LogUtil.logDebug("switchNextCalendarView current=" + current + " next=" + next);

        if (current != next) {
            switchCalendarView(mCalendarViewRealmObjects.get(next).getId());
            return true;
        }
        return false;
    }

    /**
     * Example: with 3 views and current index 0, the previous one wraps to index 2.
     */
    public boolean switchPrevCalendarView() {
        int current = indexOfCalendarView(mCurrentCalendarViewSettings.mCalendarViewRealmObject);
        int next = current - 1;
        if (next < 0) {
            next = mCalendarViewRealmObjects.size() - 1;
        }

        LogUtil.logDebug("switchNextCalendarView current=" + current + " next=" + next);
        if (current != next) {
            switchCalendarView(mCalendarViewRealmObjects.get(next).getId());
            return true;
        }

        return false;
    }

    public void showSwitchCalendarViewDialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_change_calendarview);

        // The items are in list order, so the clicked index which points to the same entry in
        // mCalendarViewRealmObjects.
        String[] items = new String[mCalendarViewRealmObjects.size()];
        for (int i = 0;i < mCalendarViewRealmObjects.size(); i++) {
            items[i] = mCalendarViewRealmObjects.get(i).getName();
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                CalendarViewChangeEvent event = new CalendarViewChangeEvent(4);
                // The id is read from the list at click time and handed on in the event.
                event.setSwitchId(mCalendarViewRealmObjects.get(which).getId());
                EventBus.getDefault().post(event);
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Compares ids rather than object references, so another object for the same row still
     * matches. Returns -1 when no id matches.
     */
    private int indexOfCalendarView(CalendarViewRealmObject calendarViewRealmObject) {
        for (int i = 0; i < mCalendarViewRealmObjects.size(); i++) {
            if (calendarViewRealmObject.getId() == mCalendarViewRealmObjects.get(i).getId()) {
                return i;
            }
        }
        return -1; // not found
    }

    public void switchCalendarView(long switchId) {

        mCurrentCalendarViewId = switchId;

        // A new holder drops every cached per-scale setting of the view shown before.
        mCurrentCalendarViewSettings = new CalendarViewSettings();
        mCurrentCalendarViewSettings.mCalendarViewRealmObject = mCalendarViewRealmObjects.where()
                .equalTo("id", switchId).findFirst();

        // Example: a saved id whose view is gone falls back to index 0, and that view's id becomes
        // the one stored. With an empty list the object stays null and the requested id is kept.
        if (mCurrentCalendarViewSettings.mCalendarViewRealmObject == null && mCalendarViewRealmObjects.size() > 0) {
            mCurrentCalendarViewSettings.mCalendarViewRealmObject = mCalendarViewRealmObjects.get(0);
            mCurrentCalendarViewId = mCurrentCalendarViewSettings.mCalendarViewRealmObject.getId();
        }

        if (mCurrentCalendarViewSettings.mCalendarViewRealmObject != null) {
            resetViewSettings();
        }

        // 変更したidを保存
        ApplicationSettingUtil.saveLastCalendarViewId(mContext, mCurrentCalendarViewId);
    }

    /**
     * Holds one selected view object and its per-scale settings, each built on first use.
     */
    class CalendarViewSettings {
        CalendarViewRealmObject mCalendarViewRealmObject;

        YearlyViewSetting mYearlyViewSetting;
        MonthlyViewSetting mMonthlyViewSetting;
        WeeklyViewSetting mWeeklyViewSetting;
        DailyViewSetting mDailyViewSetting;
    }

    /**
     * Each getter builds its setting on first call from the current view object and returns the
     * cached one after that.
     */
    public YearlyViewSetting getYearlyViewSetting() {
        if (mCurrentCalendarViewSettings.mYearlyViewSetting == null) {
            mCurrentCalendarViewSettings.mYearlyViewSetting = new YearlyViewSetting(mContext, getCalendarViewRealmObject());
        }
        return mCurrentCalendarViewSettings.mYearlyViewSetting;
    }

    public MonthlyViewSetting getMonthlyViewSettings() {
        if (mCurrentCalendarViewSettings.mMonthlyViewSetting == null) {
            mCurrentCalendarViewSettings.mMonthlyViewSetting = new MonthlyViewSetting(mContext, getCalendarViewRealmObject());
        }
        return mCurrentCalendarViewSettings.mMonthlyViewSetting;
    }

    public WeeklyViewSetting getWeeklyViewSettings() {
        if (mCurrentCalendarViewSettings.mWeeklyViewSetting == null) {
            mCurrentCalendarViewSettings.mWeeklyViewSetting = new WeeklyViewSetting(mContext, getCalendarViewRealmObject());
        }
        return mCurrentCalendarViewSettings.mWeeklyViewSetting;
    }

    public DailyViewSetting getDailyViewSettings() {
        if (mCurrentCalendarViewSettings.mDailyViewSetting == null) {
            mCurrentCalendarViewSettings.mDailyViewSetting = new DailyViewSetting(mContext, getCalendarViewRealmObject());
        }
        return mCurrentCalendarViewSettings.mDailyViewSetting;
    }

    public CalendarViewRealmObject getCalendarViewRealmObject() {
        return mCurrentCalendarViewSettings.mCalendarViewRealmObject;
    }

    /**
     * カレンダー設定からメインカレンダー作り直しかチェックします。
     */
    public boolean isNeedResetCalendarViewList() {
        // Each switch saves the id it selects, so a mismatch means the saved id was changed
        // outside this instance.
        long lastId = ApplicationSettingUtil.getLastCalendarViewId(mContext);
        if (getCalendarViewRealmObject().getId() != lastId) {
            // 変更したlastIdと今のカレンダーのidが違ったらメインカレンダーをもとに作り直しする
            return true;
        }

        return false;
    }

    /**
     * Rebuilds only the settings that already exist, from the current view object; scales never
     * asked for stay unbuilt.
     */
    public void resetViewSettings() {
        if (mCurrentCalendarViewSettings.mYearlyViewSetting != null) {
            mCurrentCalendarViewSettings.mYearlyViewSetting = new YearlyViewSetting(mContext, getCalendarViewRealmObject());
        }
        if (mCurrentCalendarViewSettings.mMonthlyViewSetting != null) {
            mCurrentCalendarViewSettings.mMonthlyViewSetting = new MonthlyViewSetting(mContext, getCalendarViewRealmObject());
        }
        if (mCurrentCalendarViewSettings.mDailyViewSetting != null) {
            mCurrentCalendarViewSettings.mDailyViewSetting = new DailyViewSetting(mContext, getCalendarViewRealmObject());
        }
        if (mCurrentCalendarViewSettings.mWeeklyViewSetting != null) {
            mCurrentCalendarViewSettings.mWeeklyViewSetting = new WeeklyViewSetting(mContext, getCalendarViewRealmObject());
        }
    }

    /**
     * Loads the list again, then selects the saved id again through init, falling back to the
     * first view.
     */
    public void resetCalendarViewList() {
        mCalendarViewRealmObjects = CalendarViewHelper.getAllCalendarView(mContext, mRealm, true);
        init();
    }
}

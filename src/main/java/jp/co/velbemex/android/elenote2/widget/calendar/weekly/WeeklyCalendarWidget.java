/*
 * Keeps weekly-calendar home-screen widgets in step with a per-widget height record stored in
 * Realm, and hands the drawing itself to WeeklyCalendarWidgetDrawJobService. Each entry point
 * (update, options change, settings completion, clock and update-all broadcasts) first assigns
 * mCurrentDay and then calls movePager. movePager packs the widget id and that time into a
 * PersistableBundle for the draw job. updateWeeklyWidgetById writes the height type, and deleting
 * a widget removes its record. An alarm for ACTION_WIDGET_UPDATE_ALL is registered on enable and
 * registered again after each update-all pass.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.weekly;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import io.realm.Realm;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget;
import jp.co.velbemex.android.elenote2.widget.constants.WidgetWeeklyConstants;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class WeeklyCalendarWidget extends AppWidgetProvider {

    /**
     * Reference time sent to the draw job. movePager reads it, so every path that reaches
     * movePager assigns it first.
     */
    private Calendar mCurrentDay;

    @Override
    public void onEnabled(Context context) {
        // アラームの登録
        WidgetUtil.registerAlarm(context, WidgetWeeklyConstants.ACTION_WIDGET_UPDATE_ALL, this.getClass());
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        mCurrentDay = Calendar.getInstance();
        // Passing true makes updateWidgetsAll also rewrite each widget's stored height type,
        // creating the Realm record for any widget that has none yet.
        updateWidgetsAll(context, true);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Each deleted id loses its Realm record before the alarm helper below is called; ids
        // without a record are skipped by removeWeeklyWidgetById.
        for (int i = 0; i < appWidgetIds.length; i++) {
            // データベース上に記録されたWidgetの情報を削除
            removeWeeklyWidgetById(context, appWidgetIds[i]);
        }
        // アラームの登録削除
        WidgetUtil.unregisterAlarmIfNeeded(context);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass routes the standard widget broadcasts to onUpdate, onDeleted, onEnabled,
        // onDisabled and onAppWidgetOptionsChanged before the custom actions are checked here.
        super.onReceive(context, intent);

        if (WidgetWeeklyConstants.ACTION_SETTING_COMPLETE.equals(intent.getAction())) {
            // A missing id falls back to 0. The intent must also carry a Calendar under
            // KEY_CURRENT_CALENDAR, because movePager calls getTimeInMillis on mCurrentDay.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            mCurrentDay = (Calendar) intent.getSerializableExtra(WidgetWeeklyConstants.KEY_CURRENT_CALENDAR);
            // The stored height type is only read on this path, never rewritten, and either type
            // draws with R.layout.widget_weekly_calendar.
            int type = WidgetUtil.getHeightTypeOfWeekly(context, appWidgetId);
            if (WidgetWeeklyConstants.SIZE_TYPE_DEFAULT == type) {
                movePager(context, appWidgetId, R.layout.widget_weekly_calendar);
            } else {
                movePager(context, appWidgetId, R.layout.widget_weekly_calendar);
            }
        } else if (WidgetWeeklyConstants.ACTION_WIDGET_UPDATE_ALL.equals(intent.getAction())
                // タイムゾーンの変更
                || "android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())
                || intent.getBooleanExtra("isUpdateAppWidget", false)
                // 日時設定の変更
                || "android.intent.action.TIME_SET".equals(intent.getAction())) {

            // Any of the four triggers above redraws every widget from the current time, passing
            // false so the stored height types are left untouched.
            mCurrentDay = Calendar.getInstance();
            updateWidgetsAll(context, false);

            // アラームの再登録
            WidgetUtil.registerAlarm(context, WidgetWeeklyConstants.ACTION_WIDGET_UPDATE_ALL, this.getClass());
        }
    }

    /**
     * Redraws every weekly widget instance registered for this package. When isMinSize is true the
     * height type is also saved: SIZE_TYPE_DEFAULT stays 1, and any other value read from
     * WidgetUtil is stored as SIZE_TYPE_BIG, so a read type of 3 would be saved as 2.
     */
    private void updateWidgetsAll(Context context, boolean isMinSize) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int widgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), WeeklyCalendarWidget.class.getName()));
        for (int appWidgetId : widgetIds) {
            LogUtil.logDebug(" *** appWidgetId=" + appWidgetId);

            int type = WidgetUtil.getHeightTypeOfWeekly(context, appWidgetId);
            if (WidgetWeeklyConstants.SIZE_TYPE_DEFAULT == type) {
                if (isMinSize) {
                    updateWeeklyWidgetById(context, appWidgetId, WidgetWeeklyConstants.SIZE_TYPE_DEFAULT);
                }
                movePager(context, appWidgetId, R.layout.widget_weekly_calendar);
            } else {
                if (isMinSize) {
                    updateWeeklyWidgetById(context, appWidgetId, WidgetWeeklyConstants.SIZE_TYPE_BIG);
                }
                movePager(context, appWidgetId, R.layout.widget_weekly_calendar);
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Bundle.getInt returns 0 when the key is absent, which is below RESIZE_BORDER_HEIGHT_DIP
        // and so selects SIZE_TYPE_DEFAULT.
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        Realm realm = RealmUtil.getInstance(context);
        TempWeeklyWidget widget = realm.where(TempWeeklyWidget.class)
                .equalTo(WidgetWeeklyConstants.COLUMN_APP_WIDGET_ID, appWidgetId)
                .findFirst();
        // Only widgets that already have a Realm record are resized; without one the change is
        // ignored. With the border at 380, a min height of 380 stores SIZE_TYPE_BIG and 379 stores
        // SIZE_TYPE_DEFAULT, so the two conditions cover every height.
        if (widget != null) {
            mCurrentDay = Calendar.getInstance();
            if (minHeight >= WidgetWeeklyConstants.RESIZE_BORDER_HEIGHT_DIP) {
                updateWeeklyWidgetById(context, appWidgetId, WidgetWeeklyConstants.SIZE_TYPE_BIG);
                movePager(context, appWidgetId, R.layout.widget_weekly_calendar);
            } else if (minHeight < WidgetWeeklyConstants.RESIZE_BORDER_HEIGHT_DIP) {
                updateWeeklyWidgetById(context, appWidgetId, WidgetWeeklyConstants.SIZE_TYPE_DEFAULT);
                movePager(context, appWidgetId, R.layout.widget_weekly_calendar);
            }
        }
        // Closed whether or not a record was found.
        RealmUtil.close(realm);
    }

    /**
     * Schedules the draw job for one widget. It passes the widget id and mCurrentDay in epoch
     * milliseconds under the keys the job service reads back. It is synchronized on this provider
     * instance, like updateWeeklyWidgetById.
     */
    private synchronized void movePager(Context context, int appWidgetId, int layoutId) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt(WidgetWeeklyConstants.COLUMN_APP_WIDGET_ID, appWidgetId);
        bundle.putLong(WidgetWeeklyConstants.KEY_CURRENT_CALENDAR, mCurrentDay.getTimeInMillis());
        WidgetUtil.startForegroundServiceNew(context, appWidgetId, new ComponentName(context, WeeklyCalendarWidgetDrawJobService.class), bundle);
    }

    /**
     * Inserts or updates the record. The lookup runs outside the transaction, while createObject
     * and the setter run inside it, because Realm allows writes only in a write transaction. A new
     * record gets the widget id as its primary key value.
     */
    private synchronized void updateWeeklyWidgetById(Context context, long appWidgetIdLong, int heightType) {
        Realm realm = RealmUtil.getInstance(context);
        TempWeeklyWidget item = realm.where(TempWeeklyWidget.class)
                .equalTo(WidgetWeeklyConstants.COLUMN_APP_WIDGET_ID, appWidgetIdLong)
                .findFirst();
        realm.beginTransaction();
        if (item == null) {
            item = realm.createObject(TempWeeklyWidget.class, appWidgetIdLong);
        }
        item.setHeightType(heightType);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * An id with no record opens no transaction and only closes the realm.
     */
    private void removeWeeklyWidgetById(Context context, long appWidgetIdLong) {

        Realm realm = RealmUtil.getInstance(context);
        TempWeeklyWidget item = realm.where(TempWeeklyWidget.class)
                .equalTo(WidgetWeeklyConstants.COLUMN_APP_WIDGET_ID, appWidgetIdLong)
                .findFirst();
        if (item != null) {
            realm.beginTransaction();
            item.deleteFromRealm();
            realm.commitTransaction();
        }
        RealmUtil.close(realm);
    }
}

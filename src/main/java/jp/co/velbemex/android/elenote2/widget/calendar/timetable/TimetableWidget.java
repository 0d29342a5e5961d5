/*
 * Keeps the timetable home-screen widgets in step with a per-widget Realm record and hands each
 * redraw to TimetableWidgetDrawJobService. Each path that redraws (system update, the repeating
 * update-all alarm, time or timezone changes, size changes, the settings-complete broadcast) first
 * sets mCurrentDay and then calls movePager. movePager packs the widget id and that time into a
 * job, and the drawing happens in that job. The stored column type is 1 or 2, and reads as 0 when
 * no record exists. onUpdate and size changes write it, and onDeleted removes it before letting
 * WidgetUtil decide whether the alarm is still needed.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.timetable;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import io.realm.Realm;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;

public class TimetableWidget extends AppWidgetProvider {

    /**
     * Day the next job is stamped with. Each path assigns it right before calling movePager, which
     * reads it.
     */
    private Calendar mCurrentDay;

    @Override
    public void onEnabled(Context context) {
        // Starts the repeating update-all alarm when the first instance is placed. onReceive
        // registers it again each time that action arrives.
        WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", getClass());
        super.onEnabled(context);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        mCurrentDay = Calendar.getInstance();
        // true makes each widget's current column type be written back. This creates the record,
        // with type 2, for a widget that has none yet.
        updateWidgetsAll(context, true);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Drops each deleted widget's record, so later column-type lookups return 0 for it.
        for (int i = 0; i < appWidgetIds.length; i++) {
            removeTimetableWidgetById(context, appWidgetIds[i]);
        }

        WidgetUtil.unregisterAlarmIfNeeded(context);

        super.onDeleted(context, appWidgetIds);
    }


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onDeleted and the other
        // callbacks. The checks below handle the settings-complete action, the update-all alarm,
        // time changes and the isUpdateAppWidget extra.
        super.onReceive(context, intent);
        if ("jp.co.velbemex.android.elenote2.widget.calendar.timetable.ACTION_SETTING_COMPLETE_TIMETABLE"
                .equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // The settings screen sends back the day being shown, so the redraw keeps that day
            // instead of resetting to now.
            mCurrentDay = (Calendar) intent.getSerializableExtra("KEY_CURRENT_CALENDAR");
            if (1 == getColumnType(context, appWidgetId)) {
                movePager(context, appWidgetId);
            } else {
                movePager(context, appWidgetId);
            }

        } else if ("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(intent.getAction())
                || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
                || intent.getBooleanExtra("isUpdateAppWidget", false)
                || Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            mCurrentDay = Calendar.getInstance();
            // false redraws without writing the stored column types.
            updateWidgetsAll(context, false);
            WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", getClass());
        }
    }

    private void updateWidgetsAll(Context context, boolean isOnUpdate) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                TimetableWidget.class.getName()));

        for (int appWidgetId : appWidgetIds) {
            // A missing record reads as 0 and falls into the else branch.
            if (1 == getColumnType(context, appWidgetId)) {
                if (isOnUpdate) {
                    updateTimetableWidgetById(context, appWidgetId, 1);
                }
                movePager(context, appWidgetId);
            } else {
                if (isOnUpdate) {
                    updateTimetableWidgetById(context, appWidgetId, 2);
                }
                movePager(context, appWidgetId);
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {

        int newHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        Realm realm = RealmUtil.getInstance(context);
        TempTimetableWidget widget = realm.where(TempTimetableWidget.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();
        // Only widgets that already have a record get a new type and a redraw at the current time.
        // For example, a minimum height of 400 stores type 2 and 300 stores type 1.
        if (widget != null) {
            mCurrentDay = Calendar.getInstance();
            // 高さ380以上ならタイプ2、未満ならタイプ1
            if (newHeight >= 380) {
                updateTimetableWidgetById(context, appWidgetId, 2);
                movePager(context, appWidgetId);
            } else if (newHeight < 380) {
                updateTimetableWidgetById(context, appWidgetId, 1);
                movePager(context, appWidgetId);
            }
        }
        RealmUtil.close(realm);
    }


    /**
     * Sends the widget id and mCurrentDay as epoch milliseconds, since a PersistableBundle cannot
     * hold a Calendar. WidgetUtil then starts TimetableWidgetDrawJobService with them.
     */
    private synchronized void movePager(Context context, int appWidgetId) {
        PersistableBundle data = new PersistableBundle();
        data.putInt("appwidgetId", appWidgetId);
        data.putLong("KEY_CURRENT_CALENDAR", mCurrentDay.getTimeInMillis());

        ComponentName jobService = new ComponentName(context, TimetableWidgetDrawJobService.class);
        WidgetUtil.startForegroundServiceNew(context, appWidgetId, jobService, data);
    }

    private synchronized void updateTimetableWidgetById(Context context, long appWidgetId, int displayType) {
        Realm realm = RealmUtil.getInstance(context);

        TempTimetableWidget widget = realm.where(TempTimetableWidget.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();

        // The transaction opens before the null check so a missing record can be created inside
        // it, keyed by appWidgetId. The record is then given its type in the same commit.
        realm.beginTransaction();
        if (widget == null) {
            widget = realm.createObject(TempTimetableWidget.class, appWidgetId);
        }
        widget.setColumnType(displayType);
        realm.commitTransaction();

        RealmUtil.close(realm);
    }

    private void removeTimetableWidgetById(Context context, long appWidgetId) {
        Realm realm = RealmUtil.getInstance(context);

        TempTimetableWidget widget = realm.where(TempTimetableWidget.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();

        if (widget != null) {
            realm.beginTransaction();
            widget.deleteFromRealm();
            realm.commitTransaction();
        }

        RealmUtil.close(realm);
    }

    /**
     * Returns 0 when the widget has no record.
     */
    private int getColumnType(Context context, long appWidgetId) {
        Realm realm = RealmUtil.getInstance(context);

        TempTimetableWidget widget = realm.where(TempTimetableWidget.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();

        int result = (widget!=null) ? widget.getColumnType() : 0;
        RealmUtil.close(realm);
        return result;
    }
}

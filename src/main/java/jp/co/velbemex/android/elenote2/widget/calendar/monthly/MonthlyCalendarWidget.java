/*
 * Drives a month calendar home-screen widget: it answers system and custom broadcasts, keeps
 * per-widget state in Realm and hands drawing to MonthlyCalendarWidgetDrawJobService. Each redraw
 * first resolves the month through getCurrentCalendar, which reads and rewrites the time stored in
 * MonthlyWidgetConfig, then movePager sends the widget ID and that time to the job. A
 * TempMonthlyWidget row per widget keeps a column type chosen from its height; onUpdate creates or
 * rewrites it, resizing rewrites it and onDeleted removes it.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.monthly;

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
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetMonthlyMonthChangeAlertDialog;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/**
 * 月間カレンダーウィジェット.
 *
 */
public class MonthlyCalendarWidget extends AppWidgetProvider {
	/**
	 * Bundle keys for the job extras; MonthlyCalendarWidgetDrawJobService reads the same
	 * constants, so renaming one side alone breaks drawing.
	 */
	static final String KEY_APPWIDGET_ID = "appwidgetId";
	static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";
	/**
	 * onReceive treats NEXT and PREV alike except for the paging direction passed to
	 * getCurrentCalendar.
	 */
	public static final String ACTION_MONTHLY_NEXT = "jp.co.velbemex.android.charis.widget.calendar.monthly.ACTION_MONTHLY_NEXT";
	public static final String ACTION_MONTHLY_PREV = "jp.co.velbemex.android.charis.widget.calendar.monthly.ACTION_MONTHLY_PREV";
	public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.monthly.ACTION_SETTING_COMPLETE_MONTHLY";

	@Override
	public void onEnabled(Context context) {
		// 定期処理実行のためAlarm登録
		WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", this.getClass());
		super.onEnabled(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Refreshes every instance of this provider, not only appWidgetIds, and with true also
		// writes the column type: a stored 1 stays 1, any other value, including a widget with no
		// row yet, becomes 2.
		updateWidgetsAll(context, true);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			// Drops each deleted widget's TempMonthlyWidget row before the alarm check below.
			removeMonthlyWidgetById(context, appWidgetIds[i]);
		}
		// 必要に応じてアラームを解除
		WidgetUtil.unregisterAlarmIfNeeded(context);
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.logDebug(" *** onReceive *** :" + intent.getAction() + " extra=" + intent.getExtras());
		// Runs first so standard widget broadcasts still reach onUpdate, onDeleted and the other
		// callbacks; the custom actions are handled afterwards.
		super.onReceive(context, intent);
		if (ACTION_SETTING_COMPLETE.equals(intent.getAction())) {
			// A missing extra yields widget ID 0.
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			if (1 == getColumnType(context, appWidgetId)){
				movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, false, false));
			} else {
				movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, false, false));
			}
		} else if ("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(intent.getAction())
				|| Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
				|| intent.getBooleanExtra("isUpdateAppWidget", false)
				|| Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {

			updateWidgetsAll(context, false);
			WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", this.getClass());
		} else if (ACTION_MONTHLY_NEXT.equals(intent.getAction()) || ACTION_MONTHLY_PREV.equals(intent.getAction())) {
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			// Exactly one flag is true here, so getCurrentCalendar moves the stored month one step
			// that way before the redraw.
			movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, ACTION_MONTHLY_NEXT.equals(intent.getAction()), ACTION_MONTHLY_PREV.equals(intent.getAction())));

			// Unless this flag reads true, every page move opens
			// WidgetMonthlyMonthChangeAlertDialog.
			boolean toggle = PreferenceHelper.read(context, "not_show_dialog_alert_month_change", false);
			if(!toggle){
				Intent start = new Intent(context, WidgetMonthlyMonthChangeAlertDialog.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
				// Activity.
				start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				context.startActivity(start);
			}
		}
	}

	/**
	 * Works out the month to show and saves it as the config's current time. Paging moves from the
	 * stored time; otherwise the base is now, shifted by showMonth (0 previous, 2 next, else this
	 * month). Example: stored 15 March plus next gives 15 April, which is stored. With no config
	 * row it returns now and writes nothing.
	 */
	private Calendar getCurrentCalendar(Context context, int appWidgetId, boolean nextMonth, boolean prevMonth) {
		Realm realm = RealmUtil.getInstance(context);
		MonthlyWidgetConfig config = realm.where(MonthlyWidgetConfig.class)
				.equalTo("appwidgetId", appWidgetId).findFirst();

		Calendar cal = Calendar.getInstance();
		if (config != null) {
			realm.beginTransaction();
			// Zero means nothing stored yet, so paging starts from now.
			if (config.getCurrentTime() == 0) {
				config.setCurrentTime(System.currentTimeMillis());
			}

			if (nextMonth) {
				cal.setTimeInMillis(config.getCurrentTime());
				cal.add(Calendar.MONTH, 1);
			} else if (prevMonth) {
				cal.setTimeInMillis(config.getCurrentTime());
				cal.add(Calendar.MONTH, -1);
			} else if (config.getShowMonth() == 0) {
				// 前月を表示
				cal.add(Calendar.MONTH, -1);
			} else if (config.getShowMonth() == 2) {
				// 翌月を表示
				cal.add(Calendar.MONTH, 1);
			}
			// Saved on every call, so a plain redraw resets the stored time by the showMonth rule
			// and later paging starts from there.
			config.setCurrentTime(cal.getTimeInMillis());
			realm.commitTransaction();
		}

		realm.close();
		return cal;
	}

	/**
	 * 全てのウィジェット表示を更新する
	 *
	 * @param context
	 */
	private void updateWidgetsAll(Context context, boolean isUpdateListEvent) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		ComponentName provider = new ComponentName(context.getPackageName(), MonthlyCalendarWidget.class.getName());
		int[] appWidgetIds = manager.getAppWidgetIds(provider);
		for (int appWidgetId : appWidgetIds) {
			LogUtil.logDebug(" *** appWidgetId="+appWidgetId);
			if(1 == getColumnType(context, appWidgetId)){
				if (isUpdateListEvent) {
					updateMonthlyWidgetById(context, appWidgetId, 1);
				}
				movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, false, false));
			} else {
				if (isUpdateListEvent) {
					updateMonthlyWidgetById(context, appWidgetId, 2);
				}
				movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, false, false));
			}
		}
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		// Widget size.
		int mHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
		Realm realm = RealmUtil.getInstance(context);
		// Only widgets that already have a row are adjusted; onUpdate creates missing ones.
		TempMonthlyWidget tmpMonthlyObject = realm.where(TempMonthlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();

		if(tmpMonthlyObject!=null){
			// Minimum height in dp picks the column type, e.g. 400 gives 2 and 300 gives 1, then
			// the widget is redrawn.
			if(mHeight >= 380){
				updateMonthlyWidgetById(context, appWidgetId, 2);
				movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, false, false));
			} else if(mHeight < 380){
				updateMonthlyWidgetById(context, appWidgetId, 1);
				movePager(context, appWidgetId, R.layout.widget_monthly_calendar, getCurrentCalendar(context, appWidgetId, false, false));
			}
		}
		RealmUtil.close(realm);
	}

	/**
	 * Pagerの内容を書き換え.
	 * @param context
	 */
	private synchronized void movePager(final Context context, final int appWidgetId, final int layout, final Calendar calendar) {
		// Only the widget ID and the month's time in milliseconds reach the job, which does all
		// drawing.
		PersistableBundle bundle = new PersistableBundle();
		bundle.putInt(KEY_APPWIDGET_ID, appWidgetId);
		bundle.putLong(KEY_CURRENT_CALENDAR, calendar.getTimeInMillis());
		WidgetUtil.startForegroundServiceNew(context, appWidgetId, new ComponentName(context, MonthlyCalendarWidgetDrawJobService.class), bundle);
	}

	/**
	 * Insert-or-update of the widget's column type; the lookup runs before the transaction begins.
	 */
	private synchronized void updateMonthlyWidgetById(Context context, long appWidgetId, int columnType) {
		Realm realm = RealmUtil.getInstance(context);
		TempMonthlyWidget tmpMonthlyWidgetObject = realm.where(TempMonthlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
		realm.beginTransaction();
		if (tmpMonthlyWidgetObject != null) {
			tmpMonthlyWidgetObject.setColumnType(columnType);
		} else {
			// Creates the row with appWidgetId as primary key, keeping one row per widget.
			tmpMonthlyWidgetObject = realm.createObject(TempMonthlyWidget.class, appWidgetId);
			tmpMonthlyWidgetObject.setColumnType(columnType);
		}
		realm.commitTransaction();
		RealmUtil.close(realm);
	}

	private void removeMonthlyWidgetById(Context context, long appWidgetId) {
		Realm realm = RealmUtil.getInstance(context);
		TempMonthlyWidget object = realm.where(TempMonthlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
		if(object!=null){
			realm.beginTransaction();
			object.deleteFromRealm();
			realm.commitTransaction();
		}
		RealmUtil.close(realm);
	}

	private int getColumnType(Context context, long appWidgetId){
		Realm realm = RealmUtil.getInstance(context);
		TempMonthlyWidget object = realm.where(TempMonthlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
		// Stays 0 without a row, which callers treat like any type other than 1.
		int columnType = 0;
		if(object!=null){
			columnType = object.getColumnType();
		}
		RealmUtil.close(realm);
		return columnType;
	}
}

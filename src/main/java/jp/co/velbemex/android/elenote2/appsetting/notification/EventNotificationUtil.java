/*
 * Schedules and cancels the single exact alarm for the daily event notification.
 * registerNotification first cancels any pending alarm, then reads "event_notification_time" and
 * computes the next trigger moment. It hands AlarmManager a broadcast to EventNotificationReceiver
 * that createPendingIntent builds. unregisterNotification rebuilds a matching PendingIntent, which
 * is enough for cancel to find the pending one.
 */
package jp.co.velbemex.android.elenote2.appsetting.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class EventNotificationUtil {

    public static void registerNotification(Context context) {
        unregisterNotification(context);
        int which = PreferenceHelper.read(context, "event_notification_time", 0);
        // Index 0 means notifications are off, so cancelling the earlier alarm is the only effect.
        if (which == 0) {
            return;
        }
        Calendar target = Calendar.getInstance();
        boolean isToday = false;
        // Indices from 6 announce today's events in the morning: 6 gives 05:00 and 8 gives 07:00.
        // Indices 1 to 5 announce tomorrow's events in the evening: 1 gives 19:00 and 3 gives
        // 21:00.
        if (6 <= which) {
            isToday = true;
        }
        if (isToday) {
            CalendarUtils.setToDayHead(target);
            target.set(Calendar.HOUR_OF_DAY, 5);
            target.add(Calendar.HOUR_OF_DAY, which - 6);
        } else {
            CalendarUtils.setToDayHead(target);
            target.set(Calendar.HOUR_OF_DAY, 19);
            target.add(Calendar.HOUR_OF_DAY, which - 1);
        }

        // If the computed time has already passed today, the alarm moves to the same hour
        // tomorrow.
        if (target.getTimeInMillis() <= System.currentTimeMillis()) {
            target.add(Calendar.DAY_OF_MONTH, 1);
        }
        LogUtil.logDebug("EventNotification set nextTime=" + target.getTime().toString());

        PendingIntent pendingIntent = createPendingIntent(context, target.getTimeInMillis(), isToday);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, target.getTimeInMillis(), pendingIntent);
    }

    public static void unregisterNotification(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Extras take no part in PendingIntent matching, so this intent with request code 0
        // matches the registered one whatever trigger time or flag it carries.
        PendingIntent pendingIntent = createPendingIntent(context, 0, true);
        alarmManager.cancel(pendingIntent);
    }

    public static PendingIntent createPendingIntent(Context context, long triggerTime, boolean isToday) {
        Intent intent = new Intent(context, EventNotificationReceiver.class);
        intent.putExtra("notification_event_time", triggerTime);
        intent.putExtra("isToday", isToday);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // latest trigger time and isToday are the ones delivered.
        return PendingIntent.getBroadcast(context,0  , intent, PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag());
    }
}

package jp.co.velbemex.android.todolib.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.NotificationUtil;

public class TodoSyncReceiver extends BroadcastReceiver {

    public static void cancelSync(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("TODO_SYNC_WORKER");
        // Built with the same request code, target and flags as in startSync, so the alarm manager
        // matches that alarm and cancels it.
        PendingIntent sender = PendingIntent.getService(context, 0,
                new Intent(context, TodoSyncService.class),
                NotificationUtil.getImmutableIntentFlag());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    public static void startSync(Context context) {
        // The setting is in minutes; for example, 30 becomes 30 * 60 * 1000 = 1,800,000 ms.
        long second = ToDoUtil.getAutoSyncTime(context) * 60L * 1000L;
        if (Build.VERSION.SDK_INT >= 31) {
            // Android12以降はOneTimeWorkで起動する
            LogUtil.logDebug("TodoSync startSync call");
            OneTimeWorkRequest syncRequest =
                    new OneTimeWorkRequest.Builder(TodoSyncWorkManager.class)
                            .addTag("TODO_SYNC_WORKER")
                            .build();
            // REPLACE drops any pending run with the same unique name, so repeated calls leave a
            // single queued worker.
            WorkManager.getInstance(context).enqueueUniqueWork("TODO_SYNC_WORKER", ExistingWorkPolicy.REPLACE, syncRequest);
        } else {
            PendingIntent sender = PendingIntent.getService(context, 0,
                    new Intent(context, TodoSyncService.class),
                    NotificationUtil.getImmutableIntentFlag());

            // An interval of 0 sets no alarm and cancels any earlier one.
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (second != 0) {
                // The first sync fires one interval from now and then repeats every interval.
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + second,
                        second, sender);
            } else {
                am.cancel(sender);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ToDoUtil.isAutoSyncEnable(context)) {
            startSync(context);
        }
    }
}

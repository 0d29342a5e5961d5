package jp.co.velbemex.android.todolib.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import jp.co.velbemex.android.todolib.TodoConstants;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.NotificationUtil;

public class TodoSyncWorkManager extends Worker {

    public TodoSyncWorkManager(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {

        LogUtil.logDebug("TodoSyncWorkManager doWork call");
        // Returns before scheduling or syncing when the work was already stopped.
        if (isStopped()) {
            return Result.success();
        }

        if (ToDoUtil.isAutoSyncEnable(getApplicationContext())) {

            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 0, new Intent(getApplicationContext(), TodoSyncReceiver.class),
                    NotificationUtil.getImmutableIntentFlag());

            AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            long second = ToDoUtil.getAutoSyncTime(getApplicationContext()) * 60L * 1000L;

            // 次回の同期を予約する
            am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + second, pendingIntent);

            // The alarm is set before the sync, so a sync failure, which is only logged, still
            // leaves the next run booked.
            TodoSyncManager syncManager = new TodoSyncManager(getApplicationContext());
            try {
                syncManager.startGetAll();
                Intent intentTmp = new Intent();
                intentTmp.setAction(TodoConstants.getBroadcastTodoUpdateAction(getApplicationContext()));
                getApplicationContext().sendBroadcast(intentTmp);
            } catch (Exception e) {
                LogUtil.logDebug(e);
            }
        }
        // Success is returned in every case, including a failed sync, so any retry comes only from
        // the next alarm.
        return Result.success();
    }
}

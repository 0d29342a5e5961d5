/*
 * Queued service that asks every calendar widget to refresh by sending one broadcast, then calls
 * WidgetUtil to handle its update alarm. On Android 8.0 (API 26) and later it runs as a foreground
 * service with a notification, and it removes that notification when it is destroyed.
 */
package jp.co.velbemex.android.elenote2.widget.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;

/**
 * カレンダーウィジェット更新専用Service
 */
public class WidgetUpdateCallService extends IntentService {
    public WidgetUpdateCallService() {
        super("WidgetUpdateCallService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From API 26 a started service must call startForeground, so a notification on the
        // "other_notification" channel is built first.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builder;
            builder = new Notification.Builder(this, "other_notification");

            builder.setSmallIcon(R.drawable.notification_bell);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setAutoCancel(true);
            // The start id doubles as the notification id, so each start command shows or replaces
            // the notification under its own id.
            startForeground(startId, builder.build());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same API bound as the startForeground check, since 26 is O, so the notification is
        // removed only where it was shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, and the service stops itself
     * once the queue is empty.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // 全ウィジェットの更新を要求するブロードキャスト
        Intent intent2 = new Intent("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL");
        intent2.setFlags(16777216);
        intent2.putExtra("isUpdateAppWidget", true);
        sendBroadcast(intent2);

        WidgetUtil.unregisterAlarmIfNeeded(this);
    }
}

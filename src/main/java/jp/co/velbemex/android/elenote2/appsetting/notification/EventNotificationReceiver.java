/*
 * Handles two kinds of broadcast: after a device boot it only re-registers the event notification,
 * and for any other intent it counts the non-holiday events of today or tomorrow in the saved
 * calendar groups and, when there is at least one, shows either a system notification or a popup
 * activity. It reads the same preference keys that EventNotificationSettingDialog writes. Every
 * non-boot run ends by calling EventNotificationUtil.registerNotification again, whether or not
 * anything was shown.
 */
package jp.co.velbemex.android.elenote2.appsetting.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.NotificationUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 予定通知ブロードキャストレシーバー
 */
public class EventNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // 再起動対応
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            EventNotificationUtil.registerNotification(context);
        } else {

            // Both extras are read with defaults, so an intent carrying neither targets the day
            // after the current time.
            long notificationEventTime = intent.getLongExtra(
                    "notification_event_time", System.currentTimeMillis());
            boolean isToday = intent.getBooleanExtra("isToday", false);

            // 通知方法の設定
            boolean isPopup = false;
            // The popup preference is consulted only below API level 31; from 31 on isPopup stays
            // false and a found event is reported through the system notification.
            if (Build.VERSION.SDK_INT < 31) isPopup = PreferenceHelper.read(context, "event_notification_popup", true);

            // 時刻の設定
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(notificationEventTime);
            // 翌日予定通知時は翌日を対象にする
            if (!isToday) {
                // Example: an intent with time 20:00 on the 5th and isToday false moves the target
                // to the 6th before setToDayHead is applied.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            CalendarUtils.setToDayHead(calendar);

            // カレンダーグループの取得
            String groupIds = PreferenceHelper.read(context, "event_notification_groups", "");

            // バイブレーションの設定
            boolean isVibration = PreferenceHelper.read(context, "event_notification_vibration", true);

            long from = calendar.getTimeInMillis();
            long to = calendar.getTimeInMillis();
            // The search window is exactly one day long starting at the day head, i.e. from plus
            // 86,400,000 ms.
            to += TimeUnit.DAYS.toMillis(1);
            EventLoadManager eventLoadManager = new EventLoadManager(context, from, to, groupIds);
            List<EventInstanceResult> results = eventLoadManager.getRangeEventInstance(-1L, null);
            int eventCount = 0;
            // Holiday entries returned by the loader are not counted, so a day holding only
            // holidays produces nothing.
            for (int i = 0; i < results.size(); i++) {
                boolean isHoliday = results.get(i).isHoliday();
                if (!isHoliday) eventCount++;
            }
            LogUtil.logDebug("EventNotification eventCount=" + eventCount + " isPopup=" + isPopup);
            if (eventCount != 0) {
                if (!isPopup) {
                    createNotification(context, isToday, eventCount, calendar.getTimeInMillis(), isVibration, isPopup);
                } else {
                    createPopup(context, isToday, calendar.getTimeInMillis(), eventCount);
                }
            }
            EventNotificationUtil.registerNotification(context);
        }
    }

    /**
     * Activityをポップアップ表示する
     */
    private void createPopup(Context context, boolean isToday, long targetDate, int eventCount) {
        // タイトル内容の取得
        String content = context.getString(isToday ? R.string.event_notification_title_today : R.string
                .event_notification_title_tomorrow);

        // アクティビティ起動
        Intent intent = new Intent(context, PopupEventNotificationActivity_.class);
        intent.putExtra("isToday", isToday);
        intent.putExtra("targetDate", targetDate);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the popup out of the back stack and the recents
        // list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent);
    }

    /**
     * 通知のセットアップ
     */
    private void createNotification(Context context, boolean isToday, int eventCount, long targetDate,
                                    boolean isVibration,
                                    boolean isPopup) {

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app_small);

        // タイトル内容の取得
        String content = context.getString(isToday ? R.string.event_notification_title_today : R.string
                .event_notification_title_tomorrow);

        // タップしたらカレンダーを開くようにする
        Intent showCalendar = new Intent(context, CalendarActivity_.class);
        showCalendar.putExtra("CALENDAR_TYPE_DETAILS", 3);
        showCalendar.putExtra("select_calendarday", targetDate);
        showCalendar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
        // and replace its extras, so a tap opens the most recently notified target date.
        final PendingIntent pendingSystemCalenderIntent = PendingIntent
                .getActivity(context, 0, showCalendar, PendingIntent.FLAG_UPDATE_CURRENT |
                        WidgetUtil.getMutableIntentFlag());

        // 通知の送信
        NotificationUtil.showNotification(context, "events_notification", R.drawable.notification_bell, largeIcon,
                context.getString(R.string.event_notification_title, content, eventCount),
                context.getString(R.string.text_event_notification_title),
                pendingSystemCalenderIntent, isVibration, false);
    }
}

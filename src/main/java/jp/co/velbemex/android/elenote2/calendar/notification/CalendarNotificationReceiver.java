/*
 * Handles both the boot broadcast and the alarm broadcasts set by CalendarAlarmUtils. After boot,
 * it re-registers alarms for every stored notification unless events are saved to Google. For an
 * alarm, it loads the notification and its event, shows a system notification for the stored
 * occurrence, and calls registerNotification again so that a recurring event is armed for its next
 * occurrence. One Realm instance is opened for each broadcast and closed at the end.
 */
package jp.co.velbemex.android.elenote2.calendar.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.realm.Realm;

import java.text.SimpleDateFormat;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.NotificationUtil;

public class CalendarNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Realm realm = RealmUtil.getInstance(context);
        // Alarms set through AlarmManager do not survive a reboot, so all of them are set again
        // here; when the save location is Google, nothing is re-registered.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
            if(!ApplicationSettingUtil.isSaveLocationGoogle(context)){
                // BOOT処理
                CalendarAlarmUtils.registerNotification(context, realm,  realm.where(CalendarNotificationRealmObject.class)
                                                           .findAll());
            }
        } else{
            // 通知表示処理
            long notificationId = intent.getLongExtra("notification_id", -1);
            // -1 is the default when the extra is absent, so an intent without an id does nothing.
            if(notificationId != -1){
                CalendarNotificationRealmObject calendarNotificationRealmObject = realm.where(CalendarNotificationRealmObject.class)
                                                                                       .equalTo("id", notificationId)
                                                                                       .findFirst();
                // If the notification or its event was deleted after the alarm was set, the
                // broadcast is ignored and no next alarm is set.
                if(calendarNotificationRealmObject != null){
                    EventRealmObject eventRealmObject = realm.where(EventRealmObject.class)
                                                             .equalTo("eventId", calendarNotificationRealmObject.getEventId())
                                                             .findFirst();
                    if(eventRealmObject != null){
                        // The instance is built for the occurrence stored when the alarm was
                        // armed, and it may be null, in which case createNotification shows
                        // nothing.
                        final EventInstanceResult eventInstanceResult = EventInstanceResult.getInstanceFromRealmObject(realm, context, eventRealmObject, calendarNotificationRealmObject.getEventDtStart(), calendarNotificationRealmObject.getEventDtEnd(), 0);
                        // Showing comes before re-registering because registerNotification may
                        // overwrite the stored start; since the notification time has now passed,
                        // a recurring event advances and a one-time event gets no further alarm.
                        createNotification(context, eventInstanceResult);
                        // 次のアラームの登録
                        CalendarAlarmUtils.registerNotification(context, realm, calendarNotificationRealmObject);
                    }
                }
            }
        }
        // Reached on every normal path, including ignored broadcasts.
        RealmUtil.close(realm);
    }

    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Shows the event title, with a body made of the formatted start time, location and memo
     * separated by spaces.
     */
    private void createNotification(Context context, EventInstanceResult eventInstanceResult){
        if(eventInstanceResult == null){
            return;
        }
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app_small);

        String eventTime = SIMPLE_DATE_FORMAT.format(eventInstanceResult.getDtstart().getTime());
        String eventInfo = eventTime + " " + eventInstanceResult.getLocation() + " " + eventInstanceResult.getMemo();

        // 通知をタップ時の動作
        Intent intent = new Intent(context, ViewEventActivity_.class);
        intent.putExtra("extra_event_id", eventInstanceResult.getId());
        intent.putExtra("extra_event_starttime", eventInstanceResult.getDtstart().getTimeInMillis());
        intent.putExtra("extra_event_endtime;", eventInstanceResult.getDtend().getTimeInMillis());
        // The request code is the event id cut to int, and FLAG_UPDATE_CURRENT swaps new extras
        // into an existing PendingIntent for the same event, so an older notification for that
        // event opens with the latest occurrence's times.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) eventInstanceResult.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag());
        NotificationUtil.showNotification(context, "other_notification", R.drawable.notification_bell, largeIcon, eventInstanceResult.getEventTitle(), eventInfo, contentIntent, true, true);
    }
}

/*
 * Schedules and cancels exact wake-up alarms for stored calendar notifications.
 * registerNotification looks up the notification's event and, when the notification time is unset
 * or past, refreshes the stored occurrence; for a recurring event, setLoopEventNextTime walks the
 * RRULE forward past passed and deleted occurrences. It then sets an RTC_WAKEUP alarm at that
 * occurrence's start minus the reminder minutes, but only if that time is still ahead. The alarm
 * fires a broadcast built by createPendingIntent whose request code is the notification id, so
 * cancelAlarm can rebuild the same PendingIntent to cancel it. Every write to a notification
 * object happens inside a transaction on the Realm passed in.
 */
package jp.co.velbemex.android.elenote2.calendar.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Time;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.util.EventRecurrence;
import jp.co.velbemex.android.elenote2.calendar.util.RruleUtil;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class CalendarAlarmUtils {

    /**
     * 指定された通知をアラームにセットする。
     *
     * @param context
     * @param realm
     * @param calendarNotificationRealmObjectRealmResults
     */
    public static final void registerNotification(Context context, Realm realm, final RealmResults<CalendarNotificationRealmObject> calendarNotificationRealmObjectRealmResults) {
        // Calls the single-object overload for each result in order; an empty result set registers
        // nothing.
        for(int i = 0; i < calendarNotificationRealmObjectRealmResults.size(); i++){
            registerNotification(context, realm, calendarNotificationRealmObjectRealmResults.get(i));
        }
    }

    /**
     * Arms the alarm for one notification, first refreshing its stored occurrence if needed, and
     * returns without setting anything when the event row is missing or the computed time is not
     * in the future.
     */
    public static final void registerNotification(final Context context, Realm realm, final CalendarNotificationRealmObject calendarNotificationRealmObject) {
        long notificationShowTime = calendarNotificationRealmObject.getNotificationTime();
        final EventRealmObject eventRealmObject = realm.where(EventRealmObject.class)
                                   .equalTo("eventId", calendarNotificationRealmObject.getEventId())
                                   .findFirst();
        // A notification whose event no longer exists is left untouched and gets no alarm.
        if(eventRealmObject == null){
            LogUtil.logDebug("createNotification no set eventRealmObject==null");
            return;
        }

        // Only a notification time that is unset (0) or already reached triggers a refresh; a
        // future one keeps its stored start and is simply armed again, as happens after a reboot.
        if(notificationShowTime <= System.currentTimeMillis()){
            // 通知日時が未設定ならイベントのDtstart/Dtendをセットする
            if(notificationShowTime == 0){
                // Realm only allows changes to a managed object inside a transaction; copying the
                // event's first start and end gives a non-recurring event an occurrence to compare
                // against below.
                realm.beginTransaction();
                calendarNotificationRealmObject.setEventDtStart(eventRealmObject.getDtStart());
                calendarNotificationRealmObject.setEventDtEnd(eventRealmObject.getDtEnd());
                realm.commitTransaction();
            }
            // A recurring event is moved to its next occurrence whose reminder is still ahead; a
            // non-recurring event keeps its past start and so ends in the no-alarm branch below.
            if(!TextUtils.isEmpty(eventRealmObject.getRrule())){
                setLoopEventNextTime(realm, eventRealmObject, calendarNotificationRealmObject);
            }
        }

        // 現在時刻（終日の場合はUTC基準）
        long now = System.currentTimeMillis();
        if(eventRealmObject.isAllDay()){
            now = CalendarUtils.switchLocalTimeToUTC(Calendar.getInstance());
        }

        // 対象の予定の通知時刻
        long eventStartTime = calendarNotificationRealmObject.getEventDtStart() - minuteToMilliSecond(calendarNotificationRealmObject.getNotificationMinute());

        // Example: a start of 10:00 with a 15 minute reminder gives 09:45, so at 09:50 no alarm is
        // set and only a log line is written.
        if(eventStartTime > now){
            // The final notification time is taken from this instance's start rather than from the
            // stored start.
            final EventInstanceResult eventInstanceResult = EventInstanceResult.getInstanceFromRealmObject(realm, context, eventRealmObject, calendarNotificationRealmObject.getEventDtStart(), calendarNotificationRealmObject.getEventDtEnd(), 0);
            if(eventInstanceResult != null){
                realm.beginTransaction();
                // This stored time is the one the alarm fires at, and the next call compares it
                // with now to decide whether to advance.
                calendarNotificationRealmObject.setNotificationTime(eventInstanceResult.getDtstart().getTimeInMillis() - minuteToMilliSecond(calendarNotificationRealmObject.getNotificationMinute()));
                realm.commitTransaction();
                LogUtil.logDebug("createNotification event=" + eventInstanceResult.getEventTitle() + " dtstart=" + toLogDateString(calendarNotificationRealmObject.getEventDtStart()) + " notificationTime=" + toLogDateString(calendarNotificationRealmObject.getNotificationTime()));
                PendingIntent pendingIntent = createPendingIntent(context, (int) calendarNotificationRealmObject.getId());
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and setting it
                // again with an equal PendingIntent replaces the earlier alarm for this
                // notification.
                am.setExact(AlarmManager.RTC_WAKEUP, calendarNotificationRealmObject.getNotificationTime(), pendingIntent);
            } else{
                LogUtil.logDebug("createNotification no set EventInstanceResult==null");
            }
        } else{
            LogUtil.logDebug("createNotification no set title=" + eventRealmObject.getTitle() + " time=" + toLogDateString(calendarNotificationRealmObject.getEventDtStart() - minuteToMilliSecond(calendarNotificationRealmObject.getNotificationMinute())) + " now=" + toLogDateString(now));
        }
    }

    /**
     * Counting from the event's original start, finds the first occurrence whose reminder time is
     * still ahead and which has no deleted exception row. It stores that occurrence, with the
     * event's duration, as the notification's start and end. When the RRULE COUNT or UNTIL limit
     * is passed, it returns without writing and the stored start stays as it was.
     */
    private static void setLoopEventNextTime(Realm realm, final EventRealmObject eventRealmObject, final CalendarNotificationRealmObject calendarNotificationRealmObject) {
        // 時間を算出するためのイベントの経過時間
        final long duration = eventRealmObject.getDtEnd() - eventRealmObject.getDtStart();

        Calendar calendar = Calendar.getInstance();
        // Steps are calculated in the event's own time zone, or in UTC for all-day events, in line
        // with the UTC-based now used for them.
        calendar.setTimeZone(TimeZone.getTimeZone(eventRealmObject.getEventTimeZone()));
        if(eventRealmObject.isAllDay()){
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        // Counting always restarts at the first occurrence so that loopNumber matches the
        // occurrence's position in the series.
        calendar.setTimeInMillis(eventRealmObject.getDtStart());

        EventRecurrence eventRecurrence = new EventRecurrence();
        eventRecurrence.parse(eventRealmObject.getRrule());

        // 頻度
        int freq = eventRecurrence.freq - 4;

        // 期限
        long end = 0;
        // A present UNTIL is parsed by Time into epoch millis; when it is absent, end stays 0,
        // meaning no end date.
        String rruleUntil = eventRecurrence.until;
        if (rruleUntil != null) {
            Time loopEnd = new Time();
            loopEnd.parse(rruleUntil);
            end = loopEnd.normalize(false);
        }
        // 回数限定
        int loopLimit = eventRecurrence.count;
        // All-day events shift now the same way as registerNotification does, so the loop
        // condition compares like with like.
        long now = System.currentTimeMillis();
        if(eventRealmObject.isAllDay()){
            now = CalendarUtils.switchLocalTimeToUTC(Calendar.getInstance());
        }
        // Starts at 1 for the first occurrence of the event and grows by one per step.
        int loopNumber = 1;
        // 通知時刻が過ぎている、または削除済みの回は次の回へ進める
        while(now >= calendar.getTimeInMillis() - minuteToMilliSecond(calendarNotificationRealmObject.getNotificationMinute()) ||
                realm.where(EventRealmObject.class)
                    .equalTo("originalId", eventRealmObject.getEventId())
                    .equalTo("dtStart", calendar.getTimeInMillis())
                    .equalTo("isDeleted", true)
                    .findFirst() != null){
            // Each pass steps calendar to the next occurrence; deleted occurrences are skipped but
            // still counted, since they take a place in COUNT.
            RruleUtil.calcNextDay(freq, calendar, eventRealmObject.isAllDay(), eventRecurrence);
            loopNumber++;
        }
        LogUtil.logDebug("createNotification loop calc title=" + eventRealmObject.getTitle() + " next time=" + toLogDateString(calendar.getTimeInMillis()) + " now=" + toLogDateString(now));

        // ループ制限を超えてないかどうか
        if(loopLimit != 0 && loopNumber > loopLimit){
            // A COUNT of 0 means unlimited. Example: with COUNT=3 and the third occurrence's
            // reminder already past, loopNumber reaches 4, which is greater than 3, so nothing is
            // stored.
            return;
        }

        // An occurrence after UNTIL ends the series, and the stored start is left unchanged.
        if (end != 0 && calendar.getTimeInMillis() > end) {
            return;
        }

        // The new start and end are written together in one transaction.
        realm.beginTransaction();
        calendarNotificationRealmObject.setEventDtStart(calendar.getTimeInMillis());
        calendarNotificationRealmObject.setEventDtEnd(calendar.getTimeInMillis()+ duration);
        realm.commitTransaction();
    }

    /**
     * Used only to format times for debug log lines, in the default time zone.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    private static String toLogDateString(long time){
        return SIMPLE_DATE_FORMAT.format(new Date(time));
    }

    /**
     * Targets CalendarNotificationReceiver with the id as a long extra, which the receiver reads
     * with getLongExtra. AlarmManager matches PendingIntents by request code and intent, not by
     * extras, so the same id always yields the PendingIntent that registerNotification set.
     */
    public static PendingIntent createPendingIntent(Context context, long notificationRealmObjectId) {
        Intent intent = new Intent(context, CalendarNotificationReceiver.class);
        intent.putExtra("notification_id", notificationRealmObjectId);
        // バックグラウンドのレシーバーにも配信する
        intent.setFlags(0x01000000);

        return PendingIntent.getBroadcast(context, (int) notificationRealmObjectId, intent, WidgetUtil.getMutableIntentFlag());
    }

    /**
     * すべての通知の削除
     * @param context
     * @param calendarNotificationRealmObjectResults
     */
    public static void cancelAlarm(Context context, RealmResults<CalendarNotificationRealmObject> calendarNotificationRealmObjectResults) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;
        // Rebuilds each notification's PendingIntent and cancels its alarm; the stored
        // notification rows are not changed.
        for(int i = 0; i < calendarNotificationRealmObjectResults.size(); i++){
            pendingIntent = createPendingIntent(context, calendarNotificationRealmObjectResults.get(i).getId());
            am.cancel(pendingIntent);
        }
    }

    /**
     * The 1000L forces long arithmetic so that large minute counts cannot overflow an int; for
     * example, 15 minutes gives 900,000 ms.
     */
    private static long minuteToMilliSecond(int minute){
        return minute * 1000L * 60;
    }
}

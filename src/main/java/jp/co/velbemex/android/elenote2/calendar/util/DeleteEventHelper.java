/*
 * Deletes calendar events in three ways: the whole event, this and later occurrences, or only one
 * occurrence. Each way writes either to the Android CalendarContract provider or to local Realm,
 * depending on the save-location setting. deleteEventAll removes an event with originalId 0 and
 * cancels or flags any other one, then clears its extra info, reminders and icon links.
 * deleteEventAfterDay shortens the repeat rule by setting UNTIL to the day before the chosen
 * occurrence. deleteEventOnlyDay adds a cancelled child event for that one occurrence.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract.Events;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.elenote2.seal.util.IconUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

public class DeleteEventHelper {

    /**
     * Returns true once every step has finished. Any exception is logged and turns into false, and
     * steps already done stay done.
     */
    public static boolean deleteEventAll(Context context, EventInstanceResult instanceResult) {
        try {
            // id0の時は通常削除する
            if (instanceResult.getOriginalId() == 0) {
                // イベント本体削除の場合rrule,各種リマインド削除
                if (ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                    // Removes the event row through the provider, found by the instance's id
                    // appended to the Events URI.
                    context.getContentResolver().delete(Uri.withAppendedPath(Events.CONTENT_URI, String.valueOf(instanceResult.getId())), null, null);
                } else {
                    Realm realm = RealmUtil.getInstance(context);
                    try {
                        realm.beginTransaction();
                        // When no row matches, findFirst returns null and the next call throws.
                        // The outer catch turns that into false.
                        EventRealmObject eventRealmObject = realm.where(EventRealmObject.class).equalTo("eventId", instanceResult.getId()).findFirst();
                        // 物理削除
                        eventRealmObject.deleteFromRealm();
                        realm.commitTransaction();
                    } finally {
                        // When the commit was not reached, the open transaction is cancelled
                        // before the Realm is closed.
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        RealmUtil.close(realm);
                    }
                }

            } else {
                // 該当イベントのみ削除する
                if (ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                    // 論理削除
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = Uri.withAppendedPath(Events.CONTENT_URI, String.valueOf(instanceResult.getId()));
                    ContentValues values = new ContentValues();
                    // The row is not deleted; its status is set to cancelled.
                    values.put(Events.STATUS, Events.STATUS_CANCELED);

                    contentResolver.update(uri ,values, null, null);
                } else {
                    Realm realm = RealmUtil.getInstance(context);
                    try {
                        realm.beginTransaction();

                        EventRealmObject eventRealmObject = realm.where(EventRealmObject.class).equalTo("eventId", instanceResult.getId()).findFirst();
                        // 子イベントには論理削除フラグをつける
                        eventRealmObject.setIsDeleted(true);
                        realm.commitTransaction();
                    } finally {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        RealmUtil.close(realm);
                    }
                }
            }

            // Runs for both branches and is keyed by the instance's id.
            ExInfoHelper.removeAllExinfoDatas(context, instanceResult.getId());
            RemindHelper.removeReminds(context, instanceResult.getId());
            IconUtil.removeRelationObject(context, instanceResult.getId());

            return true;
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        return false;
    }

    public static boolean deleteEventAfterDay(Context context, EventInstanceResult instanceResult) {

        // When the two start values are equal, the whole call goes to deleteEventAll.
        if (instanceResult.getEventDtStart() == instanceResult.getBaseDtStart()) {
            // 初回以降の削除はイベントすべて削除と同じ
            return deleteEventAll(context, instanceResult);
        } else {
            // RRULEのUNTIL日付を変更する
            Calendar untilCal = Calendar.getInstance(instanceResult.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault());
            // UNTIL is one day before the chosen start, worked out in UTC for all-day events and
            // in the local zone otherwise. Example: an occurrence on day 10 at 09:00 gives an
            // UNTIL on day 9 at 09:00.
            untilCal.setTimeInMillis(instanceResult.getBaseDtStart());
            untilCal.add(Calendar.DATE, -1);

            long lastTime = untilCal.getTimeInMillis();

            // The time zone is set on the chosen format before formatting, so it matches the zone
            // untilCal used.
            SimpleDateFormat UNTIL_FORMAT = instanceResult.isAllDay() ? RruleUtil.UNTIL_ALLDAY_FORMAT : RruleUtil.UNTIL_FORMAT;
            UNTIL_FORMAT.setTimeZone(instanceResult.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault());
            // The existing rule is parsed, only until is replaced, and the rule is written back as
            // text. Parsing and formatting run before the try, so an exception here reaches the
            // caller instead of returning false.
            EventRecurrence eventRecurrence = new EventRecurrence();
            eventRecurrence.parse(instanceResult.getRrule());

            String untildate = UNTIL_FORMAT.format(untilCal.getTime());
            LogUtil.logDebug("deleteEventAfterDay untildate=" + untildate + " lastTime=" + lastTime + " untilCal=" + untilCal.getTime().toLocaleString());
            eventRecurrence.until = untildate;

            String rruleStr = eventRecurrence.toString();

            try {
                if (ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = Uri.withAppendedPath(Events.CONTENT_URI, String.valueOf(instanceResult.getId()));
                    ContentValues values = new ContentValues();
                    values.put(Events.RRULE, rruleStr);
                    // LAST_DATE gets the same instant as UNTIL, in epoch milliseconds.
                    values.put(Events.LAST_DATE, lastTime);

                    // DTSTART is sent along with the new rule, set to the instance's event start
                    // value.
                    values.put(Events.DTSTART, instanceResult.getEventDtStart());

                    contentResolver.update(uri, values, null, null);
                } else {

                    Realm realm = RealmUtil.getInstance(context);
                    try {
                        realm.beginTransaction();

                        EventRealmObject eventRealmObject = realm.where(EventRealmObject.class)
                                .equalTo("eventId", instanceResult.getId()).findFirst();
                        // Local storage keeps the new rule and the last date on the same row,
                        // inside one transaction.
                        eventRealmObject.setRrule(rruleStr);
                        eventRealmObject.setLastDate(lastTime);

                        realm.commitTransaction();
                    } finally {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        RealmUtil.close(realm);
                    }

                    // リマインドを保存し直す
                    List<RemindResult> remindResultList = RemindHelper.getReminders(context, instanceResult.getId());
                    // Reminders are saved again only when the event has any.
                    if (!remindResultList.isEmpty()) {
                        RemindHelper.saveReminds(context, instanceResult.getId(), remindResultList);
                    }
                }

            } catch (Exception e) {
                LogUtil.logDebug(e);
                return false;
            }

            return true;
        }
    }

    /**
     * Returns false when an exception is caught or when calendar write permission is missing. In
     * either case nothing is committed.
     */
    public static boolean deleteEventOnlyDay(Context context, EventInstanceResult instanceResult) {
        //  子イベントをinsertする
        try {
            long startTimeMillis = instanceResult.getDtstart().getTimeInMillis();
            long endTimeMillis = instanceResult.getDtend().getTimeInMillis();

            // All-day times are converted with CalendarUtils.switchLocalTimeToUTC, matching the
            // UTC zone that is stored with the child event.
            if (instanceResult.isAllDay()) {
                startTimeMillis = CalendarUtils.switchLocalTimeToUTC(instanceResult.getDtstart());
                endTimeMillis = CalendarUtils.switchLocalTimeToUTC(instanceResult.getDtend());
            }

            if (ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                // 子イベントの登録
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = Events.CONTENT_URI;

                ContentValues values = new ContentValues();
                values.put(Events.DTSTART, startTimeMillis);
                values.put(Events.DTEND, endTimeMillis);
                values.put(Events.CALENDAR_ID, instanceResult.getGroupId());
                values.put(Events.ALL_DAY, instanceResult.isAllDay() ? 1 : 0);
                values.put(Events.EVENT_TIMEZONE, (instanceResult.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault()).getID());

                // 元イベントのIDとタイムスタンプをセット
                values.put(Events.ORIGINAL_ID, instanceResult.getId());
                values.put(Events.ORIGINAL_ALL_DAY, instanceResult.isAllDay() ? 1 : 0);
                // Gives the start of the occurrence this child replaces, using the same value as
                // its DTSTART.
                values.put(Events.ORIGINAL_INSTANCE_TIME, startTimeMillis);

                // キャンセル指定
                values.put(Events.STATUS, Events.STATUS_CANCELED);

                // Checked after the values are built and before the insert. Without the permission
                // a RequestPermissionEvent is posted and nothing is inserted.
                int selfPermission = PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
                if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                    // Permission Check
                    EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.WRITE_CALENDAR));
                    return false;
                }

                LogUtil.logDebug("deleteEventOnlyDay values=" + values);
                contentResolver.insert(uri, values);

            } else {
                // 子イベントの登録
                Realm realm = RealmUtil.getInstance(context);
                try {
                    realm.beginTransaction();

                    // The new child gets the next eventId, points back to the series through
                    // originalId, and is flagged deleted so it stands for the skipped occurrence.
                    EventRealmObject childRealmObject = new EventRealmObject();
                    childRealmObject.setEventId(RealmAutoIncrement.newIdWithIdName(realm, EventRealmObject.class, "eventId"));
                    childRealmObject.setOriginalId(instanceResult.getId());
                    childRealmObject.setDtStart(startTimeMillis);
                    childRealmObject.setDtEnd(endTimeMillis);
                    childRealmObject.setIsDeleted(true);
                    childRealmObject.setGroupId(instanceResult.getGroupId());

                    childRealmObject.setEventTimeZone((instanceResult.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault()).getID());
                    // The plain object is copied into Realm inside the open transaction, and the
                    // commit then saves it.
                    realm.copyToRealm(childRealmObject);

                    realm.commitTransaction();
                } finally {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    RealmUtil.close(realm);
                }

                // リマインドを保存し直す
                List<RemindResult> remindResultList = RemindHelper.getReminders(context, instanceResult.getId());
                // Reminders are saved again only when the event has any.
                if (!remindResultList.isEmpty()) {
                    RemindHelper.saveReminds(context, instanceResult.getId(), remindResultList);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(e);
            return false;
        }

        return true;
    }
}

/*
 * Keeps an event's reminders in step with where the event is saved: rows in the calendar
 * provider's Reminders table in Google mode, and CalendarNotificationRealmObject rows in Realm
 * otherwise. Local changes also cancel the alarms of the rows being removed and register alarms
 * for the rows written, through CalendarAlarmUtils. Saving is a full replace: all reminders for
 * the event id are deleted first and the given list is written afresh. Reading turns either source
 * into a list of RemindResult.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.notification.CalendarAlarmUtils;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

/**
 * イベントのリマインドのヘルパークラス
 */
public class RemindHelper {

    /**
     * リマインドの削除
     * @param context
     * @param eventId
     */
    public static final void removeReminds(Context context, long eventId){
        LogUtil.logDebug("removeReminds eventId=" + eventId);

        // 保存先が Google のとき
        if(ApplicationSettingUtil.isSaveLocationGoogle(context)) {
            ContentResolver contentResolver = context.getContentResolver();
            final int permissionCheck = PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
            // Without write permission a request is posted on the EventBus and nothing is deleted.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED){
                EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.WRITE_CALENDAR));
                return;
            }

            // リマインドの削除
            contentResolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + "=?",
                    new String[]{String.valueOf(eventId)});
        }else{
            // 端末保存のとき

            // 既存リマインドの削除
            Realm localRealm = RealmUtil.getInstance(context);
            localRealm.beginTransaction();
            // Alarms are cancelled while the rows still exist, because the results can no longer
            // be read once deleteAllFromRealm removes them.
            RealmResults<CalendarNotificationRealmObject> deleteReminds = localRealm.where(CalendarNotificationRealmObject.class)
                    .equalTo("eventId", eventId).findAll();
            // キャンセル
            CalendarAlarmUtils.cancelAlarm(context, deleteReminds);
            deleteReminds.deleteAllFromRealm();
            localRealm.commitTransaction();


            RealmUtil.close(localRealm);
        }
    }

    /**
     * リマインドの保存
     * @param context
     * @param eventId
     * @param reminds
     */
    public static final void saveReminds(Context context, long eventId, List<RemindResult> reminds){
        // Uses the current save-location setting, so the event id must belong to that same store.
        saveReminds(context, eventId, reminds, ApplicationSettingUtil.isSaveLocationGoogle(context));
    }

    /**
     * リマインドの保存
     * @param context
     * @param eventId
     * @param reminds
     */
    public static final void saveReminds(Context context, long eventId, List<RemindResult> reminds, boolean isGoogle){
        if(isGoogle) {
            // 端末の ContentResolver
            ContentResolver contentResolver = context.getContentResolver();
            final int permissionCheck = PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.WRITE_CALENDAR));
                return;
            }

            // リマインドの削除
            contentResolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + "=?",
                    new String[]{String.valueOf(eventId)});

            // A null list only clears the reminders, and an empty list does the same because the
            // loop runs zero times.
            if (reminds == null) {
                // リマインドが選択されていなければ、ここで処理を終わる。
                return;
            }

            for (int i = 0; i < reminds.size(); i++) {
                ContentValues values = new ContentValues();
                // Each RemindResult becomes one Reminders row holding its minutes and method.
                values.put(CalendarContract.Reminders.MINUTES, reminds.get(i).getMinutes());
                values.put(CalendarContract.Reminders.METHOD, reminds.get(i).getMethod());
                values.put(CalendarContract.Reminders.EVENT_ID, eventId);

                // カレンダーを書き込む
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values);
            }
        }else{
            // 端末に保存するとき

            // Existing local reminders are deleted inside this transaction. Realm does not allow
            // nested transactions on one thread.
            Realm localRealm = RealmUtil.getInstance(context);
            localRealm.beginTransaction();

            // 既存リマインドの削除
            RealmResults<CalendarNotificationRealmObject> deleteReminds = localRealm.where(CalendarNotificationRealmObject.class)
                    .equalTo("eventId", eventId).findAll();
            // キャンセル
            CalendarAlarmUtils.cancelAlarm(context, deleteReminds);
            deleteReminds.deleteAllFromRealm();

            // A null list leaves the event with no local reminders once the deletion above is
            // committed.
            if (reminds != null) {
                for(RemindResult remindResult: reminds){
                    // Each new row gets its primary key from RealmAutoIncrement.newId at creation.
                    // Only the minutes are stored locally, so the method in a RemindResult is not
                    // kept.
                    CalendarNotificationRealmObject remind = localRealm.createObject(CalendarNotificationRealmObject.class,
                            RealmAutoIncrement.newId(localRealm, CalendarNotificationRealmObject.class));
                    remind.setNotificationMinute(remindResult.getMinutes());
                    remind.setEventId(eventId);
                }
            }
            localRealm.commitTransaction();

            // The rows are queried again after the commit so registerNotification gets the
            // committed objects. It runs before the Realm is closed because it reads them.
            RealmResults<CalendarNotificationRealmObject> insertReminds = localRealm.where(CalendarNotificationRealmObject.class)
                    .equalTo("eventId", eventId).findAll();
            LogUtil.logDebug("saveReminds eventId=" + eventId);
            // 登録
            CalendarAlarmUtils.registerNotification(context, localRealm, insertReminds);



            RealmUtil.close(localRealm);
        }
    }

    /**
     * リマインドの一覧を取得する
     *
     * @param context
     * @param eventId
     * @return
     */
    public static List<RemindResult> getReminders(Context context, long eventId) {
        // An empty list, never null, is returned when the event has no reminders.
        List<RemindResult> results = new ArrayList<>();
        Cursor cursor = null;

        // 保存先が Google のとき
        if(ApplicationSettingUtil.isSaveLocationGoogle(context)) {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = CalendarContract.Reminders.query(contentResolver, eventId, null);

            // リマインドの通知を読み込む
            while (cursor.moveToNext()) {
                RemindResult result = new RemindResult();
                result.setRemindId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Reminders._ID)));
                result.setMethod(cursor.getInt(cursor.getColumnIndex(CalendarContract.Reminders.METHOD)));
                result.setMinutes(cursor.getInt(cursor.getColumnIndex(CalendarContract.Reminders.MINUTES)));
                // 通知のときのみ
                if (result.getMethod() == CalendarContract.Reminders.METHOD_ALERT) {
                    // Only alert reminders are returned; rows with any other method are read but
                    // skipped.
                    results.add(result);
                }
            }
            cursor.close();
        }else{
            // 保存先が 端末のとき

            Realm localRealm = RealmUtil.getInstance(context);
            RealmResults<CalendarNotificationRealmObject> reminds = localRealm.where(CalendarNotificationRealmObject.class)
                    .equalTo("eventId", eventId).findAll();

            // Values are copied into plain RemindResult objects so they stay usable after the
            // Realm is closed. Local reminders leave the method field unset.
            for(int i =0; i < reminds.size(); i++){
                RemindResult result = new RemindResult();
                result.setRemindId(reminds.get(i).getId());
                result.setMinutes(reminds.get(i).getNotificationMinute());
                results.add(result);
            }

            RealmUtil.close(localRealm);
        }


        return results;
    }
}

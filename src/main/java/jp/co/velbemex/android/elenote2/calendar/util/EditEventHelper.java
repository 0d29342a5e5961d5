/*
 * Saves calendar events either to the device's Realm database or to the Android calendar provider,
 * choosing the target from the app's save-location setting or from a caller flag. Provider writes
 * build one ContentValues set from the EventRealmObject, look up a matching event colour key for
 * the account, check the write-calendar permission and then insert or update. Realm writes assign
 * an id when the event has none and copy the event in inside a transaction. insertEventOnlyDay
 * adds an event for one day; when an original id is set, the provider row is tied to that original
 * event as an exception, and locally a deleted marker row with the original id is stored beside
 * the new event.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

/**
 * カレンダーイベントを編集するヘルパー
 */
public class EditEventHelper {

    /**
     * イベントの追加
     *
     * @param context
     * @param event
     * @return
     */
	public static long insertOrUpdateEvent(Context context, EventRealmObject event) {
		// Returns the provider row id for Google saves and the Realm eventId for local saves. The
		// two id spaces are separate, so later reads and updates must use the same location.
		if(ApplicationSettingUtil.isSaveLocationGoogle(context)){
			return saveGoogleEvent(context, event);
		}else{
			return saveLocalEvent(context, event);
		}
	}

    /**
     * イベントの追加
     *
     * @param context
     * @param obj
     * @return
     */
	public static long insertOrUpdateEvent(Context context, EventRealmObject obj, boolean isGoogle) {
		// Same dispatch as the overload above, but the caller picks the store, which lets it write
		// to a location other than the current setting.
		if(isGoogle){
			return saveGoogleEvent(context, obj);
		}else{
			return saveLocalEvent(context, obj);
		}
	}

    /**
     * ローカルイベントの保存
     * @param context
     * @param event
     * @return
     */
	private static long saveLocalEvent(Context context, EventRealmObject event){
		Realm localRealm = RealmUtil.getInstance(context);
        localRealm.beginTransaction();
        // An eventId of 0 marks an event never saved locally, and a fresh id is taken inside the
        // open transaction. A nonzero id makes copyToRealmOrUpdate overwrite the row with that
        // primary key.
        if(event.getEventId() == 0){
            event.setEventId(RealmAutoIncrement.newIdWithIdName(localRealm, EventRealmObject.class, "eventId"));
        }
        EventRealmObject savedObject = localRealm.copyToRealmOrUpdate(event);
        localRealm.commitTransaction();
        // The id is read from the managed copy before the Realm is closed, because a managed
        // object can no longer be read once its Realm is closed.
        long eventId = savedObject.getEventId();

        RealmUtil.close(localRealm);
        return eventId;
	}

    /**
     * Googleイベントの保存
     * @param context
     * @param obj
     * @return
     */
	private static long saveGoogleEvent(Context context, EventRealmObject obj){
		ContentResolver contentResolver = context.getContentResolver();
		ContentValues values = new ContentValues();
	    values.put(CalendarContract.Events.DTSTART, obj.getDtStart());
	    // タイトルなど
	    values.put(CalendarContract.Events.TITLE, obj.getTitle());
	    values.put(CalendarContract.Events.DESCRIPTION, obj.getMemo());
	    // カレンダーIDの設定が必須
	    values.put(CalendarContract.Events.CALENDAR_ID, obj.getGroupId());
	    values.put(CalendarContract.Events.EVENT_LOCATION, obj.getLocation());
        values.put(CalendarContract.Events.ALL_DAY, obj.isAllDay() ? 1 : 0);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, obj.getEventTimeZone());

        // rule
        values.put(CalendarContract.Events.RRULE, obj.getRrule());

        // カラーの設定
        if(obj.getColor() == null || obj.getColor() == 0){
            values.putNull(CalendarContract.Events.EVENT_COLOR_KEY);
            values.putNull(CalendarContract.Events.EVENT_COLOR);
        }else{
            String colorKey = null;
            // The colour is matched by exact value against the account's event colour palette,
            // with account type com.google and TYPE_EVENT. When several rows match, the first in
            // descending COLOR_KEY order wins. Without a group account the query is skipped.
            if(obj.getGroupAccount() != null){
                String colorWhere = CalendarContract.Colors.ACCOUNT_NAME + "=? and " + CalendarContract.Colors.COLOR_TYPE +
                        "=? and " + CalendarContract.Colors.ACCOUNT_TYPE + "=? and " + CalendarContract.Colors.COLOR + "=?";
                String[] colorParam = {obj.getGroupAccount(), String.valueOf(CalendarContract.Colors.TYPE_EVENT),
                        "com.google" , String.valueOf(obj.getColor())};

                Cursor colorCursor = contentResolver.query(CalendarContract.Colors.CONTENT_URI, null, colorWhere, colorParam, CalendarContract.Colors.COLOR_KEY + " desc");
                if(colorCursor.moveToNext()) {
                    colorKey = colorCursor.getString(colorCursor.getColumnIndex(CalendarContract.Colors.COLOR_KEY));
                }
                colorCursor.close();

            }

            // When a palette key matches, only EVENT_COLOR_KEY is written; otherwise the raw
            // colour value goes into EVENT_COLOR.
            if(colorKey != null){
                values.put(CalendarContract.Events.EVENT_COLOR_KEY, colorKey);
            }else{
                values.put(CalendarContract.Events.EVENT_COLOR, obj.getColor());
            }
        }

	    // eventStatus
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);

        // A non-null RRULE switches to the recurring layout: DTEND is cleared and the length is
        // sent as DURATION, which the calendar provider expects for repeating events instead of
        // DTEND.
        if(obj.getRrule() != null) {
            // 繰り返し設定あり

            values.putNull(CalendarContract.Events.DTEND);
            values.put(CalendarContract.Events.DURATION, RruleUtil.getDurationString(obj.isAllDay(), obj.getDtStart(), obj.getDtEnd()));

            // A null last date writes null, clearing any recurrence end stored earlier.
            if(obj.getLastDate() != null){
                values.put(CalendarContract.Events.LAST_DATE, obj.getLastDate());
            }else{
                values.putNull(CalendarContract.Events.LAST_DATE);
            }

        }else{
            // 繰り返し設定なし

            values.putNull(CalendarContract.Events.DURATION);
            // For one-off events the end time zone equals the start time zone, and LAST_DATE gets
            // the same adjusted end as DTEND.
            values.put(CalendarContract.Events.EVENT_END_TIMEZONE, obj.getEventTimeZone());
            // 終日の場合は終了日時を1日後にする
            long dtEnd = obj.isAllDay() ? obj.getDtEnd() + CalendarUtils.getDayMillis(1) : obj.getDtEnd();
                // Example: an all-day event whose dtEnd is the start of its last day is written
                // with DTEND at the start of the following day.
                values.put(CalendarContract.Events.DTEND, dtEnd);
            values.put(CalendarContract.Events.LAST_DATE, obj.isAllDay() ? obj.getDtEnd() + CalendarUtils.getDayMillis(1) : obj.getDtEnd());
        }



	    // The permission is checked only after the values are built. On denial a
	    // RequestPermissionEvent is posted on the default EventBus so a subscriber can ask the
	    // user, and -1 is returned without writing anything.
	    final int permissionCheck = PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
		if (permissionCheck != PackageManager.PERMISSION_GRANTED){
			EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.WRITE_CALENDAR));
			return -1;
		}
	    Uri uri = null;

	    // insert or update
	    if(obj.getEventId() == 0){
	        // insert
	        uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
	    }else {
	        // update
	        uri = Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI,  String.valueOf(obj.getEventId()));
	        // For updates uri is built from the existing id, so the value parsed below is obj's
	        // own eventId; for inserts it is the id at the end of the new row's URI.
	        contentResolver.update(uri, values, null, null);
	    }


        // カレンダーの結果セットからID抜き出し
        long eventId = Long.parseLong(uri.getLastPathSegment());

        LogUtil.logDebug("writeValues = " + values.toString());

        return eventId;
	}


    /**
     * 特定の１日のイベントを追加する
     *
     * @param context
     * @param obj
     */
    public static long insertEventOnlyDay(Context context, EventRealmObject obj){

        // Any exception in either branch is caught below and turned into a return value of 0, the
        // same value returned when the permission is denied.
        try {
            long startMillis = obj.getDtStart();
            long endMillis = obj.getDtEnd();

            // 保存場所が Google のとき
            if(ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = CalendarContract.Events.CONTENT_URI;

                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.DTSTART, startMillis);
                // As in saveGoogleEvent, an all-day end is pushed one day later. This path always
                // writes DTEND and never DURATION, so the inserted row is a single occurrence.
                values.put(CalendarContract.Events.DTEND, obj.isAllDay() ? endMillis + CalendarUtils.getDayMillis(1) : endMillis);
                values.put(CalendarContract.Events.CALENDAR_ID, obj.getGroupId());
                values.put(CalendarContract.Events.ALL_DAY, obj.isAllDay() ? 1 : 0);
                // All-day rows carry the UTC time zone id and timed rows the device's default
                // zone, not the zone stored on obj.
                TimeZone timezone = obj.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault();
                values.put(CalendarContract.Events.EVENT_TIMEZONE, timezone.getID());


                // カレンダーの Row ID を設定する
                values.put(CalendarContract.Events.TITLE, obj.getTitle());
                values.put(CalendarContract.Events.DESCRIPTION, obj.getMemo());
                values.put(CalendarContract.Events.CALENDAR_ID, obj.getGroupId());
                values.put(CalendarContract.Events.EVENT_LOCATION, obj.getLocation());
                values.put(CalendarContract.Events.ALL_DAY, obj.isAllDay() ? 1 : 0);

                // カラーの設定
                if(obj.getColor() == null || obj.getColor() == 0){
                    values.putNull(CalendarContract.Events.EVENT_COLOR_KEY);
                    values.putNull(CalendarContract.Events.EVENT_COLOR);
                }else{
                    String colorKey = null;
                    if(obj.getGroupAccount() != null){
                        String colorWhere = CalendarContract.Colors.ACCOUNT_NAME + "=? and " +
                                CalendarContract.Colors.COLOR_TYPE + "=? and " + CalendarContract.Colors.ACCOUNT_TYPE +
                                "=? and " + CalendarContract.Colors.COLOR + "=?";
                        String[] colorParam = {obj.getGroupAccount(), String.valueOf(CalendarContract.Colors.TYPE_EVENT),
                               "com.google" , String.valueOf(obj.getColor())};

                        Cursor colorCursor = contentResolver.query(CalendarContract.Colors.CONTENT_URI, null, colorWhere, colorParam, CalendarContract.Colors.COLOR_KEY + " desc");
                        if(colorCursor.moveToNext()) {
                            colorKey = colorCursor.getString(colorCursor.getColumnIndex(CalendarContract.Colors.COLOR_KEY));
                        }
                        colorCursor.close();

                    }

                    if(colorKey != null){
                        values.put(CalendarContract.Events.EVENT_COLOR_KEY, colorKey);
                    }else{
                        values.put(CalendarContract.Events.EVENT_COLOR, obj.getColor());
                    }
                }

                // original id
                if(obj.getOriginalId() != 0) {
                    // A nonzero original id makes the new row an exception of that event, with
                    // ORIGINAL_INSTANCE_TIME set to this row's start, marking which occurrence it
                    // stands for.
                    values.put(CalendarContract.Events.ORIGINAL_ID, obj.getOriginalId());
                    // original_all_day
                    values.put(CalendarContract.Events.ORIGINAL_ALL_DAY, obj.isAllDay() ? 1 : 0);
                    // original_instance_time
                    values.put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, startMillis);
                }

                // eventStatus
                values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);

                // Permission denied returns 0 here, not the -1 used by saveGoogleEvent.
                final int permissionCheck = PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED){
                    EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.WRITE_CALENDAR));
                    return 0;
                }

                // Always an insert, even when obj already carries an id.
                return Long.parseLong(contentResolver.insert(uri, values).getLastPathSegment());
            }// 保存場所が　Gogle のときここまで

            // 保存場所が端末のとき
            Realm realm = RealmUtil.getInstance(context);
            realm.beginTransaction();

            // obj's eventId is always replaced with a new one, so this method never updates an
            // existing local event.
            long num = RealmAutoIncrement.newIdWithIdName(realm, EventRealmObject.class, "eventId");
            obj.setEventId(num);
            // １回限りのイベントを挿入する
            realm.copyToRealm(obj);

            // 削除されたイベントを挿入する
            EventRealmObject deletedEvent = new EventRealmObject();
            // The marker row gets a second new id, drawn after obj was copied in within the same
            // transaction.
            long deletedEventNum = RealmAutoIncrement.newIdWithIdName(realm, EventRealmObject.class, "eventId");
            deletedEvent.setEventId(deletedEventNum);
            deletedEvent.setOriginalId(obj.getOriginalId());
            deletedEvent.setDtStart(startMillis);
            deletedEvent.setDtEnd(endMillis);
            // The marker carries only the original id, start, end, group and zone, with isDeleted
            // set. No title, memo or colour is copied to it.
            deletedEvent.setIsDeleted(true);
            deletedEvent.setGroupId(obj.getGroupId());
            TimeZone timezone = obj.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault();
            deletedEvent.setEventTimeZone(timezone.getID());
            realm.copyToRealm(deletedEvent);

            realm.commitTransaction();
            // Read from obj, the unmanaged object whose id was set above, so it stays valid after
            // the Realm is closed.
            long eventId = obj.getEventId();

            RealmUtil.close(realm);

            return eventId;
		} catch (Exception e) {
			LogUtil.logDebug(e);
		}
        return 0;
    }

}

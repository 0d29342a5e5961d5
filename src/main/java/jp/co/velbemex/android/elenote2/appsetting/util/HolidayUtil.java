/*
 * Reads holiday rows from Realm by a half-open date range given in local time or UTC. It also
 * answers whether a day is a shown holiday and whether any shown public holiday is stored at all.
 * Range results are copied into unmanaged objects before the Realm instance closes. Local-time
 * input is converted through one shared Calendar under a lock.
 */
package jp.co.velbemex.android.elenote2.appsetting.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 祝日のユーティリティ.
 */
public class HolidayUtil {

    /**
     * Only used inside synchronized blocks on itself, because setTimeInMillis and the conversion
     * after it must not interleave across threads.
     */
    private static final Calendar mLocalTimeCalendar = Calendar.getInstance();

    /**
     * 現地時間の範囲の祝日を取得.
     * 開始時間 <= ある日付 < 終了時間 の範囲の日付の祝日を取得する。
     *
     * @param context        コンテキスト
     * @param localTimeStart 開始時間の現地時間
     * @param localTimeEnd   終了時間の現地時間
     * @return 現地時間の範囲の祝日
     */
    public static List<HolidayRealmObject> getHolidaysFromLocalTime(
            Context context, long localTimeStart, long localTimeEnd) {
        synchronized (mLocalTimeCalendar) {
            mLocalTimeCalendar.setTimeInMillis(localTimeStart);
            // Both bounds go through CalendarUtils.switchLocalTimeToUTC so they compare against
            // the stored UTC dates; the start is included and the end excluded.
            long start = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);
            mLocalTimeCalendar.setTimeInMillis(localTimeEnd);
            long end = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);

            final Realm realm = RealmUtil.getInstance(context);
            RealmResults<HolidayRealmObject> records =
                    realm.where(HolidayRealmObject.class)
                            .greaterThanOrEqualTo("date", start)
                            .lessThan("date", end)
                            .sort("date")
                            .findAll();

            List<HolidayRealmObject> list = new ArrayList();
            for (int i = 0; i < records.size(); i++) {
                // The constructor sets both flags true, so isOn and isPublicHoliday must be copied
                // explicitly. Otherwise hidden or non-public rows would come back as shown public
                // holidays.
                HolidayRealmObject object = new HolidayRealmObject();
                object.setTitle(records.get(i).getTitle());
                object.setDate(records.get(i).getDate());
                object.setIsOn(records.get(i).isOn());
                object.setIsPublicHoliday(records.get(i).isPublicHoliday());
                list.add(object);
            }
            RealmUtil.close(realm);
            return list;
        }
    }

    /**
     * UTC時間の範囲の祝日を取得.
     * 開始時間 <= ある日付 < 終了時間 の範囲の日付の祝日を取得する。
     *
     * @param context  コンテキスト
     * @param startUTC 開始時間のUTC時間
     * @param endUTC   終了時間のUTC時間
     * @return UTC時間の範囲の祝日
     */
    public static List<HolidayRealmObject> getHolidaysFromUTCtime(
            Context context, long startUTC, long endUTC) {

        // Same query and copy as getHolidaysFromLocalTime, but with UTC bounds, so no conversion
        // or lock is needed.
        final Realm realm = RealmUtil.getInstance(context);
        RealmResults<HolidayRealmObject> records =
                realm.where(HolidayRealmObject.class)
                        .greaterThanOrEqualTo("date", startUTC)
                        .lessThan("date", endUTC)
                        .sort("date")
                        .findAll();

        List<HolidayRealmObject> list = new ArrayList();
        for (int i = 0; i < records.size(); i++) {
            HolidayRealmObject object = new HolidayRealmObject();
            object.setTitle(records.get(i).getTitle());
            object.setDate(records.get(i).getDate());
            object.setIsOn(records.get(i).isOn());
            object.setIsPublicHoliday(records.get(i).isPublicHoliday());
            list.add(object);
        }
        RealmUtil.close(realm);
        return list;
    }

    /**
     * 指定のUTC時間の日付の祝日であるか.
     * 祝日がOFFの場合は無視される。
     *
     * @param context コンテキスト
     * @param dateUTC 対象日付のUTC時間
     * @return もしOFFになっていない祝日ならtrue
     */
    public static boolean isHolidayFromUTCtime(Context context, long dateUTC) {
        final Realm realm = RealmUtil.getInstance(context);
        // Requires an exact date match and isOn true, so a hidden row on that day gives false. The
        // result is only compared with null after close, so no field of the managed object is read
        // once its Realm is closed.
        HolidayRealmObject holidayRealmObject = realm.where(HolidayRealmObject.class)
                .equalTo("date", dateUTC)
                .equalTo("isOn", true)
                .findFirst();
        RealmUtil.close(realm);
        return holidayRealmObject != null;
    }

    /**
     * 指定の現地時間の日付の祝日であるか.
     * 祝日がOFFの場合は無視される。
     *
     * @param context   コンテキスト
     * @param localTime 対象日付の現地時間
     * @return もしOFFになっていない祝日ならtrue
     */
    public static boolean isHolidayFromLocaltime(Context context, long localTime) {
        synchronized (mLocalTimeCalendar) {
            mLocalTimeCalendar.setTimeInMillis(localTime);
            // After converting under the lock, this runs the same exact-date, isOn check as
            // isHolidayFromUTCtime.
            long dateUTC = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);

            final Realm realm = RealmUtil.getInstance(context);
            HolidayRealmObject holidayRealmObject = realm.where(HolidayRealmObject.class)
                    .equalTo("date", dateUTC)
                    .equalTo("isOn", true)
                    .findFirst();
            RealmUtil.close(realm);
            return holidayRealmObject != null;
        }
    }

    /**
     * 祝日が読み込まれているかの判定.
     *
     * @param context コンテキスト
     * @return trueの場合、読み込み済み。
     */
    public static boolean isHolidayLoaded(Context context) {
        final Realm realm = RealmUtil.getInstance(context);
        // True only if at least one row is both public and shown. If every public holiday has been
        // switched off, this returns false even though rows exist.
        HolidayRealmObject holidayRealmObject = realm.where(HolidayRealmObject.class)
                .equalTo("isPublicHoliday", true)
                .equalTo("isOn", true)
                .findFirst();
        RealmUtil.close(realm);
        return holidayRealmObject != null;
    }
}

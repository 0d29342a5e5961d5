/*
 * Reads day background colors from Realm, either by a half-open date range given in local time or
 * UTC, or by one exact UTC day. The range queries copy each row into a plain, unmanaged object
 * before closing their Realm instance, so callers get lists that stay readable afterwards.
 * Local-time bounds pass through one shared Calendar under a lock.
 */
package jp.co.velbemex.android.elenote2.appsetting.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 日付の背景色のユーティリティ.
 */
public class DateColorUtil {

    /**
     * Shared by all local-time calls. It is only touched inside synchronized blocks on itself,
     * because setTimeInMillis and the conversion after it must not interleave between threads.
     */
    private static final Calendar mLocalTimeCalendar = Calendar.getInstance();

    /**
     * 現地時間の範囲の日付の背景色を取得.
     * 開始時間 <= ある日付 < 終了時間 の範囲の日付の背景色を取得する。
     *
     * @param startTime 開始時間の現地時間
     * @param endTime   終了時間の現地時間
     * @return 現地時間の範囲の日付の背景色一覧
     */
    public static List<ColorRealmObject> getColorsFromLocalTime(Context context, long startTime, long endTime) {
        synchronized (mLocalTimeCalendar) {
            // Each bound is converted with CalendarUtils.switchLocalTimeToUTC so it can be
            // compared with the stored UTC date values. The start is included and the end
            // excluded.
            mLocalTimeCalendar.setTimeInMillis(startTime);
            long startTimeUTC = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);
            mLocalTimeCalendar.setTimeInMillis(endTime);
            long endTimeUTC = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);

            final Realm realm = RealmUtil.getInstance(context);
            RealmResults<ColorRealmObject> records =
                    realm.where(ColorRealmObject.class)
                            .greaterThanOrEqualTo("date", startTimeUTC)
                            .lessThan("date", endTimeUTC)
                            .sort("date")
                            .findAll();
            // Copying date and color into new, unmanaged objects keeps the list usable after
            // RealmUtil.close, while the RealmResults rows stay tied to the closed instance.
            List<ColorRealmObject> list = new ArrayList();
            for (int i = 0; i < records.size(); i++) {
                ColorRealmObject object = new ColorRealmObject();
                object.setDate(records.get(i).getDate());
                object.setColor(records.get(i).getColor());
                list.add(object);
            }
            RealmUtil.close(realm);
            return list;
        }
    }

    /**
     * UTC時間の範囲の日付の背景色を取得.
     * 開始時間 <= ある日付 < 終了時間 の範囲の日付の背景色を取得する。
     *
     * @param startTimeUTC 開始時間のUTC時間
     * @param endTimeUTC   終了時間のUTC時間
     * @return UTC時間の範囲の日付の背景色一覧
     */
    public static List<ColorRealmObject> getColorssFromUTCtime(Context context, long startTimeUTC, long endTimeUTC) {

        // Same query and copy as getColorsFromLocalTime, but the bounds are already UTC, so no
        // conversion or lock is needed.
        final Realm realm = RealmUtil.getInstance(context);
        RealmResults<ColorRealmObject> records =
                realm.where(ColorRealmObject.class)
                        .greaterThanOrEqualTo("date", startTimeUTC)
                        .lessThan("date", endTimeUTC)
                        .sort("date")
                        .findAll();
        List<ColorRealmObject> list = new ArrayList();
        for (int i = 0; i < records.size(); i++) {
            ColorRealmObject object = new ColorRealmObject();
            object.setDate(records.get(i).getDate());
            object.setColor(records.get(i).getColor());
            list.add(object);
        }
        RealmUtil.close(realm);
        return list;
    }

    /**
     * 指定のUTC時間の日付の背景色を取得.
     *
     * @param dateUTC 対象日付のUTC時間
     * @return dateUTCにて指定された日付の背景色
     */
    public static int getColorFromUTCtime(Context context, long dateUTC) {
        final Realm realm = RealmUtil.getInstance(context);
        // Matches only a stored date exactly equal to dateUTC, so the caller must pass the same
        // day value that was saved.
        ColorRealmObject object = realm.where(ColorRealmObject.class)
                .equalTo("date", dateUTC)
                .findFirst();
        // 0 is returned when no color is stored for that day.
        int color = 0;
        if (object != null) {
            color = object.getColor();
        }
        RealmUtil.close(realm);
        return color;
    }
}

/*
 * Looks up rokuyo labels stored in Realm as RokuyoRealmObject rows keyed by a utcDate value.
 * Local-time inputs are turned into that UTC key through one shared Calendar and
 * CalendarUtils.switchLocalTimeToUTC. Every method holds that Calendar's lock, so lookups run one
 * at a time. Range queries return one string per row found, and the single lookup returns an empty
 * string when no row matches.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 六曜を取得するヘルパー
 */
public class RokuyoUtil {

    /**
     * One mutable Calendar shared by all callers. Calendar is not thread-safe, so it is only
     * touched while synchronized on itself.
     */
    private static final Calendar mLocalTimeCalendar = Calendar.getInstance();

    /**
     * ローカルタイムから六曜のリストを取得する
     * @param context
     * @param startTime
     * @param endTime
     * @return
     */
	public static final String[] getRokuyoListFromLocalTime(Context context, long startTime, long endTime){
        synchronized (mLocalTimeCalendar) {
            // The Calendar is set to the start, converted, then reused for the end; the lock keeps
            // another caller from changing it between those steps.
            mLocalTimeCalendar.setTimeInMillis(startTime);

            long startUtcTime = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);
            mLocalTimeCalendar.setTimeInMillis(endTime);
            long endUtcTime = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);

            Realm localRealm = RealmUtil.getInstance(context);
            // The range is half-open, so a row at exactly endUtcTime is excluded. Labels come in
            // the order the query returns them, and the array is empty when nothing matches.
            RealmResults<RokuyoRealmObject> rokuyoResults = localRealm.where(RokuyoRealmObject.class)
                    .greaterThanOrEqualTo("utcDate", startUtcTime).lessThan("utcDate", endUtcTime).findAll();
            String[] rokuyos = new String[rokuyoResults.size()];
            for (int i = 0; i < rokuyoResults.size(); i++) {
                rokuyos[i] = rokuyoResults.get(i).getRokuyo();
            }

            RealmUtil.close(localRealm);

            return rokuyos;
        }
	}

    /**
     * UTCタイムから六曜のリストを取得する
     * @param context
     * @param startUtcTime
     * @param endUtcTime
     * @return
     */
    public static final String[] getRokuyoListFromUTCTime(Context context, long startUtcTime, long endUtcTime){
        // Takes the same lock although it uses no Calendar, so it also waits for local-time
        // lookups to finish.
        synchronized (mLocalTimeCalendar) {
            Realm localRealm = RealmUtil.getInstance(context);
            RealmResults<RokuyoRealmObject> rokuyoResults = localRealm.where(RokuyoRealmObject.class)
                    .greaterThanOrEqualTo("utcDate", startUtcTime).lessThan("utcDate", endUtcTime).findAll();
            String[] rokuyos = new String[rokuyoResults.size()];
            for (int i = 0; i < rokuyoResults.size(); i++) {
                rokuyos[i] = rokuyoResults.get(i).getRokuyo();
            }

            RealmUtil.close(localRealm);

            return rokuyos;
        }
    }

    /**
     * ローカルタイムから１つの六曜を取得する
     * @param context
     * @param localTime
     * @return
     */
    public static String getRokuyoFromLocalTime(Context context, long localTime) {
        synchronized (mLocalTimeCalendar) {
            mLocalTimeCalendar.setTimeInMillis(localTime);
            long utcTime = CalendarUtils.switchLocalTimeToUTC(mLocalTimeCalendar);

            Realm localRealm = RealmUtil.getInstance(context);
            // Needs an exact utcDate match, so the converted local time must equal a stored key;
            // any other instant yields the empty string.
            RokuyoRealmObject result = localRealm.where(RokuyoRealmObject.class)
                    .equalTo("utcDate", utcTime).findFirst();
            String rokuyo = "";
            if (result != null) {
                rokuyo = result.getRokuyo();
            }

            RealmUtil.close(localRealm);
            return rokuyo;
        }
    }
}

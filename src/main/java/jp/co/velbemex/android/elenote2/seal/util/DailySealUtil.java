/*
 * Reads and deletes the links between calendar days and seal images in Realm, with each day keyed
 * by a long UTC date value. Lookups open their own Realm and return plain strings, so their
 * results stay usable after it closes. Deletion works in two steps: a seal that days still point
 * to is only flagged as deleted. The relation removers then delete its image file and record once
 * the last day pointing to it is gone.
 */
package jp.co.velbemex.android.elenote2.seal.util;

import android.content.Context;
import android.net.Uri;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class DailySealUtil {

    /**
     * One Calendar is shared by all callers, and every method that sets its time does so while
     * synchronized on it, so one thread's setTimeInMillis cannot change another's value before the
     * UTC conversion.
     */
    private final static Calendar mLocalTimeCalendar = Calendar.getInstance();

    // カレンダー画面で表示するためのＵＲＩリストを取得
    public static HashMap<Long, String> getSealPathListFromUTCtime(Context context,
                                                                   long utcStartTime, long utcEndTime) {
        Realm realm = RealmUtil.getInstance(context);
        // The range is half-open, with utcStartTime included and utcEndTime excluded, so a range
        // that ends at the next month's first day covers exactly one month.
        RealmResults<RelationDailySealRealmObject> relationSealRealmObjectList = realm.where(RelationDailySealRealmObject.class)
                .greaterThanOrEqualTo("utcDate", utcStartTime)
                .lessThan("utcDate", utcEndTime)
                .sort("utcDate").findAll();

        HashMap<Long, String> relationPathMap = new HashMap<>();
        // If two relations share a utcDate, the later one in the results overwrites the earlier; a
        // HashMap keeps no order, so the sort does not carry over into the returned map.
        for (int i = 0; i < relationSealRealmObjectList.size(); i++) {
            relationPathMap.put(relationSealRealmObjectList.get(i).getUtcDate()
                    , relationSealRealmObjectList.get(i).getFilePath());
        }
        LogUtil.logDebug("getSealPath2 path="+relationPathMap.size()
                +" object="+relationSealRealmObjectList.size()+" utcStartTime="+utcStartTime
                +" utcEndTime="+utcEndTime);
        RealmUtil.close(realm);
        return relationPathMap;
    }

    // カレンダー画面で表示するためのＵＲＩを取得
    public static String getSealPath(Context context, long time) {

        Calendar calendar = mLocalTimeCalendar;
        synchronized (calendar) {
            calendar.setTimeInMillis(time);
            long utcTime = CalendarUtils.switchLocalTimeToUTC(calendar);
            Realm realm = RealmUtil.getInstance(context);
            RealmResults<RelationDailySealRealmObject> relationSealRealmObjectList = realm.where(RelationDailySealRealmObject.class)
                    .equalTo("utcDate", utcTime).findAll();
            RelationDailySealRealmObject relationSealRealmObject = null;
            if (relationSealRealmObjectList.size() > 0) {
                relationSealRealmObject = relationSealRealmObjectList.get(0);
            }
            String path = null;
            if (relationSealRealmObject != null) {
                path = relationSealRealmObject.getFilePath();
            }
            LogUtil.logDebug("getSealPath1 path="+path
                    +" object="+relationSealRealmObject+" utcTime="+utcTime);
            RealmUtil.close(realm);
            return path;
        }
    }

    /**
     * Runs in its own transaction on the caller's Realm, so the caller must not already have one
     * open. If no day links to the seal, its file and record are removed now; otherwise it is only
     * flagged, and removeRelationObject finishes the removal when the last link goes.
     */
    public static void removeSealObject(Realm mRealm, DailySealRealmObject sealObject) {
        mRealm.beginTransaction();
        RealmResults<RelationDailySealRealmObject> relationResults = mRealm
                .where(RelationDailySealRealmObject.class)
                .equalTo("stamp.id", sealObject.getId())
                .findAll();
        if (relationResults.size() == 0) {
            String path = sealObject.getFilaPath();
            // The stored path is a URI string, so it is parsed and its path part is used to reach
            // the file.
            File file = new File(Uri.parse(path).getPath());
            file.delete();
            sealObject.deleteFromRealm();
        } else {
            sealObject.setIsDeleted(true);
        }
        mRealm.commitTransaction();
    }

    public static void removeRelationObject(Realm mRealm, RelationDailySealRealmObject relationObject) {
        mRealm.beginTransaction();
        // The stamp's flag and id are read first because the relation, and its link to the stamp,
        // cannot be read once deleteFromRealm has run.
        boolean isDeleted = relationObject.getStamp().isDeleted();
        long id = relationObject.getStamp().getId();
        relationObject.deleteFromRealm();
        if (isDeleted) {
            // This query runs after the deletion, so an empty result means this relation was the
            // last one pointing to the flagged stamp.
            RealmResults<RelationDailySealRealmObject> relationResults = mRealm
                    .where(RelationDailySealRealmObject.class)
                    .equalTo("stamp.id", id)
                    .findAll();
            if (relationResults.size() == 0) {
                DailySealRealmObject sealObject = mRealm.where(DailySealRealmObject.class).equalTo("id", id).findFirst();
                String path = sealObject.getFilaPath();
                File file = new File(Uri.parse(path).getPath());
                file.delete();
                sealObject.deleteFromRealm();
            }
        }
        mRealm.commitTransaction();
    }

    /**
     * localTimeMillis is local-time millis. It is converted to the same UTC key used by getSealPath.
     */
    public static void removeRelationObject(Context context, long localTimeMillis) {
        Calendar calendar = mLocalTimeCalendar;
        synchronized (calendar) {
            calendar.setTimeInMillis(localTimeMillis);
            Realm realm = RealmUtil.getInstance(context);
            realm.beginTransaction();
            long utcTime = CalendarUtils.switchLocalTimeToUTC(calendar);
            RelationDailySealRealmObject relationSealObject = realm.where(RelationDailySealRealmObject.class)
                    .equalTo("utcDate", utcTime).findFirst();
            // A day with no relation changes nothing, but the empty transaction is still committed
            // and the widget broadcast is still sent.
            if (relationSealObject != null) {
                boolean isDeleted = relationSealObject.getStamp().isDeleted();
                long id = relationSealObject.getStamp().getId();
                relationSealObject.deleteFromRealm();
                if (isDeleted) {
                    RealmResults<RelationDailySealRealmObject> relationResults = realm
                            .where(RelationDailySealRealmObject.class)
                            .equalTo("stamp.id", id)
                            .findAll();
                    if (relationResults.size() == 0) {
                        DailySealRealmObject sealObject = realm.where(DailySealRealmObject.class).equalTo("id", id).findFirst();
                        String path = sealObject.getFilaPath();
                        File file = new File(Uri.parse(path).getPath());
                        file.delete();
                        sealObject.deleteFromRealm();
                    }
                }
            }
            realm.commitTransaction();
            RealmUtil.close(realm);
            // The broadcast goes out after the commit and close, so a widget refresh reads the
            // updated data.
            BroadcastUtil.sendWidgetUpdateBroadcast(context);
        }
    }
}

/*
 * Stores and reads links between event IDs and memos (memo id text plus memo type) in a local
 * Realm file. Each saved row is tagged with whether the SAVE_LOCATION preference is "google", and
 * every query filters on that flag, so changing the preference hides one set of rows and exposes
 * the other. Each public data method opens its own Realm through realmGetInstance, wraps writes in
 * one transaction and closes the instance before returning. The overloads that take bIsGoogle let
 * callers address either set directly.
 */
package jp.co.velbemex.android.utillib.exinfo;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class ExInfoHelper {

    /**
     * Built on the first call and then shared by all callers, so Realm.init runs only once.
     */
    private static RealmConfiguration sRealmConfiguration;

    /**
     * A plain copy of one row, where memoType -1 marks an entry that saveExinfoDatas skips.
     */
    public static class ExInfoData {
        public int memoType = -1;
        public String memoId;
    }

    /**
     * A missing preference defaults to "google", so this returns true until another value is
     * saved.
     */
    public static boolean isSaveLocationGoogle(Context context) {
        String saveLocationType = PreferenceHelper.read(context, "SAVE_LOCATION", "google");
        return "google".equals(saveLocationType);
    }

    /**
     * 指定したeventIdのExInfoのデータを全て削除する
     */
    public final static void removeAllExinfoDatas(Context context, long eventId) {
        boolean bIsGoogle = isSaveLocationGoogle(context);

        Realm realm = realmGetInstance(context);
        realm.beginTransaction();
        RealmResults<RelationExInfoRealmObject> realmResults =
            realm.where(RelationExInfoRealmObject.class)
                .equalTo("saveLocationIsGoogle", bIsGoogle)
                .equalTo("eventId", eventId)
                .findAll();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public final static void removeAllExinfoDatas(Context context, long eventId, boolean bIsGoogle) {
        Realm realm = realmGetInstance(context);
        realm.beginTransaction();
        RealmResults<RelationExInfoRealmObject> realmResults =
            realm.where(RelationExInfoRealmObject.class)
                .equalTo("saveLocationIsGoogle", bIsGoogle)
                .equalTo("eventId", eventId)
                .findAll();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 指定したeventIdのデータの中から、指定したmemoId/memoTypeに合致するExInfoのデータを削除する
     */
    public final static void removeExinfoData(Context context, long eventId, long memoId, int memoType) {
        boolean bIsGoogle = isSaveLocationGoogle(context);

        Realm realm = realmGetInstance(context);
        realm.beginTransaction();
        RealmResults<RelationExInfoRealmObject> realmResult =
            realm.where(RelationExInfoRealmObject.class)
                 .equalTo("saveLocationIsGoogle", bIsGoogle)
                 .equalTo("eventId", eventId)
                 .equalTo("memoId", String.valueOf(memoId))
                 .equalTo("memoType", memoType)
                 .findAll();
        realmResult.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 指定したmemoIdのExInfoデータを捜し、該当するデータを削除する
     */
    public final static void removeExInfoDataFromMemoId(Context context, int memotype, long memoId) {
        boolean bIsGoogle = isSaveLocationGoogle(context);

        Realm realm = realmGetInstance(context);
        realm.beginTransaction();
        RealmResults<RelationExInfoRealmObject> realmResults =
            realm.where(RelationExInfoRealmObject.class)
                 .equalTo("saveLocationIsGoogle", bIsGoogle)
                 .equalTo("memoId", String.valueOf(memoId))
                 .equalTo("memoType", memotype)
                 .findAll();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 指定したいベントの付加情報(ExInfo)データをDBに保存する
     */
    public final static void saveExinfoDatas(Context context, long eventId, List<ExInfoData> items) {
        boolean bIsGoogle = isSaveLocationGoogle(context);

        saveExinfoDatas(context, eventId, items, bIsGoogle);
    }

    /**
     * Replaces rather than merges: all rows for the event in this location are deleted and then
     * the list is inserted, inside one transaction, so readers see either the old set or the new
     * one.
     */
    public final static void saveExinfoDatas(Context context, long eventId, List<ExInfoData> items, boolean bIsGoogle
    ) {

        Realm realm = realmGetInstance(context);
        realm.beginTransaction();
        // 指定したeventIdの全データを削除
        RealmResults<RelationExInfoRealmObject> realmResultAll =
            realm.where(RelationExInfoRealmObject.class)
                .equalTo("saveLocationIsGoogle", bIsGoogle)
                .equalTo("eventId", eventId)
                .findAll();
        realmResultAll.deleteAllFromRealm();

        LogUtil.logDebug("saveInfoDatas count=" + items.size());

        // データの保存
        for (int i = 0; i < items.size(); ++i) {
            // Entries still at the default type -1 are dropped, so an empty list or an all -1 list
            // leaves the event with no rows.
            if(items.get(i).memoType != -1) {
                RelationExInfoRealmObject object = realm.createObject(RelationExInfoRealmObject.class);
                object.setEventId(eventId);
                object.setSaveLocationIsGoogle(bIsGoogle);
                object.setMemoId(items.get(i).memoId);
                object.setMemoType(items.get(i).memoType);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Copies the fields into plain ExInfoData objects because Realm-managed objects cannot be read
     * after realm.close(). Returns an empty list when nothing matches.
     */
    public final static List<ExInfoData> loadExInfoDatas(Context context, long eventId) {
        List<ExInfoData> exInfoDatas = new ArrayList<ExInfoData>();

        boolean bIsGoogle = isSaveLocationGoogle(context);

        Realm realm = realmGetInstance(context);
        RealmResults<RelationExInfoRealmObject> realmResults =
            realm.where(RelationExInfoRealmObject.class)
                .equalTo("saveLocationIsGoogle", bIsGoogle)
                .equalTo("eventId", eventId)
                .findAll();

        // 取得した件数だけ回して取得
        for ( int i = 0; i < realmResults.size(); i++ ) {
            ExInfoData info = new ExInfoData();

            info.memoId = realmResults.get(i).getMemoId();
            info.memoType = realmResults.get(i).getMemoType();
            exInfoDatas.add( info );
        }
        LogUtil.logDebug("loadInfoDatas count=" + exInfoDatas.size());

        realm.close();

        return exInfoDatas;
    }

    /**
     * Realm.getInstance returns a reference-counted instance for the calling thread, so each
     * caller must close what it gets, as the other methods do.
     */
    public static Realm realmGetInstance(Context context) {
        if (sRealmConfiguration == null) {
            Realm.init(context);

            // A dedicated file limited to ExInfoModule's classes keeps this library's schema apart
            // from any default Realm in the app.
            sRealmConfiguration =
                new RealmConfiguration.Builder()
                    .name("exinfo.realm")
                    .modules(new ExInfoModule())
                    .build();
        }

        return Realm.getInstance(sRealmConfiguration);
    }
}

package jp.co.velbemex.android.elenote2.diary;

import io.realm.Realm;

import javax.annotation.Nonnull;

/** 日記ユーティリティ */
public class DiaryUtil {

    /**
     * 日記を削除します。
     *
     * @param realm Realm
     * @param dataId 削除対象日記データID
     */
    public static void deleteDiaryData(@Nonnull Realm realm, long dataId) {

        // 日記データを削除
        realm.beginTransaction();
        // A missing id deletes nothing, but the transaction is still opened and committed.
        DiaryData data = realm.where(DiaryData.class).equalTo("id", dataId).findFirst();
        if (data != null) {
            data.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * 日記を取得します。
     *
     * @param realm Realm
     * @param dataId 日記データID
     * @return 日記データ
     */
    public static DiaryData selectDiaryData(@Nonnull Realm realm, long dataId) {

        // 日記データID指定から取得する
        DiaryData data = realm.where(DiaryData.class).equalTo("id", dataId).findFirst();
        return data;
    }

    /**
     * 日記を取得します。
     *
     * @param realm Realm
     * @param dateYmd 日記対象日付
     * @return 日記データ
     */
    public static DiaryData selectDiaryData(@Nonnull Realm realm, String dateYmd) {

        // Returns null when no diary has this date. With several matches, no sort decides which
        // one is returned.
        DiaryData data = realm.where(DiaryData.class).equalTo("updateYmd", dateYmd).findFirst();
        return data;
    }
}

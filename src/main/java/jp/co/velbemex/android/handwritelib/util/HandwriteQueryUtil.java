/*
 * Realm-backed helpers for handwritten memos and their icon and tab records. A memo record carries
 * up to three file paths (base object, line thumbnail, box thumbnail), and several methods walk
 * the memo records and act on each non-null path in turn: deleting the files, rewriting path
 * prefixes, summing file sizes, listing paths, or copying files into the app's external files
 * directory. removeMemo works inside a Realm the caller owns, while every other public method
 * opens its own Realm and closes it before returning. Icon and tab lookups return unmanaged copies
 * so the results stay readable after their Realm closes.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.handwritelib.realm.HandwriteIconData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteTabData;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.UpgradeStorageError;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;

public class HandwriteQueryUtil {

    /**
     * データ削除
     * @param realm Realm
     * @param query 検索クエリ
     */
    public static void removeMemo(Context context, Realm realm , RealmQuery<HandwriteMemoRealmData> query){

        // The whole delete runs in one transaction that this method begins and commits, so the
        // Realm passed in must not already be in a transaction; the query is evaluated only after
        // the transaction starts.
        realm.beginTransaction();
        RealmResults<HandwriteMemoRealmData> realmResults = query.findAll();
        HandwriteMemoRealmData tmpData = null;

        // For each matching memo, every non-empty path is deleted from disk and its extended data
        // is removed before the records themselves go; a file that is already gone just makes
        // delete() return false and the loop continues.
        for(int i = 0; i < realmResults.size(); i++) {
            tmpData = realmResults.get(i);

            // サムネイルファイルを削除
            if(!TextUtils.isEmpty(tmpData.getLineThumbnailPath())) {
                new File(tmpData.getLineThumbnailPath()).delete();
            }
            // 本体ファイルを削除
            if(!TextUtils.isEmpty(tmpData.getBaseObjectPath())) {
                new File(tmpData.getBaseObjectPath()).delete();
            }
            // ボックスサムネイルファイルを削除
            if(!TextUtils.isEmpty(tmpData.getBoxThumbnailPath())) {
                new File(tmpData.getBoxThumbnailPath()).delete();
            }

            // 拡張データを削除 (5: 手書きMEMO)
            ExInfoHelper.removeExInfoDataFromMemoId(context, 5, tmpData.getId());
        }
        // Realm 削除
        realmResults.deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * パスの復元
     * @param context Context
     * @param oldPath 旧パス
     */
    public static void handwriteMemoPathRestore(Context context , String oldPath){

        // Every memo is loaded first; the live results are then edited inside a single transaction
        // that is committed once, after all records are rewritten.
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        RealmResults<HandwriteMemoRealmData> realmResults = realm.where(HandwriteMemoRealmData.class).findAll();
        HandwriteMemoRealmData tmpData = null;

        realm.beginTransaction();

        for (int i = 0; i < realmResults.size(); i++) {
            tmpData = realmResults.get(i);

            // BoxThumnailPathの更新
            if (!TextUtils.isEmpty(tmpData.getBoxThumbnailPath())) {
                // String.replace swaps every occurrence of oldPath for the current external files
                // directory plus a slash; for example, with oldPath "/old/" and the directory
                // "/ext", "/old/a.mmd" becomes "/ext/a.mmd". Paths without oldPath are written
                // back unchanged.
                String boxThumbnailPath = tmpData.getBoxThumbnailPath().replace(oldPath,
                        context.getExternalFilesDir("").getPath() + "/");
                tmpData.setBoxThumbnailPath(boxThumbnailPath);
            }
            // LineThumbnailPathの更新
            if (!TextUtils.isEmpty(tmpData.getLineThumbnailPath())) {
                String lineThumbnailPath = tmpData.getLineThumbnailPath().replace(oldPath,
                        context.getExternalFilesDir("").getPath() + "/");
                tmpData.setLineThumbnailPath(lineThumbnailPath);
            }
            // BaseObjectPathの更新
            if (!TextUtils.isEmpty(tmpData.getBaseObjectPath())) {
                String baseObjectPath = tmpData.getBaseObjectPath().replace(oldPath,
                        context.getExternalFilesDir("").getPath() + "/");
                tmpData.setBaseObjectPath(baseObjectPath);
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * エクスポートファイルの総サイズを取得
     * @param context Context
     * @return エクスポートファイルの総サイズ
     */
    public static long getExportFileSize(Context context) {

        // Only paths containing AppFileUtil.APP_EXTERNAL_PATH2 count toward the total, and each of
        // a memo's three paths is measured separately.
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        RealmResults<HandwriteMemoRealmData> realmResults = realm.where(HandwriteMemoRealmData.class).findAll();
        long result = 0L;

        for (int i = 0; i < realmResults.size(); i++) {
            // BaseObjectPathのサイズ計算
            if(realmResults.get(i).getBaseObjectPath() != null) {
                if (realmResults.get(i).getBaseObjectPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                    // File.length() returns 0 for a file that does not exist, so missing files add
                    // nothing; for example, a base object of 4000 bytes plus thumbnails of 300 and
                    // 200 bytes gives 4500.
                    result = result + new File(realmResults.get(i).getBaseObjectPath()).length();
                }
            }
            // LineThumbnailPathのサイズ計算
            if(realmResults.get(i).getLineThumbnailPath() != null) {
                if (realmResults.get(i).getLineThumbnailPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                    result = result + new File(realmResults.get(i).getLineThumbnailPath()).length();
                }
            }
            // BoxThumnailPath
            if(realmResults.get(i).getBoxThumbnailPath() != null) {
                if (realmResults.get(i).getBoxThumbnailPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                    result = result + new File(realmResults.get(i).getBoxThumbnailPath()).length();
                }
            }
        }
        realm.close();
        return result;
    }

    /**
     * 管理ファイルリストを取得
     * @param context Context
     * @return 管理ファイルリスト
     */
    public static List<String> getOldFilePathList(Context context) {

        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        List<String> fileList = new ArrayList<>();
        HandwriteMemoRealmData tmpData = null;
        RealmResults<HandwriteMemoRealmData> realmResults = realm.where(HandwriteMemoRealmData.class).findAll();

        // Works in the opposite direction to upgradeStorage: each path under the current external
        // files directory is rewritten with that directory replaced by
        // AppFileUtil.APP_EXTERNAL_PATH2.
        for (int i = 0; i < realmResults.size(); i++) {
            tmpData = realmResults.get(i);
            // BaseObjectPathの追加
            if(tmpData.getBaseObjectPath() != null) {
                if (tmpData.getBaseObjectPath().contains(context.getExternalFilesDir("").getPath())) {
                    fileList.add(tmpData.getBaseObjectPath().replace(context.getExternalFilesDir("").getPath(), AppFileUtil.APP_EXTERNAL_PATH2));
                }
            }
            // BoxThumbnailPathの追加
            if(tmpData.getBoxThumbnailPath() != null) {
                if (tmpData.getBoxThumbnailPath().contains(context.getExternalFilesDir("").getPath())) {
                    fileList.add(tmpData.getBoxThumbnailPath().replace(context.getExternalFilesDir("").getPath(), AppFileUtil.APP_EXTERNAL_PATH2));
                }
            }
            // LineThumbnailPathの追加
            if(tmpData.getLineThumbnailPath() != null) {
                if (tmpData.getLineThumbnailPath().contains(context.getExternalFilesDir("").getPath())) {
                    fileList.add(tmpData.getLineThumbnailPath().replace(context.getExternalFilesDir("").getPath(), AppFileUtil.APP_EXTERNAL_PATH2));
                }
            }
        }
        realm.close();
        return fileList;
    }

    /**
     * ストレージアップグレード
     * @param context Context
     * @param treeUri Tree URI
     */
    public static void upgradeStorage(Context context, Uri treeUri) throws UpgradeStorageError {

        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        File baseObjectFile;
        File lineThumbnailFile;
        File boxThumbnailFile;
        File tmpBaseObjectFile;
        File tmpLineThumbnailFile;
        File tmpBoxThumbnailFile;
        HandwriteMemoRealmData tmpData;
        // Progress lines are collected in this UpgradeStorageError, which is thrown at the end
        // only if an exception was recorded, so the caller sees the log only on failure.
        UpgradeStorageError upgradeStorageError = new UpgradeStorageError();

        upgradeStorageError.addLog("HandwriteMemo upgrade start");

        try {
            if(treeUri != null) {
                DocumentFile.fromTreeUri(context, treeUri);
            }

            RealmResults<HandwriteMemoRealmData> realmResults = realm.where(HandwriteMemoRealmData.class).findAll();

            // For each of the three paths, a file under AppFileUtil.APP_EXTERNAL_PATH2 that exists
            // is copied to the same path with that prefix replaced by the external files directory
            // plus a slash, and the record is then pointed at the copy.
            for (int i = 0; i < realmResults.size(); i++) {
                tmpData = realmResults.get(i);
                // BaseObjectPathのアップグレード
                if (tmpData.getBaseObjectPath() != null) {
                    if (tmpData.getBaseObjectPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                        baseObjectFile = new File(tmpData.getBaseObjectPath());
                        tmpBaseObjectFile = new File(baseObjectFile.getPath().replace(AppFileUtil.APP_EXTERNAL_PATH2, context.getExternalFilesDir("").getPath() + "/"));
                        if (baseObjectFile.exists()) {
                            // Each path gets its own transaction around the copy and the setter,
                            // so records updated earlier stay committed if a later copy throws; a
                            // file that does not exist leaves its path as it was.
                            realm.beginTransaction();
                            upgradeStorageError.addLog("HandwriteMemo upgrade start baseObject=" +
                                    tmpData.getBaseObjectPath() + " exist=" + baseObjectFile.exists() + " canRead=" + baseObjectFile.canRead());
                            // treeUri is passed through to AppFileUtil.copyTo even when it is
                            // null.
                            AppFileUtil.copyTo(context, baseObjectFile, tmpBaseObjectFile, treeUri);
                            tmpData.setBaseObjectPath(tmpBaseObjectFile.getPath());
                            realm.commitTransaction();
                        }
                    }
                }
                // LineThumbnailPathのアップグレード
                if (tmpData.getLineThumbnailPath() != null) {
                    if (tmpData.getLineThumbnailPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                        upgradeStorageError.addLog("HandwriteMemo upgrade start lineThumbnail=" +
                                tmpData.getLineThumbnailPath() + " exist=" +new File(tmpData.getLineThumbnailPath()).exists());
                        lineThumbnailFile = new File(tmpData.getLineThumbnailPath());
                        if (lineThumbnailFile.exists()) {
                            realm.beginTransaction();
                            tmpLineThumbnailFile = new File(lineThumbnailFile.getPath().replace(AppFileUtil.APP_EXTERNAL_PATH2, context.getExternalFilesDir("").getPath() + "/"));
                            AppFileUtil.copyTo(context, lineThumbnailFile, tmpLineThumbnailFile, treeUri);
                            tmpData.setLineThumbnailPath(tmpLineThumbnailFile.getPath());
                            realm.commitTransaction();
                        }
                    }
                }
                // BoxThumbnailPathのアップグレード
                if (tmpData.getBoxThumbnailPath() != null) {
                    if (tmpData.getBoxThumbnailPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                        upgradeStorageError.addLog("HandwriteMemo upgrade start boxThumbnail=" +
                                tmpData.getBoxThumbnailPath() + " exist=" + new File(tmpData.getBoxThumbnailPath()).exists());
                        boxThumbnailFile = new File(tmpData.getBoxThumbnailPath());
                        if (boxThumbnailFile.exists()) {
                            realm.beginTransaction();
                            tmpBoxThumbnailFile = new File(boxThumbnailFile.getPath().replace(AppFileUtil.APP_EXTERNAL_PATH2, context.getExternalFilesDir("").getPath() + "/"));
                            AppFileUtil.copyTo(context, boxThumbnailFile, tmpBoxThumbnailFile, treeUri);
                            tmpData.setBoxThumbnailPath(tmpBoxThumbnailFile.getPath());
                            realm.commitTransaction();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The first exception ends the whole loop; it is stored rather than rethrown so the
            // finally block can clean up and the end line is still logged.
            upgradeStorageError.setException(e);
        } finally {
            // A copy that threw leaves its transaction open; cancelling it drops only that
            // record's pending change, keeps earlier commits, and happens before the Realm is
            // closed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
        upgradeStorageError.addLog("HandwriteMemo upgrade end");

        // Thrown only after the end line is logged, so the error carries the complete log.
        if(upgradeStorageError.getException() != null) {
            throw upgradeStorageError;
        }
    }

    /**
     * 手書きアイコン取得(一括表示用)
     * @return 手書きアイコン
     */
    public static String[] getHandwriteIcons(Context context) {
        // The fileUri strings are copied into a plain array before close, since Realm objects
        // cannot be read once their Realm is closed; with no icons the result is an empty array.
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        final RealmResults<HandwriteIconData> realmResults = realm.where(HandwriteIconData.class).findAll();

        // 表示アイコンを取得
        final int countIcon = realmResults.size();
        String[] realmIcons = new String[countIcon];
        for(int i = 0; i < countIcon; i++){
            realmIcons[i] = realmResults.get(i).getFileUri();
        }
        realm.close();
        return realmIcons;
    }

    /**
     * 画像パスからカスタムアイコンを検索
     * @param context Context
     * @param path パス
     * @return カスタムアイコン
     */
    public static HandwriteIconData findDataByPath(Context context,String path){
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        // Exact match on fileUri; only the first match is used, and null is returned when there is
        // none.
        HandwriteIconData icon = realm.where(HandwriteIconData.class).equalTo("fileUri",path).findFirst();
        HandwriteIconData returnIcon = null;
        if(icon != null){
            // The managed object is copied because it becomes unreadable once the Realm is closed
            // below.
            returnIcon = copyRealmData(icon);
        }
        realm.close();
        return returnIcon;
    }

    /**
     * タブ取得
     * @param context Context
     * @param id ID
     * @return タブ
     */
    public static HandwriteTabData findTabById(Context context,long id){
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        // Same pattern keyed by id: null when no tab matches, otherwise an unmanaged copy.
        HandwriteTabData tab = realm.where(HandwriteTabData.class).equalTo("id",id).findFirst();
        HandwriteTabData retTab = null;
        if (tab != null){
            retTab = copyRealmData(tab);
        }
        realm.close();
        return retTab;
    }

    /**
     * カスタムアイコンデータをコピー
     * @param data 元データ
     * @return コピーデータ
     */
    private static HandwriteIconData copyRealmData(HandwriteIconData data){
        // Only these six fields are carried over; any other field of HandwriteIconData keeps its
        // default value in the copy.
        HandwriteIconData ret = new HandwriteIconData();
        ret.setCreatedDate(data.getCreatedDate());
        ret.setUpdateDate(data.getUpdateDate());
        ret.setFileUri(data.getFileUri());
        ret.setId(data.getId());
        ret.setTabId(data.getTabId());
        ret.setIsPreset(data.isPreset());
        return ret;
    }

    /**
     * カスタムタブデータをコピー
     * @param data 元データ
     * @return コピーデータ
     */
    private static HandwriteTabData copyRealmData(HandwriteTabData data){
        // Copies only the preset flag, id and billing id.
        HandwriteTabData ret = new HandwriteTabData();
        ret.setIsPreset(data.isPreset());
        ret.setId(data.getId());
        ret.setBillingId(data.getBillingId());
        return ret;
    }

}

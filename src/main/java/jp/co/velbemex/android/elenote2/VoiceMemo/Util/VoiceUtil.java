/*
 * Reads, copies, deletes and rewrites voice memo records kept in a Realm database named
 * voicememo.realm, together with the audio files their stored paths point to. The database methods
 * open their own Realm through openRealmDB, which builds the shared configuration once and reuses
 * it, and they close that instance when they finish; the two removeData overloads instead work on
 * a Realm the caller already holds. copyRealmData turns a record into a detached object so
 * findDataById can hand it back after closing. The path methods move stored file paths between the
 * APP_EXTERNAL_PATH2 location and the app's external files directory: getOldFilePathList and
 * getExportFileSize inspect records, upgradeStorage copies files and rewrites paths, and
 * voiceMemoPathRestore swaps a caller-given prefix.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemoModule;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.UpgradeStorageError;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;

public class VoiceUtil {

    /**
     * Built on the first openRealmDB call and then reused, so Realm.init runs only once and every
     * later instance shares the same file name and module.
     */
    private static RealmConfiguration configuration = null;

    /**
     * Copies checked state, group, title, id, tag, duration, dates and file path into a VoiceMemo
     * made with new; such an object is not managed by Realm, so it stays readable after the Realm
     * is closed, and changing it writes nothing to the database.
     */
    public static VoiceMemo copyRealmData(VoiceMemo data) {
        VoiceMemo memo = new VoiceMemo();
        memo.setChecked(data.isChecked());
        memo.setGroupId(data.getGroupId());
        memo.setTitle(data.getTitle());
        memo.setId(data.getId());
        memo.setTag(data.getTag());
        memo.setDuration(data.getDuration());
        memo.setCreateDate(data.getCreateDate());
        memo.setUpdateDateTime(data.getUpdateDateTime());
        memo.setFilePath(data.getFilePath());
        return memo;
    }

    /**
     * Returns a detached copy of the record whose id matches, or null when none does; the copy is
     * taken before close because a managed result becomes unusable once its Realm is closed.
     */
    public static VoiceMemo findDataById(Context context, long id) {
        Realm realm = VoiceUtil.openRealmDB(context);
        VoiceMemo data = null;
        VoiceMemo memo = realm.where(VoiceMemo.class).equalTo("id", id).findFirst();
        if (memo != null) {
            data = copyRealmData(memo);
        }
        realm.close();
        return data;
    }

    /**
     * 再生時間取得(ミリーセック)
     */
    public static int getDuration(MediaPlayer mediaPlayer, String filePath) {
        // Points the given player at the file and prepares it synchronously to read its length in
        // milliseconds; the player must be in its idle state for setDataSource to succeed, and it
        // is left prepared for the caller. A missing or unreadable file is logged and yields 0.
        int duration;
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            LogUtil.logError(e.getMessage());
            return 0;
        } catch (IOException e) {
            LogUtil.logError(e.getMessage());
            return 0;
        }
        duration = mediaPlayer.getDuration();
        return duration;
    }

    /**
     * 再生時間文字作成
     */
    public static String getPlayTime(int duration) {
        // Splits a count into whole minutes and remainder, each zero-padded to two digits: 125
        // gives 2 and 5, so "02:05". Minutes are not folded into hours, so 3723 gives "62:03".
        int m = duration / 60;
        int s = duration % 60;

        return String.format("%1$02d:%2$02d", m, s);
    }

    /**
     * 時間文字列を秒に変換
     */
    public static int getMillTime(String time) {
        int mill = 1;
        // Returns seconds. "02:05" takes the two-part branch: 2*60+5 = 125. "1:02:03" takes the
        // three-part branch: h=60, m=(60+2)*60=3720, plus 3 gives 3723. A string with no colon
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        String[] times = time.split(":");
        int m;
        int s;
        int h = 0;
        if (times.length > 2) {
            h = Integer.parseInt(times[0]) * 60;
            m = Integer.parseInt(times[1]);
            s = Integer.parseInt(times[2]);
            m = (h + m) * 60;
        } else {
            m = Integer.parseInt(times[0]) * 60;
            s = Integer.parseInt(times[1]);
        }
        mill = (m + s);
        // A leading minus sign can make the sum negative, as "-1:05" gives -60+5 = -55; such
        // results are clamped to 0.
        if (mill < 0) {
            mill = 0;
        }
        return mill;
    }

    /**
     * ファイル削除
     */
    public static boolean deleteFile(String filePath) {
        // True only when the file existed and was removed; a missing path gives false.
        File deleteFile = new File(filePath);
        boolean ret = false;
        if (deleteFile.exists()) {
            ret = deleteFile.delete();
        }
        return ret;
    }

    /**
     * Realmデータの削除
     */
    public static final void removeData(Context context, Realm realm, VoiceMemo data) {
        //ファイル削除
        File deleteFile = new File(data.getFilePath());
        // The file and extension data are handled before deleteFromRealm because the object's
        // getters cannot be read once it is deleted; the record is removed whether or not the file
        // delete succeeds.
        deleteFile.delete();

        //拡張情報削除
        ExInfoHelper.removeExInfoDataFromMemoId(context, 3, data.getId());

        //DB削除
        realm.beginTransaction();
        // Opens and commits its own transaction, so the caller must not already be inside one on
        // this Realm, since Realm does not allow nested transactions.
        data.deleteFromRealm();
        realm.commitTransaction();
    }

    /**
     * Realmデータの削除
     */
    public static final void removeData(Context context, Realm realm, RealmResults<VoiceMemo> results) {
        //ファイル削除
        for (int i = 0; i < results.size(); i++) {
            // Each record's file and extension data are removed while the results are still valid,
            // before the bulk delete. No transaction is begun here, and Realm only allows
            // deleteAllFromRealm inside a write transaction, so the caller must already have one
            // open on this Realm.
            File deleteFile = new File(results.get(i).getFilePath());
            deleteFile.delete();
            //拡張情報削除
            ExInfoHelper.removeExInfoDataFromMemoId(context, 3, results.get(i).getId());
        }

        //DB削除
        results.deleteAllFromRealm();
    }

    /**
     * realmデータベースを開く
     *
     * @return realmインスタンス
     */
    public static Realm openRealmDB(Context context) {
        //realm Setting
        if (configuration == null) {
            // Realm.init must run before any configuration is built; the null check limits it to
            // the first call.
            Realm.init(context);

            configuration = new RealmConfiguration.Builder()
                    .name("voicememo.realm")
                    .modules(new VoiceMemoModule())
                    .build();
        }

        // Each call returns a reference-counted instance that the caller must close.
        Realm realm = Realm.getInstance(configuration);

        return realm;
    }

    /**
     * ボイスメモパス変換
     *
     * @param context
     * @param exterPath SDカードのフルパス
     */
    public static void voiceMemoPathRestore(Context context, String exterPath) {


        // Replaces every occurrence of exterPath in each stored path with the app's external files
        // directory plus a slash, for all records in one transaction; records with a null path are
        // skipped.
        Realm realm = VoiceUtil.openRealmDB(context);
        //DB全取得
        RealmResults<VoiceMemo> results = realm.where(VoiceMemo.class).findAll();

        //DB更新
        realm.beginTransaction();
        for (int i = 0; i < results.size(); i++) {
            VoiceMemo memo = results.get(i);
            if (memo.getFilePath() == null) {
                continue;
            }
            //パスをリストア
            memo.setFilePath(memo.getFilePath().replace(exterPath, context.getExternalFilesDir("").getPath() + "/"));
        }
        realm.commitTransaction();

        realm.close();
    }

    /**
     * Sums the on-disk sizes of files whose stored path contains APP_EXTERNAL_PATH2; File.length
     * returns 0 for a file that no longer exists, so such records add nothing.
     */
    public static long getExportFileSize(Context context) {
        Realm realm = VoiceUtil.openRealmDB(context);
        RealmResults<VoiceMemo> results = realm.where(VoiceMemo.class).findAll();
        long ret = 0;

        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getFilePath() != null &&
                    results.get(i).getFilePath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                ret += new File(results.get(i).getFilePath()).length();
            }
        }
        realm.close();
        return ret;
    }


    /**
     * Lists the paths of records stored under the app's external files directory, rewritten to the
     * APP_EXTERNAL_PATH2 location. Unlike the mapping in upgradeStorage, no slash is added here,
     * so the text right after the directory is kept as is.
     */
    public static List<String> getOldFilePathList(Context context) {
        Realm realm = VoiceUtil.openRealmDB(context);
        List<String> filePath = new ArrayList<String>();

        RealmResults<VoiceMemo> results = realm.where(VoiceMemo.class).findAll();
        for (int i = 0; i < results.size(); i++) {
            VoiceMemo memo = results.get(i);
            if (memo.getFilePath() != null &&
                    memo.getFilePath().contains(context.getExternalFilesDir("").getPath())) {
                filePath.add(memo.getFilePath().replace(context.getExternalFilesDir("").getPath(), AppFileUtil.APP_EXTERNAL_PATH2));
            }

        }
        realm.close();
        return filePath;
    }

    // 旧ストレージの音声ファイルをアプリ領域へコピーしrealmのパスを更新する
    public static void upgradeStorage(Context context, Uri folderUri) throws UpgradeStorageError {

        // Each record gets its own transaction, so paths updated before a failure stay committed.
        // Any exception ends the loop and is stored; finally cancels a transaction left open
        // between begin and commit and closes the Realm, and the stored error is thrown only after
        // the end log line has been added.
        Realm realm = VoiceUtil.openRealmDB(context);
        UpgradeStorageError upgradeError = new UpgradeStorageError();

        upgradeError.addLog("VoiceMemo upgrade start");
        try {
            // すべてのメモデータを取得
            RealmResults<VoiceMemo> voiceMemoRealmResult = realm.where(VoiceMemo.class).findAll();

            // 全データ分ループ
            for (int i = 0; i < voiceMemoRealmResult.size(); i++) {

                // DBからデータを取得
                VoiceMemo data = voiceMemoRealmResult.get(i);

                // Only records whose path contains APP_EXTERNAL_PATH2 and whose file still exists
                // are copied; all others are left unchanged.
                if (data.getFilePath() != null && data.getFilePath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                    upgradeError.addLog("VoiceMemo upgrade start" + " data=" + data.getFilePath() + " exist=" + new File(data.getFilePath()).exists());

                    // ファイルが存在しているかチェック
                    if (new File(data.getFilePath()).exists()) {
                        File stoFile = new File(data.getFilePath());
                        // The target path swaps APP_EXTERNAL_PATH2 for the external files
                        // directory with a trailing slash. The database path is updated only after
                        // copyTo returns without throwing.
                        File inFile = new File(stoFile.getPath().replace(AppFileUtil.APP_EXTERNAL_PATH2, context.getExternalFilesDir("").getPath() + "/"));
                        AppFileUtil.copyTo(context, stoFile, inFile, folderUri);
                        //DB更新
                        realm.beginTransaction();
                        data.setFilePath(inFile.getPath());
                        realm.commitTransaction();
                    }
                }
            }
        } catch (Exception e) {
            upgradeError.setException(e);
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }

        upgradeError.addLog("VoiceMemo upgrade end");

        // アップグレードエラーがある場合処理
        if (upgradeError.getException() != null) {
            throw upgradeError;
        }
    }
}

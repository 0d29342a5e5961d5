/*
 * Builds and restores app backups by staging files in a temporary folder and moving them between
 * that folder, the fixed app data directory, the external files directory and an archive.
 * createBackupFile copies the app data tree and the external files tree into two named subfolders
 * of the temporary folder and zips the whole folder into an .eba file. extractZip unpacks such an
 * archive into the same temporary folder, and restoreFile then copies both subfolders back,
 * reapplies preferences and rewrites stored paths in Realm. restoreV1File restores through
 * V1RestoreManager in one of two layouts chosen by isSSBackup. The temporary folder is shared
 * state, so extractZip has to run before restoreFile.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.appsetting.backup.v1.PrefReader;
import jp.co.velbemex.android.elenote2.appsetting.backup.v1.V1RestoreManager;
import jp.co.velbemex.android.elenote2.appsetting.notification.EventNotificationUtil;
import jp.co.velbemex.android.elenote2.autocheck.ApplicationFirstDataUtil;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class BackupHelper {

    /**
     * Name of the temporary subfolder holding the copy of the external files directory; it becomes
     * the top-level prefix of those archive entries (for example "external/PHOTO/a.jpg"), and
     * restoreFile looks for the same name after extraction.
     */
    public static final String EXTERNAL_FOLDER_TMPNAME = "external";
    /**
     * Name of the temporary subfolder holding the copy of APP_DIRECTORY_PATH, so archive entries
     * for app data start with "appfolder/".
     */
    public static final String APP_FOLDER_TMPNAME = "appfolder";

    /**
     * Fixed data directory used as the copy source when backing up and as the copy target when
     * restoring, whatever package name the running app has; restoreFile also finds the preferences
     * XML under its shared_prefs folder.
     */
    public static final String APP_DIRECTORY_PATH = "/data/data/jp.co.velbemex.android.charis/";

    AppFileUtil mAppFileUtil = new AppFileUtil();
    Context mContext;

    public BackupHelper(Context context)
    {
        mContext = context;
    }

    /**
     * Rewrites any known package name in a stored path to the fixed target package. Null or empty
     * input is returned unchanged. Example: "/data/data/jp.co.velbemex.android.elenote2/files/a.png"
     * becomes "/data/data/jp.co.velbemex.android.charis/files/a.png".
     */
    private static String convertPackageName(String path)
    {
        if(TextUtils.isEmpty(path)) return path;
        String replaced = path
                .replace("jp.co.velbemex.android.elenote2", "jp.co.velbemex.android.charis")
                .replace("jp.co.velbemex.android.ausmart.elenote", "jp.co.velbemex.android.charis")
                .replace("com.mobiroo.n.velbemex.elenote","jp.co.velbemex.android.charis")
                .replace("jp.co.velbemex.android.charis", "jp.co.velbemex.android.charis")
                .replace("com.mobiroo.n.velbemex.charis", "jp.co.velbemex.android.charis");
        return replaced;
    }

    /**
     * Unpacks each entry into the temporary folder, keeping its relative directories, and closes
     * both streams at the end. Entries whose canonical target is not strictly below the temporary
     * folder, such as "../x.xml", are skipped unwritten. Example: entry
     * "appfolder/shared_prefs/p.xml" becomes tmp/appfolder/shared_prefs/p.xml, with its parent
     * directories created first because FileOutputStream does not create them.
     */
    public void extractZip(InputStream inputStream) throws Exception {
        File tmpFolder = mAppFileUtil.getTmpFolder(mContext);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);

        ZipEntry ze = null;
        while((ze = zipInputStream.getNextEntry()) != null)
        {
            File zipFile = new File(ze.getName());
            if(!isInsideFolder(tmpFolder, new File(tmpFolder, ze.getName())))
            {
                zipInputStream.closeEntry();
                continue;
            }

            // Holds the entry's parent path plus a trailing slash for joining; for a top-level
            // entry it stays empty and the file lands directly in the temporary folder.
            String dirStr = "";
            if(zipFile.getParent() != null)
            {
                dirStr = zipFile.getParent() + "/";
                File dir = new File(tmpFolder.getPath() + "/" + dirStr);
                if(dir.exists() == false)
                {
                    dir.mkdirs();
                }
            }

            File outputFile = new File(tmpFolder.getPath() + "/" + dirStr + zipFile.getName());
            LogUtil.logDebug("extractZip outputFile=" + outputFile.getPath());
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile.getPath()));

            // Copies the current entry in 1 KB chunks; read returns -1 at the end of this entry,
            // not of the whole archive.
            byte[] buffer = new byte[1024];
            while(true)
            {
                int number = zipInputStream.read(buffer);
                if( number == -1 )
                {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, number);
            }

            zipInputStream.closeEntry();
            bufferedOutputStream.close();
        }

        inputStream.close();
        zipInputStream.close();
    }

    /**
     * Compares canonical paths so that ".." segments and symbolic links are resolved first. The
     * separator appended to basePath keeps a sibling such as "tmp2" from matching "tmp", and it
     * also means the folder itself does not count as inside.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String basePath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }

    /**
     * Stages both data trees and zips them into backupName + ".eba". With a null targetFolder the
     * archive goes into the app's backup folder and the full path is returned (for "b1", "<backup
     * folder>/b1.eba"). Otherwise it is created in the given document folder and only "b1.eba" is
     * returned.
     */
    public String createBackupFile(DocumentFile targetFolder, String backupName) throws Exception
    {

        //バックアップ元アプリ情報をSharedPreferenceに保存
        PreferenceHelper.write(mContext, "backup_file_external_path", mContext.getExternalFilesDir("").getPath() + "/");
        // Both values are written before the app folder is copied, so that restoreFile can read
        // them back after the backed-up preferences are applied. The external path lets stored
        // media paths be rewritten, and the package shows whether the backup came from a different
        // app.
        PreferenceHelper.write(mContext, "backup_base_package", mContext.getPackageName());

        //TMPフォルダをクリーン
        cleanTmpFolder();

        // Staging happens after cleanTmpFolder has run, so leftovers it removes from an earlier
        // run are not archived.
        File tmpFolder = mAppFileUtil.getTmpFolder(mContext);

        //tmpフォルダにアプリフォルダをコピー
        File srcFolder = new File(APP_DIRECTORY_PATH);
        File tmpFolderAppFile = new File(tmpFolder.getPath() + "/" + BackupHelper.APP_FOLDER_TMPNAME + "/");
        // transferFolder skips cache, webview, lib and database directories, as well as logs, lock
        // files and existing .eba files, so none of these become part of the backup.
        transferFolder(srcFolder, tmpFolderAppFile, "");

        //tmpフォルダにexternalフォルダをコピー
        File externalFolder = mContext.getExternalFilesDir("");
        File tmpFolderExternalFile = new File(tmpFolder.getPath() + "/" + BackupHelper.EXTERNAL_FOLDER_TMPNAME + "/");
        transferFolder(externalFolder, tmpFolderExternalFile, "");

        //tmpファイルを固めてアーカイブファイルを生成
        String resultFilePath = backupName + ".eba";
        String fileName = backupName + ".eba";
        DocumentFile targetFile = targetFolder;

        // Without a chosen document folder the archive falls back to the app's backup folder. That
        // directory is created first, so DocumentFile.fromFile points at an existing folder.
        if (targetFolder == null) {
            File backupFile = new File(mAppFileUtil.getBackupFolder(mContext), fileName);
            resultFilePath = backupFile.getPath();

            //フォルダの生成
            backupFile.getParentFile().mkdirs();

            targetFile = DocumentFile.fromFile(mAppFileUtil.getBackupFolder(mContext));
        }

        // Zips the children of the temporary folder, so entries start with "appfolder/" or
        // "external/", matching what restoreFile expects after extractZip.
        zipFileMake(mAppFileUtil.getTmpFolder(mContext).getPath(), targetFile, backupName + ".eba");

        return resultFilePath;
    }

    /**
     * Applies an extracted archive from the temporary folder, and the order matters. Default
     * preferences are cleared before the backed-up files are copied over, and PrefReader then
     * applies the restored preference file. Only after that are the stored external path and
     * source package read, since they come from the backup. Stored paths, Realm data, shortcuts,
     * widgets and notifications follow, and the temporary folder is cleaned at the end.
     */
    public void restoreFile() throws Exception
    {
        File tmpFolder = mAppFileUtil.getTmpFolder(mContext);

        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .clear()
                .commit();


        //tmpフォルダからappFolderをコピーする
        File appFolder = new File(tmpFolder.getPath() + "/" + BackupHelper.APP_FOLDER_TMPNAME + "/");
        File oldAppFile = new File(APP_DIRECTORY_PATH);
        // Copying into the fixed app directory overwrites files of the same name, including the
        // shared_prefs XML, which transferFolder renames from a known source package to the
        // current one.
        transferFolder(appFolder, oldAppFile,"");

        //tmpフォルダからexternalFolderをコピーする
        File externalFolder = new File(tmpFolder.getPath() + "/" + BackupHelper.EXTERNAL_FOLDER_TMPNAME + "/");

        transferFolder(externalFolder, mContext.getExternalFilesDir(""), "");

        //SharedPreferenceへの上書き保存
        String originalPreferenceFilePath = APP_DIRECTORY_PATH + "shared_prefs/" + mContext.getPackageName() + "_preferences.xml"; //現在ある設定ファイル
        // Builds the path from the current package name. transferFolder has already renamed
        // preference files of the known packages to that name, so a backup made under one of them
        // is found here too.
        PrefReader prefReader = new PrefReader(mContext,  originalPreferenceFilePath);
        prefReader.copyAll();


        //パス関連設定の変更処理
        String backupFileExternalPath = PreferenceHelper.read(mContext, "backup_file_external_path", "");
        // An empty value means no external path was recorded, so the media paths stay as stored
        // and the upgrade flag is not set.
        if(!TextUtils.isEmpty(backupFileExternalPath))
        {
            //写真メモ
            PhotoMemoUtil.photoMemoPathRestore(mContext, backupFileExternalPath);
            //手書きメモ
            HandwriteQueryUtil.handwriteMemoPathRestore(mContext, backupFileExternalPath);
            //ボイスメモ
            VoiceUtil.voiceMemoPathRestore(mContext, backupFileExternalPath);

            //上記の通り、パスのアップデート処理を終えたので、今後外部ストレージにバージョンアップ対応処理の再起動をかけないように
            //最近の保存先が外部ストレージのファイルアップデート完了フラグを立てる(ここを通るときは常に外部ストレージへ保存になったバージョンの処理)
            PreferenceHelper.write(mContext, "upgrade_storage_completed", true);
        }

        // The source package compared below comes from the restored preferences; a backup without
        // the key reads as "" and so counts as coming from a different app, which loads the
        // restore-specific initial data.
        LogUtil.logDebug("restore file package=" + PreferenceHelper.read(mContext, "backup_base_package", ""));
        //バックアップ元アプリの初期データのロード(本アプリと異なる場合のみ)

        if(mContext.getPackageName().equals(PreferenceHelper.read(mContext, "backup_base_package", "")) == false)
        {
            ApplicationFirstDataUtil.loadRestoreData(mContext);
        }

        //復帰後アプリで各種パスのパッケージ名の変換処理
        convertApplicationFolderPackage();

        Realm realm = RealmUtil.getInstance(mContext);
        realm.beginTransaction();

        //ニュースを全削除
        RealmResults<NewsRealmItem> result = realm.where(NewsRealmItem.class).findAll();
        result.deleteAllFromRealm();

        realm.commitTransaction();

        // Dynamic shortcuts exist from API 25. They are rebuilt from the restored settings,
        // keeping only checked ones sorted by order and passing each one's position in that list
        // as the third argument; for example, checked settings with order 3 and 7 get positions 0
        // and 1. Existing dynamic shortcuts are removed first, so none from before the restore
        // remain.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        {
            ShortcutManager sm = (ShortcutManager)  mContext.getSystemService(Context.SHORTCUT_SERVICE);
            RealmResults<ShortcutSettingRealmObject> result2 = realm.where(ShortcutSettingRealmObject.class).equalTo("checked", true).sort("order").findAll();
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
            for(int i = 0; i < result2.size(); i++)
            {
                ShortcutSettingRealmObject obj = result2.get(i);
                ShortcutInfo shortCutInfo = ShortcutUtil.createShortcutByIndex(mContext, obj.getIndex(), i);
                shortcutInfoList.add(shortCutInfo);
            }

            sm.removeAllDynamicShortcuts();
            sm.addDynamicShortcuts(shortcutInfoList);
        }

        // The realm is closed only after the shortcut query, because result2 is read from it.
        RealmUtil.close(realm);

        // Second data is loaded only when the flag, now taken from the restored preferences, is
        // unset.
        boolean secondSetting = PreferenceHelper.read(mContext, "second_data_load_finished", false);
        if(secondSetting == false)
        {
            //続けてセカンド用のデータもロードする)
            ApplicationFirstDataUtil.loadSecondData(mContext);
        }

        //ウィジェット情報を更新(ウィジェットの種類があった場合のみだが、一応送る)
        BroadcastUtil.sendWidgetUpdateBroadcast(mContext);

        //スケジュール開始時刻通知の登録
        EventNotificationUtil.registerNotification(mContext);

        //レビューの起動間隔の記録カウンターを初期化
        long reviewTriggerTime = PreferenceHelper.read(mContext, "review_show_trigger_time", 0L);
        // Zero means no trigger time is recorded, so the current time is stored; a value carried
        // in the backup is kept.
        if(reviewTriggerTime == 0L)
        {
            PreferenceHelper.write(mContext, "review_show_trigger_time", System.currentTimeMillis());

        }

        //tmpフォルダクリーン
        cleanTmpFolder();
    }



    /**
     * With isSSBackup false, copies the current app directory and its databases into the temporary
     * folder and takes media from AppFileUtil.APP_V1_EXTERNAL_PATH. With isSSBackup true, it
     * expects a ScheduleStreet folder already inside the temporary folder, with AppData and data
     * subfolders. After V1RestoreManager runs, the media folders are copied into PHOTO, VOICE and
     * handwrite under the external files directory. A missing source folder is simply skipped,
     * because transferFolder returns when it does not exist.
     */
    public void restoreV1File(boolean isSSBackup) throws Exception
    {
        File tmpFolder = mAppFileUtil.getTmpFolder(mContext);
        String tmpFolderPath = tmpFolder.getPath();
        File tmpDataFolder = tmpFolder;
        String srcPhotoPath = "",srcVoicePath = "", srcHandwritePath = "";
        if(isSSBackup == false) {

            //アプリフォルダからtmpフォルダへコピーする
            File oldAppFile = new File(APP_DIRECTORY_PATH);
            transferFolder(oldAppFile, tmpFolder, "");
            // transferFolder skips databases/, where the v1 databases are that V1RestoreManager reads from tmp/databases/
            transferFolder(new File(APP_DIRECTORY_PATH + "databases/"), tmpFolder, "databases/");

            //appDataフォルダパス取得
            File externalFolder = mContext.getExternalFilesDir("");

            tmpDataFolder = new File(tmpFolderPath + "/" + externalFolder.getName() +"/");

            srcPhotoPath = AppFileUtil.APP_V1_EXTERNAL_PATH + "PHOTO/";
            srcVoicePath = AppFileUtil.APP_V1_EXTERNAL_PATH + "VOICE/";
            srcHandwritePath = AppFileUtil.APP_V1_EXTERNAL_PATH + "handwrite/";

        }
        else
        {
            // From here tmpFolderPath points at tmp/ScheduleStreet, from which the AppData and
            // data copies at the end are built.
            tmpFolderPath += "/ScheduleStreet";

            //appDataフォルダパス取得
            tmpDataFolder = new File(tmpFolderPath + "/AppData/");

            srcPhotoPath =  mAppFileUtil.getTmpFolder(mContext).getPath() +  "/ScheduleStreet/data/PHOTO/";
            srcVoicePath = mAppFileUtil.getTmpFolder(mContext).getPath() +  "/ScheduleStreet/data/VOICE/";
            srcHandwritePath = mAppFileUtil.getTmpFolder(mContext).getPath() +  "/ScheduleStreet/data/handwrite/";

        }

        LogUtil.logDebug();

        //DB復帰処理
        V1RestoreManager restoreManager = new V1RestoreManager(mContext, isSSBackup, mAppFileUtil);
        restoreManager.restore();

        //新アプリへコピーし直す
        File tmpPhotoFolder = new File(srcPhotoPath);
        transferFolder(tmpPhotoFolder, new File(mContext.getExternalFilesDir("").getPath() + "/PHOTO/"), "");
        File tmpVoiceFolder = new File(srcVoicePath);
        transferFolder(tmpVoiceFolder, new File(mContext.getExternalFilesDir("").getPath() + "/VOICE/"), "");
        File tmpHandwriteFolder = new File(srcHandwritePath);
        transferFolder(tmpHandwriteFolder, new File(mContext.getExternalFilesDir("").getPath() + "/handwrite/"), "");

        LogUtil.logDebug();

        // Only the ScheduleStreet layout has AppData and data folders to merge into the external
        // files root. data/ is copied whole, so its PHOTO, VOICE and handwrite subfolders are
        // written to the same targets again, and a top-level Voice folder is renamed to VOICE by
        // transferFolder.
        if(isSSBackup) {
            //古いアプリのAppDataフォルダを新アプリへコピー
            transferFolder(tmpDataFolder, mContext.getExternalFilesDir(""), "");
            //SS版対応 AppDataの外にあったフォルダをまとめてコピー
            transferFolder(new File(tmpFolderPath + "/data/"), mContext.getExternalFilesDir(""), "");
        }


        LogUtil.logDebug();
        //ロード設定が一度もされてない場合のみデータロード
        boolean firstSetting = PreferenceHelper.read(mContext, "first_data_load_finished", false);
        // Initial data is loaded only if the first-load flag has never been set; the second set
        // follows under its own flag.
        if(firstSetting == false)
        {
            ApplicationFirstDataUtil.loadFirstData(mContext);
        }
        boolean secondSetting = PreferenceHelper.read(mContext, "second_data_load_finished", false);
        if(secondSetting == false)
        {
            //続けてセカンド用のデータもロードする)
            ApplicationFirstDataUtil.loadSecondData(mContext);
        }


        LogUtil.logDebug();
        //ウィジェット情報を更新(ウィジェットの種類があった場合のみだが、一応送る)
        BroadcastUtil.sendWidgetUpdateBroadcast(mContext);


        //tmpフォルダクリーン
        cleanTmpFolder();
    }

    /**
     * Deletes, through AppFileUtil.cleanFile, each direct child of the cache directory whose name
     * contains "tmp". Other cache entries are kept, and a missing cache directory makes this a
     * no-op.
     */
    public void cleanTmpFolder()
    {
        File cacheFolder = mContext.getCacheDir();
        if(cacheFolder == null || cacheFolder.exists() == false)
        {
            return;
        }

        File[] cacheFiles = cacheFolder.listFiles();
        for(int i = 0; i < cacheFiles.length; i++)
        {
            if(!cacheFiles[i].getName().contains("tmp"))
            {
                continue;
            }

            AppFileUtil.cleanFile(cacheFiles[i]);
        }
    }

    /**
     * Rewrites every image and font path stored in templates, calendar font settings, seal objects
     * and icon objects through convertPackageName, all inside one transaction. Paths recorded
     * under another package then point at the fixed target package, while null or empty paths are
     * written back unchanged.
     */
    private void convertApplicationFolderPackage()
    {

        Realm realm = RealmUtil.getInstance(mContext);
        realm.beginTransaction();

        RealmResults<TemplateRealmObject> result = realm.where(TemplateRealmObject.class).findAll();
        for(int i = 0; i < result.size(); i++)
        {
            TemplateRealmObject templateRealmObject = result.get(i);

            templateRealmObject.setHeaderImagePath(convertPackageName(templateRealmObject.getHeaderImagePath()));

            templateRealmObject.setCalendarImagePath(convertPackageName(templateRealmObject.getCalendarImagePath()));

            templateRealmObject.setFooterImagePath(convertPackageName(templateRealmObject.getFooterImagePath()));

            templateRealmObject.setMenuBackgroundImagePath(convertPackageName(templateRealmObject.getMenuBackgroundImagePath()));

            templateRealmObject.setOnePointPath(convertPackageName(templateRealmObject.getOnePointPath()));
        }

        RealmResults<CalendarViewFontSettingRealmObject> result2 = realm.where(CalendarViewFontSettingRealmObject.class).findAll();
        for(int i = 0; i < result2.size(); i++)
        {
            CalendarViewFontSettingRealmObject fontTask = result2.get(i);

            fontTask.setDateFontPath(convertPackageName(fontTask.getDateFontPath()));

            fontTask.setDowFontPath(convertPackageName(fontTask.getDowFontPath()));

            fontTask.setEventFontPath(convertPackageName(fontTask.getEventFontPath()));
        }

        //シールカテゴリ
        RealmResults<DailySealRealmObject> sealTaskResult = realm.where(DailySealRealmObject.class).findAll();
        for(int i = 0; i < sealTaskResult.size(); i++)
        {
            DailySealRealmObject dailySealRealmObject = sealTaskResult.get(i);
            dailySealRealmObject.setFilaPath(convertPackageName(dailySealRealmObject.getFilaPath()));

        }


        //シール
        RealmResults<RelationDailySealRealmObject> relationResult = realm.where(RelationDailySealRealmObject.class).findAll();
        for(int i = 0; i < relationResult.size(); i++)
        {
            RelationDailySealRealmObject relationDailySealRealmObject = relationResult.get(i);
            relationDailySealRealmObject.setFilePath(convertPackageName(relationDailySealRealmObject.getFilePath()));
        }

        //アイコンタスク
        RealmResults<IconRealmObject> iconTaskResult = realm.where(IconRealmObject.class).findAll();
        for(int i = 0; i < iconTaskResult.size(); i++)
        {
            IconRealmObject iconRealmObject = iconTaskResult.get(i);
            iconRealmObject.setFileUri(convertPackageName(iconRealmObject.getFileUri()));
        }

        RealmResults<IconTabObject> iconTabObjectResult = realm.where(IconTabObject.class).findAll();
        for(int i = 0; i < iconTabObjectResult.size(); i++)
        {
            IconTabObject obj = iconTabObjectResult.get(i);
            obj.setImagePath(convertPackageName(obj.getImagePath()));
        }

        RealmResults<DailySealTabObject> dailySealTabResult = realm.where(DailySealTabObject.class).findAll();
        for(int i = 0; i < dailySealTabResult.size(); i++)
        {
            DailySealTabObject obj = dailySealTabResult.get(i);
            obj.setDeselectImagePath(convertPackageName(obj.getDeselectImagePath()));
            obj.setSelectImagePath(convertPackageName(obj.getSelectImagePath()));
        }

        realm.commitTransaction();
        RealmUtil.close(realm);
    }



    //フォルダをzip圧縮して引数のフォルダにexportする
    private void zipFileMake(String srcPath, DocumentFile targetFile, String name) throws Exception {
        //選択したフォルダにバックアップzipファイルを生成
        DocumentFile zipFile = targetFile.createFile("application/eba", name);
        // The archive is created as a new document with MIME type application/eba and written
        // through the content resolver. Each top-level child of srcPath is passed an empty prefix,
        // so it becomes a top-level entry.
        ZipOutputStream zos = new ZipOutputStream(mContext.getContentResolver().openOutputStream(zipFile.getUri()));

        File packFile = new File(srcPath);
        File[] files = packFile.listFiles();

        for (int i = 0; i < files.length; i++) {
            zipFileMakeProc(zos, files[i], "");
        }

        zos.flush();
        zos.close();
    }


    /**
     * Writes a file as one entry named parentStr plus its own name, and recurses into a directory
     * with the directory name appended to the prefix. For example,
     * tmp/appfolder/shared_prefs/p.xml is reached with prefix "appfolder/shared_prefs/". Empty
     * directories add no entry, so extraction does not recreate them.
     */
    private void zipFileMakeProc(ZipOutputStream zos, File file, String parentStr) throws Exception {
        if (file.isDirectory() == false) {
            zos.putNextEntry(new ZipEntry(parentStr + file.getName().replace("\\", "/")));

            BufferedInputStream bis;
            int count;
            byte[] buf = new byte[1024];

            bis = new BufferedInputStream(new FileInputStream(file.getPath()));

            while ((count = bis.read(buf, 0, 1024)) != -1) {
                zos.write(buf, 0, count);

            }

            zos.closeEntry();
            bis.close();

        } else {

            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                zipFileMakeProc(zos, files[i], parentStr + file.getName() + "/");
            }
        }
    }

    //フォルダをコピーする
    public void transferFolder(File srcFolder, File targetFolder, String targetFolderPath) throws Exception {
        // Recursively copies srcFolder's contents to targetFolder/targetFolderPath. targetFolder
        // stays fixed while targetFolderPath builds up the relative path during recursion. A null
        // or missing source is only logged, which callers rely on for optional folders.
        if (srcFolder == null || srcFolder.exists() == false) {
            LogUtil.logDebug("transferFolder src=" + srcFolder);
            return;
        }
        // Only an exact "Voice/" is renamed. A top-level Voice folder therefore lands in VOICE/,
        // and its subfolders follow as "VOICE/sub/" because the renamed value is passed on, while
        // a nested ".../Voice/" keeps its case.
        if(targetFolderPath.equals("Voice/")) targetFolderPath = "VOICE/";

        //コピーするフォルダの中身を全て取得
        File[] items = srcFolder.listFiles();
        LogUtil.logDebug("transferFolder src=" + srcFolder.getPath() + " subFolderName=" + targetFolderPath + " isFile=" + srcFolder.isFile() + " isDirectory=" + srcFolder.isDirectory());
        for (int i = 0; i < items.length; i++) {
            //アイテムがフォルダの場合、再帰処理
            if (items[i].isDirectory()) {
                //ただしtmpフォルダだけは対象外
                if (items[i].getName().equals(mAppFileUtil.getTmpFolder(mContext).getName())) {
                    continue;
                }
                // Directories are skipped by name at every depth, whether they match the tmp
                // folder's name or one of these names; skipping databases is why restoreV1File
                // copies that folder with a separate call.
                if (items[i].getName().equals("cache")
                        || items[i].getName().equals("Cache")
                        || items[i].getName().equals("app_webview")
                        || items[i].getName().equals("code_cache")
                        || items[i].getName().equals("lib")
                        || items[i].getName().equals("app_pccache")
                        || items[i].getName().equals("databases")
                        || items[i].getName().equals("no_backup")
                        || items[i].getName().equals("BACKUP")
                ) {
                    continue;
                }
                transferFolder(items[i], targetFolder, targetFolderPath + items[i].getName() + "/");
            } else {
                //無視するファイル名
                String itemName = items[i].getName();
                // Skipped files include existing archives, so a backup never packs earlier .eba
                // files, along with lock files, logs and rList- files.
                if (itemName.endsWith(".eba")
                        || itemName.endsWith(".lock")
                        || itemName.startsWith("rList-")
                        || itemName.endsWith(".log")
                        || itemName.endsWith(".log_a")
                        || itemName.endsWith(".log_b")
                        || itemName.equals("lib")) {
                    continue;
                }
                //ファイルの場合
                File tmpFolder = new File(targetFolder.getPath() + "/" + targetFolderPath);
                if (tmpFolder.exists() == false) {
                    tmpFolder.mkdirs();
                }

                // Preference XML files named after a known package are renamed after the running
                // package. For example, "jp.co.velbemex.android.elenote2_preferences.xml" becomes
                // "<current package>_preferences.xml", so restoreFile finds them under the current
                // name.
                String targetName = items[i].getName();

                //パッケージ違い吸収対応
                if (items[i].getName().equals("jp.co.velbemex.android.ausmart.elenote_preferences.xml")) {
                    targetName = targetName.replace("jp.co.velbemex.android.ausmart.elenote", mContext.getPackageName());
                } else if (items[i].getName().equals("com.mobiroo.n.velbemex.elenote_preferences.xml")) {
                    targetName = targetName.replace("com.mobiroo.n.velbemex.elenote", mContext.getPackageName());
                } else if (items[i].getName().equals("jp.co.velbemex.android.elenote2_preferences.xml")) {
                    targetName = targetName.replace("jp.co.velbemex.android.elenote2", mContext.getPackageName());
                } else if (items[i].getName().equals("jp.co.velbemex.android.charis_preferences.xml")) {
                    targetName = targetName.replace("jp.co.velbemex.android.charis", mContext.getPackageName());
                } else if (items[i].getName().equals("com.mobiroo.n.velbemex.charis_preferences.xml")) {
                    targetName = targetName.replace("com.mobiroo.n.velbemex.charis", mContext.getPackageName());
                }

                if (items[i].exists() == true) {
                    transferFile(items[i].getPath(), targetFolder.getPath() + "/" + targetFolderPath + targetName);
                    LogUtil.logDebug("transferFile call " + items[i].getPath() + " to  " + targetFolder.getPath() + "/" + targetFolderPath + targetName + " copiedFile=" + (new File(targetFolder.getPath() + "/" + targetFolderPath + targetName).exists()) + " fromFile=" + (new File(items[i].getPath()).exists()) );
                }
            }
        }
    }


    //ファイルをコピーする
    private void transferFile(String source, String target) throws IOException {
        transferFile(source, target, 0);
    }
    //ファイルをコピーする
    private void transferFile(String source, String target, int count) throws IOException {
        // A zero-length source is not copied at all, so no empty file is created at the target and
        // an existing target file is left as is.
        if(new File(source).length() == 0)
        {
            return;
        }
        FileChannel channelSource = null;
        FileChannel channelTarget = null;

        try {
            File toFile = new File(target);
            toFile.getParentFile().mkdirs();
            channelSource = new FileInputStream(source).getChannel();
            channelTarget = new FileOutputStream(toFile).getChannel();

            LogUtil.logDebug("transferFile src=" + source + " target=" + target + " count=" + count + " channelSource.size()=" + channelSource.size());
            if( channelSource.size() != 0) channelSource.transferTo(0, channelSource.size(), channelTarget);
        } catch (FileNotFoundException e) {
            // A FileNotFoundException is retried after 50 ms with the count incremented, and the
            // call with count 2 rethrows, which allows at most three attempts (counts 0, 1 and 2).
            // An interrupt during the wait is logged and the method ends without rethrowing.
            if (count >= 2) {
                LogUtil.logDebug(e);
                throw e;
            }
            try {
                Thread.sleep(50);
                transferFile(source, target, ++count);
            } catch (InterruptedException e1) {
                LogUtil.logDebug(e1);
            }
        } catch (Exception e) {
            LogUtil.logDebug(e);
            throw e;
        } finally {
            if (channelSource != null) channelSource.close();
            if (channelTarget != null) channelTarget.close();
        }
    }


    public void showAppFileFolderLogs(File root, String logTag)
    {
    }
}

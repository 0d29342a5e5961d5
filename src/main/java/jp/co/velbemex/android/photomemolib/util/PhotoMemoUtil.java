/*
 * Batch operations over all stored photo memos: a search by title and tags, and moving image and
 * thumbnail paths between the old storage root AppFileUtil.APP_EXTERNAL_PATH2 and the app-specific
 * external files directory. Each method opens its own Realm through PhotoMemoRealmHelper and
 * closes it before returning, and search results come back as unmanaged copies. getExportFileSize
 * and getOldFilePathList only read; photoMemoPathRestore and upgradeStorage rewrite stored paths
 * inside transactions, and upgradeStorage also copies the files themselves through
 * AppFileUtil.copyTo.
 */
package jp.co.velbemex.android.photomemolib.util;

import android.content.Context;
import android.net.Uri;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.UpgradeStorageError;

public class PhotoMemoUtil {
    /**
     * Conditions are ANDed: a record must contain the keyword in its title and every given tag
     * token, while a null or empty keyword or tag array adds no condition, so with neither every
     * record is returned.
     */
    public static List<PhotoMemoRealmData> searchPhotoMemoByKeyWordAndTag(Context context, String keyWord, long[] tagIDArray) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        RealmQuery<PhotoMemoRealmData> query = realm.where(PhotoMemoRealmData.class);

        if (keyWord != null && !keyWord.isEmpty()) {
            query.contains("title", keyWord);
        }
        if (tagIDArray != null && tagIDArray.length != 0) {
            // tag ids are stored in the tagId field as "{id}" tokens
            for (long tagId : tagIDArray) {
                // For tagIDArray {3, 12} the query needs both "{3}" and "{12}"; the braces keep 3
                // from matching inside {13}.
                query.contains("tagId", "{" + String.valueOf(tagId) + "}");
            }
        }
        RealmResults<PhotoMemoRealmData> results = query.findAll();
        // Sorted by updateDate ascending, so the oldest change comes first; sort returns a new
        // result, hence the reassignment.
        results = results.sort("updateDate");

        List<PhotoMemoRealmData> list = new ArrayList<>();
        if(results.size() != 0) {
            for (PhotoMemoRealmData data : results) {
                // Copies detach each record so the list survives realm.close below.
                list.add(PhotoMemoRealmHelper.copyRealmData(data));
            }
        }
        realm.close();

        return list;
    }

    public static void photoMemoPathRestore(Context context, String oldDirectory) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        RealmResults<PhotoMemoRealmData> results = realm.where(PhotoMemoRealmData.class).findAll();
        // One transaction covers every record, so all path rewrites commit together.
        realm.beginTransaction();
        for (int i = 0; i < results.size(); i++) {
            PhotoMemoRealmData data = results.get(i);
            // filePath replaces every occurrence of oldDirectory, while thumbPath replaces only
            // the first and treats oldDirectory as a regular expression. With oldDirectory
            // "/sd/app/" and files dir "/data/ext", "/sd/app/p.jpg" becomes "/data/ext/p.jpg".
            data.setFilePath(data.getFilePath().replace(oldDirectory, context.getExternalFilesDir("").getPath() + "/"));
            data.setThumbPath(data.getThumbPath().replaceFirst(oldDirectory, context.getExternalFilesDir("").getPath() + "/"));
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sums the on-disk lengths of images and thumbnails still under APP_EXTERNAL_PATH2; null paths
     * are skipped, and File.length returns 0 for a missing file, so such entries add nothing.
     */
    public static long getExportFileSize(Context context) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        RealmResults<PhotoMemoRealmData> results = realm.where(PhotoMemoRealmData.class).findAll();
        long size = 0;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getFilePath() != null && results.get(i).getFilePath().startsWith(AppFileUtil.APP_EXTERNAL_PATH2)) {
                size += new File(results.get(i).getFilePath()).length();
            }
            if (results.get(i).getThumbPath() != null && results.get(i).getThumbPath().startsWith(AppFileUtil.APP_EXTERNAL_PATH2)) {
                size += new File(results.get(i).getThumbPath()).length();
            }
        }
        realm.close();
        return size;
    }

    /**
     * Maps paths now inside the app files directory back to their APP_EXTERNAL_PATH2 form, one
     * entry per matching image and one per matching thumbnail, in record order; other paths are
     * left out.
     */
    public static List<String> getOldFilePathList(Context context) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        List<String> oldPathList = new ArrayList<>();
        RealmResults<PhotoMemoRealmData> results = realm.where(PhotoMemoRealmData.class).findAll();
        for (int i = 0; i < results.size(); i++) {
            PhotoMemoRealmData data = results.get(i);
            // contains rather than startsWith is used, so the files directory matching anywhere in
            // the path counts.
            if (data.getFilePath() != null && data.getFilePath().contains(context.getExternalFilesDir("").getPath())) {
                oldPathList.add(data.getFilePath().replace(context.getExternalFilesDir("").getPath(), AppFileUtil.APP_EXTERNAL_PATH2));
            }

            if (data.getThumbPath() != null && data.getThumbPath().contains(context.getExternalFilesDir("").getPath())) {
                oldPathList.add(data.getThumbPath().replaceFirst(context.getExternalFilesDir("").getPath(), AppFileUtil.APP_EXTERNAL_PATH2));
            }
        }

        realm.close();

        return oldPathList;
    }

    /**
     * Copies each file still under APP_EXTERNAL_PATH2 into the app files directory, then points
     * the record at the copy; a record whose old file is missing keeps its path.
     */
    public static void upgradeStorage(Context context, Uri treeUri) throws Exception {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        // This object collects a log of the steps and, on failure, the exception, and is itself
        // thrown at the end.
        UpgradeStorageError errorHandler = new UpgradeStorageError();
        errorHandler.addLog("PhotoMemo upgrade start");

        try {
            RealmResults<PhotoMemoRealmData> results = realm.where(PhotoMemoRealmData.class).findAll();
            for (int i = 0; i < results.size(); i++) {
                PhotoMemoRealmData data = results.get(i);

                if (data.getThumbPath() != null && data.getThumbPath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                    errorHandler.addLog("PhotoMemo upgrade start thumbData=" + data.getThumbPath() + " exist=" + new File(data.getThumbPath()).exists());
                    File oldFile = new File(data.getThumbPath());
                    if (oldFile.exists()) {
                        // Each file gets its own transaction, so files copied before a failure
                        // keep their updated paths.
                        realm.beginTransaction();
                        // The old root is swapped for the files directory plus a slash; here
                        // replaceFirst treats the root as a regular expression, while the image
                        // path below uses replace, which swaps every occurrence.
                        File newFile = new File(oldFile.getPath().replaceFirst(AppFileUtil.APP_EXTERNAL_PATH2, context.getExternalFilesDir("").getPath() + "/"));
                        AppFileUtil.copyTo(context, oldFile, newFile, treeUri);
                        data.setThumbPath(newFile.getPath());
                        realm.commitTransaction();
                    }
                }

                if (data.getFilePath() != null && data.getFilePath().contains(AppFileUtil.APP_EXTERNAL_PATH2)) {
                    errorHandler.addLog("PhotoMemo upgrade start data=" + data.getFilePath() + " exist=" + new File(data.getFilePath()).exists());
                    File oldFile = new File(data.getFilePath());
                    if (oldFile.exists()) {
                        realm.beginTransaction();
                        File newFile = new File(oldFile.getPath().replace(AppFileUtil.APP_EXTERNAL_PATH2, context.getExternalFilesDir("").getPath() + "/"));
                        AppFileUtil.copyTo(context, oldFile, newFile, treeUri);
                        data.setFilePath(newFile.getPath());
                        realm.commitTransaction();
                    }
                }
            }

        } catch (Exception e) {
            // The exception is stored rather than thrown so the finally block still runs and the
            // end line is still logged; it also ends the loop, leaving later records untouched.
            errorHandler.setException(e);
        } finally {
            // A failure inside copyTo or the setter leaves a transaction open; cancelling it
            // discards that record's path change.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }

        errorHandler.addLog("PhotoMemo upgrade end");
        // Callers learn of a failure only through this throw, after the log is complete.
        if (errorHandler.getException() != null) {
            throw errorHandler;
        }
    }
}

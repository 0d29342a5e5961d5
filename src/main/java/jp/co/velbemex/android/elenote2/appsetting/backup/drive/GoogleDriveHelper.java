/*
 * Wraps a Drive v2 client, authorised by a Google account credential, for backup upload and
 * restore. folderCreate builds a three-level folder chain ending in Backup, and getFolder finds
 * Backup folders under folders with a given title. fileCreate uploads a zip into one of those
 * folders, and getFileList lists ".eba" files under a set of folders. For restore,
 * isExtractableDriveData checks free internal space, and extractDriveData opens the file's content
 * as a stream from its download URL. Every network call runs synchronously, so callers must stay
 * off the UI thread.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.drive;

import android.content.Context;
import android.os.StatFs;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.utillib.LogUtil;

/**
 * Google Driveにアクセスするためのutil
 */
public class GoogleDriveHelper {

    private static final String PARENT_DRIVE_FOLDER_NAME = "VELBEMEX";
    public static final String DRIVE_FOLDER_NAME_OLD = "ScheduleSt";
    public static final String DRIVE_FOLDER_NAME = "Ferris";

    /**
     * One Drive client per helper is built in the constructor and used by every request; mContext
     * is used only for the free-space check.
     */
    com.google.api.services.drive.Drive mDriveService;
    Context mContext;

    public GoogleDriveHelper(GoogleAccountCredential credential, Context context) {

        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        mContext = context;

        // AndroidHttp picks a transport suited to the device's API level, and the credential
        // supplies the OAuth token on each request.
        mDriveService = new com.google.api.services.drive.Drive.Builder(AndroidHttp.newCompatibleTransport(), jsonFactory, credential).build();
    }

    /**
     * バックアップ用のフォルダを新規作成
     * 1.最上位 : VELBEMEX
     * 2.アプリ管理用 : DRIVE_FOLDER_NAME
     * 3.Backup
     *
     * @return Backupフォルダ
     * @throws Exception
     */
    public File folderCreate() throws Exception {
        // Each insert runs before the next child is built because the child's parent reference
        // needs the id Drive returned. Existing folders are not checked, so each call adds a new
        // chain.
        File parentFol = new File();
        parentFol.setTitle(PARENT_DRIVE_FOLDER_NAME);
        parentFol.setMimeType("application/vnd.google-apps.folder");

        // With no parents set, Drive v2 places this top folder in the root of My Drive.
        File insertRootFolder = mDriveService.files().insert(parentFol).execute();

        ParentReference rootParentReference = new ParentReference();
        rootParentReference.setId(insertRootFolder.getId());
        List<ParentReference> rootParentList = new ArrayList<ParentReference>();
        rootParentList.add(rootParentReference);

        File scheduleStFolder = new File();
        scheduleStFolder.setTitle(DRIVE_FOLDER_NAME);
        scheduleStFolder.setParents(rootParentList);
        scheduleStFolder.setMimeType("application/vnd.google-apps.folder");

        File insertScheduleStFolder = mDriveService.files().insert(scheduleStFolder).execute();

        ParentReference scheduleStParentReference = new ParentReference();
        scheduleStParentReference.setId(insertScheduleStFolder.getId());
        List<ParentReference> scJobParentList = new ArrayList<ParentReference>();
        scJobParentList.add(scheduleStParentReference);

        File backupFolder = new File();
        backupFolder.setTitle("Backup");
        backupFolder.setParents(scJobParentList);
        backupFolder.setMimeType("application/vnd.google-apps.folder");

        File insertbackUpFolder = mDriveService.files().insert(backupFolder).execute();
        return insertbackUpFolder;
    }

    /**
     * バックアップファイルをアップロードする.
     *
     * @param parentFolder 親フォルダ.
     * @param file         アップロードするファイル.
     * @throws IOException
     */
    public void fileCreate(File parentFolder, java.io.File file) throws IOException {

        ParentReference parentReference = new ParentReference();
        parentReference.setId(parentFolder.getId());
        List<ParentReference> scJobParentList = new ArrayList<ParentReference>();
        scJobParentList.add(parentReference);

        File boardFile = new File();
        boardFile.setParents(scJobParentList);
        // The Drive title is the local file name, extension included, so a restore list filtering
        // on ".eba" depends on the name given by the caller.
        boardFile.setTitle(file.getName());
        boardFile.setMimeType("application/zip");

        // The same zip MIME type is used for the metadata and for the uploaded content.
        FileContent mediaContent = new FileContent("application/zip", file);

        mDriveService.files().insert(boardFile, mediaContent).execute();
    }

    /**
     * 指定名のフォルダ直下にあるBackupフォルダを取得.
     *
     * @param folderName フォルダ名.
     * @return フォルダ.
     * @throws IOException
     */
    public List<File> getFolder(String folderName) throws Exception {

        Drive.Files.List mRequest = mDriveService.files().list();
        // The title match is exact and has no MIME type filter, so any file with that title is
        // returned, not only folders.
        mRequest.setQ("title='" + folderName + "'");

        List<File> folder = new ArrayList<File>();
        // Pages are read while the next page token is non-empty. An IOException is logged and
        // propagates to the caller.
        do {
            try {
                FileList files = mRequest.execute();
                folder.addAll(files.getItems());
                mRequest.setPageToken(files.getNextPageToken());
            } catch (IOException e) {
                LogUtil.logDebug(e);
                throw e;
            }
        } while (mRequest.getPageToken() != null &&
                mRequest.getPageToken().length() > 0);

        List<File> folderList = new ArrayList<File>();
        for(int i = 0; i < folder.size(); i++) {
            // Sends one list request per matching parent and reads only its first response page;
            // children whose title equals "Backup" exactly are kept.
            Drive.Files.List folderRequest = mDriveService.files().list();
            String folderQuery = "'" + folder.get(i).getId() + "' in parents ";
            folderRequest.setQ(folderQuery);
            FileList files = folderRequest.execute();
            List<File> foldersList = files.getItems();
            for(int n = 0; n < foldersList.size(); n++) {
                if(foldersList.get(n).getTitle().equals("Backup")) {
                    folderList.add(foldersList.get(n));
                }
            }
        }
        // Can be empty when no titled folder or no Backup child exists; BackupActivity then
        // creates a new chain.
        return folderList;
    }

    /**
     * ファイルを取得.
     *
     * @param folderList 検索するフォルダのリスト.
     * @return ファイル.
     * @throws IOException
     */
    public List<File> getFileList(List<File> folderList) throws Exception {
        List<File> fileList = new ArrayList<File>();

        Drive.Files.List mRequest = mDriveService.files().list();
        // Parents are joined with "or" inside parentheses: for ids A and B the query becomes "('A'
        // in parents or 'B' in parents)  and title contains '.eba'". An empty list yields an empty
        // "()" group.
        String query = "(";
        for (int i = 0; i < folderList.size(); i++) {
            query += "'" + folderList.get(i).getId() + "' in parents";
            if (i != folderList.size() -1) {
                query += " or ";
            }
        }
        query += ") ";

        mRequest.setQ(query + " and title contains '.eba'");
        LogUtil.logDebug("getFileList query=" + query + " and title contains '.eba'");

        List<File> mFileList = new ArrayList<File>();
        do {
            try {
                FileList files = mRequest.execute();
                mFileList.addAll(files.getItems());
                mRequest.setPageToken(files.getNextPageToken());
            } catch (IOException e) {
                LogUtil.logDebug(e);
                // A failed page is logged, and clearing the token ends the loop, so files from
                // earlier pages are still returned instead of an exception.
                mRequest.setPageToken(null);
            }
        } while (mRequest.getPageToken() != null &&
                mRequest.getPageToken().length() > 0);

        // Copies the results into a separate list that holds the same File objects.
        for (int i = 0; i < mFileList.size(); i++) {
            fileList.add(mFileList.get(i));
        }
        return fileList;
    }

    /**
     * Drive上のファイルを取得.
     *
     * @param fileId ファイルのID.
     * @return ファイル.
     * @throws IOException
     */
    public File getFile(String fileId) throws IOException {
        File file = mDriveService.files().get(fileId).execute();
        return file;
    }


    /**
     * ファイルを抽出可能かどうかを判定.
     *
     * @param file ファイル.
     * @return true:抽出可能、false:抽出不可能.
     * @throws IOException
     */
    public boolean isExtractableDriveData(File file) throws IOException {
        // Free space is the block size times the available blocks of the internal files directory,
        // and the long cast keeps that product from overflowing int. The file must fit twice: a 40
        // MB file needs at least 80 MB free.
        StatFs statFs = new StatFs(mContext.getFilesDir().getPath());

        // 利用可能容量がファイルサイズの2倍以上あるか判定
        return (file.getFileSize() * 2)
                <= (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
    }

    /**
     * ファイルをダウンロード.
     *
     * @param file Google Driveファイル情報.
     * @return ダウンロードしたファイル.
     * @throws IOException
     */
    public InputStream extractDriveData(File file) throws Exception {
        // The caller owns the returned stream and must close it; the result is null when the file
        // has no download URL.
        InputStream stream = downloadFile(mDriveService, file);
        return stream;
    }

    public InputStream downloadFile(com.google.api.services.drive.Drive service, File file)
            throws Exception {
        // The GET goes through the client's request factory, so it carries the credential; the
        // response body is returned unread as a stream.
        if (file.getDownloadUrl() != null && file.getDownloadUrl().length() > 0) {
            com.google.api.client.http.HttpResponse resp =
                    service.getRequestFactory()
                            .buildGetRequest(new GenericUrl(file.getDownloadUrl()))
                            .execute();
            return resp.getContent();
        } else {
            // The file doesn't have any content stored on Drive.
            return null;
        }
    }
}

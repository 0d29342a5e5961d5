/*
 * Downloads remote files over HTTPS with a RestTemplate and writes them under the app's private
 * files directory. downloadAndSaveFile saves one file, or unpacks a zip, into
 * saveFolder/parentFolder, where parentFolder is the URL's second-to-last path segment.
 * downloadOnePoint fetches twelve numbered files into template/onepoint. Both copy through the
 * single byte buffer held by the instance and close their streams in finally blocks.
 */
package jp.co.velbemex.android.elenote2.rest;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.velbemex.android.utillib.LogUtil;

import org.springframework.core.io.Resource;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class FileDownloader {

    public static final String FOLDERNAME_TEMPLATE         = "template";
    public static final String FOLDERNAME_TEMPLATE_ONEPOINT         = "template/onepoint";
    public static final String FOLDERNAME_FONT             = "font";

    RestTemplate template = new RestTemplate(true);
    Context mContext;

    private final int BUFFER_SIZE = 1024;
    private byte[] buffer = new byte[BUFFER_SIZE];

    public FileDownloader(Context context) {
        mContext = context;
    }

    /**
     * ファイルのダウンロード＆保存
     */
    public String downloadAndSaveFile(String urlPath, String saveFolder) throws Exception {
        // An empty or null URL returns null without any network call.
        if (TextUtils.isEmpty(urlPath)) return null;

        String savepath = "";

        Uri uri = Uri.parse(urlPath);
        // The URL needs at least two path segments, or this index goes negative and throws. For
        // a/b/c.json, parentFolder is b and the file is saved as files/saveFolder/b/c.json.
        String parentFolder = uri.getPathSegments().get(uri.getPathSegments().size() - 2);
        LogUtil.logDebug("parentSubFolder=" + parentFolder);

        ResponseEntity<Resource> response = template.exchange(urlPath.replace("http://", "https://"), HttpMethod.GET, null,
                Resource.class);

        // フォルダ作成 ==========================================================================================
        File subFolder = new File(mContext.getFilesDir().getPath() + "/" + saveFolder + "/" + parentFolder + "/");
        subFolder.mkdirs();

        // ファイル出力 ==========================================================================================
        InputStream inputStream = response.getBody().getInputStream();
        savepath = subFolder.getPath() + "/" + uri.getLastPathSegment();
        // Any .zip anywhere in the URL string, not just at the end, selects the unzip path.
        if (urlPath.lastIndexOf(".zip") == -1) {
            // .jsonファイルなどそのままのファイル名で残す
            BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
            try {
                FileOutputStream fos = new FileOutputStream(savepath);
                try {
                    int count = 0;
                    // read returns -1 at end of stream, and each pass writes exactly the count
                    // read, so a short final chunk is not padded.
                    while ((count = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                bis.close();
            }
        }
        else {
            // .zipの場合は解凍する 中に含まれるファイル名で復元する

            // 解凍する（parentFolderに直接解凍）=========================================================================
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(inputStream, BUFFER_SIZE));
            try {
                ZipEntry zipEntry = null;
                while ((zipEntry = zis.getNextEntry()) != null) {
                    // 保存先フォルダの外を指すエントリは書き出さない
                    File entryFile = new File(subFolder, zipEntry.getName());
                    // Entries whose canonical path does not lie below subFolder are skipped, so
                    // names such as ../x are never written outside it.
                    if (!entryFile.getCanonicalPath().startsWith(subFolder.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Directory entries only create folders. For file entries the parent folders
                    // are created first, because an entry may arrive before its directory entry or
                    // with none at all.
                    if (zipEntry.isDirectory()) {
                        entryFile.mkdirs();
                        continue;
                    }
                    entryFile.getParentFile().mkdirs();
                    // savepath is overwritten for each file. The zip branch therefore returns the
                    // last extracted file, or the URL-based path if the archive held no file
                    // entries that were written.
                    savepath = subFolder.getPath() + "/" + zipEntry.getName();
                    FileOutputStream fos = new FileOutputStream(savepath);
                    try {
                        int n = 0;
                        // ZipInputStream.read stops at the end of the current entry, so each pass
                        // copies one entry.
                        while ((n = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, n);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                }
            } finally {
                zis.close();
            }
        }

        LogUtil.logDebug("FileDownloader downloadAndSaveFile path=" + savepath);

        return savepath;
    }

    /**
     * ワンポイントダウンロード 動的にファイル名が変わるため
     */
    public String downloadOnePoint(String urlPathFormat) throws Exception {

        String savepath = "";

        File subFolder = new File(mContext.getFilesDir().getPath() + "/" + FOLDERNAME_TEMPLATE_ONEPOINT + "/");
        subFolder.mkdirs();

        try {
            // Downloads files 1 through 12 by putting the number, as text, into the format
            // placeholder. For example, item_%s.png becomes item_1.png up to item_12.png, each
            // saved under its last path segment.
            for (int i = 1; i <= 12; i++) {
                String urlPath = String.format(urlPathFormat, Integer.toString(i));

                ResponseEntity<Resource> response = template.exchange(urlPath.replace("http://", "https://"), HttpMethod.GET, null,
                        Resource.class);

                Uri uri = Uri.parse(urlPath);

                // ファイル出力 ==========================================================================================
                InputStream inputStream = response.getBody().getInputStream();
                savepath = subFolder.getPath() + "/" + uri.getLastPathSegment();

                BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
                try {
                    FileOutputStream fos = new FileOutputStream(savepath);
                    try {
                        int count = 0;
                        while ((count = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    bis.close();
                }

                LogUtil.logDebug("FileDownloader downloadOnePoint path=" + savepath);
            }

            String[] splitArray0 = urlPathFormat.split("/");
            // The returned path ends with the format's last slash-separated piece, placeholder
            // included. For x/item_%s.png it is files/template/onepoint/item_%s.png.
            String folderPath = splitArray0[splitArray0.length - 1];
            LogUtil.logDebug("FileDownloader downloadOnePoint parentFolder return=" + subFolder.getPath() + "/" + folderPath);

            // フォルダのフルパスを返す
            return subFolder.getPath() + "/" + folderPath;

        } catch (IOException e) {
            // Only IOException yields null. Other exceptions, including those from the HTTP
            // exchange, reach the caller, and files already saved stay on disk.
            LogUtil.logDebug(e);
            return null;
        }
    }
}

/*
 * Handles ACTION_VIEW intents that carry a timetable file. It turns the intent's URI into a
 * readable local path, asks the user to confirm, then reads the whole file on a worker thread and
 * passes its text to TimetableJsonSaveTools, which stores it in Realm. The path is kept in a field
 * so that, when storage permission must be requested first, onRequestPermissionsResult can restart
 * the import with it. The import result, an unreadable file and a permission denial each end with
 * a dialog or a finish() call.
 */
package jp.co.velbemex.android.timetablelib;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.timetablelib.tools.TimetableJsonSaveTools;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

public class TimetableReceiveActivity extends AppCompatActivity {

    private Handler mHandler = new Handler();
    private AppProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mProgress = new AppProgressDialog(this);

        // Launches without the ACTION_VIEW action return here before any dialog is built.
        if (getIntent() == null || getIntent().getAction() == null
                || !Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            return;
        }

        // getPath may copy the content into the cache directory; the result is kept in the field
        // for a retry after the permission request.
        path = getPath(getIntent().getData());
        File file = null;
        if (path != null) {
            LogUtil.logDebug("path:" + path);
            file = new File(path);
        }

        // A path that could not be resolved, or a file that does not exist, leads to the
        // cannot-receive dialog.
        if (file != null && file.exists()) {
            new AlertDialog.Builder(this).setMessage(R.string.timetable_reception_message).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    importTimetable(path);
                }
            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finish();
                }
            }).show();
        } else {
            new AlertDialog.Builder(this).setMessage(R.string.timetable_cant_receive_message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finish();
                }
            }).show();
        }
    }

    /**
     * Written in onCreate and read again by onRequestPermissionsResult after the user grants the
     * permission.
     */
    String path;

    private void importTimetable(final String path) {

        // Storage permission is requested only on API 23 to 28; on other versions the import goes
        // ahead whatever the check returns.
        if (PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            // No progress dialog yet; the import restarts from onRequestPermissionsResult.
            return;
        }

        mProgress.show();

        new Thread() {
            @Override
            public void run() {

                boolean result;

                // Uses the application context for the worker thread's own Realm, which is closed
                // in the finally block.
                Realm realm = TimetableUtil.openRealm(getApplicationContext());
                FileInputStream in = null;
                try {
                    in = new FileInputStream(path);
                    // The buffer is sized from available() and filled by one read call, and the
                    // bytes become a String in the platform default charset.
                    int length = in.available();

                    byte tmp[] = new byte[length];
                    in.read(tmp);
                    in.close();

                    String txt = new String(tmp);

                    TimetableJsonSaveTools tool = new TimetableJsonSaveTools(realm);

                    // The saver's boolean becomes the dialog result; only an IOException is turned
                    // into a failure here.
                    result = tool.saveRealmFromJson(txt);

                } catch (IOException e) {
                    LogUtil.logDebug(e);
                    result = false;
                } finally {
                    // Covers the case where an exception skips the explicit close above.
                    AppFileUtil.closeQuietly(in);
                    realm.close();
                }
                // The anonymous Runnable can only capture an effectively final local, hence the
                // copy.
                final boolean finalResult = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.dismiss();
                        showResultDialog(finalResult);
                    }
                });
            }
        }.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every entry must be granted; an empty grantResults array also counts as all granted.
        boolean allOk = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allOk = false;
            }
        }

        if(allOk) {
            if(!TextUtils.isEmpty(path)) {
                importTimetable(path);
            }
        }else {
            // Any denial closes the activity without importing.
            finish();
        }
    }

    private void showResultDialog(final boolean result) {
        String message = result ? getString(R.string.timetable_import_result_success_message) : getString(R.string.timetable_import_result_failure_message);

        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).show();
    }

    /**
     * A file: URI gives its path directly. A content: URI is first queried for the DATA column; if
     * that yields nothing, the stream is copied to a cache file and that file's path is returned.
     * Other schemes return null.
     */
    private String getPath(Uri uri){
        String scheme = uri.getScheme();
        String ret = null;
        try {
            if (ContentResolver.SCHEME_FILE.equals(scheme)){
                ret = uri.getPath();
            } else if(ContentResolver.SCHEME_CONTENT.equals(scheme)){
                // 指定されたURIの情報を取得
                Uri ret_uri = uri.buildUpon().build();

                // コンテントプロバイダで使用可能なカラム情報を取得
                String[] columns_name = { MediaStore.Images.ImageColumns.DATA };

                // コンテントプロバイダに対してクエリ発行
                Cursor cursor = getContentResolver().query(ret_uri, columns_name, null, null, null);

                if (cursor != null) {
                    // A provider without a DATA column (e.g. a FileProvider) leaves ret null for the copy below.
                    if (cursor.moveToFirst() && cursor.getColumnIndex(columns_name[0]) >= 0) {
                        ret = cursor.getString(cursor.getColumnIndex(columns_name[0]));
                    }
                    cursor.close();
                }
                // Fallback copy in 1024-byte chunks; each import overwrites the same temp.tmpfile
                // in the cache directory.
                if(null == ret) {
                    //Buffer to store the data
                    byte[] byteBuffer = new byte[1024];
                    InputStream is = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        is = getContentResolver().openInputStream(uri);
                        if(is != null) {
                            //Open a stream to write the file
                            fileOutputStream = new FileOutputStream(getCacheDir().getPath()+ "/" + "temp.tmpfile");
                            int readLength;
                            // The loop ends when read returns 0 or -1.
                            while((readLength = is.read(byteBuffer)) > 0){
                                //Write from our buffer to the file
                                fileOutputStream.write(byteBuffer, 0, readLength);
                            }
                            fileOutputStream.close();
                            is.close();
                            // ret is set only after the whole stream is copied, so a failed copy
                            // leaves null and onCreate shows the cannot-receive dialog.
                            ret = getCacheDir().getPath()+"/"+"temp.tmpfile";
                        }
                    } catch (IOException e) {
                        LogUtil.logDebug(e);
                    } finally {
                        AppFileUtil.closeQuietly(fileOutputStream);
                        AppFileUtil.closeQuietly(is);
                    }
                }
            }
            LogUtil.logDebug("path:"+ret);

        } catch (Exception ex) { }
        return ret;
    }
}

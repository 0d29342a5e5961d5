/*
 * Lets the user pick a folder through the system document-tree picker and writes a named backup
 * archive into it. onCreate builds the helper and progress dialog and, on Android 6 through 9
 * only, asks for storage write permission; the screen closes if that is refused. The picker result
 * sets backupFolder, persists access to the tree and enables the next button. Next shows the
 * dialog and runs the backup on a background thread, whose result comes back on the UI thread to
 * open the finish screen or report the failure.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.device;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupHelper;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity_;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

@EActivity(R.layout.activity_device_backup)
public class DeviceBackupActivity extends AppCompatActivity {

    @ViewById(R.id.bt_next) Button nextBtn;
    @ViewById(R.id.et_folder_name) EditText folderNameEt;
    @ViewById(R.id.bt_select_folder) Button selectFolderBtn;
    @ViewById(R.id.et_backup_name) EditTextWithDeleteButton mBackupNameEt;
    @ViewById(R.id.iv_header) ImageView mHeaderIv;
    Dialog mProgressDialog;
    BackupHelper mBackupHelper;
    /**
     * Set only in onActivityResult and read by backupFiles and onBackupFinished, so a folder must
     * be picked before a backup starts.
     */
    DocumentFile backupFolder;
    /**
     * The default backup name is the current local time as year, month and day, an underscore,
     * then hours, minutes and seconds: 15 characters in all.
     */
    SimpleDateFormat backupFileFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackupHelper = new BackupHelper(this);
        mProgressDialog = SimpleDialogUtil.createSimpleProgressDialog(this, getString(R.string.text_progress_backup));

        // Below API 23 or above 28 no request is made; onRequestPermissionsResult does not check
        // request code 99 and closes the screen on any denial.
        if (PermissionUtil.checkSelfPermission(DeviceBackupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        99);
            }
        }
    }

    @TargetApi(19)
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent resultData) {

        // requestCode is not checked, so any OK result that carries a URI is taken as the tree
        // chosen through the picker started with code 1.
        if (resultCode == Activity.RESULT_OK) {
            if (resultData != null && resultData.getData() != null) {
                Uri treeUri = resultData.getData();
                LogUtil.logDebug("onActivityResult treeUri=" + treeUri);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        // First tries a self-grant that includes the persistable flag; if that
                        // combination throws IllegalArgumentException, it retries with read and
                        // write only, and a SecurityException is just logged.
                        grantUriPermission(getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    } catch (IllegalArgumentException e) {
                        grantUriPermission(getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (SecurityException e) {
                        LogUtil.logDebug(e);
                    }

                    // Only the read and write bits from the picker's result are kept, because
                    // takePersistableUriPermission accepts only those; persisting keeps access to
                    // the tree across restarts.
                    int takeFlags = resultData.getFlags();
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }

                // On Android 8 and later the resolved document path is only logged; a
                // FileNotFoundException is logged and ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        final Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                DocumentsContract.getTreeDocumentId(treeUri));
                        LogUtil.logDebug("onActivityResult file path="+ DocumentsContract
                                .findDocumentPath(getContentResolver(), docUri)
                                .getPath());
                    } catch (FileNotFoundException e) {
                        LogUtil.logDebug(e);
                    }
                }

                // The DocumentFile wraps the tree so BackupHelper can create the archive inside
                // it, and its display name fills the folder field.
                backupFolder = DocumentFile.fromTreeUri(this, treeUri);
                LogUtil.logDebug("onActivityResult file name=" + backupFolder.getName());

                folderNameEt.setText(backupFolder.getName());
                nextBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean permissionAllow = true;
        // One denied entry is enough to set permissionAllow false; an empty grantResults array, as
        // when the request is interrupted, leaves it true and the screen stays open.
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionAllow = false;
            }
        }

        if(!permissionAllow) {
            finish();
        }
    }

    @AfterViews
    public void initialize() {
        mHeaderIv.setImageResource(R.drawable.bg_header_backup_device);
        mBackupNameEt.setText(backupFileFormat.format(new Date()));

        selectFolderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's result arrives in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Click(R.id.bt_back)
    public void onBackButtonClicked(View v) {
        finish();
    }

    @Click(R.id.bt_next)
    public void onNextButtonClicked(View v) {
        String backupName = mBackupNameEt.getText().toString();
        // An empty name does nothing at all: no dialog is shown and no message appears.
        if (TextUtils.isEmpty(backupName)) {
            return;
        }

        mProgressDialog.show();
        backupFiles(backupName);
    }

    /**
     * Runs on an AndroidAnnotations background thread. createBackupFile writes into backupFolder
     * and returns a path, then the temp folder is cleaned. Any exception from either step is
     * reported as ERROR_TYPE_IO, with its stack trace as a string.
     */
    @Background
    public void backupFiles(String backupName) {
        LogUtil.logDebug("backupFiles start");

        String filePath = null;
        try {
            filePath = mBackupHelper.createBackupFile(backupFolder, backupName);
            LogUtil.logDebug("backupFiles makeZipFile end path=" + filePath);
            mBackupHelper.cleanTmpFolder();

            // onBackupFinished ignores the error type when result is true, so this value has no
            // effect.
            onBackupFinished(filePath, true, BackupRestoreErrorActivity.ERROR_TYPE_NETWORK, "");
        }
        catch (Exception e) {
            LogUtil.logDebug(e);
            onBackupFinished(null, false, BackupRestoreErrorActivity.ERROR_TYPE_IO, LogUtil.toStackTraceStr(e));
        }

    }

    /**
     * Runs on the UI thread because it dismisses the dialog and starts activities. Success passes
     * the path and the folder URI to the finish screen and closes this one; on failure this screen
     * stays open, so the user can try again.
     */
    @UiThread
    public void onBackupFinished(String filePath, boolean result, int errorType, String stacktrace) {
        mProgressDialog.dismiss();

        if (result) {
            Intent intent = new Intent(this, BackupFinishActivity_.class);
            intent.putExtra("isDeviceMode", true);
            intent.putExtra("filePath", filePath);
            intent.putExtra("folder", backupFolder.getUri());
            startActivity(intent);
            finish();
        }
        else {
            // Outside Japanese locales a simple dialog replaces the detailed error screen, whose
            // inquiry body uses Japanese labels.
            if (!LocaleUtil.isJapanese()) {
                SimpleDialogUtil.createSimpleDialog(this, getString(R.string.backup_error_failed_drive_upload)).show();
            } else {
                Intent intent = new Intent(this, BackupRestoreErrorActivity_.class);
                intent.putExtra("fucn_type", BackupRestoreErrorActivity.FUNC_TYPE_BACKUP);
                intent.putExtra("error_type", errorType);
                intent.putExtra("error_stacktrase", stacktrace);
                intent.putExtra("isDeviceMode", true);
                startActivity(intent);
            }
        }
    }
}

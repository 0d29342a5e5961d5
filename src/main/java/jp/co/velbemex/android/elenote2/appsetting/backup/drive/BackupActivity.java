/*
 * Creates a backup archive on the device and uploads it to a Backup folder on Google Drive, using
 * the account stored under "backup_account". onCreate prepares the backup helper, a progress
 * dialog and a Drive helper built from the shared credential, and the view setup pre-fills the
 * name with a timestamp. The next button shows the progress dialog and runs backupFiles in the
 * background. That method builds the archive, finds or creates the Drive folder, uploads, cleans
 * up, and reports through onBackupFinished on the UI thread with a success flag, an error code and
 * a stack trace.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.drive;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.api.services.drive.model.File;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupHelper;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity_;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.AbstGoogleAccountSettingActivity;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

@EActivity(R.layout.activity_backup)
public class BackupActivity extends AbstGoogleAccountSettingActivity {

    GoogleDriveHelper mGoogleDriveHelper;
    BackupHelper mBackupHelper;
    Dialog mProgressDialog;

    @ViewById(R.id.et_backup_name)
    EditTextWithDeleteButton mBackupNameEt;

    /**
     * Produces 15-character names: eight date digits, an underscore and six time digits, so names
     * sort by creation time.
     */
    SimpleDateFormat backupFileFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackupHelper = new BackupHelper(this);
        mProgressDialog = SimpleDialogUtil.createSimpleProgressDialog(this, getString(R.string.text_preset_freetime_search_header));

        // アカウントを設定する
        String accountName = "";
        // An empty string is the default when no account has been saved yet.
        mCredential.setSelectedAccountName(PreferenceHelper.read(this, "backup_account", accountName));
        mGoogleDriveHelper = new GoogleDriveHelper(mCredential, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean isPermission = true;
        for(int i = 0; i < grantResults.length; i++) {
            isPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED ? isPermission:false;
        }

        // Any denial finishes the screen; when all are granted, or the result array is empty, the
        // saved account is applied to the credential again.
        if(isPermission){
            String accountName = "";
            mCredential.setSelectedAccountName(PreferenceHelper.read(this, "backup_account", accountName));
        }else{
            finish();
        }
    }

    @Override
    public String[] getRequestPermissionTags(){
        // Write access to external storage is requested only up to API 28; contacts access is
        // requested on every version.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }else {
            return new String[]{Manifest.permission.READ_CONTACTS};
        }
    }

    @AfterViews
    public void initialize(){
        mBackupNameEt.setText(backupFileFormat.format(new Date()));
    }

    public void onBackButtonClicked(View v){
        finish();
    }

    public void onNextButtonClicked(View v){
        String backupName = mBackupNameEt.getText().toString();
        // An empty name does nothing, and the progress dialog is not shown.
        if(TextUtils.isEmpty(backupName)){
            return;
        }

        mProgressDialog.show();
        backupFiles(backupName);
    }

    @UiThread
    public void onBackupFinished(boolean isSuccess, int errorID, String stackTrase){
        // Runs on the UI thread because backupFiles calls it from a background thread, and the
        // progress dialog is dismissed on every outcome.
        mProgressDialog.dismiss();
        if(isSuccess){
                startActivity(new Intent(this, BackupFinishActivity_.class));
                finish();
        }else{
            // Only a Japanese locale gets the detailed error screen, with function type 0 and the
            // error code and stack trace as extras; other locales see one generic Drive upload
            // message whatever the code.
            if(LocaleUtil.isJapanese()) {
                Intent intent = new Intent(this, BackupRestoreErrorActivity_.class);
                intent.putExtra("fucn_type", 0);
                intent.putExtra("error_type", errorID);
                intent.putExtra("error_stacktrase", stackTrase);
                startActivity(intent);
            }else{
                SimpleDialogUtil.createSimpleDialog(BackupActivity.this, getString(R.string.backup_error_failed_drive_upload)).show();
            }
        }
    }

    @Background
    public void backupFiles(String fileName){
        // Each of the three stages catches its own exception and reports a distinct code: 1 when
        // the local archive cannot be made, 0 when the Drive lookup or upload fails, and 3 when
        // cleanup fails. A failing stage returns before any later stage runs.
        LogUtil.logDebug("backupFiles start");
        String backupFilePath;
        try{
            backupFilePath = mBackupHelper.createBackupFile(null, fileName);
            LogUtil.logDebug("backupFiles makeZipFile end path=" + backupFilePath);
        }catch(Exception e){
            LogUtil.logDebug(e);
            onBackupFinished(false, 1, LogUtil.toStackTraceStr(e));
            return;
        }

        try{
            List<File> folderList = mGoogleDriveHelper.getFolder(GoogleDriveHelper.DRIVE_FOLDER_NAME);
            LogUtil.logDebug("backupFiles getParentFolder folder=" + folderList);

            // When no Backup folder exists, folderCreate makes a new three-level folder chain and
            // its Backup folder is added; getFolder returns an ArrayList, so the add succeeds.
            if(folderList.size() == 0){
                File makeFolder = mGoogleDriveHelper.folderCreate();
                folderList.add(makeFolder);
                LogUtil.logDebug("backupFiles makeParentFolder folder=" + folderList);
            }

            // When several Backup folders match, the upload goes to the first one returned.
            mGoogleDriveHelper.fileCreate(folderList.get(0), new java.io.File(backupFilePath));
            LogUtil.logDebug("backupFiles fileCreate end");
        }catch(Exception e){
            LogUtil.logDebug(e);
            onBackupFinished(false, 0, LogUtil.toStackTraceStr(e));
            return;
        }

        try{
            mBackupHelper.cleanTmpFolder();

            java.io.File backupFile = new java.io.File(backupFilePath);
            // The local archive is removed only after a successful upload, and the boolean result
            // of delete is ignored.
            backupFile.delete();

            onBackupFinished(true,0, "");
        }catch(Exception e){
            LogUtil.logDebug(e);
            onBackupFinished(false, 3, LogUtil.toStackTraceStr(e));
        }
    }

    /**
     * Nothing is done on auth completion here; the account comes from preferences in onCreate.
     */
    @Override
    public void completeAuth(String accountName){

    }
}

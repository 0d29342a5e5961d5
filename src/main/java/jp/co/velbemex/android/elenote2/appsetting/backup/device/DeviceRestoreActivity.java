/*
 * Restores app data from a backup archive on the device, given either a file path or a content
 * URI. onCreate posts FinishCalendarActivityEvent, saves the app version and, on Android 6 through
 * 9, asks for storage write permission. Next cancels every stored calendar alarm. A background
 * thread then extracts the zip, deletes the Realm database with retries and restores the files.
 * finishRestore runs on the UI thread to re-register alarms from the resulting data, restart auto
 * sync if it is enabled, and open the finish screen or report the error.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.device;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupHelper;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.RestoreFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.FinishCalendarActivityEvent;
import jp.co.velbemex.android.elenote2.calendar.notification.CalendarAlarmUtils;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.todolib.sync.TodoSyncReceiver;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

@EActivity(R.layout.activity_device_restore)
public class DeviceRestoreActivity extends AppCompatActivity {

    @Extra("file_title") String mFileTitle;
    /**
     * mFilePath takes precedence; mFileUri is parsed only when no path was passed, so at least one
     * of the two must be supplied.
     */
    @Extra String mFilePath;
    @Extra("file_uri") String mFileUri;
    @ViewById(R.id.tv_backup_name) TextView mBackupNameTv;
    @ViewById(R.id.iv_header) ImageView mHeaderIv;

    Dialog mProgressDialog;
    BackupHelper mBackupHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackupHelper = new BackupHelper(this);
        mProgressDialog = SimpleDialogUtil.createSimpleProgressDialog(this, getString(R.string.text_progress_restore));

        // Logs the stored "backup_account" preference, or an empty string if none is stored.
        LogUtil.logDebug(PreferenceHelper.read(this, "backup_account", ""));


        if (PermissionUtil.checkSelfPermission(DeviceRestoreActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        99);
            }
        }

        EventBus.getDefault().post(new FinishCalendarActivityEvent());
        ApplicationSettingUtil.saveApplicationVersion(getApplicationContext());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean permissionAllow = true;
        // One denied entry closes the screen; an empty grantResults array leaves it open.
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
        mBackupNameTv.setText(mFileTitle);
        mHeaderIv.setImageResource(R.drawable.bg_header_recovery_device);
    }

    @Click(R.id.bt_back)
    public void onBackButtonClicked(View v) {
        finish();
    }

    @Click(R.id.bt_next)
    public void onNextButtonClicked(View v) {
        mProgressDialog.show();

        // 復元の前にアラーム時刻を解除し、復元完了後に再登録する。
        Realm realm = RealmUtil.getInstance(this);
        RealmResults<CalendarNotificationRealmObject> pairlist = realm.where(CalendarNotificationRealmObject.class).findAll();
        CalendarAlarmUtils.cancelAlarm(this, pairlist);
        RealmUtil.close(realm);
        LogUtil.logDebug(RealmUtil.getStacks());

        startRestore();
    }

    /**
     * Runs on a background thread; the input stream is closed in finally, even when extraction
     * throws.
     */
    @Background
    public void startRestore() {
        LogUtil.logDebug("-----------------start restore-------------");
        String debugLog = "";
        mBackupHelper.showAppFileFolderLogs(new File("/data/data/jp.co.velbemex.android.charis/"), "");
        LogUtil.logDebug("----------------------------------------------");
        try {
            InputStream stream;
            if(mFilePath != null) {
                stream = new FileInputStream(mFilePath);
            }
            else {
                stream = getContentResolver().openInputStream(
                        Uri.parse(mFileUri) );
            }
            try {
                mBackupHelper.extractZip(stream);
            } finally {
                stream.close();
            }

            // debugLog ends up holding the RealmUtil stack snapshot taken at the last deletion
            // attempt; on failure it is appended to the stack trace sent to the error screen.
            debugLog = "";
            // Realmファイルの削除に失敗した場合は、少し待って再試行する。
            int retryCount = 3;
            // Makes up to three attempts, 300 ms apart. If the first two throw and the third
            // succeeds, the loop breaks. If the third also throws (i + 1 == 3), the exception goes
            // to the outer catch. Realm.deleteRealm throws while instances of that configuration
            // are still open.
            for (int i = 0; i < retryCount; i++) {
                try {
                    debugLog = RealmUtil.getStacks();
                    Realm.deleteRealm(RealmUtil.getConfigration(DeviceRestoreActivity.this));
                    break;
                }
                catch (Exception e) {
                    if (i + 1 == retryCount) {
                        throw e;
                    }
                    Thread.sleep(300);
                }
            }

            // The files are restored only after the old database has been deleted; the app version
            // is then saved again.
            mBackupHelper.restoreFile();
            LogUtil.logDebug("-----------------finished restore-------------");
            mBackupHelper.showAppFileFolderLogs(new File("/data/data/jp.co.velbemex.android.charis/"), "");
            LogUtil.logDebug("----------------------------------------------");

            ApplicationSettingUtil.saveApplicationVersion(this);

            // A failure in extraction, deletion or file restore is always reported as
            // ERROR_TYPE_DATA_EDIT, with isSDCardError set to true.
            finishRestore(true, true, 0, "");
        }
        catch (Exception e) {
            LogUtil.logDebug(e);
            finishRestore(false, true, BackupRestoreErrorActivity.ERROR_TYPE_DATA_EDIT,
                    LogUtil.toStackTraceStr(e) + "\nRealmStacks=" + debugLog);
        }
    }

    /**
     * Runs on the UI thread. Alarms are re-registered in both outcomes, from whatever rows the
     * database holds after the attempt.
     */
    @UiThread
    public void finishRestore(boolean result, boolean isSDCardError, int erroType, String stackTrace) {
        mProgressDialog.dismiss();

        // 復元が終わってからアラームを登録
        Realm realm = RealmUtil.getInstance(this);
        RealmResults<CalendarNotificationRealmObject> pairlist = realm.where(CalendarNotificationRealmObject.class).findAll();
        CalendarAlarmUtils.registerNotification(this, realm, pairlist);
        RealmUtil.close(realm);

        if (PreferenceHelper.read(this, "auto_sync_enable", false)) {
            // 自動同期を再開する。
            long interval = Integer.parseInt(PreferenceHelper.read(this, "auto_sync_time", "0")) * 60 * 1000;
            startAutoSync(interval);
        }

        if (result) {
            Intent intent = new Intent(this, RestoreFinishActivity_.class);
            intent.putExtra("backupName", mFileTitle);
            intent.putExtra("isDeviceMode", true);
            startActivity(intent);
            finish();
        }
        else {
            // False shows the disk-size dialog. True shows the detailed error screen in Japanese
            // locales and a generic dialog elsewhere. In every failure case this screen stays
            // open.
            if (!isSDCardError) {
                SimpleDialogUtil.createSimpleDialog(this, getString(R.string.restpre_error_disksize)).show();
            }
            else if (LocaleUtil.isJapanese()) {
                Intent intent = new Intent(this, BackupRestoreErrorActivity_.class);
                intent.putExtra("fucn_type", BackupRestoreErrorActivity.FUNC_TYPE_RESTORE);
                intent.putExtra("error_type", erroType);
                intent.putExtra("error_stacktrase", stackTrace);
                intent.putExtra("isDeviceMode", true);
                startActivity(intent);
            } else {
                SimpleDialogUtil.createSimpleDialog(this, getString(R.string.restore_error_other)).show();
            }
        }
    }

    private void startAutoSync(long interval) {
        TodoSyncReceiver.startSync(DeviceRestoreActivity.this);
    }
}

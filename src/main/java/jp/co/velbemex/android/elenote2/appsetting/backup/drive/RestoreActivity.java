/*
 * Restores app data from a backup file on Google Drive, as the screen that opens after
 * RestoreAttentionActivity passes the Drive file id, its title and a tutorial flag. onCreate
 * points the Drive credential at the account stored under "backup_account". Pressing next cancels
 * calendar alarms and starts startRestore on a background thread. startRestore fetches the file,
 * checks it, unzips it, replaces the local Realm data and then hands the outcome to finishRestore
 * on the UI thread. finishRestore re-registers alarms and restarts sync in every outcome, then
 * opens the finish screen, an error screen or a dialog.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.drive;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupHelper;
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
import jp.co.velbemex.android.utillib.account.AbstGoogleAccountSettingActivity;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

@EActivity(R.layout.activity_restore)
public class RestoreActivity extends AbstGoogleAccountSettingActivity {

	/**
	 * True when the restore began from the tutorial; it switches startRestore to restoreV1File and
	 * is passed on to the finish and error screens.
	 */
	@Extra("from_tutorial")
	boolean mFromTutorial = false;

	GoogleDriveHelper mGoogleDriveHelper;

	/**
	 * Created once in onCreate, shown when next is pressed and dismissed at the start of
	 * finishRestore.
	 */
	Dialog mProgressDialog;

	@ViewById(R.id.tv_app_title)
	TextView mBackupNameTv;

	@Extra("file_id")
	String mFileId;

	@Extra("file_title")
	String mFileTitle;

	BackupHelper mBackupHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBackupHelper = new BackupHelper(this);

		mProgressDialog = SimpleDialogUtil.createSimpleProgressDialog(this,
				this.getString(R.string.text_preview));

		// The account name read here is the one RestoreAttentionActivity.completeAuth wrote, so
		// Drive calls in startRestore use that account.
		LogUtil.logDebug(PreferenceHelper.read(this, "backup_account", ""));
		mCredential
				.setSelectedAccountName(PreferenceHelper.read(this, "backup_account", ""));
		mGoogleDriveHelper = new GoogleDriveHelper(mCredential, this);

		EventBus.getDefault().post(new FinishCalendarActivityEvent());

		// Saved here and again after a successful restore, so restored files cannot leave an older
		// stored version behind.
		ApplicationSettingUtil.saveApplicationVersion(getApplicationContext());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean allowed = true;
		// Any single denied permission makes allowed false; an empty result array leaves it true.
		for(int i=0; i<grantResults.length; i++) {
			if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
				//パーミッション不許可の場合はallowflgをfalseにする
				allowed = false;
			}
		}

		if(allowed){
			//パーミッション許可の場合
			mCredential.setSelectedAccountName(PreferenceHelper.read(this, "backup_account", ""));

		} else {
			//パーミッション不許可の場合
			finish();
		}
	}

	@Override
	public String[] getRequestPermissionTags() {
		// WRITE_EXTERNAL_STORAGE is requested only up to Android P (API 28); newer versions ask
		// for READ_CONTACTS alone.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			return new String[]{
					Manifest.permission.READ_CONTACTS,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			};
		}else{
			return  new String[]{ Manifest.permission.READ_CONTACTS};
		}
	}

	@Override
	public void completeAuth(String accountName) {
	}

	@AfterViews
	public void initialize() {
		mBackupNameTv.setText(mFileTitle);
	}

	@Click({ R.id.fl_backup })
	public void onBackButtonClicked(View v) {
		finish();
	}

	@Click(R.id.bt_next)
	public void onNextButtonClicked(View v) {
		mProgressDialog.show();

		Realm realm = RealmUtil.getInstance(this);
		// Alarms for the current notifications are cancelled before the data is replaced;
		// finishRestore re-registers from whatever Realm holds afterwards.
		CalendarAlarmUtils.cancelAlarm(this, realm.where(CalendarNotificationRealmObject.class).findAll());
		RealmUtil.close(realm);

		LogUtil.logDebug(RealmUtil.getStacks());
		startRestore();
	}

	@Background
	public void startRestore() {

		LogUtil.logDebug("-----------------start restore-------------");
		mBackupHelper.showAppFileFolderLogs(new File("/data/data/jp.co.velbemex.android.charis/"), "");
		LogUtil.logDebug("----------------------------------------------");

		com.google.api.services.drive.model.File driveFile;

		try {
			// Each Drive step has its own catch so the error screen gets a distinct error type: 0
			// for fetching or downloading, 1 for the extractable check, 3 for unzip and restore.
			driveFile = mGoogleDriveHelper.getFile(mFileId);
		} catch (Exception e) {
			LogUtil.logDebug(e);
			finishRestore(false, true, 0, LogUtil.toStackTraceStr(e));
			return;
		}

		try {
			if (!mGoogleDriveHelper.isExtractableDriveData(driveFile)) {
				// A file that is not extractable is not treated as a crash: showErrorPage is
				// false, so finishRestore shows a plain dialog instead of the error screen.
				finishRestore(false, false, 0, "");
				return;
			}
		} catch (Exception e) {
			LogUtil.logDebug(e);
			finishRestore(false, true, 1, LogUtil.toStackTraceStr(e));
			return;
		}

		InputStream inputStream;
		try {
			inputStream = mGoogleDriveHelper.extractDriveData(driveFile);
		} catch (Exception e) {
			LogUtil.logDebug(e);
			finishRestore(false, true, 0, LogUtil.toStackTraceStr(e));
			return;
		}

		String realmStacks = "";
		try {
			try {
				mBackupHelper.extractZip(inputStream);
			} finally {
				// The stream is closed even if extractZip throws; that exception still reaches the
				// outer catch with type 3.
				inputStream.close();
			}
			if (mFromTutorial) {
				mBackupHelper.restoreV1File(true);
			} else {
				// Deleting the Realm is tried up to three times with 300 ms sleeps between tries,
				// at most 600 ms of waiting, and the third failure is rethrown to the outer catch.
				for (int i = 0; i<3; i++) {
					try {
						// The open-instance stacks are captured before each try so a final failure
						// can report them next to the stack trace.
						realmStacks = RealmUtil.getStacks();
						Realm.deleteRealm(RealmUtil.getConfigration(this));
						break;
					} catch (Exception e) {
						// 300msスリープを3回リトライ
						// 3度目も失敗した場合は例外をthrowする
						if (i == 2) {
							throw e;
						} else {
							Thread.sleep(300);
						}
					}
				}
				mBackupHelper.restoreFile();
			}

			LogUtil.logDebug("-----------------finished restore-------------");
			mBackupHelper.showAppFileFolderLogs(new File("/data/data/jp.co.velbemex.android.charis/"), "");
			LogUtil.logDebug("----------------------------------------------");

			ApplicationSettingUtil.saveApplicationVersion(this);
			finishRestore(true, true, 0, "");
		} catch (Exception e) {
			LogUtil.logDebug(e);
			// Error type 3 covers unzip, Realm deletion and file restore failures, and the
			// recorded Realm stacks are appended to the trace.
			finishRestore(false, true, 3, LogUtil.toStackTraceStr(e) + "\n" + "RealmStacks=" + realmStacks);
		}
	}

	@UiThread
	public void finishRestore(boolean successed, boolean showErrorPage, int errorType, String errorStacktrase) {
		mProgressDialog.dismiss();

		//アラーム通知を再セット.
		Realm realm = RealmUtil.getInstance(this);
		// Runs whether the restore succeeded or failed, so alarms cancelled in onNextButtonClicked
		// come back from the data now in Realm.
		CalendarAlarmUtils.registerNotification(this, realm, realm.where(CalendarNotificationRealmObject.class).findAll());
		RealmUtil.close(realm);

		boolean autoSyncEnable = PreferenceHelper.read(this, "auto_sync_enable", false);
		if(autoSyncEnable) {
			// The stored value is in minutes and converted to milliseconds, e.g. "15" becomes 15 ×
			// 60 × 1000 = 900000.
			int interval = Integer.parseInt(PreferenceHelper.read(this, "auto_sync_time", "0"));
			startAutoSync(interval * 60 * 1000);
		}

		if (successed) {
			Intent intent = new Intent(this, RestoreFinishActivity_.class);
			intent.putExtra("backupName", mFileTitle);
			intent.putExtra("from_tutorial", mFromTutorial);
			startActivity(intent);
			finish();
		} else {
			if (!showErrorPage) {
				String msg = this.getString(R.string.restore_error_failed_drive);
				SimpleDialogUtil.createSimpleDialog(this, msg).show();
			} else {
				if (LocaleUtil.isJapanese()) {
					Intent intent = new Intent(this, BackupRestoreErrorActivity_.class);
					if (mFromTutorial) {
						// The tutorial flow sends fucn_type 3 and the settings flow sends 1, with
						// the error type and stack trace as further extras.
						intent.putExtra("fucn_type", 3);
					} else {
						intent.putExtra("fucn_type", 1);
					}
					intent.putExtra("error_type", errorType);
					intent.putExtra("error_stacktrase", errorStacktrase);
					startActivity(intent);
				} else {
					// Non-Japanese locales get a dialog instead of the error screen, and the error
					// type and trace are not shown.
					String msg = this.getString(R.string.remind_week_format);
					SimpleDialogUtil.createSimpleDialog(this, msg).show();
				}
			}
		}
	}

	private void startAutoSync(long milliSecond) {
		TodoSyncReceiver.startSync(this);
	}
}

/*
 * Lets the user sign in with Google and pick a backup on Drive to restore. Pressing next with no
 * cached list starts the inherited auth flow; completeAuth stores the account under
 * "backup_account", shows progress and loads files in the background. showDriveFiles then runs on
 * the UI thread and shows either a message or a RestoreFileSelectDialog. Picking a file opens
 * RestoreActivity with its id and title and closes this screen.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.drive;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.api.services.drive.model.File;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.tutorial.migration.MigrationAccountActivity;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.AbstGoogleAccountSettingActivity;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

@EActivity(R.layout.activity_restore_attention)
public class RestoreAttentionActivity extends AbstGoogleAccountSettingActivity{

	public GoogleDriveHelper mGoogleDriveHelper;

	public AppProgressDialog mAppProgressDialog;

    /**
     * Null until loadDriveFiles finds the backup folder; once set, later next presses reuse it
     * without signing in again.
     */
    public List<File> mBackupFiles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAppProgressDialog = new AppProgressDialog(this);

		mGoogleDriveHelper = new GoogleDriveHelper(mCredential, this);
	}

	@Click({R.id.fl_backup})
	public void onBackButtonClicked(View v) {
		finish();
	}

	@Click(R.id.bt_next)
	public void onNextButtonClicked(View v) {
        if (mBackupFiles != null) {
            showDriveFiles(true);
        } else {
            startAuth();
        }
	}

    @Override
    public void completeAuth(String accountName) {
        PreferenceHelper.write(this, "backup_account", accountName);
        // Reads back the value just written so the credential and the stored preference always
        // agree.
        mCredential.setSelectedAccountName(PreferenceHelper.read(this, "backup_account", ""));

        mAppProgressDialog.show();
        loadDriveFiles();
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean allowed = true;
		for(int i=0; i<grantResults.length; i++) {
			if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
				//パーミッション不許可の場合はallowflgをfalseにする
				allowed = false;
			}
		}

		// Unlike RestoreActivity, a grant here does nothing more; only a denial, meaning any
		// denied entry, closes the screen.
		if(!allowed){
			//パーミッション不許可の場合
			finish();
		}
	}

	@Override
	public String[] getRequestPermissionTags() {
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			return new String[]{
					Manifest.permission.READ_CONTACTS,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			};
		}else{
			return  new String[]{ Manifest.permission.READ_CONTACTS};
		}
	}

    @Background
    public void loadDriveFiles() {
        try {
            //get backup folder
            List<File> folders = mGoogleDriveHelper.getFolder(GoogleDriveHelper.DRIVE_FOLDER_NAME);
            //get files
            if (folders != null) {
                // If no folder is returned, mBackupFiles stays null, and showDriveFiles(true)
                // shows the empty-result message.
                mBackupFiles = mGoogleDriveHelper.getFileList(folders);
            }

            showDriveFiles(true);

        } catch (Exception e) {
            LogUtil.logDebug(e);
            // On any exception, mBackupFiles keeps its earlier value, so a list from an earlier
            // load would still be offered.
            showDriveFiles(false);
        }
    }

    @UiThread
    public void showDriveFiles(boolean successed) {
        mAppProgressDialog.dismiss();

        // An empty or null list shows one of two messages, chosen by whether the load threw.
        if (mBackupFiles == null || mBackupFiles.size() == 0) {
            String msg;
            if (!successed) {
                msg = getString(R.string.remind_hour_format);
            } else {
                msg = getString(R.string.remind_minute_format);
            }
            SimpleDialogUtil.createSimpleDialog(this, msg).show();
        } else {
            RestoreFileSelectDialog dialog = new RestoreFileSelectDialog(this, mBackupFiles, new RestoreFileSelectDialog.RestoreFileSelectListener() {
                @Override
                public void onFileSelected(File file, String fileName) {
                    Intent intent = new Intent(RestoreAttentionActivity.this, RestoreActivity_.class);
                    intent.putExtra("file_id", file.getId());
                    intent.putExtra("file_title", fileName);
					// from_tutorial is true only when this instance is a MigrationAccountActivity,
					// which makes RestoreActivity use its tutorial restore path.
					intent.putExtra("from_tutorial",
						(RestoreAttentionActivity.this instanceof MigrationAccountActivity));
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        }
    }
}

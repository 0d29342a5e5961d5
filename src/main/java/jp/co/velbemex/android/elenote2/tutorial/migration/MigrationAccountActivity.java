/*
 * Second migration step, built on RestoreAttentionActivity. It logs a screen view, starts account
 * authentication, and saves the chosen account so the credential uses it. It then looks up backup
 * files in the Drive folder named "ScheduleSt" and reports success or failure to showDriveFiles.
 * Back navigation returns to MigrationAttentionActivity_ instead of relying on the back stack.
 */
package jp.co.velbemex.android.elenote2.tutorial.migration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.api.services.drive.model.File;

import java.util.List;

import jp.co.velbemex.android.elenote2.appsetting.backup.drive.RestoreAttentionActivity;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;

public class MigrationAccountActivity extends RestoreAttentionActivity {

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatUtil.sendScreenView(getApplicationContext(), "Migration2");
    }

    /**
     * Expects mToolbar to be bound already; the subclass's onViewChanged sets it just before
     * calling this.
     */
    public void initialize() {

        //Toolbar
        setSupportActionBar(mToolbar);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MigrationAttentionActivity_.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackButtonClicked(View view){

        MigrationAccountActivity.this.onBackPressed();
    }

    @Override
    public void onNextButtonClicked(View view){
        startAuth();
    }


    @Override
    public void completeAuth(String pAccountName){

        //ユーザアカウント保存（移行時）
        PreferenceHelper.write(this, "backup_account",  pAccountName);
        // The credential takes the account read back from preferences, so it matches the value
        // just stored.
        mCredential.setSelectedAccountName(PreferenceHelper.read(this, "backup_account", ""));

        mAppProgressDialog.show();
        loadDriveFiles();
    }


    @Override
    public void loadDriveFiles(){

        try{

            List<File> folders = mGoogleDriveHelper.getFolder("ScheduleSt");
            // When no folder list comes back, mBackupFiles keeps its previous value, and
            // showDriveFiles is still called with true.
            if(folders != null) {
                mBackupFiles = mGoogleDriveHelper.getFileList(folders);
            }
            showDriveFiles(true);

        }catch(Exception e){
            LogUtil.logDebug(e);
            // Any exception from the Drive calls is logged and reported as a failed load.
            showDriveFiles(false);

        }
    }

}

/*
 * Attention screen that starts Google account selection. Once selection completes, it saves the
 * account under "backup_account", opens BackupActivity_ and closes itself; BackupActivity reads
 * the same key to choose the Drive account.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.drive;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.AbstGoogleAccountSettingActivity;

public class BackupAttentionActivity extends AbstGoogleAccountSettingActivity {

    TextView attentionText;

    public void initialize(){
        attentionText.setText(R.string.text_back);
    }

    @Override
    public String[] getRequestPermissionTags(){
        // Storage write access is added only up to API 28, matching BackupActivity's list.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }else {
            return new String[]{Manifest.permission.READ_CONTACTS};
        }
    }

    public void onBackButtonClicked(View v){
        finish();
    }

    public void onNextButtonClicked(View v){
        startAuth();
    }

    @Override
    public void completeAuth(String accountName) {

        // The account is saved before BackupActivity_ starts because that activity's onCreate
        // reads it from preferences.
        PreferenceHelper.write(this, "backup_account", accountName);
        startActivity(new Intent(this, BackupActivity_.class));
        finish();
    }
}

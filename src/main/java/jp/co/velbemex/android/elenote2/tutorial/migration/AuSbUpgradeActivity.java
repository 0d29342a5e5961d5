/*
 * Restores older app data when the user presses next. The click shows a progress dialog and calls
 * restoreFile, which clears a temporary folder and restores a version-one backup through
 * BackupHelper. It then passes the outcome to onEndRestoreFile. On success, calendar notifications
 * stored in Realm are registered again, an upgrade-finished preference is set, and the finish
 * screen replaces this one. On failure, an error screen or a plain dialog is shown depending on
 * locale. The progress dialog must exist before any click, because both handlers use it.
 */
package jp.co.velbemex.android.elenote2.tutorial.migration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupHelper;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity_;
import jp.co.velbemex.android.elenote2.calendar.notification.CalendarAlarmUtils;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class AuSbUpgradeActivity extends AppCompatActivity {
    /**
     * Built in onCreate, shown by the click handler and dismissed at the start of
     * onEndRestoreFile, whichever way the restore ended.
     */
    Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_au_sb_upgrade);
        mProgressDialog = SimpleDialogUtil.createSimpleProgressDialog(this, getString(R.string.text_progress_restore_au));
    }

    public void onNextButtonClicked(View view){
        mProgressDialog.show();
        restoreFile();
    }

    public void restoreFile(){

        BackupHelper tool = new BackupHelper(this);
        try {
            // Cleanup and restore share one try block, so an exception from either is reported
            // through the failure branch with its stack trace.
            tool.cleanTmpFolder();
            LogUtil.logDebug();
            tool.restoreV1File(false);
            LogUtil.logDebug();
            onEndRestoreFile(true, "");
        }catch (Exception e){
            LogUtil.logDebug(e);
            // The stack trace is turned into text here so it can travel as an intent extra to the
            // error screen.
            onEndRestoreFile(false, LogUtil.toStackTraceStr(e));
        }
    }

    public void onEndRestoreFile(boolean pResult, String pStackTrase){
        mProgressDialog.dismiss();
        LogUtil.logDebug();
        if(pResult) {
            //再設定
            Realm realm = RealmUtil.getInstance(this);
            // All stored notification records are loaded and handed to registerNotification while
            // the Realm is still open; the results cannot be read after RealmUtil.close below.
            RealmResults<CalendarNotificationRealmObject> results = realm.where(CalendarNotificationRealmObject.class).findAll();
            CalendarAlarmUtils.registerNotification(this, realm, results);
            RealmUtil.close(realm);


            // The flag is written only on the success path, so a failed restore leaves it unset.
            PreferenceHelper.write(this, "data_upgrade_finished", true);
            Intent intent = new Intent(AuSbUpgradeActivity.this, AuSbUpgradeFinishActivity.class);
            startActivity(intent);
            AuSbUpgradeActivity.this.finish();

        }else {
            // Only a Japanese locale sends the stack trace to the detailed error screen; other
            // locales get a generic message dialog. Neither failure branch finishes this activity,
            // so it stays beneath the error screen or dialog.
            if(LocaleUtil.isJapanese()) {
                //失敗画面を表示
                Intent intent = new Intent(this, BackupRestoreErrorActivity_.class);
                intent.putExtra("fucn_type", 4);
                intent.putExtra("error_type", 3);
                intent.putExtra("error_stacktrase", pStackTrase);
                startActivity(intent);
            }
            else{
                String message = getString(R.string.restore_error_other);
                Dialog dialog = SimpleDialogUtil.createSimpleDialog(AuSbUpgradeActivity.this, message);
                dialog.show();
            }
        }
    }
}

/*
 * Screen shown after a successful restore. On creation it records tutorial page 8 as the current
 * page. The next button opens AppFirstCheckActivity and finishes this screen. The manual button
 * opens a dialog offering to view the help URL from string resources in a browser.
 */
package jp.co.velbemex.android.elenote2.tutorial.migration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.autocheck.AppFirstCheckActivity;
import jp.co.velbemex.android.elenote2.tutorial.TutorialUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class AuSbUpgradeFinishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_au_sb_upgrade_finish);

        TutorialUtil.saveCurrentPage(this, 8);
    }

    public void onNextButtonClicked(View view){
        Intent nextIntent = new Intent( this, AppFirstCheckActivity.class );
        startActivity( nextIntent );
        finish();
    }

    public void onManualButtonClicked(View view){

        SimpleDialogUtil.createOpenBrowserDialog(AuSbUpgradeFinishActivity.this, Uri.parse(getResources().getString(R.string.mig_help_url))).show();
    }
}

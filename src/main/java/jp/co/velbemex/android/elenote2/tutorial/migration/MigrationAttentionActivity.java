/*
 * First migration step. It logs a "Migration1" screen view on creation. Back (hardware or button)
 * opens IntroductionActivity, and next opens MigrationAccountActivity_. Each way finishes this
 * screen, so it is not left beneath the one it opens.
 */
package jp.co.velbemex.android.elenote2.tutorial.migration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.velbemex.android.elenote2.tutorial.IntroductionActivity;
import jp.co.velbemex.android.utillib.LogUtil;

public class MigrationAttentionActivity extends AppCompatActivity {

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendScreenView(getApplicationContext(), "Migration1");
    }

    /**
     * Relies on mToolbar already being set; the subclass binds it right before calling this.
     */
    public void initialize() {

        //Toolbar
        setSupportActionBar(mToolbar);
    }


    @Override
    public void onBackPressed() {
        // The back button calls this method too, so both routes log and leave the same way.
        LogUtil.logDebug("Intro call");

        Intent intent = new Intent(this, IntroductionActivity.class);
        startActivity(intent);
        this.finish();
    }

    public void onBackButtonClicked(View view){
        MigrationAttentionActivity.this.onBackPressed();
    }

    public void onNextButtonClicked(View view){
        Intent intent = new Intent(this, MigrationAccountActivity_.class);
        startActivity(intent);
        this.finish();
    }

}

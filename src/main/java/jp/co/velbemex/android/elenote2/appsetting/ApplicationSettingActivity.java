/*
 * Hosts the settings screen and, when the user leaves it, compares the value
 * ApplicationSettingUtil.getApplicationVersion returned at creation with its current value. If the
 * value changed, the activity starts AppFirstCheckActivity with the calendar type it was opened
 * with, returns RESULT_OK with is_finish=true, and finishes. If it did not change, the activity
 * only finishes.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.autocheck.AppFirstCheckActivity;

public class ApplicationSettingActivity extends AppCompatActivity {

    /**
     * Snapshot taken in onCreate; onBackPressed compares the current value against it to detect a
     * change made while this screen was open.
     */
    long mApplicationId;
    /**
     * Stays -1 when no CALENDAR_TYPE_DETAILS extra was given, and is passed on as-is to
     * AppFirstCheckActivity.
     */
    int mStartCalendar = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_setting);

        mApplicationId = ApplicationSettingUtil.getApplicationVersion(this);

        mStartCalendar = getIntent().getIntExtra("CALENDAR_TYPE_DETAILS", -1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatUtil.sendScreenView(getApplicationContext(),"Setting");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so it gets the same change check as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mApplicationId != ApplicationSettingUtil.getApplicationVersion(this)) {

            Intent intent = new Intent(this, AppFirstCheckActivity.class);
            intent.putExtra("CALENDAR_TYPE_DETAILS", mStartCalendar);
            // With CLEAR_TOP, an AppFirstCheckActivity already in the task is reused and the
            // activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            // The caller receives is_finish=true only on this path.
            Intent data = new Intent();
            data.putExtra("is_finish", true);
            setResult(RESULT_OK, data);

            finish();
        }else{
            finish();
        }
    }
}

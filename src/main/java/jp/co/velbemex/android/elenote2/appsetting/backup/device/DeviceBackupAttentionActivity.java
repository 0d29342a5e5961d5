package jp.co.velbemex.android.elenote2.appsetting.backup.device;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

/**
 * Notice shown before device backup. Next replaces this screen with DeviceBackupActivity, so Back
 * from there skips this notice.
 */
@EActivity
public class DeviceBackupAttentionActivity extends AppCompatActivity {

    @ViewById ImageView mHeaderIv;

    @AfterViews
    public void initialize() {
        mHeaderIv.setImageResource(R.drawable.bg_header_backup_device);
    }

    @Click
    public void onBackButtonClicked(View v) {
        finish();
    }

    @Click
    public void onNextButtonClicked(View v) {
        Intent intent = new Intent(this, DeviceBackupActivity_.class);
        startActivity(intent);

        finish();
    }
}

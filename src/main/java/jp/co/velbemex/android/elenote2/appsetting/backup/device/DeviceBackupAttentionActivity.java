/*
 * Shows a notice with the device-backup header before a device backup. Back closes it. Next opens
 * the backup screen and finishes this one, so going back from the backup screen skips the notice.
 */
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

@EActivity(R.layout.activity_device_backup_attention)
public class DeviceBackupAttentionActivity extends AppCompatActivity {

    @ViewById(R.id.iv_header) ImageView mHeaderIv;

    @AfterViews
    public void initialize() {
        mHeaderIv.setImageResource(R.drawable.bg_header_backup_device);
    }

    @Click(R.id.bt_back)
    public void onBackButtonClicked(View v) {
        finish();
    }

    @Click(R.id.bt_next)
    public void onNextButtonClicked(View v) {
        Intent intent = new Intent(this, DeviceBackupActivity_.class);
        startActivity(intent);

        finish();
    }
}

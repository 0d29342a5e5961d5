/*
 * Shows the app's store page URL as a QR code and as text, and offers it to other apps through the
 * share chooser. onCreate builds the URL once into mAppUrl, and the share button reuses it.
 */
package jp.co.velbemex.android.elenote2.appsetting.appqr;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.qr.QRCodeUtil;

/**
 * アプリ紹介用QRコード(ストアのアプリページURL)の表示と共有。ドロワーの「共有」から開く。
 */
public class AppQRActivity extends AppCompatActivity {

    String mAppUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_qr);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_share);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The store URL format string takes this app's package name as its argument.
        mAppUrl = getString(R.string.app_store_url, getPackageName());
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(
                QRCodeUtil.getQRCodeBitmap(mAppUrl, getResources().getDimensionPixelOffset(R.dimen.app_qr_size)));
        ((TextView) findViewById(R.id.tv_name)).setText(mAppUrl);
    }

    public void onShareClicked(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mAppUrl);
        // Plain-text ACTION_SEND wrapped in a chooser titled with the share label, so the user
        // picks the target app.
        startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button closes this screen directly.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows an information screen about the battery saver app, with two click handlers that take the
 * clicked View: one closes the screen and the other opens the store listing through an implicit
 * view intent.
 */
package jp.co.velbemex.android.elenote2.seal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.velbemex.android.elenote2.R;

/**
 * バッテリーセーバーアプリの案内画面
 */
public class BatterySaverInfoActivity extends AppCompatActivity {


    // バッテリーセーバーのストアページへのリンク
    public static String STAMP_FRENDS_DOWNLOAD_URI = "market://details?id=jp.co.velbemex.android.batterysaver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver_info);
    }

    public void onCloseButtonClicked(View v) {
        finish();
    }

    /**
     * Parses the market URI and hands it to any activity that handles ACTION_VIEW for that scheme,
     * while this screen stays on the back stack.
     */
    public void onDownloadButtonClicked(View v) {
        Uri uri = Uri.parse(STAMP_FRENDS_DOWNLOAD_URI);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

}

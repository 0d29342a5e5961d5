/*
 * Shows the license text from a bundled asset chosen by locale, under a toolbar titled with the
 * license label. One button opens the welcome screen and closes this one; the other just closes
 * this one.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class LicenseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_license);
        StatUtil.sendScreenView(getApplicationContext(), "Tuto_Agreement");

        TextView textView = (TextView) findViewById(R.id.tv_license);
        textView.setText(getLicenseText());
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.label_license);
        setSupportActionBar(toolbar);
    }

    public void onLicenseButtonClicked(View argView) {
        LogUtil.logDebug("Intro call");
        Intent intent = new Intent(this, IntroductionActivity.class);
        startActivity(intent);
        finish();
    }

    public void onLicensingNotButtonClicked(View view) {
        finish();
    }

    /**
     * Reads the whole asset line by line, appending a newline after each, so non-empty text always
     * ends with one. On an IOException it returns what was read so far, which is empty if the
     * asset could not be opened.
     */
    private String getLicenseText(){
        String string = "";
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        try {
            // A Japanese locale reads kyodaku-ja.txt; any other reads kyodaku.txt.
            if(LocaleUtil.isJapanese()) {
                inputStream = getAssets().open("kyodaku-ja.txt");
            }else{
                inputStream = getAssets().open("kyodaku.txt");
            }
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                string = string + str + "\n";
            }
        } catch (IOException e) {
            LogUtil.logDebug(e);
        } finally {
            // Each stream is closed only if it was created; any error while closing is ignored, so
            // the text already read is still returned.
            try {
                if(inputStream != null) {
                    inputStream.close();
                }
                if(bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                //nop
            }
        }
        return string;
    }
}

/*
 * Shows the month-change alert layout as an activity. Pressing the close button stores the "don't
 * show next time" checkbox state under a preference key, then finishes the activity.
 */
package jp.co.velbemex.android.elenote2.widget.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class WidgetMonthlyMonthChangeAlertDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_month_change);

        CheckBox chk = (CheckBox) findViewById(R.id.chk_not_next_show);

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is written on every close, so an unchecked box overwrites an earlier
                // true value. Leaving with back skips this write.
                PreferenceHelper.write(getApplication(),
                        "not_show_dialog_alert_month_change",
                        chk.isChecked()
                );
                finish();
            }
        });
    }
}

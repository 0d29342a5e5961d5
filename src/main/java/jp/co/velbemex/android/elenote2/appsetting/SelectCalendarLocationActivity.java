/*
 * Lets the user choose whether events are stored in Google Calendar or locally, using two radio
 * buttons whose exclusivity is kept by hand, and saves that choice. onCreate checks the button
 * that matches the current setting and wires the listeners. onSaveButtonClicked writes the
 * matching value from save_location_values and sends a stat event. It also clears selections tied
 * to the previous location before finishing.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class SelectCalendarLocationActivity extends AppCompatActivity {

    private RadioButton saveGoogleBtn;
    private RadioButton saveLocalBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_calendar_location);

        saveGoogleBtn = (RadioButton)findViewById(R.id.radio_google);
        saveLocalBtn = (RadioButton)findViewById(R.id.radio_local);

        //チェックを初期値
        if (ApplicationSettingUtil.isSaveLocationGoogle(this)) {
            saveGoogleBtn.setChecked(true);
        } else {
            saveLocalBtn.setChecked(true);
        }

        // Each listener unchecks the other button when its own button becomes checked, so exactly
        // one of the two stays selected.
        saveGoogleBtn.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    saveLocalBtn.setChecked(false);
                }
            }
        });

        saveLocalBtn.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    saveGoogleBtn.setChecked(false);
                }
            }
        });

        // Tapping an info row checks its button, which fires the listener above and clears the
        // other option.
        findViewById(R.id.ll_google_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveGoogleBtn.setChecked(true);
            }
        });

        findViewById(R.id.ll_local_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLocalBtn.setChecked(true);
            }
        });
    }

    public void onSaveButtonClicked(View v) {
        // Index 0 holds the value for Google Calendar and index 1 the value for local storage; the
        // same order is assumed below.
        String[] locationArr = getResources().getStringArray(R.array.save_location_values);
        String location;

        // 選択した保存場所を保存
        if (saveGoogleBtn.isChecked()) {
            location = locationArr[0];
            StatUtil.sendEvent(getApplicationContext(),
                    "StoreLocation", "GoogleCalendar");
        } else {
            location = locationArr[1];
            StatUtil.sendEvent(getApplicationContext(),
                    "StoreLocation", "Application");
        }

        // After the location changes, the last calendar view id and the last preset group id are
        // reset to -1 and the notification group list is set to empty, so that no selection made
        // under the old location remains.
        ApplicationSettingUtil.saveLocation(this, location);

        //カレンダー表示設定の選択状態をリセット
        ApplicationSettingUtil.saveLastCalendarViewId(this, -1L);
        //イベント追加設定の選択状態をリセット
        PreferenceHelper.write(this, "edit_preset_last_group_id", -1L);
        // 通知対象グループの選択状態をリセット
        PreferenceHelper.write(this, "event_notification_groups", "");

        finish();
    }

    public void onCloseButtonClicked(View v) {
        // Closing goes back without saving, so the stored location is left unchanged.
        onBackPressed();
    }
}

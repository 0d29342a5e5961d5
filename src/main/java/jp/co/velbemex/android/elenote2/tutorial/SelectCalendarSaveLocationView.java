/*
 * Tutorial page for choosing whether calendar data is saved to Google or locally. Two radio
 * buttons start from the stored setting and are kept mutually exclusive by listeners, and tapping
 * either label row checks its button. Next stores the choice. For Google without read permissions
 * on API 23+, it asks the activity for permissions and returns true. onPermissionAssepted advances
 * the parent to the next page.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;

public class SelectCalendarSaveLocationView extends AbstTutorialView{

    private RadioButton saveGoogleBtn;
    private RadioButton saveLocalBtn;

    public SelectCalendarSaveLocationView(Context context) {
        super(context);
        StatUtil.sendScreenView(context.getApplicationContext(), "Tuto_Location");

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.activity_select_calendar_save_location, this, true);
        saveGoogleBtn = (RadioButton) findViewById(R.id.radio_google);
        saveLocalBtn = (RadioButton) findViewById(R.id.radio_local);

        // Both buttons come from the same stored setting, so exactly one starts checked.
        saveGoogleBtn.setChecked(ApplicationSettingUtil.isSaveLocationGoogle(context));
        saveLocalBtn.setChecked(!ApplicationSettingUtil.isSaveLocationGoogle(context));

        // Checking this button unchecks the local one, keeping the pair exclusive.
        saveGoogleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saveLocalBtn.setChecked(false);
                }
            }
        });

        saveLocalBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saveGoogleBtn.setChecked(false);
                }
            }
        });


        // 項目名タップ時
        findViewById(R.id.ll_google_info).setOnClickListener(new OnClickListener() {
            // Tapping the row checks its button; the listener above then clears the other one.
            @Override public void onClick(View v) {
                saveGoogleBtn.setChecked(true);
            }
        });
        findViewById(R.id.ll_local_info).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                saveLocalBtn.setChecked(true);
            }
        });
    }

    @Override
    public boolean onNextButtonClicked(View view) {

        // Index 0 of save_location_values is stored for Google and index 1 for local.
        String[] saveLocationValues = getResources().getStringArray(R.array.save_location_values);
        String saveLocationValue;
        if (saveGoogleBtn.isChecked()) {
            saveLocationValue = saveLocationValues[0];
        } else {
            saveLocationValue = saveLocationValues[1];
        }
        ApplicationSettingUtil.saveLocation(getContext(), saveLocationValue);

        // Asks for permissions only when three things hold: the stored location is Google,
        // contacts or calendar read access is missing, and the device runs API 23 or later, where
        // runtime permissions exist.
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())
                && (PermissionUtil.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                ||  PermissionUtil.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)
                && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Activity activity = (Activity) getContext();
            // Write calendar access is requested too, with request code 99.
            activity.requestPermissions(new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                    99);

            // True is returned only when the permission request was made.
            return true;

        } else {
            return false;
        }
    }


    /**
     * Advances the parent activity to the next page.
     */
    public void onPermissionAssepted() {
        mTutorialParentActivity.startNextPage();
    }

    @Override
    public boolean onBackPressed(View view) {
        return false;
    }

}

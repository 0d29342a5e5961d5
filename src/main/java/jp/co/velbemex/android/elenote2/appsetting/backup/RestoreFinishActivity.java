/*
 * Confirms a finished restore by showing the backup name, and switches to the device-restore
 * header in device mode. When the screen is opened from the tutorial, the button label becomes
 * text_next, and a click records tutorial page 8 and opens the calendar before closing. Otherwise
 * the button only closes the screen.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.tutorial.TutorialUtil;

@EActivity(R.layout.activity_restore_finish)
public class RestoreFinishActivity extends AppCompatActivity {

    @Extra("backupName") String mBackupName;
    /**
     * Both flags default to false, so a caller that omits them gets the layout's default header
     * and a close-only button.
     */
    @Extra("from_tutorial") boolean mFromTutorial = false;
    @Extra("isDeviceMode") boolean mIsDeviceMode = false;
    @ViewById(R.id.tv_backup_name) TextView backupNameTv;
    @ViewById(R.id.bt_next) Button nextButton;
    @ViewById(R.id.iv_header) ImageView mHeaderIv;

    @AfterViews
    public void initialize() {
        backupNameTv.setText(mBackupName);

        if (mIsDeviceMode) {
            mHeaderIv.setImageResource(R.drawable.bg_header_recovery_device);
        }

        if (mFromTutorial) {
            // fromTutorial の場合、ボタンの表示テキストを「次へ」にする。
            nextButton.setText(R.string.text_next);
        }
    }

    @Click(R.id.bt_next)
    public void onNextButtonClicked(View v) {
        if (mFromTutorial) {
            // 次へ ボタンが押された場合は、次に進む
            TutorialUtil.saveCurrentPage(this, 8);
            startActivity(new Intent(this, CalendarActivity_.class));
        }
        finish();
    }

}

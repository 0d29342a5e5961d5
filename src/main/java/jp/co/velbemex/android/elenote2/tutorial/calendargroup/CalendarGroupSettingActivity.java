package jp.co.velbemex.android.elenote2.tutorial.calendargroup;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

/**
 * Group settings opened from the calendar settings drawer (SelectCalendarGroupView sends
 * "fromMenu", request 5). Its layout holds the wizard's CalendarGroupSettingView, which sets
 * RESULT_OK on this activity whenever it changes a group.
 */
@EActivity(R.layout.activity_calendar_group_setting)
public class CalendarGroupSettingActivity extends AppCompatActivity {

    @Extra("fromMenu")
    boolean mFromMenu;

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    @AfterViews
    void initialize() {
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OptionsItem(android.R.id.home)
    void onHomeSelected() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The view asks for the contacts and calendar permissions (99) before it builds its list;
        // once granted, the screen is built again.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        recreate();
    }
}

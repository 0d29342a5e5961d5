/*
 * Confirmation screen shown after a share succeeds. It displays the account the groups were shared
 * with and lets the user either share the same groups with another account or close. The group id
 * list is carried only so the more button can reopen GroupShareActivity_ with it. Both buttons
 * finish this screen, so Back does not return to it.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

import jp.co.velbemex.android.elenote2.R;

@EActivity(R.layout.activity_group_share_completion)
public class GroupShareCompleteActivity extends AppCompatActivity{

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    @ViewById(R.id.activity_group_share_complete_account)
    TextView mAccountTv;

    /**
     * Not used on this screen except to hand back to the sharing screen in onMoreButtonClicked.
     */
    @Extra("group_share_id")
    ArrayList<String> mShareGroupIdList;

    @Extra("share_account_name")
    String mAccountName;

    @AfterViews
    public void initialize() {
        mToolbar.setTitle(R.string.title_create_calendargroup_complete);
        setSupportActionBar(mToolbar);

        mAccountTv.setText(mAccountName);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Click(R.id.activity_group_share_complete_more_button)
    public void onMoreButtonClicked(View view) {
        Intent intent = new Intent(GroupShareCompleteActivity.this, GroupShareActivity_.class);
        // The key must match the @Extra name in GroupShareActivity, or that screen receives no
        // group ids.
        intent.putStringArrayListExtra("group_share_id", mShareGroupIdList);
        startActivity(intent);
        finish();
    }

    @Click(R.id.activity_group_share_complete_close_button)
    public void onCloseButtonClicked(View view) {
        finish();
    }


}

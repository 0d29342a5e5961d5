/*
 * Screen for sharing a set of calendar groups with another Google account. The owner-account
 * strings of the groups arrive as an extra. The user types or QR-scans an account name and picks
 * an access level. The setting button then loads the editable groups, keeps only the requested
 * ones and hands them to GroupAclInsertTask. On success it opens the completion screen with the
 * same ids and account name and finishes; on failure it shows a snackbar. The credential is built
 * in initialize and reselected after the contacts permission is granted, and a denial closes the
 * screen.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.CalendarScopes;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.tutorial.calendargroup.GroupAclInsertTask;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.qr.QRcodeReadActivity;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

@EActivity(R.layout.activity_group_share)
public class GroupShareActivity extends AppCompatActivity{

    /**
     * The full calendar OAuth scope, used when building the credential in initialize.
     */
    private static final String[] SCOPES = {CalendarScopes.CALENDAR};


    /**
     * Holds owner-account strings; onSettingButtonClicked matches them against getOwnerAccount and
     * passes them on to the completion screen.
     */
    @Extra("group_share_id")
    ArrayList<String> mShareGroupIdList;

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    @ViewById(R.id.activity_group_share_account_name)
    EditText mAccountNameEt;

    @ViewById(R.id.activity_group_share_level_spinner)
    Spinner mAccessLevelSpinner;

    @ViewById(R.id.activity_group_share_background)
    LinearLayout mBackGround;

    GoogleAccountCredential mCredential;


    @Click(R.id.activity_group_share_qr_button)
    public void onQRcodeButtonClicked(View view) {
        Intent intent = new Intent(GroupShareActivity.this, QRcodeReadActivity.class);
        intent.putExtra("title", getString(R.string.title_calendar_share_title));
        intent.putExtra("info", getString(R.string.text_qr_read));
        // Request code 1 is what onActivityResult matches to put the scanned text into the account
        // field.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatUtil.sendScreenView(getApplicationContext(), "Tuto_Share");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan is ignored and leaves the field untouched.
        if(resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case 1:
                    // Setting the text does not run completion; completion happens on focus loss,
                    // on Enter, or when the setting button is pressed.
                    String qrCodeString = data.getStringExtra("text");
                    mAccountNameEt.setText(qrCodeString);
                    break;
                default:
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Click(R.id.activity_group_share_setting_button)
    public void onSettingButtonClicked(View view) {
        //Check that an account name is entered
        if(TextUtils.isEmpty(mAccountNameEt.getText().toString())) {
            Toast.makeText(this, R.string.message_empty_input_account, Toast.LENGTH_LONG).show();
            return;
        }
        textCompletion();

        final String accountName = mAccountNameEt.getText().toString();

        GroupAclInsertTask insertTask = new GroupAclInsertTask(mCredential);
        // Created before the listener is attached so both callbacks can dismiss it; it is shown
        // only after the listener is in place.
        final AppProgressDialog progressDialog = new AppProgressDialog(this);
        insertTask.setGroupAslInsertListener(new GroupAclInsertTask.GroupAslInsertListener() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
                Intent intent = new Intent(GroupShareActivity.this, GroupShareCompleteActivity_.class);
                intent.putExtra("group_share_id", mShareGroupIdList);
                intent.putExtra("share_account_name", accountName);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(Exception e) {
                LogUtil.logDebug(e);
                progressDialog.dismiss();
                AppSnackbar.show(GroupShareActivity.this, R.string.message_error);
            }
        });
        progressDialog.show();
        List<CalendarGroupRealmObject> list = GroupLoadManager.loadGoogleEditableGroup(this, 700);

        // Drops groups whose owner account is not among the requested ids; i-- undoes the shift
        // caused by remove, so with [A,B,C] and ids [C], A and then B are both removed from index
        // 0 instead of B being skipped.
        for(int i = 0; i < list.size(); i++) {
            if(mShareGroupIdList.indexOf(list.get(i).getOwnerAccount()) == -1) {
                list.remove(i);
                i--;
            }
        }

        // Spinner position 1 passes true. How GroupAclInsertTask uses the flag is defined there,
        // and initialize preselects position 1.
        insertTask.startInsert(list, accountName, mAccessLevelSpinner.getSelectedItemPosition() == 1);
    }


    /**
     * Initialize
     */
    @AfterViews
    public void initialize() {
        mToolbar.setTitle(R.string.title_group_share);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAccessLevelSpinner.setSelection(1);

        // Starts with the first Google account on the device; ExponentialBackOff makes the
        // credential retry token requests with growing delays.
        mCredential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(SCOPES))
                .setBackOff(new ExponentialBackOff())
                .setSelectedAccountName(GoogleAccountUtil.getFirstGoogleAccount(this));

        mAccountNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Fires when the field loses focus, for example after onTouchEvent moves focus to
                // the background: it hides the keyboard and completes the address.
                if(!b) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    textCompletion();
                }
            }
        });

        mAccountNameEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if(i == KeyEvent.KEYCODE_ENTER) {
                        textCompletion();
                    }
                }
                // Returning false leaves the key unconsumed, so the EditText still handles Enter
                // itself.
                return false;
            }
        });
        StatUtil.sendScreenView(getApplicationContext(), "ShareCalendar");

        // The request is made only on API 23 and up; on older versions the permission comes from
        // install time. Code 99 is not checked in the callback.
        if(PermissionUtil.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final String[] permission = {android.Manifest.permission.READ_CONTACTS};
                requestPermissions(permission, 99);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry counts as refusal; an empty result array, which the platform
        // delivers when the request is interrupted, leaves granted true.
        boolean granted = true;
        for(int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if(granted) {
            mCredential.setSelectedAccountName(GoogleAccountUtil.getFirstGoogleAccount(this));
        } else {
            finish();
        }
    }


    /**
     * realize text completion
     */
    private void textCompletion() {
        String inputText = mAccountNameEt.getText().toString();
        if(!inputText.isEmpty()) {
            if(inputText.indexOf('@') == -1) {
                inputText = inputText + "@gmail.com";
                mAccountNameEt.setText(inputText);
            }
        }
    }

    //---------------------------------------------//
    //                For Event Handling           //
    //---------------------------------------------//

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view move focus to the background layout, which makes
        // the account field lose focus and run its completion.
        mBackGround.requestFocus();
        return super.onTouchEvent(event);
    }
}

/*
 * Edits the name and week length of the timetable named by the "timetableId" extra, writing
 * changes to Realm only when the user leaves with back or the toolbar's close icon. The Realm
 * opened in onCreate stays open until onDestroy because mObject is a managed object read and
 * written through it. On leaving, a changed name or day count is stored, a widget-update broadcast
 * is sent and RESULT_OK is set.
 */
package jp.co.velbemex.android.timetablelib;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class TimetableSettingActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; mObject can be used only while it is open.
     */
    private Realm mRealm;
    private TimetableRealmObject mObject;
    private Toolbar mToolbar;
    private EditText mNameEt;
    private int mDayInWeek;
    private boolean mIsChanged = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable_setting);

        mRealm = TimetableUtil.openRealm(this);

        mNameEt = findViewById(R.id.edit_name);

        mToolbar = findViewById(R.id.tool_bar);
        mToolbar.setTitle(R.string.timetable_setting);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        if (getIntent() != null) {
            // -1 means the extra is missing, and mObject then stays null.
            long timetableId = getIntent().getLongExtra("timetableId", -1);
            if (timetableId != -1) {
                mObject = mRealm.where(TimetableRealmObject.class).equalTo("id", timetableId).findFirst();
                mDayInWeek = mObject.getDays();
                mNameEt.setText(mObject.getName());

                TextView tv = findViewById(R.id.tv_weekend);
                String[] str = getResources().getStringArray(R.array.timetable_weekend_items);
                // Reverse of the week dialog's mapping: 5 days selects row 0, 6 days row 1, 7 days
                // row 2; other counts leave the label as the layout set it.
                switch (mObject.getDays()) {
                    case 5:
                        tv.setText(str[0]);
                        break;
                    case 6:
                        tv.setText(str[1]);
                        break;
                    case 7:
                        tv.setText(str[2]);
                        break;
                }
            } else {
                LogUtil.logDebug("Get id Error!");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Compares with the stored name so that an unchanged name causes no write.
        if (!mObject.getName().equals(mNameEt.getText().toString())) {
            mRealm.beginTransaction();
            mObject.setName(mNameEt.getText().toString());
            mRealm.commitTransaction();
            mIsChanged = true;
        }

        if (mObject.getDays() != mDayInWeek) {
            changeDayInWeek();
            mIsChanged = true;
        }

        // When nothing changed, only super.onBackPressed runs and the result stays at its default,
        // RESULT_CANCELED.
        if (mIsChanged) {
            BroadcastUtil.sendWidgetUpdateBroadcast(this);

            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Shrinking the week deletes the frame entries whose dayNumber is at or above the new count,
     * e.g. 7 to 5 removes dayNumber 5 and 6; growing only updates the count. The delete and the
     * update share one transaction.
     */
    private void changeDayInWeek() {
        mRealm.beginTransaction();
        if (mDayInWeek < mObject.getDays()) {
            RealmResults<FrameTimetableRealmObject> deleteResult = mRealm.where(FrameTimetableRealmObject.class).equalTo("timetableId", mObject.getId()).greaterThanOrEqualTo("dayNumber", mDayInWeek).findAll();
            deleteResult.deleteAllFromRealm();
        }
        mObject.setDays(mDayInWeek);
        mRealm.commitTransaction();
        mIsChanged = true;
    }

    @Override
    protected void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }

    public void onWeekendAreaClicked(View v) {
        final CharSequence[] item = getResources().getStringArray(R.array.timetable_weekend_items);
        new AlertDialog.Builder(this).setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TextView tv = findViewById(R.id.tv_weekend);
                tv.setText(item[which]);
                // Same row-to-day mapping as on the create screen: row 0 gives 5, row 1 gives 6,
                // row 2 gives 7.
                switch (which) {
                    case 0:
                        mDayInWeek = 5;
                        break;
                    case 1:
                        mDayInWeek = 6;
                        break;
                    case 2:
                        mDayInWeek = 7;
                        break;
                }
            }
        }).show();
    }
}

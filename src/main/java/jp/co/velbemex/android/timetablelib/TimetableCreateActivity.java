/*
 * Lets the user name a new timetable, choose a 5-, 6- or 7-day week and, where the template area
 * is shown, a subject template, then stores it in Realm on a background thread. The dialog
 * handlers only record choices in mDayInWeek and mTemplateType. onCreateButtonClicked runs
 * saveTimetable off the main thread and posts the returned id back through mHandler to
 * finishActivity. Any id other than -1 goes back to the caller as the "timetableId" extra with
 * RESULT_OK; -1 keeps the screen open and shows an error dialog.
 */
package jp.co.velbemex.android.timetablelib;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.realm.Realm;
import io.realm.RealmList;

import jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.util.TemplateUtil;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

public class TimetableCreateActivity extends AppCompatActivity {

    private EditText mEditText;
    /**
     * Days per week written to the new timetable; starts at 5, so a user who never opens the week
     * dialog gets a five-day week.
     */
    private int mDayInWeek = 5;
    /**
     * Index into subject_template_items, or -1 for no template; saveTimetable picks its branch on
     * this value.
     */
    private int mTemplateType = -1;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * worker thread run where dialogs and finish() may be used.
     */
    private Handler mHandler = new Handler();
    private AppProgressDialog mProgress;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timetable_create);

        mProgress = new AppProgressDialog(this);

        final Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.timetable_create_title);
        toolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(toolbar);

        mEditText = findViewById(R.id.edit_name);

        // The template picker is made visible here only for Japanese locales; for other locales
        // the layout's own visibility stands.
        if(LocaleUtil.isJapanese()){
            findViewById(R.id.template_area).setVisibility(View.VISIBLE);
        }
    }

    /**
     * TimetableID = -1 : error
     */
    private long saveTimetable() {

        // Runs on the worker thread, so it opens and closes its own Realm instance instead of
        // sharing one with the UI thread.
        Realm realm = TimetableUtil.openRealm(this);

        long timeTableId = -1;

        if (mTemplateType != -1) {
            // The template path leaves id allocation, frame creation and storage to TemplateUtil
            // and returns its id unchanged.
            timeTableId = TemplateUtil.createTemplateTimeFrame(realm, this, mTemplateType, mEditText.getText().toString(), mDayInWeek);
        } else {
            TimetableRealmObject object = new TimetableRealmObject();
            // The id is taken before the frame list is built because the default frames are
            // created with this timetable id.
            timeTableId = RealmAutoIncrement.newId(realm, TimetableRealmObject.class);

            object.setId(timeTableId);
            RealmList<TimeFrameRealmObject> time = TemplateUtil.createDefaultTimeFrameList(realm, timeTableId, this);

            // The early return skips the close at the end of the method, so the Realm is closed
            // here.
            if (time == null) {
                LogUtil.logDebug("Default Time Error!");
                realm.close();
                return -1;
            }

            // The frame count follows the default list, e.g. 6 default frames give a timeCount of
            // 6.
            object.setTimeCount(time.size());
            object.setFrametime(time);
            object.setDays(mDayInWeek);
            object.setName(mEditText.getText().toString());

            // Only this branch writes here; copyToRealmOrUpdate replaces any stored object that
            // has the same id.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(object);
            realm.commitTransaction();
        }
        realm.close();
        return timeTableId;
    }

    public void onCreateButtonClicked(View v) {

        // Shown before the thread starts and dismissed in the posted runnable whatever the result.
        mProgress.show();

        new Thread() {
            @Override
            public void run() {
                final long timetableId = saveTimetable();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.dismiss();
                        finishActivity(timetableId);
                    }
                });
            }
        }.start();
    }

    private void finishActivity(long timetableId){
        // -1 is saveTimetable's failure value; on failure the activity stays open so the user can
        // try again.
        if (timetableId != -1) {
            Intent intent = new Intent();
            intent.putExtra("timetableId", timetableId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            new AlertDialog.Builder(this).setMessage(jp.co.velbemex.android.timetablelib.R.string.timetable_create_miss_message)
                    .setPositiveButton(R.string.close, null).show();
        }
    }

    public void onWeekendAreaClicked(View v) {
        final CharSequence[] item = getResources().getStringArray(R.array.timetable_weekend_items);
        new AlertDialog.Builder(this).setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TextView tv = findViewById(R.id.tv_weekend);
                tv.setText(item[which]);
                // Maps the dialog row to a day count: row 0 gives 5, row 1 gives 6, row 2 gives 7;
                // any other row changes the label but leaves mDayInWeek unchanged.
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

    public void onTemplateAreaClicked(View v) {
        final CharSequence[] item = getResources().getStringArray(R.array.subject_template_items);
        new AlertDialog.Builder(this).setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TextView tv = findViewById(R.id.tv_template);
                tv.setText(item[which]);
                // The last list entry means no template, and every earlier row index is used
                // directly as the template type; with 4 entries, rows 0 to 2 choose templates 0 to
                // 2 and row 3 resets mTemplateType to -1.
                if (which <= item.length - 2) {
                    mTemplateType = which;
                    tv = findViewById(R.id.tv_subject);
                    tv.setText(TemplateUtil.getTemplateSubjectName(getApplicationContext(), mTemplateType));
                } else {
                    mTemplateType = -1;
                    tv = findViewById(R.id.tv_subject);
                    tv.setText(R.string.timetable_template_non_subject);
                }
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close icon is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

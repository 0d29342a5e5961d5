/*
 * Lets the user set up a home-screen timetable widget by choosing which stored timetable it shows
 * and how transparent it is, then saves the choice and tells the widget. onCreate reads the widget
 * id and an optional calendar from the launch intent and loads all timetables into mTempList
 * through setTimetable. Only if at least one timetable exists does setWidgetConfigByIds fill the
 * screen from any saved TimetableWidgetConfig; it also sets mIsNewSetting. The selection dialog
 * moves mCurrentPos and mCurrentData, and the finish button writes them with the seek bar value in
 * one Realm transaction before broadcasting and returning the result. mIsNewSetting decides
 * whether a config row is created or updated, and whether the task is sent to the background on
 * exit.
 */
package jp.co.velbemex.android.elenote2.widget.setting.view;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetDataTemp;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class WidgetSettingTimetable extends AppCompatActivity
{
    /**
     * True when no config row exists yet for this widget id; it is set only in
     * setWidgetConfigByIds and read when saving and when leaving.
     */
    private boolean mIsNewSetting = false;
    private Toolbar mToolbar;
    private int mAppWidgetId;
    private SeekBar mTransparencyBar;
    private TextView mTimetableName;
    private TextView mTransparencyValue;
    private Realm mRealm;
    /**
     * Carried unchanged from the launch extras into the completion intent; it defaults to the
     * current time when the caller gives none.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();

    /**
     * Plain id/name copies of every timetable, in query order, so a list index equals the dialog
     * item index and mCurrentPos.
     */
    private List<WidgetDataTemp> mTempList = new ArrayList<>();
    /**
     * The timetable to save; null leaves the stored timeset untouched.
     */
    private WidgetDataTemp mCurrentData = null;
    private int mCurrentPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_setting_timetable);

        // Widget-config Realm, held for the activity's life and closed in onDestroy; timetables
        // are read from a separate Realm opened through TimetableUtil.
        mRealm = RealmUtil.getInstance(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra yields INVALID_APPWIDGET_ID, which is checked just below.
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (extras.containsKey("KEY_CURRENT_CALENDAR")) {
                mCurrentCalendar = (Calendar) extras.get("KEY_CURRENT_CALENDAR");
            }
        }

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_timetable);
        setSupportActionBar(mToolbar);

        mTransparencyBar = (SeekBar)findViewById(R.id.transparency_bar);
        mTransparencyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for the setProgress calls made from code, so the label matches the
                // restored or default value.
                mTransparencyValue.setText(getString(R.string.widget_transparency_value, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTimetableName = (TextView)findViewById(R.id.select_timetable);
        mTransparencyValue = (TextView)findViewById(R.id.select_transparency);

        //set default value
        if (setTimetable()) {
            // Must run after setTimetable, because the saved timeset is looked up in mTempList.
            setWidgetConfigByIds(mRealm, mAppWidgetId);
        } else {
            // With no timetables there is nothing to pick, so a non-cancelable dialog is shown and
            // its only button closes the screen.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.timetable_not_validity_message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

        StatUtil.sendScreenView(getApplicationContext(), "WidgetSettingTimeTable");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Up closes the screen without saving; when editing an existing widget, the task also goes
        // to the background.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            if(!mIsNewSetting)
                moveTaskToBack(true);
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean setTimetable() {
        // This Realm is opened only for this read; ids and names are copied into plain objects
        // because managed results can't be used once the Realm is closed.
        Realm realm = TimetableUtil.openRealm(this);
        RealmResults<TimetableRealmObject> realmResult = realm
                .where(TimetableRealmObject.class)
                .findAll();

        for (int i=0; i < realmResult.size(); i++) {
            WidgetDataTemp widgetDataTemp = new WidgetDataTemp();
            widgetDataTemp.id = realmResult.get(i).getId();
            widgetDataTemp.name = realmResult.get(i).getName();
            mTempList.add(widgetDataTemp);
        }

        // The count is taken before close for the same reason.
        boolean result = (realmResult.size() > 0);
        realm.close();
        return result;
    }

    private void showDialog() {
        // Kept so Cancel or dismissal restores the old position; tapping an item changes
        // mCurrentPos at once, and only Complete copies it into mCurrentData and the label.
        final int prevPos = mCurrentPos;
        String[] chks = getStringItemArray();
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(chks, mCurrentPos, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentPos = which;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (mTempList == null || mTempList.size() == 0) {
                            mCurrentData = null;
                            mTimetableName.setText("");
                        } else {
                            mCurrentData = mTempList.get(mCurrentPos);
                            mTimetableName.setText(mCurrentData.name);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentPos = prevPos;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentPos = prevPos;
                    }
                })
                .show();
    }

    /**
     * Labels follow mTempList order so the checked index maps straight to a list entry.
     */
    private String[] getStringItemArray() {
        String[] stringArray;

        stringArray = new String[mTempList.size()];
        for (int i = 0; i < stringArray.length; i++) {
            stringArray[i] = mTempList.get(i).name;
        }

        return stringArray;
    }

    private void finishConfigure() {
        Intent data = new Intent();
        // 0x01000000: also deliver to receivers of apps in the background
        data.setFlags(16777216);
        // The same intent serves as the activity result and as a broadcast restricted to this
        // app's package.
        data.setAction("jp.co.velbemex.android.elenote2.widget.calendar.timetable.ACTION_SETTING_COMPLETE_TIMETABLE");
        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // The widget id and calendar let the receiver redraw that one widget for the date it was
        // showing.
        data.putExtra("KEY_CURRENT_CALENDAR", mCurrentCalendar);
        data.setPackage(this.getPackageName());
        setResult(Activity.RESULT_OK, data);
        //update widget view
        this.getApplicationContext().sendBroadcast(data);
    }

    private void updateWidgetConfigByIds(Realm realm, long appWidgetId) {
        TimetableWidgetConfig widgetConfig;

        // Finding or creating the row and both field writes happen in one transaction, so the row
        // is never stored half set.
        realm.beginTransaction();

        if (mIsNewSetting) {
            // The primary key comes from RealmAutoIncrement; the widget id is kept in its own
            // field, which later lookups match on.
            long newId = RealmAutoIncrement.newId(realm, TimetableWidgetConfig.class);
            widgetConfig = realm.createObject(TimetableWidgetConfig.class, newId);
            widgetConfig.setAppwidgetId(appWidgetId);
        } else {
            widgetConfig = realm.where(TimetableWidgetConfig.class)
                    .equalTo("appwidgetId", appWidgetId)
                    .findFirst();
        }

        // Null when no timetable matched, so the row keeps its earlier timeset, or the default on
        // a new row.
        if (mCurrentData != null ) {
            widgetConfig.setTimeset(mCurrentData.id);
        }

        // Progress is stored as is, e.g. 100 for an untouched new widget.
        widgetConfig.setTransparency(mTransparencyBar.getProgress());

        realm.commitTransaction();
    }

    private void setWidgetConfigByIds(Realm realm, long appWidgetId) {
        TimetableWidgetConfig widgetConfig;
        WidgetDataTemp currentData;

        widgetConfig = realm.where(TimetableWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();
        // No row for this widget yet, so this is first-time setup.
        if (widgetConfig == null) {
            mIsNewSetting = true;
            Realm tempRealm = TimetableUtil.openRealm(this);
            // Shows the first timetable in query order, the same entry selected as
            // mTempList.get(0) below, so the label and the saved choice agree.
            TimetableRealmObject realmObject = tempRealm.where(TimetableRealmObject.class).findFirst();
            if (realmObject != null) {
                mTimetableName.setText(realmObject.getName());
            } else {
                mTimetableName.setText("");
            }
            mTransparencyBar.setProgress(100);
            tempRealm.close();
            if (mTempList != null && mTempList.size() != 0) {
                mCurrentData = mTempList.get(0);
                mCurrentPos = 0;
            }
            return;
        }

        // Matches the saved timeset id against the list, which also moves mCurrentPos so the
        // dialog opens with that entry checked.
        currentData = getCurrentTempData(widgetConfig.getTimeset());
        mCurrentData = currentData;

        // When the saved timetable no longer exists, nothing matches, the label is blank and
        // mCurrentPos stays unchanged.
        if (mCurrentData != null) {
            mTimetableName.setText(mCurrentData.name);
        } else {
            mTimetableName.setText("");
        }

        mTransparencyBar.setProgress(widgetConfig.getTransparency());
    }

    public void onFinishBtnClicked(View view) {
        // Saving comes first so the row is committed before the broadcast goes out.
        updateWidgetConfigByIds(mRealm, mAppWidgetId);
        finishConfigure();
        if (!mIsNewSetting)
            moveTaskToBack(true);
        finish();
    }

    public void onTimetableSelectBtnClicked(View view) {
        showDialog();
    }

    private WidgetDataTemp getCurrentTempData(long id) {
        WidgetDataTemp currentData = null;
        if (mTempList.size() == 0) {
            return null;
        }
        for (int i = 0; i < mTempList.size(); i++) {
            // There is no break, so if two entries share the id, the later one wins; e.g. saved id
            // 7 at index 2 gives mCurrentPos 2.
            if (id == mTempList.get(i).id) {
                currentData = mTempList.get(i);
                mCurrentPos = i;
            }
        }
        return currentData;
    }

    @Override
    public void onBackPressed() {
        // Back finishes without saving; as with Up, an existing widget's task is also moved to the
        // background.
        super.onBackPressed();
        if (!mIsNewSetting)
            moveTaskToBack(true);
    }

}

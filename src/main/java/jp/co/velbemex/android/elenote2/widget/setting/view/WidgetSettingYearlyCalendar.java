/*
 * Lets the user configure one yearly-calendar home-screen widget (theme, transparency and first
 * day of the week) and stores it as a YearlyWidgetConfig row in Realm, keyed by the widget id from
 * the launching intent. onCreate reads the widget id and a year extra and binds the views. It then
 * loads the existing row, or marks the session as new and shows defaults when there is none. The
 * theme and weekday dialogs change fields in place and restore them on cancel. onFinishBtnClicked
 * creates or updates the row in one transaction, then returns and broadcasts the widget id and
 * year to this package.
 */
package jp.co.velbemex.android.elenote2.widget.setting.view;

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

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class WidgetSettingYearlyCalendar extends AppCompatActivity{
    private Toolbar mToolbar;
    private int mCurrentTheme;
    /**
     * Read from the launching intent, defaulting to today's year, and passed back unchanged in
     * finishConfigure.
     */
    private int mCurrentYear;
    /**
     * Position in both mDowData and mDowNameArray.
     */
    private int mCurrentDowIdx;
    private String[] mColorThemeNameArray;
    private String[] mDowNameArray;
    private int[] mColorThemeArray;
    private int[] mDowData;
    private TextView mDesignTv;
    private TextView mTransparencyTv;
    private SeekBar mTransparencyBar;
    private TextView mStartDowTv;
    private int mAppWidgetId;
    private boolean mIsNewSetting = false;
    private Realm mRealm;

    public WidgetSettingYearlyCalendar(){
        this.mCurrentTheme = 20;
        mColorThemeArray = WidgetUtil.COLOR_THEMES;
        // Maps list positions to Calendar weekday constants, with 0 for Sunday, 1 for Monday and 2
        // for Saturday; the select_start_dow names are indexed the same way.
        mDowData = new int[]{ Calendar.SUNDAY, Calendar.MONDAY, Calendar.SATURDAY};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_setting_yearly_calendar);

        mRealm = RealmUtil.getInstance(getApplicationContext());

        Intent intent = getIntent();

        if(intent!=null){
            this.mCurrentYear = intent.getIntExtra("KEY_CURRENT_YEAR", CalendarDay.today().getYear());
            this.mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }

        if(this.mAppWidgetId ==0) finish();

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_yearly_calendar);

        setSupportActionBar( mToolbar );

        mDesignTv = (TextView)findViewById(R.id.select_design);
        mColorThemeNameArray = getResources().getStringArray( R.array.select_design_colors );
        mTransparencyTv = (TextView)findViewById(R.id.select_transparency);
        mTransparencyBar = (SeekBar)findViewById(R.id.transparency_bar);
        // Registered before setYearlyWidgetByIds runs, so its setProgress call can fill the
        // percentage label through this callback.
        mTransparencyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTransparencyTv.setText(getString(R.string.widget_transparency_value, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mStartDowTv = (TextView) findViewById(R.id.select_start_dow);
        mDowNameArray = getResources().getStringArray( R.array.select_start_dow );
        // Needs the design, transparency and weekday views and both name arrays set up above.
        setYearlyWidgetByIds(mRealm, this.mAppWidgetId);
        StatUtil.sendScreenView(getApplicationContext(), "WidgetSettingYearly");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, which every config read and write in this screen
        // uses.
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar home button closes the screen; when an existing widget is being edited, the
        // task is also sent to the back.
        if(item.getItemId() == android.R.id.home){
            finish();
            if(!mIsNewSetting){
                moveTaskToBack( true );
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishConfigure(){
        Intent intent = new Intent();
        // The same intent is used as the activity result and as a broadcast limited to this
        // package.
        intent.setFlags(16777216);
        intent.setAction("jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_SETTING_COMPLETE_YEARLY");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.mAppWidgetId);
        intent.putExtra("KEY_CURRENT_YEAR", this.mCurrentYear);
        intent.setPackage(getPackageName());
        setResult(RESULT_OK, intent);
        getApplicationContext().sendBroadcast(intent);

    }

    private void updateYearlyWidgetByIds(Realm realm, long appWidgetId){
        // Lookup, creation and field writes share one transaction; a new widget gets a row with
        // the next auto-increment id bound to the widget id.
        realm.beginTransaction();
        YearlyWidgetConfig config;
        if(mIsNewSetting){
            config = realm.createObject(YearlyWidgetConfig.class,
                                        RealmAutoIncrement.newId(realm, YearlyWidgetConfig.class));
            config.setAppwidgetId(appWidgetId);
        }
        else{
            config = realm.where(YearlyWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();
        }
        config.setColor(mCurrentTheme);
        config.setTransparency(mTransparencyBar.getProgress());
        // Stores the Calendar constant, not the position, so position 2 saves Calendar.SATURDAY.
        config.setStartDow(mDowData[mCurrentDowIdx]);
        realm.commitTransaction();
    }

    private void setYearlyWidgetByIds(Realm realm, long appWidgetId){
        YearlyWidgetConfig config = realm.where(YearlyWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();
        // No row yet: theme 20, transparency 100 and Monday, which getDowIndex maps to position 1.
        if(config == null){
            mIsNewSetting = true;
            mDesignTv.setText(getThemeName(20));
            mTransparencyBar.setProgress( 100);
            mCurrentDowIdx = getDowIndex(Calendar.MONDAY);
            mStartDowTv.setText(mDowNameArray[ mCurrentDowIdx ]);
        }
        else{
            mDesignTv.setText(getThemeName(config.getColor()) );
            mTransparencyBar.setProgress( config.getTransparency() );
            // A stored weekday that is not in mDowData falls back to position 0, Sunday.
            mCurrentDowIdx = getDowIndex(config.getStartDow());
            mStartDowTv.setText(mDowNameArray[ mCurrentDowIdx ]);
        }
    }

    /**
     * Returns the last matching position, or 0 when dow is not listed; for Calendar.SATURDAY it
     * returns 2.
     */
    private int getDowIndex(int dow){
        int idx = 0;
        for (int i = 0; i < mDowData.length; i++) {
            if (mDowData[i] == dow) idx = i;
        }
        return idx;
    }

    /**
     * Records theme as mCurrentTheme and returns the name at the position where COLOR_THEMES holds
     * that value, or null when none does.
     */
    private String getThemeName(int theme){
        this.mCurrentTheme = theme;
        String themeName = null;
        for (int i = 0; i < this.mColorThemeArray.length; i++) {
            if(this.mCurrentTheme == this.mColorThemeArray[i]){
                themeName = this.mColorThemeNameArray[i];
            }
        }
        return themeName;
    }

    public void onThemeSelectClicked(View v){
        // A tap stores the theme value at once, so cancel and back restore prevTheme; confirm
        // refreshes the label.
        final int prevTheme = this.mCurrentTheme;
        new AlertDialog.Builder( WidgetSettingYearlyCalendar.this )
                .setSingleChoiceItems(this.mColorThemeNameArray, WidgetUtil.getColorPosition(this.mCurrentTheme),
                        new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCurrentTheme = mColorThemeArray[which];
                        }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mDesignTv.setText(getThemeName(mCurrentTheme));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mCurrentTheme = prevTheme;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentTheme = prevTheme;
                    }
                })
                .show();
    }

    public void onDowSelectClicked(View v){
        // A tap moves mCurrentDowIdx at once; cancel and back restore prevDow, and confirm shows
        // the chosen name.
        final int prevDow = mCurrentDowIdx;
        new AlertDialog.Builder(WidgetSettingYearlyCalendar.this)
                .setSingleChoiceItems(mDowNameArray, mCurrentDowIdx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentDowIdx = which;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                     mStartDowTv.setText(mDowNameArray[mCurrentDowIdx]);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mCurrentDowIdx = prevDow;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentDowIdx = prevDow;
                    }
                })
                .show();
    }

    public void onFinishBtnClicked(View v){
        // The row is committed before the completion intent is sent; an existing widget also sends
        // the task to the back before finishing.
        updateYearlyWidgetByIds(mRealm, mAppWidgetId);
        finishConfigure();
        if(!mIsNewSetting){
            moveTaskToBack( true );
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving an existing widget's settings with back also moves the task to the back; a new
        // setup only closes.
        super.onBackPressed();
        if(!mIsNewSetting){
            moveTaskToBack(true);
        }
    }
}

package jp.co.velbemex.android.elenote2.widget.setting.view;

import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingDialog;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMasterDetail;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.todolib.util.ToDoGroupUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.group.GroupData;

public class WidgetSettingTodo extends AppCompatActivity{
    private Toolbar mToolbar;
    private TextView mGroupListTv;
    private TextView mDesignTv;
    private TextView mTransparencyTv;
    private SeekBar mTransparencyBar;
    private SwitchCompat mCompleteTaskSw;
    private TextView mSortOrderTv;
    private SwitchCompat mOnlyTodaySw;
    /**
     * Theme value as stored in the config's color field, not a list position; it starts at 20, the
     * same default the new-setting branch uses, and getThemeName overwrites it whenever it is
     * called.
     */
    private int mCurrentTheme;
    /**
     * Taken when the activity is created and not changed here; finishConfigure sends it along with
     * the widget id.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();
    private List<GroupData> mGroupList;
    private String[] mGroupNameArray;
    private String[] mColorThemeNameArray;
    private String[] mSortOrderArray;
    private int mAppWidgetId;
    private Realm mRealm;
    /**
     * True when no config row exists for this widget id; it decides whether saving creates or
     * updates a row, and whether leaving also moves the task to the back.
     */
    private boolean mIsNewSetting = false;
    /**
     * Position in both mGroupList and mGroupNameArray; position 0 is the "all" entry relabelled in
     * setData.
     */
    private int mCurrentGroupIdx=0;

    /**
     * Zero-based list position; the stored sortOrder is one higher, so position 0 is saved as 1.
     */
    private int mCurrentSortOrderIdx=0;
    private int[] mColorThemeArray;
    private TodoWidgetConfig tempConfig;
    private TextView mFontSizeTv;

    /**
     * getThemeName pairs mColorThemeArray with the select_design_colors names by index, so one
     * position serves both arrays.
     */
    public WidgetSettingTodo(){
        this.mCurrentTheme = 20;
        mColorThemeArray = WidgetUtil.COLOR_THEMES;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_setting_todo);

        mRealm = RealmUtil.getInstance(getApplicationContext());

        Intent intent = getIntent();

        if(intent!=null){
            // A missing extra yields 0, which the next check treats as no widget.
            mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }

        if(mAppWidgetId ==0) finish();

        // Order matters: the views must exist and the name arrays must be filled before
        // setWidgetConfigByIds sets labels and indexes into those arrays.
        setViews();
        setData();
        setWidgetConfigByIds(mRealm, this.mAppWidgetId);
        StatUtil.sendScreenView(getApplicationContext(), "WidgetSettingTodo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate; every config read and write in this screen uses
        // this instance.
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
    private void setViews(){

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_todo);

        setSupportActionBar( mToolbar );

        mGroupListTv = (TextView) findViewById(R.id.select_calendar_group);
        mDesignTv = (TextView) findViewById(R.id.select_design);
        mTransparencyTv = (TextView) findViewById(R.id.select_transparency);
        mTransparencyBar = (SeekBar) findViewById(R.id.transparency_bar);


        // Attached before the stored transparency is applied, so the setProgress call in
        // setWidgetConfigByIds can fill the percentage label through this callback.
        mTransparencyBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTransparencyTv.setText( getString(R.string.widget_transparency_value, progress) );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        } );

        mCompleteTaskSw = (SwitchCompat) findViewById(R.id.switch_show_complete_task);
        mSortOrderTv = (TextView) findViewById(R.id.select_sort_order);
        mOnlyTodaySw = (SwitchCompat) findViewById(R.id.switch_show_only_today);
    }

    private void setData(){
        // Entry 0 of the returned list is relabelled with the localized "all" name, and the names
        // are copied in list order so dialog positions match mGroupList positions.
        this.mGroupList = ToDoGroupUtil.getGroupListWithAll(getApplicationContext());
        this.mGroupList.get(0).setGroupName(getString(R.string.group_all));
        this.mGroupNameArray = new String[this.mGroupList.size()];
        for(int i = 0; i<this.mGroupNameArray.length; i++){
            this.mGroupNameArray[i] = mGroupList.get(i).getGroupName();
        }
        this.mColorThemeNameArray = getResources().getStringArray(R.array.select_design_colors);
        mSortOrderArray = getResources().getStringArray(R.array.select_sort_order);
    }

    private void finishConfigure(){
        Intent intent = new Intent();
        intent.setFlags(16777216);
        // The same intent serves as the activity result and as a broadcast that setPackage limits
        // to this app's package.
        intent.setAction("jp.co.velbemex.android.elenote2.widget.calendar.todo.ACTION_SETTING_COMPLETE_TODO");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.mAppWidgetId);
        intent.putExtra("KEY_CURRENT_CALENDAR", this.mCurrentCalendar);
        intent.setPackage(getPackageName());
        setResult(RESULT_OK, intent);
        getApplicationContext().sendBroadcast(intent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!mIsNewSetting){
            moveTaskToBack(true);
        }
    }

    private void updateWidgetConfigByIds(Realm realm, long appWidgetId){
        // Lookup, creation and all field writes share one transaction; a new widget gets a row
        // with the next auto-increment id bound to the widget id, otherwise the existing row for
        // that id is updated.
        realm.beginTransaction();
        TodoWidgetConfig config;
        if(mIsNewSetting){
            config = realm.createObject(TodoWidgetConfig.class,
                    RealmAutoIncrement.newId(realm, TodoWidgetConfig.class));
            config.setAppwidgetId(appWidgetId);
        }
        else{
            config = realm.where(TodoWidgetConfig.class)
                    .equalTo("appwidgetId", appWidgetId).findFirst();
        }
        config.setTodoGroupIndex(mCurrentGroupIdx);
        // Both the list position and the group's id are stored; setWidgetConfigByIds later
        // rebuilds the position from the id.
        config.setTodoGroupId(mGroupList.get(mCurrentGroupIdx).getId());
        config.setColor(mCurrentTheme);
        config.setTransparency(mTransparencyBar.getProgress());
        config.setShowCompleteTask(mCompleteTaskSw.isChecked());
        // Converts the zero-based position to the stored value, so position 2 is saved as 3.
        config.setSortOrder(mCurrentSortOrderIdx+1);
        config.setShowOnlyToday(mOnlyTodaySw.isChecked());
        // Font settings come from tempConfig, so edits from the font dialog or the theme prompt
        // reach the row only here.
        config.setBold(tempConfig.isBold());
        config.setFontSize(tempConfig.getFontSize());
        config.setEventFontName(tempConfig.getEventFontName());
        config.setEventFontPath(tempConfig.getEventFontPath());
        config.setTodoFontColor(tempConfig.getTodoFontColor());
        realm.commitTransaction();
    }

    private void setWidgetConfigByIds(Realm realm, long appWidgetId){
        TodoWidgetConfig config = realm.where(TodoWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();
        // No row yet: group position 0, theme 20, transparency 100, sort position 0 and only-today
        // on; the complete-task switch keeps its layout state.
        if(config == null){
            mIsNewSetting = true;
            mGroupListTv.setText( this.mGroupNameArray[mCurrentGroupIdx] );
            mDesignTv.setText( getThemeName(20) );
            mTransparencyBar.setProgress( 100 );
            mSortOrderTv.setText( this.mSortOrderArray[mCurrentSortOrderIdx] );
            mOnlyTodaySw.setChecked(true);
            // A new object holds the font choices for the new widget, starting from font size 3.
            tempConfig = new TodoWidgetConfig();
            tempConfig.setFontSize(3);
        }
        else{
            // getGroupNameFromId also sets mCurrentGroupIdx; if the stored id is no longer in the
            // list, the label is empty and the position stays 0.
            mGroupListTv.setText(getGroupNameFromId(config.getTodoGroupId()));
            mDesignTv.setText( getThemeName(config.getColor()) );
            mTransparencyBar.setProgress(config.getTransparency());
            mCompleteTaskSw.setChecked(config.isShowCompleteTask());
            // The stored sortOrder is one-based, so a stored 1 becomes position 0.
            mCurrentSortOrderIdx = config.getSortOrder()-1;
            mSortOrderTv.setText(this.mSortOrderArray[mCurrentSortOrderIdx]);
            mOnlyTodaySw.setChecked(config.isShowOnlyToday());
            tempConfig = TodoWidgetConfig.copy(config);
        }
    }
    /**
     * Scans every group; the last match sets mCurrentGroupIdx and supplies the name, and with no
     * match it returns an empty string and leaves the index as it was.
     */
    private String getGroupNameFromId(long id){
        String groupName = "";
        for (int i = 0; i < this.mGroupList.size(); i++) {
            if (id == mGroupList.get(i).getId()) {
                this.mCurrentGroupIdx = i;
                groupName = this.mGroupList.get(i).getGroupName();
            }
        }
        return groupName;
    }

    /**
     * Also records theme as mCurrentTheme; it returns the select_design_colors name at the
     * position where COLOR_THEMES holds that value, or null if no position matches.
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

    public void onGroupSelectClicked(View v){
        // Each tap in the list changes mCurrentGroupIdx at once, so cancel and back must restore
        // this saved value; only the confirm button updates the label.
        final int prevGroup = this.mCurrentGroupIdx;
        new AlertDialog.Builder(WidgetSettingTodo.this)
                .setSingleChoiceItems(this.mGroupNameArray, mCurrentGroupIdx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentGroupIdx = which;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mGroupListTv.setText( mGroupNameArray[mCurrentGroupIdx] );
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mCurrentGroupIdx = prevGroup;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentGroupIdx = prevGroup;
                    }
                })
                .show();
    }

    public void onThemeSelectClicked(View v){
        // Same restore-on-cancel pattern as the group dialog, but a tap stores the theme value
        // from mColorThemeArray rather than the position.
        final int prevTheme = this.mCurrentTheme;

        new AlertDialog.Builder(WidgetSettingTodo.this)
                .setSingleChoiceItems(this.mColorThemeNameArray,
                        WidgetUtil.getColorPosition(this.mCurrentTheme), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentTheme = mColorThemeArray[which];

                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mDesignTv.setText( getThemeName(mCurrentTheme) );
                        showThemeChangedDialog();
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

    private void showThemeChangedDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.widget_theme_changed_alert)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WidgetThemeFontSettingMasterDetail themeDetail = WidgetUtil.getThemeDetail(WidgetSettingTodo.this, mCurrentTheme);
                        if(themeDetail==null) return;
                        tempConfig.setTodoFontColor(Color.parseColor(themeDetail.todo_font_color_allday));
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void onFontDisplayClicked(View v){
        // The dialog is given tempConfig, the object whose font fields updateWidgetConfigByIds
        // saves.
        new EventFontSettingDialog(this, tempConfig).show();
    }


    public void onSortOrderSelectClicked(View v){
        // Same restore-on-cancel pattern as the group dialog, applied to the sort position.
        final int prevSort = this.mCurrentSortOrderIdx;
        new AlertDialog.Builder(WidgetSettingTodo.this)
                .setSingleChoiceItems( mSortOrderArray, mCurrentSortOrderIdx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentSortOrderIdx = which;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mSortOrderTv.setText( mSortOrderArray[mCurrentSortOrderIdx] );
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mCurrentSortOrderIdx = prevSort;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentSortOrderIdx = prevSort;
                    }
                })
                .show();
    }

    public void onFinishBtnClicked(View v){
        // The row is committed before the completion intent goes out, so anything reacting to the
        // broadcast can already find it; an existing widget then also sends the task to the back.
        updateWidgetConfigByIds(mRealm, mAppWidgetId);
        finishConfigure();

        if(!mIsNewSetting){
            moveTaskToBack( true );
        }
        finish();
    }
}

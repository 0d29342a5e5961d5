/*
 * Configures one weekly calendar home-screen widget, identified by the widget id in the launching
 * intent, and stores the choices in a Realm WeeklyWidgetConfig row. onCreate binds the views and
 * loads the selectable calendar groups. setWidgetConfigByIds then either fills in defaults, when
 * no row exists and the setting is marked new, or copies the stored row into the fields and
 * controls. The select dialogs change fields such as mCurrentTheme, mCurrentWeekTypeIdx,
 * mCurrentDowIdx and mCheckedGroupArray, while font and label colors go into the working copy
 * tempConfig. The finish button validates, writes everything back in one transaction, then
 * broadcasts a completion intent carrying the widget id.
 */
package jp.co.velbemex.android.elenote2.widget.setting.view;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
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
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingDialog;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMasterDetail;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class WidgetSettingWeeklyCalendar extends AppCompatActivity {

    /**
     * Widget being configured, read from EXTRA_APPWIDGET_ID. It is also the key used to look up
     * and create the WeeklyWidgetConfig row.
     */
    private int mAppWidgetId;
    private Toolbar mToolbar;
    private TextView mGroupNameTv;
    private TextView mDesignTv;
    private TextView mTransparencyTv;
    private SeekBar mTransparencyBar;
    private SwitchCompat mWeekNumberSw;
    private SwitchCompat mRokuyoSw;
    private TextView mShowWeekTypeTv;
    private TextView mStartDowTv;
    private SwitchCompat mHeaderSw;
    private TextView mBitmapSizeTv;
    private SeekBar mBitmapSizeBar;

    /**
     * Groups offered in the selection dialog. They come from the Google or the local editable
     * list, depending on mIsGoogleGroup.
     */
    private List<CalendarGroupRealmObject> mCalGrpList;
    /**
     * Parallel to mCalGrpList: index i is true when group i is selected. WidgetUtil converts
     * between this array and the comma-joined mGroupIds string.
     */
    private boolean[] mCheckedGroupArray;
    /**
     * Zero-based index into mWeekTypeNameArray. The stored showWeekType is this index plus one, so
     * the default 1 is saved as 2.
     */
    private int mCurrentWeekTypeIdx = 1;
    private String[] mWeekTypeNameArray;
    private String[] mDowNameArray;
    /**
     * Start-day values in the same order as mDowNameArray: 1, 2 and 7, then a "today" entry equal
     * to DOW_TODAY plus today's Calendar.DAY_OF_WEEK. That last entry is computed once, when the
     * activity object is built. getDowIndex maps a stored value back to a position in this array.
     */
    private int[] mDowData = new int[]{1, 2, 7, WidgetUtil.DOW_TODAY + CalendarDay.today().getCalendar().get(Calendar.DAY_OF_WEEK)};
    private int mCurrentDowIdx;
    /**
     * Theme value taken from mColorThemeArray. It starts at 20, the default for new widgets, and
     * every getThemeName call overwrites it with its argument.
     */
    private int mCurrentTheme = 20;
    /**
     * Display names kept index-aligned with mColorThemeArray. getThemeName and the theme dialog
     * rely on the two arrays lining up.
     */
    private String[] mColorThemeNameArray;
    private int[] mColorThemeArray = WidgetUtil.COLOR_THEMES;

    /**
     * Text shown as the group count when no group is selected.
     */
    public static String NO_GROUP = "0";
    /**
     * Comma-joined ids of the selected groups. Empty means none chosen, which blocks saving and
     * going back when local groups are used.
     */
    private String mGroupIds = "";
    /**
     * Set only by setWidgetConfigByIds, when no stored row exists. It decides whether the save
     * creates or updates a row, and whether leaving the screen also sends the task to the back.
     */
    private boolean mIsNewSetting;
    /**
     * Read once from the app settings. It decides which group list is offered and which config
     * field, Google or local, receives mGroupIds.
     */
    private boolean mIsGoogleGroup;
    /**
     * Defaults to now. It is replaced by KEY_CURRENT_CALENDAR when present and is handed back
     * unchanged in the completion intent.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();

    /**
     * Working copy of the font and label styling. The font dialog and the theme dialog edit it,
     * and updateWidgetConfigByIds copies its fields into the stored row. It must be set by
     * setWidgetConfigByIds before any of those run.
     */
    private WeeklyWidgetConfig tempConfig;

    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_setting_weekly_calendar);

        // This Realm instance serves the initial read and the save transaction, and is closed in
        // onDestroy.
        mRealm = RealmUtil.getInstance(this.getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if(extras.containsKey("KEY_CURRENT_CALENDAR")) {
                mCurrentCalendar = (Calendar)extras.get("KEY_CURRENT_CALENDAR");
            }
        }
        // Without a valid widget id there is no row to load or save. A missing extras bundle
        // leaves the field at its int default of 0.
        if(mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID){
            finish();
        }

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_weekly_calendar);
        setSupportActionBar(mToolbar);


        mGroupNameTv = (TextView)findViewById(R.id.select_calendar_group);

        mIsGoogleGroup = ApplicationSettingUtil.isSaveLocationGoogle(getApplicationContext());
        if(mIsGoogleGroup) {
            mCalGrpList = GroupLoadManager.getGoogleGroup(getApplicationContext());
        }
        else {
            mCalGrpList = GroupLoadManager.loadLocalEditableGroup(getApplicationContext());
        }

        // Sized to the loaded group list so indexes line up. It must exist before
        // setWidgetConfigByIds fills it.
        mCheckedGroupArray = new boolean[mCalGrpList.size()];

        mDesignTv = (TextView)findViewById(R.id.select_design);

        mColorThemeNameArray = getResources().getStringArray(R.array.select_design_colors);

        mTransparencyTv = (TextView)findViewById(R.id.select_transparency);
        mTransparencyBar = (SeekBar)findViewById(R.id.transparency_bar);
        // Keeps the percentage label in step with the bar while dragging. The saved transparency
        // is read from the bar itself.
        mTransparencyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Shows the raw progress followed by the unit text, for example 80 plus the unit.
                mTransparencyTv.setText(i + WidgetUtil.TRANSPARENCY_UNIT);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });


        mWeekNumberSw = (SwitchCompat)findViewById(R.id.switch_show_week_type);
        mRokuyoSw = (SwitchCompat)findViewById(R.id.switch_rokuyo);

        mShowWeekTypeTv = (TextView)findViewById(R.id.select_show_week_type);
        mWeekTypeNameArray = getResources().getStringArray(R.array.select_show_week_type);

        mStartDowTv = (TextView)findViewById(R.id.select_start_dow);
        mDowNameArray = getResources().getStringArray(R.array.select_start_dow_today);

        mHeaderSw = (SwitchCompat)findViewById(R.id.switch_show_header);
        // Turning the header switch off only shows a warning dialog; it does not undo the change.
        mHeaderSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    SimpleDialogUtil.createSimpleDialog(WidgetSettingWeeklyCalendar.this, R.string.alert_widget_gone_header).show();
                }
            }
        });
        mBitmapSizeTv = (TextView)findViewById(R.id.select_bitmap_size);
        mBitmapSizeBar = (SeekBar)findViewById(R.id.bitmap_size_bar);
        mBitmapSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Bar progress is offset by 50 to give the bitmap size, so progress 30 displays
                // and stores 80.
                mBitmapSizeTv.setText(getString(R.string.widget_transparency_value, (progress + 50)));
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Must run after every view, string array and mCheckedGroupArray is set up, since it
        // writes into all of them and sets mIsNewSetting and tempConfig.
        setWidgetConfigByIds(mRealm, mAppWidgetId);

        // Runs after the stored config is applied, so outside a Japanese locale the rokuyo row is
        // hidden and forced off whatever was saved.
        if(!LocaleUtil.isJapanese()) {
            findViewById(R.id.ll_rokuyo).setVisibility(View.GONE);
            mRokuyoSw.setChecked(false);
        }
        //画面表示ログ
        StatUtil.sendScreenView(this.getApplicationContext(), "WidgetSettingWeeklyCalendar");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the battery-related help text each time the screen returns to the foreground.
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, before the superclass teardown.
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up arrow leaves without saving. When editing an existing widget the task is also
        // moved to the back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            if(!mIsNewSetting) {
                moveTaskToBack(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the completion intent with the widget id and calendar, and sets it as the activity
     * result. It then broadcasts the same intent, limited by setPackage to this app's own
     * receivers.
     */
    private void finishConfigure() {

        Intent intent = new Intent();
        intent.setFlags(0x01000000);
        intent.setAction("jp.co.velbemex.android.elenote2.widget.calendar.weekly.ACTION_SETTING_COMPLETE_WEEKLY");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentCalendar);
        intent.setPackage(getPackageName());

        // Result is set before the caller invokes finish, so the host receives RESULT_OK with the
        // widget id.
        this.setResult(Activity.RESULT_OK, intent);

        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        //グループを選択させる
        if(!mIsGoogleGroup && mGroupIds.isEmpty()) {
            // With local storage at least one group is required, and back is swallowed until one
            // is chosen. Google groups may be saved empty.
            WidgetUtil.showSnackbar(findViewById(R.id.btn_finish), getString(R.string.input_calendar_group));
            return;
        }
        super.onBackPressed();
        // When editing an existing widget, the task is also sent to the back after the activity
        // closes.
        if(!mIsNewSetting) {
            moveTaskToBack(true);
        }
    }

    /**
     * Writes the whole screen state into the widget's row inside one transaction. It creates the
     * row when mIsNewSetting is true and updates the row found by appwidgetId otherwise.
     */
    private void updateWidgetConfigByIds(Realm realm, long appWidgetId) {
        realm.beginTransaction();
        WeeklyWidgetConfig config;
        if (mIsNewSetting) {
            // 新規作成
            config = realm.createObject(WeeklyWidgetConfig.class, RealmAutoIncrement.newId(realm, WeeklyWidgetConfig.class));
            config.setAppwidgetId(appWidgetId);
        } else {
            // Existing row is looked up by widget id, the same query setWidgetConfigByIds used to
            // decide this is not a new setting.
            config = realm.where(WeeklyWidgetConfig.class)
                    .equalTo("appwidgetId", appWidgetId)
                    .findFirst();
        }

        //グループ情報格納
        if (mIsGoogleGroup) {
            // Only the field for the current storage location is written; the other location's
            // group string keeps its old value.
            config.setGoogleGroup(mGroupIds);
        }
        else {
            config.setLocalGroup(mGroupIds);
        }

        //カラーテーマ
        config.setColor(mCurrentTheme);
        //透過度
        config.setTransparency(mTransparencyBar.getProgress());
        //週番号表示
        config.setWeekNumber(mWeekNumberSw.isChecked());
        //六曜表示
        config.setRokuyo(mRokuyoSw.isChecked());

        //表示種類は1足すと週表示種類となる
        config.setShowWeekType(mCurrentWeekTypeIdx + 1);

        //開始曜日は1:日曜　2:月曜　7:土曜　それ以上:当日曜日
        config.setStartDow(mDowData[mCurrentDowIdx]);

        //ヘッダー表示
        config.setVisibleHeader(mHeaderSw.isChecked());
        //ビットマップサイズ
        config.setBitmapSize(mBitmapSizeBar.getProgress() + 50);


        /*以下フォント設定*/

        config.setBold(tempConfig.isBold());
        // Font size, font and every label color, type and border setting come from tempConfig, not
        // from the controls. Edits made in the font or theme dialogs reach the row only here.
        config.setFontSize(tempConfig.getFontSize());

        config.setEventFontName(tempConfig.getEventFontName());
        config.setEventFontPath(tempConfig.getEventFontPath());

        config.setEventFontColorNotAllday(tempConfig.getEventFontColorNotAllday());
        config.setEventLabelTypeNotAllday(tempConfig.getEventLabelTypeNotAllday());
        config.setEventBackgroundTypeNotAllday(tempConfig.getEventBackgroundTypeNotAllday());
        config.setEventBorderTypeNotAllday(tempConfig.getEventBorderTypeNotAllday());

        config.setEventFontColorTypeNotAllday(tempConfig.getEventFontColorTypeNotAllday());
        config.setEventBackgroundColorNotAllday(tempConfig.getEventBackgroundColorNotAllday());
        config.setEventBorderColorNotAllday(tempConfig.getEventBorderColorNotAllday());

        config.setEventFontColorAllday(tempConfig.getEventFontColorAllday());
        config.setEventLabelTypeAllday(tempConfig.getEventLabelTypeAllday());
        config.setEventBackgroundTypeAllday(tempConfig.getEventBackgroundTypeAllday());
        config.setEventBorderTypeAllday(tempConfig.getEventBorderTypeAllday());

        config.setEventFontColorTypeAllday(tempConfig.getEventFontColorTypeAllday());
        config.setEventBackgroundColorAllday(tempConfig.getEventBackgroundColorAllday());
        config.setEventBorderColorAllday(tempConfig.getEventBorderColorAllday());

        config.setEventFontColorHoliday(tempConfig.getEventFontColorHoliday());
        config.setEventLabelTypeHoliday(tempConfig.getEventLabelTypeHoliday());
        config.setEventBackgroundTypeHoliday(tempConfig.getEventBackgroundTypeHoliday());
        config.setEventBorderTypeHoliday(tempConfig.getEventBorderTypeHoliday());

        config.setEventFontColorTypeHoliday(tempConfig.getEventFontColorTypeHoliday());
        config.setEventBackgroundColorHoliday(tempConfig.getEventBackgroundColorHoliday());
        config.setEventBorderColorHoliday(tempConfig.getEventBorderColorHoliday());

        config.setTodoFontColor(tempConfig.getTodoFontColor());

        // Commit makes the new values visible to the widget side.
        realm.commitTransaction();
    }

    /**
     * Loads the row for this widget into the fields and controls. When there is no row, it applies
     * defaults and marks the setting as new.
     */
    private void setWidgetConfigByIds(Realm realm, long appWidgetId) {
        WeeklyWidgetConfig config = realm.where(WeeklyWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        //新規作成処理
        if (config == null) {
            // Defaults: theme 20, full 100 transparency, week type index 1, Monday start, all
            // groups selected, header shown and bitmap size 80.
            mIsNewSetting = true;
            mDesignTv.setText(getThemeName(20));
            mTransparencyBar.setProgress(100);
            mShowWeekTypeTv.setText(mWeekTypeNameArray[mCurrentWeekTypeIdx]);
            // getDowIndex(Calendar.MONDAY) looks up 2 in mDowData and returns index 1.
            mCurrentDowIdx = getDowIndex(Calendar.MONDAY);
            mStartDowTv.setText(mDowNameArray[mCurrentDowIdx]);

            //カレンダーグループ
            for (int i = 0; i < mCheckedGroupArray.length; i++) {
                // New widgets start with every available group checked, and the label shows the
                // count, for example "5" for five groups.
                mCheckedGroupArray[i] = true;
            }
            mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
            mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
            //ヘッダー表示
            mHeaderSw.setChecked(true);
            //ビットマップサイズ
            mBitmapSizeBar.setProgress(30);
            // Progress 30 plus the 50 offset shows 80 as the bitmap size.
            mBitmapSizeTv.setText(getString(R.string.widget_transparency_value, (mBitmapSizeBar.getProgress() + 50)));

            //ただの初期化
            tempConfig = new WeeklyWidgetConfig();
            // Fresh tempConfig with font size 2; its other fields keep their defaults until the
            // font or theme dialog changes them.
            tempConfig.setFontSize(2);

            // Stops early so none of the stored-row handling below runs on null.
            return;
        }

        if (mIsGoogleGroup) {
            // Which stored field is read depends on the current storage location, matching the one
            // updateWidgetConfigByIds writes.
            mGroupIds = config.getGoogleGroup();
        }
        else {
            mGroupIds = config.getLocalGroup();
        }

        // A null group string means nothing was ever saved for this storage location, so every
        // group is selected, as for a new widget.
        if(mGroupIds == null) {
            for (int i = 0; i < mCheckedGroupArray.length; i++) {
                mCheckedGroupArray[i] = true;
            }
            mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
            mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
        }
        else if(!mGroupIds.isEmpty()) {
            // Count is the number of separator-split ids, for example "3,7" gives 2, and the
            // checkbox state is rebuilt from the ids.
            mGroupNameTv.setText(String.valueOf(mGroupIds.split(getString(R.string.separator_group)).length));
            mCheckedGroupArray = WidgetUtil.getCheckedArray(mCalGrpList, mGroupIds);
        }
        else {
            // Empty string means the user saved with no group, so "0" is shown and the checkbox
            // array stays all false.
            mGroupNameTv.setText(NO_GROUP);
        }

        mDesignTv.setText(getThemeName(config.getColor()));
        mTransparencyBar.setProgress(config.getTransparency());
        // Stored type is one-based, for example 2 becomes index 1.
        mCurrentWeekTypeIdx = config.getShowWeekType() - 1;
        mShowWeekTypeTv.setText(mWeekTypeNameArray[mCurrentWeekTypeIdx]);

        mCurrentDowIdx = getDowIndex(config.getStartDow());

        mStartDowTv.setText(mDowNameArray[mCurrentDowIdx]);
        mWeekNumberSw.setChecked(config.isWeekNumber());
        mRokuyoSw.setChecked(config.isRokuyo());
        mHeaderSw.setChecked(config.isVisibleHeader());
        // Stored size minus 50 gives the bar progress, for example 120 gives 70, and the label
        // then shows 70 + 50 = 120.
        mBitmapSizeBar.setProgress(config.getBitmapSize() - 50);
        mBitmapSizeTv.setText(getString(R.string.widget_transparency_value, (mBitmapSizeBar.getProgress() + 50)));

        // Styling edits work on a copy taken from the stored row, so they are written back only by
        // the finish button.
        tempConfig = WeeklyWidgetConfig.copy(config);
    }


    /**
     * Any value above DOW_TODAY is a "today" entry and maps to index 3. This does not compare the
     * weekday it encodes, so a value saved on another day still selects "today". Other values are
     * searched in mDowData, for example 7 gives index 2, and a value with no match falls back to
     * index 0.
     */
    private int getDowIndex(int startDowDay) {

        //当日表示ならば仮3を返す
        if(startDowDay > WidgetUtil.DOW_TODAY) {
            return 3;
        }


        int dowIndex = 0;

        for(int i = 0; i < mDowData.length; i++) {
            if(mDowData[i] == startDowDay) {
                dowIndex = i;
            }
        }

        return dowIndex;
    }

    /**
     * Assigns its argument to mCurrentTheme as a side effect, then returns the name at the
     * matching index. It returns null when the value is not in mColorThemeArray.
     */
    private String getThemeName(int themeColor) {
        mCurrentTheme = themeColor;

        String themeName = null;
        for (int i = 0; i < mColorThemeArray.length; i++) {
            if (mCurrentTheme == mColorThemeArray[i]) {
                themeName = mColorThemeNameArray[i];
            }
        }
        return themeName;
    }

    public void onGroupSelectClicked(View v) {

        // Names are built from the same mCalGrpList, so dialog row i matches
        // mCheckedGroupArray[i].
        final String[] groupNames = WidgetUtil.createGroupNameArray(mCalGrpList);
        // 選択中に配列が書き換わるため、キャンセル時の復元用に複製しておく
        final boolean[] prevChecked = mCheckedGroupArray == null ? null : mCheckedGroupArray.clone();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog shows the live mCheckedGroupArray and each click updates it directly. That is
        // why the clone above is needed to restore the previous state.
        builder.setMultiChoiceItems(groupNames, mCheckedGroupArray,
                new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        mCheckedGroupArray[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Commits the checked rows into mGroupIds, the value saved and used by the
                        // empty-group checks.
                        mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);

                        // Splitting an empty string yields one element, so the count would read 1.
                        // The empty check below replaces it with NO_GROUP.
                        String groupName = String.valueOf(mGroupIds.split(",").length);
                        if(mGroupIds.isEmpty()) {
                            groupName = NO_GROUP;
                        }
                        LogUtil.logDebug("mGroupIds.split(\",\").length:" + groupName);
                        mGroupNameTv.setText(groupName);

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel button puts back the array state from before the dialog opened.
                        mCheckedGroupArray = prevChecked;
                    }
                })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing the dialog with back or an outside tap restores the previous
                // selection the same way as the cancel button.
                mCheckedGroupArray = prevChecked;
            }
        }).show();
    }

    public void onThemeSelectClicked(View v) {


        // Saved so cancel can undo the live updates made while a row is selected.
        final int prevTheme = mCurrentTheme;
        // Position of the current theme, used as the initially checked row.
        int currentPosition = WidgetUtil.getColorPosition(mCurrentTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(mColorThemeNameArray, currentPosition,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Selection takes effect immediately; only the buttons and cancel decide whether
                // it sticks.
                mCurrentTheme = mColorThemeArray[which];
            }
        })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Updates the label, then asks whether to also apply the theme's font and
                        // label colors.
                        mDesignTv.setText(getThemeName(mCurrentTheme));
                        showThemeChangedDialog();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.widget_theme_changed_alert)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // Theme styling is looked up for the confirmed theme. If none is found,
                        // tempConfig keeps its current styling.
                        WidgetThemeFontSettingMasterDetail detail = WidgetUtil.getThemeDetail(WidgetSettingWeeklyCalendar.this, mCurrentTheme);
                        if(detail == null) {
                            return;
                        }

                        // Label types, color types, colors, backgrounds and borders are copied for
                        // the all-day, holiday and timed variants. Only tempConfig changes here;
                        // the row is written on finish.
                        tempConfig.setEventLabelTypeAllday(detail.event_label_type_allday);
                        tempConfig.setEventLabelTypeHoliday(detail.event_label_type_holiday);
                        tempConfig.setEventLabelTypeNotAllday(detail.event_label_type_not_allday);

                        tempConfig.setEventFontColorTypeAllday(detail.event_font_color_type_allday);
                        tempConfig.setEventFontColorTypeHoliday(detail.event_font_color_type_holiday);
                        tempConfig.setEventFontColorTypeNotAllday(detail.event_font_color_type_not_allday);

                        // Color.parseColor turns the theme's color strings into ARGB ints and
                        // throws IllegalArgumentException for strings it does not recognize.
                        tempConfig.setEventFontColorAllday(Color.parseColor(detail.event_font_color_allday));
                        tempConfig.setEventFontColorHoliday(Color.parseColor(detail.event_font_color_holiday));
                        tempConfig.setEventFontColorNotAllday(Color.parseColor(detail.event_font_color_not_allday));

                        tempConfig.setEventBackgroundTypeAllday(detail.event_label_background_type_allday);
                        tempConfig.setEventBackgroundTypeHoliday(detail.event_label_background_type_holiday);
                        tempConfig.setEventBackgroundTypeNotAllday(detail.event_label_background_type_not_allday);

                        tempConfig.setEventBackgroundColorAllday(Color.parseColor(detail.event_label_background_color_allday));
                        tempConfig.setEventBackgroundColorHoliday(Color.parseColor(detail.event_label_background_color_holiday));
                        tempConfig.setEventBackgroundColorNotAllday(Color.parseColor(detail.event_label_background_color_not_allday));

                        tempConfig.setEventBorderTypeAllday(detail.event_label_border_type_allday);
                        tempConfig.setEventBorderTypeHoliday(detail.event_label_border_type_holiday);
                        tempConfig.setEventBorderTypeNotAllday(detail.event_label_border_type_not_allday);

                        tempConfig.setEventBorderColorAllday(Color.parseColor(detail.event_label_border_bolor_allday));
                        tempConfig.setEventBorderColorHoliday(Color.parseColor(detail.event_label_border_bolor_holiday));
                        tempConfig.setEventBorderColorNotAllday(Color.parseColor(detail.event_label_border_bolor_not_allday));

                        //TODOの文字色は終日の文字色に合わせる
                        tempConfig.setTodoFontColor(Color.parseColor(detail.event_font_color_allday));

                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void onWeekSelectClicked(View v) {

        // Saved so cancel or dismiss can undo the live index changes.
        final int prevWeek = mCurrentWeekTypeIdx;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(mWeekTypeNameArray, mCurrentWeekTypeIdx,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index changes immediately; the label follows only on confirm.
                mCurrentWeekTypeIdx = which;
            }
        })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mShowWeekTypeTv.setText(mWeekTypeNameArray[mCurrentWeekTypeIdx]);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel restores the week type index from before the dialog.
                        mCurrentWeekTypeIdx = prevWeek;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentWeekTypeIdx = prevWeek;
                    }
                })
                .show();
    }

    public void onDowSelectClicked(View v) {

        // Saved so cancel or dismiss can undo the live index changes.
        final int prevDow = mCurrentDowIdx;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(mDowNameArray, mCurrentDowIdx,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row position doubles as the index into mDowData used on save.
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
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel restores the start-day index from before the dialog.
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

    public void onFontDisplayClicked(View v) {

        // Dialog works on tempConfig, so its edits are saved only when the finish button runs
        // updateWidgetConfigByIds.
        EventFontSettingDialog eventFontSettingDialog = new EventFontSettingDialog(this, tempConfig);
        eventFontSettingDialog.show();
    }


    public void onFinishBtnClicked(View v) {

        // Same local-group requirement as onBackPressed: nothing is saved while no group is
        // selected.
        if(!mIsGoogleGroup && mGroupIds.isEmpty()) {
            WidgetUtil.showSnackbar(v, getString(R.string.input_calendar_group));
            return;
        }

        // Compares the displayed labels. The second week type combined with a "today" start is
        // rejected before anything is saved.
        if(getString(R.string.widget_week_type_2).equals(mShowWeekTypeTv.getText().toString())
            && getString(R.string.widget_day_type_today).equals(mStartDowTv.getText().toString())) {
            WidgetUtil.showSnackbar(v, getString(R.string.input_mismatch_setting));
            return;
        }

        // Order matters: the row is committed before the completion broadcast and result go out,
        // then the screen closes.
        updateWidgetConfigByIds(mRealm, mAppWidgetId);

        finishConfigure();
        if(!mIsNewSetting) {
            moveTaskToBack(true);
        }
        finish();
    }

}

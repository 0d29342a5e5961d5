/*
 * Lets the user set up one monthly calendar home-screen widget, picked by the app widget id in the
 * launching intent, and stores the result in Realm. onCreate loads the calendar groups for the
 * current save location and wires up the views. It then calls setWidgetConfigByIds, which fills
 * the screen from the stored MonthlyWidgetConfig row, or from fixed defaults with mIsNewSetting
 * set when no row exists. The click handlers change activity fields through choice dialogs that
 * restore the earlier value on cancel, while font and color details live on the working object
 * tempConfig. onFinishBtnClicked checks that a local group is chosen, writes every field through
 * updateWidgetConfigByIds, then finishConfigure returns RESULT_OK and broadcasts the completion
 * action.
 */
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
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingDialog;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMasterDetail;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class WidgetSettingMonthlyCalendar extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; every query and the save transaction run on this
     * instance.
     */
    private Realm mRealm;
    //AppWidgetId
    private int mAppWidgetId;
    /**
     * Defaults to now in the constructor, may be replaced by the KEY_CURRENT_CALENDAR extra, and
     * is sent back unchanged in the completion intent.
     */
    private Calendar mCurrentCalendar;
    private SeekBar mTransparencyBar;

    /**
     * Parallel to mCalGrpList: entry i says whether group i is selected. It is sized in onCreate
     * before setWidgetConfigByIds fills it.
     */
    private boolean[] mCheckedGroupArray;

    private TextView mGroupNameTv;
    private TextView mDesignTv;
    private TextView mTransparencyTv;
    private TextView mStartDowTv;
    private TextView mShowMonthTv;
    private SwitchCompat mWeekNumberSw;
    private SwitchCompat mRokuyoSw;
    private TextView mBitmapSizeTv;
    /**
     * Progress is the stored bitmap size minus 50, so progress 30 is shown and saved as 80.
     */
    private SeekBar mBitmapSizeBar;

    private Toolbar mToolbar;
    private List<CalendarGroupRealmObject> mCalGrpList;

    /**
     * Selected group ids as built by WidgetUtil.getCheckedIdsWithComma. An empty string means no
     * group, which blocks finishing and back navigation unless storage is Google.
     */
    private String mGroupIds;

    private String[] mDowNameArray;
    private String[] mColorThemeNameArray;
    /**
     * Working object for the display, font and color settings; the theme preset dialog writes into
     * it and updateWidgetConfigByIds copies its fields into the stored row.
     */
    private MonthlyWidgetConfig tempConfig;
    /**
     * Supported first days of the week; mCurrentDowIdx indexes both this array and mDowNameArray.
     */
    private int[] mDowData = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.SATURDAY};
    private int mCurrentDowIdx;
    /**
     * Theme value saved as the widget color; 20 is the default for new widgets, and getThemeName
     * overwrites this field whenever it resolves a name.
     */
    private int mCurrentTheme = 20;
    /**
     * Parallel to mColorThemeNameArray: getThemeName labels the theme at index i with the name at
     * index i.
     */
    private int[] mColorThemeArray = WidgetUtil.COLOR_THEMES;

    /**
     * True when events are saved to Google. It chooses the group list, decides which config column
     * receives mGroupIds, and lifts the rule that a group must be selected.
     */
    private boolean mIsGoogleGroup;

    /**
     * Label shown in place of a count when no group is selected.
     */
    public static String NO_GROUP = "0";

    /**
     * Set when no config row exists for the widget id; saving then creates a row, and leaving does
     * not call moveTaskToBack.
     */
    private boolean mIsNewSetting;

    /**
     * Index into the widget_show_month_items array, used both for the label and as the stored
     * value.
     */
    private int mCurrentShowMonth;

    /**
     * Both defaults hold until onCreate: an empty group string and the current time, the latter
     * replaced if the launching intent carries a calendar.
     */
    public WidgetSettingMonthlyCalendar() {
        mGroupIds = "";
        mCurrentCalendar = Calendar.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_setting_monthly_calendar);

        // Realm インスタンス取得
        mRealm = RealmUtil.getInstance(getApplicationContext());

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing widget id extra falls back to INVALID_APPWIDGET_ID, which the check below
            // treats as a reason to finish.
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            // containsKey guards the cast, so a launch without the calendar keeps the
            // constructor's current time.
            if(extras.containsKey("KEY_CURRENT_CALENDAR")){
                mCurrentCalendar = (Calendar)extras.get("KEY_CURRENT_CALENDAR");
            }
        }

        // AppWidgetId有効値未設定なら終了
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_monthly_calendar);
        setSupportActionBar(mToolbar);


        mGroupNameTv = (TextView) findViewById(R.id.select_calendar_group);
        // Googleアカウントの場合
        mIsGoogleGroup = ApplicationSettingUtil.isSaveLocationGoogle(getApplicationContext());
        // The same flag later decides which config column mGroupIds is read from and written to,
        // so the list and the stored ids come from one source.
        if (mIsGoogleGroup) {
            mCalGrpList = GroupLoadManager.getGoogleGroup(getApplicationContext());
        } else {
            mCalGrpList = GroupLoadManager.loadLocalEditableGroup(getApplicationContext());
        }

        // group配列
        mCheckedGroupArray = new boolean[mCalGrpList.size()];

        mDesignTv = (TextView) findViewById(R.id.select_design);
        mColorThemeNameArray = getResources().getStringArray(R.array.select_design_colors);


        mTransparencyTv = (TextView) findViewById(R.id.select_transparency);
        mTransparencyBar = (SeekBar) findViewById(R.id.transparency_bar);
        // The transparency label shows the raw progress and is refreshed only from this listener;
        // setWidgetConfigByIds sets no transparency text itself.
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

        mWeekNumberSw = (SwitchCompat) findViewById(R.id.switch_show_week_type);
        mRokuyoSw = (SwitchCompat) findViewById(R.id.switch_rokuyo);

        mStartDowTv = (TextView) findViewById(R.id.select_start_dow);
        mShowMonthTv = (TextView)findViewById(R.id.show_month);
        mDowNameArray = getResources().getStringArray(R.array.select_start_dow);

        mBitmapSizeTv = (TextView) findViewById(R.id.select_bitmap_size);
        mBitmapSizeBar = (SeekBar) findViewById(R.id.bitmap_size_bar);
        // Shows progress plus 50, the same offset used when saving, so progress 0 reads 50 and
        // progress 30 reads 80.
        mBitmapSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBitmapSizeTv.setText(getString(R.string.widget_transparency_value, progress + 50));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Must run after every view lookup and after mCheckedGroupArray is sized, because it
        // writes into both and sets mIsNewSetting.
        setWidgetConfigByIds(mRealm, mAppWidgetId);

        //日本語設定のみ旧暦設定を表示
        if (!LocaleUtil.isJapanese()){
            findViewById(R.id.ll_rokuyo).setVisibility(View.GONE);
            mRokuyoSw.setChecked(false);
        }

        StatUtil.sendScreenView(getApplicationContext(), "WidgetSettingMonthly");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 手動設定の場合、「手動」文字列を表示する
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        // Realm インスタンスクローズ
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    /**
     * The up button leaves without saving; for an existing widget the task is also moved to the
     * back, while a new widget's setup simply closes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
            if (!mIsNewSetting) {
                moveTaskToBack(true);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one intent that serves both as the activity result with RESULT_OK, as a widget
     * configuration screen returns to the host, and as a broadcast that setPackage limits to this
     * app, carrying the monthly completion action, the widget id and mCurrentCalendar. It saves
     * nothing itself, so updateWidgetConfigByIds has to run first.
     */
    private void finishConfigure() {

        Intent resultValue = new Intent();
        // アクションをIntentにセット
        resultValue.setFlags(16777216);
        resultValue.setPackage(getPackageName());
        resultValue.setAction("jp.co.velbemex.android.elenote2.widget.calendar.monthly.ACTION_SETTING_COMPLETE_MONTHLY");
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        resultValue.putExtra("KEY_CURRENT_CALENDAR", mCurrentCalendar);

        setResult(RESULT_OK, resultValue);
        // ウィジェット更新通知
        getApplicationContext().sendBroadcast(resultValue);
    }

    @Override
    public void onBackPressed() {

        // Same guard as onFinishBtnClicked: with local storage and no group selected the user
        // stays on screen with a snackbar; otherwise back leaves without saving.
        if (!mIsGoogleGroup && mGroupIds.isEmpty()) {
            // 警告文表示「カレンダーグループを選択してください。」
            WidgetUtil.showSnackbar(findViewById(R.id.btn_finish),
                    getString(R.string.input_calendar_group));
        } else {
            super.onBackPressed();
            if (!mIsNewSetting) {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Writes every on-screen choice and every field of tempConfig into one MonthlyWidgetConfig row
     * within a single transaction. A new setting creates the row with the next RealmAutoIncrement
     * id and sets its widget id; otherwise it updates the row found by appwidgetId, the same query
     * setWidgetConfigByIds ran.
     */
    private void updateWidgetConfigByIds(Realm realm, long appWidgetId) {
        // Creating the row and calling setters on it happen inside this transaction, which is
        // committed only after the last field.
        realm.beginTransaction();
        MonthlyWidgetConfig cfg;
        if (mIsNewSetting) {
            cfg = realm.createObject(MonthlyWidgetConfig.class, RealmAutoIncrement.newId(realm, MonthlyWidgetConfig.class));
            cfg.setAppwidgetId(appWidgetId);
        } else {
            cfg = realm.where(MonthlyWidgetConfig.class)
                    .equalTo("appwidgetId", appWidgetId).findFirst();
        }
        // Only the column for the current storage is written, so ids stored for the other source
        // stay as they were.
        if (mIsGoogleGroup) {
            cfg.setGoogleGroup(mGroupIds);
        } else {
            cfg.setLocalGroup(mGroupIds);
        }

        cfg.setColor(mCurrentTheme);
        // Transparency is saved as the raw bar progress.
        cfg.setTransparency(mTransparencyBar.getProgress());
        cfg.setWeekNumber(mWeekNumberSw.isChecked());
        cfg.setRokuyo(mRokuyoSw.isChecked());
        // The index is turned back into a Calendar constant, e.g. index 1 saves MONDAY.
        cfg.setStartDow(mDowData[mCurrentDowIdx]);
        // Reverses the bar offset: progress 30 is stored as 80.
        cfg.setBitmapSize(mBitmapSizeBar.getProgress() + 50);
        cfg.setShowMonth(mCurrentShowMonth);
        // 表示設定
        cfg.setBold(tempConfig.isBold());
        cfg.setFontSize(tempConfig.getFontSize());
        // 表示色設定
        //フォント
        cfg.setEventFontName(tempConfig.getEventFontName());
        cfg.setEventFontPath(tempConfig.getEventFontPath());
        //終日以外ラベル
        cfg.setEventFontColorNotAllday(tempConfig.getEventFontColorNotAllday());
        cfg.setEventLabelTypeNotAllday(tempConfig.getEventLabelTypeNotAllday());
        cfg.setEventBackgroundTypeNotAllday(tempConfig.getEventBackgroundTypeNotAllday());
        cfg.setEventBorderTypeNotAllday(tempConfig.getEventBorderTypeNotAllday());
        cfg.setEventFontColorTypeNotAllday(tempConfig.getEventFontColorTypeNotAllday());
        cfg.setEventBackgroundColorNotAllday(tempConfig.getEventBackgroundColorNotAllday());
        cfg.setEventBorderColorNotAllday(tempConfig.getEventBorderColorNotAllday());
        //終日
        cfg.setEventFontColorAllday(tempConfig.getEventFontColorAllday());
        cfg.setEventLabelTypeAllday(tempConfig.getEventLabelTypeAllday());
        cfg.setEventBackgroundTypeAllday(tempConfig.getEventBackgroundTypeAllday());
        cfg.setEventBorderTypeAllday(tempConfig.getEventBorderTypeAllday());
        cfg.setEventFontColorTypeAllday(tempConfig.getEventFontColorTypeAllday());
        cfg.setEventBackgroundColorAllday(tempConfig.getEventBackgroundColorAllday());
        cfg.setEventBorderColorAllday(tempConfig.getEventBorderColorAllday());
        // 日曜祝日
        cfg.setEventFontColorHoliday(tempConfig.getEventFontColorHoliday());
        cfg.setEventLabelTypeHoliday(tempConfig.getEventLabelTypeHoliday());
        cfg.setEventBackgroundTypeHoliday(tempConfig.getEventBackgroundTypeHoliday());
        cfg.setEventBorderTypeHoliday(tempConfig.getEventBorderTypeHoliday());
        cfg.setEventFontColorTypeHoliday(tempConfig.getEventFontColorTypeHoliday());
        cfg.setEventBackgroundColorHoliday(tempConfig.getEventBackgroundColorHoliday());
        cfg.setEventBorderColorHoliday(tempConfig.getEventBorderColorHoliday());
        //ToDo
        cfg.setTodoFontColor(tempConfig.getTodoFontColor());
        realm.commitTransaction();
    }

    /**
     * Fills the screen from the row for appWidgetId, or from defaults when none exists, and sets
     * tempConfig in both cases; the dialogs and updateWidgetConfigByIds read tempConfig after
     * this.
     */
    private void setWidgetConfigByIds(Realm realm, long appWidgetId) {
        MonthlyWidgetConfig cfg = realm.where(MonthlyWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId).findFirst();

        if (cfg == null) {
            // ウィジェット新規生成時は全てON
            mIsNewSetting = true;

            // Defaults: theme 20, transparency 100, Monday start, every group selected, bitmap
            // progress 30 (size 80), show-month index 1 and a new tempConfig with font size 3.
            mDesignTv.setText(getThemeName(20));
            mTransparencyBar.setProgress(100);

            // getDowIndex(MONDAY) returns 1, Monday's index in mDowData.
            mCurrentDowIdx = getDowIndex(Calendar.MONDAY);
            mStartDowTv.setText(mDowNameArray[mCurrentDowIdx]);

            int i;
            for (i = 0; i < mCheckedGroupArray.length; ++i) {
                mCheckedGroupArray[i] = true;
            }
            // The label is the number of selected groups, here every group, so the list size.
            mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
            mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);

            mBitmapSizeBar.setProgress(30);
            mBitmapSizeTv.setText(getString(R.string.widget_transparency_value, mBitmapSizeBar.getProgress() + 50));

            mCurrentShowMonth = 1;
            mShowMonthTv.setText(getResources().getStringArray(R.array.widget_show_month_items)[mCurrentShowMonth]);

            tempConfig = new MonthlyWidgetConfig();
            tempConfig.setFontSize(3);
            return;
        }

        // Reads only the column for the current storage.
        if (mIsGoogleGroup) {
            mGroupIds = cfg.getGoogleGroup();
        } else {
            mGroupIds = cfg.getLocalGroup();
        }
        // カレンダーグループ
        if (mGroupIds == null) {
            // A null column is handled like a new widget: every group is selected and its ids
            // rebuilt, so saving stores a real list.
            int i;
            for (i = 0; i < mCheckedGroupArray.length; ++i) {
                mCheckedGroupArray[i] = true;
            }
            mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
            mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
        } else if (!mGroupIds.isEmpty()) {
            // The count comes from splitting the stored ids, e.g. three ids show 3, and the
            // checked array is rebuilt from them so the dialog opens with those groups ticked.
            mGroupNameTv.setText(String.valueOf(mGroupIds.split(getString(R.string.separator_group)).length));
            mCheckedGroupArray = WidgetUtil.getCheckedArray(mCalGrpList, mGroupIds);
        } else {
            // An empty string is saved only when the finish guard lets it through, that is for
            // Google storage; the array keeps its all-false initial state.
            mGroupNameTv.setText(NO_GROUP);
        }

        // デザイン
        mDesignTv.setText(getThemeName(cfg.getColor()));

        // 透明度
        mTransparencyBar.setProgress(cfg.getTransparency());
        // 表示範囲
        // 開始曜日
        mCurrentDowIdx = getDowIndex(cfg.getStartDow());

        // The stored value is used directly as an index into widget_show_month_items.
        mCurrentShowMonth = cfg.getShowMonth();
        mShowMonthTv.setText(getResources().getStringArray(R.array.widget_show_month_items)[mCurrentShowMonth]);


        mStartDowTv.setText(mDowNameArray[mCurrentDowIdx]);

        // 週番号
        mWeekNumberSw.setChecked(cfg.isWeekNumber());
        // 旧暦
        mRokuyoSw.setChecked(cfg.isRokuyo());

        // 画像サイズ
        mBitmapSizeBar.setProgress(cfg.getBitmapSize() - 50);
        mBitmapSizeTv.setText(getString(R.string.widget_transparency_value, mBitmapSizeBar.getProgress() + 50));

        // tempConfig starts from MonthlyWidgetConfig.copy of the stored row; its font and color
        // fields are what updateWidgetConfigByIds writes back.
        tempConfig = MonthlyWidgetConfig.copy(cfg);
    }

    /**
     * Linear search of mDowData returning the last matching index, or 0 (Sunday) when dow is not
     * one of the three entries, e.g. SATURDAY gives 2 and TUESDAY gives 0.
     */
    private int getDowIndex(int dow) {
        int i;
        int ret = 0;
        for (i = 0; i < mDowData.length; ++i) {
            if (mDowData[i] == dow) {
                ret = i;
            }
        }
        return ret;
    }

    /**
     * Besides returning the display name, stores theme in mCurrentTheme, which is how a loaded
     * color becomes the value saved later. Returns null when theme is not in mColorThemeArray.
     */
    private String getThemeName(int theme) {
        int i;
        String ret = null;
        mCurrentTheme = theme;
        // 選択しているカラーテーマの日本語表記を取得
        for (i = 0; i < mColorThemeArray.length; ++i) {
            if (mCurrentTheme == mColorThemeArray[i]) {
                ret = mColorThemeNameArray[i];
            }
        }
        return ret;
    }

    /**
     * Single-choice pattern shared with the theme and start-day pickers: a tap changes the field
     * at once, Complete only refreshes the label, and Cancel or dismissing restores the value
     * captured before the dialog opened.
     */
    public void onShowMonthClicked(View view){
        final int prevDow = mCurrentShowMonth;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(getResources().getStringArray(R.array.widget_show_month_items), mCurrentShowMonth, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentShowMonth = which;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShowMonthTv.setText(getResources().getStringArray(R.array.widget_show_month_items)[mCurrentShowMonth]);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentShowMonth = prevDow;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentShowMonth = prevDow;
                    }
                })
                .show();
    }

    public void onGroupSelectClicked(View view) {
        final String[] groupNameArray = WidgetUtil.createGroupNameArray(mCalGrpList);
        // キャンセル時に戻せるよう選択状態を複製しておく
        final boolean[] prevChecked = mCheckedGroupArray == null ? null : mCheckedGroupArray.clone();

        // The dialog shows mCheckedGroupArray and the listener writes taps into that same array,
        // which is why a clone is kept for undo.
        new AlertDialog.Builder(this).setMultiChoiceItems(groupNameArray, mCheckedGroupArray,
                new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        mCheckedGroupArray[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // mGroupIds is rebuilt only on Complete, so cancelling keeps the earlier
                        // ids even though the array is restored separately.
                        mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
                        // Splitting an empty string still yields one element, so the empty case is
                        // checked below to show NO_GROUP rather than 1.
                        String text = String.valueOf(mGroupIds.split(",").length);
                        if (mGroupIds.isEmpty()) {
                            text = NO_GROUP;
                        }
                        LogUtil.logDebug("mGroupIds.split(\",\").length:" + text);
                        mGroupNameTv.setText(text);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mCheckedGroupArray = prevChecked;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCheckedGroupArray = prevChecked;
                    }
                })
                .show();
    }

    /**
     * Opens with the current theme checked at the position from WidgetUtil.getColorPosition; a tap
     * stores the theme value, not its index.
     */
    public void onThemeSelectClicked(View view) {
        final int prevTheme = mCurrentTheme;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mColorThemeNameArray, WidgetUtil.getColorPosition(mCurrentTheme), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentTheme = mColorThemeArray[which];
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Complete also asks whether to apply the theme's preset label colors to
                        // tempConfig.
                        mDesignTv.setText(getThemeName(mCurrentTheme));
                        showThemeChangedDialog();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WidgetThemeFontSettingMasterDetail detailConfig =
                                WidgetUtil.getThemeDetail(WidgetSettingMonthlyCalendar.this, mCurrentTheme);
                        // With no preset for this theme, tempConfig stays unchanged.
                        if(detailConfig==null){
                            return;
                        }
                        //ラベル種別
                        tempConfig.setEventLabelTypeAllday(detailConfig.event_label_type_allday);
                        tempConfig.setEventLabelTypeHoliday(detailConfig.event_label_type_holiday);
                        tempConfig.setEventLabelTypeNotAllday(detailConfig.event_label_type_not_allday);
                        //フォント
                        tempConfig.setEventFontColorTypeAllday(detailConfig.event_font_color_type_allday);
                        tempConfig.setEventFontColorTypeHoliday(detailConfig.event_font_color_type_holiday);
                        tempConfig.setEventFontColorTypeNotAllday(detailConfig.event_font_color_type_not_allday);
                        tempConfig.setEventFontColorAllday(Color.parseColor(detailConfig.event_font_color_allday));
                        tempConfig.setEventFontColorHoliday(Color.parseColor(detailConfig.event_font_color_holiday));
                        tempConfig.setEventFontColorNotAllday(Color.parseColor(detailConfig.event_font_color_not_allday));
                        //背景
                        tempConfig.setEventBackgroundTypeAllday(detailConfig.event_label_background_type_allday);
                        tempConfig.setEventBackgroundTypeHoliday(detailConfig.event_label_background_type_holiday);
                        tempConfig.setEventBackgroundTypeNotAllday(detailConfig.event_label_background_type_not_allday);
                        tempConfig.setEventBackgroundColorAllday(Color.parseColor(detailConfig.event_label_background_color_allday));
                        tempConfig.setEventBackgroundColorHoliday(Color.parseColor(detailConfig.event_label_background_color_holiday));
                        tempConfig.setEventBackgroundColorNotAllday(Color.parseColor(detailConfig.event_label_background_color_not_allday));
                        //枠線
                        tempConfig.setEventBorderTypeAllday(detailConfig.event_label_border_type_allday);
                        tempConfig.setEventBorderTypeHoliday(detailConfig.event_label_border_type_holiday);
                        tempConfig.setEventBorderTypeNotAllday(detailConfig.event_label_border_type_not_allday);
                        tempConfig.setEventBorderColorAllday(Color.parseColor(detailConfig.event_label_border_bolor_allday));
                        tempConfig.setEventBorderColorHoliday(Color.parseColor(detailConfig.event_label_border_bolor_holiday));
                        tempConfig.setEventBorderColorNotAllday(Color.parseColor(detailConfig.event_label_border_bolor_not_allday));
                        tempConfig.setTodoFontColor(Color.parseColor(detailConfig.event_font_color_allday));
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();

    }


    /**
     * Same pattern for the first weekday; the chosen index serves both mDowData and mDowNameArray.
     */
    public void onDowSelectClicked(View view) {
        final int prevDow = mCurrentDowIdx;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mDowNameArray, mCurrentDowIdx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentDowIdx = which;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mStartDowTv.setText(mDowNameArray[mCurrentDowIdx]);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    /**
     * Gives the dialog the same tempConfig object that updateWidgetConfigByIds later reads its
     * font and color fields from.
     */
    public void onFontDisplayClicked(View view) {
        EventFontSettingDialog dialog = new EventFontSettingDialog(this, tempConfig);
        dialog.show();
    }

    /**
     * Saves only when a group is chosen or storage is Google: the row is written, the result and
     * broadcast are sent, an existing widget's task goes to the back, and the activity finishes.
     */
    public void onFinishBtnClicked(View view) {

        if (!mIsGoogleGroup && mGroupIds.isEmpty()) {
            // 警告文表示「カレンダーグループを選択してください。」
            WidgetUtil.showSnackbar(findViewById(R.id.btn_finish),
                    getString(R.string.input_calendar_group));

        } else {

            // The row is committed before the completion broadcast goes out in finishConfigure.
            updateWidgetConfigByIds(mRealm, mAppWidgetId);

            // ウィジェット更新
            finishConfigure();
            if (!mIsNewSetting) {
                moveTaskToBack(true);
            }
            finish();
        }
    }
}

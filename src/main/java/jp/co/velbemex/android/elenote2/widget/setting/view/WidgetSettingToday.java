/*
 * Lets the user configure one "today" home-screen widget and stores the result as a
 * TodayWidgetConfig record in Realm, keyed by the widget id. onCreate builds the views and loads
 * the calendar group list, then calls setWidgetConfigByIds. That call either fills the screen from
 * the stored record or sets defaults for a new widget, and it always creates tempConfig. The
 * group, theme, font and style dialogs edit shared fields (mGroupIds, mCheckedGroupArray,
 * mCurrentTheme, tempConfig) rather than the database. Only the finish button writes them back,
 * through updateWidgetConfigByIds inside one Realm transaction, and then finishConfigure returns
 * and broadcasts the result.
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
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMasterDetail;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class WidgetSettingToday extends AppCompatActivity {
    /**
     * Opened in onCreate and closed in onDestroy; both loading and saving the widget config go
     * through this instance.
     */
    private Realm mRealm;
    private Toolbar mToolbar;
    private int mAppWidgetId;
    private TextView mGroupNameTv;
    private TextView mDesignTv;
    private TextView mTransparencyTv;
    private SeekBar mTransparencyBar;
    private SwitchCompat mRokuyoSw;

    /**
     * The group list and mCheckedGroupArray are parallel by index: flag i says whether group i is
     * selected, and WidgetUtil converts between the flags and the mGroupIds string.
     */
    private List<CalendarGroupRealmObject> mCalGrpList;
    private boolean[] mCheckedGroupArray;

    /**
     * Starts at the same default theme value used for a new widget; getThemeName also overwrites
     * this field as a side effect.
     */
    private int mCurrentTheme = 20;
    /**
     * Parallel to mColorThemeNameArray: the theme value at index i is shown with the name at index
     * i.
     */
    private int[] mColorThemeArray = WidgetUtil.COLOR_THEMES;
    private String[] mColorThemeNameArray;

    /**
     * Joined ids of the selected groups. An empty string means no group is selected, which blocks
     * both finishing and back when storage is local.
     */
    private String mGroupIds = "";
    private Calendar mCurrentCalendar = Calendar.getInstance();

    /**
     * Chooses both the group list that is loaded and which config field (Google or local group) is
     * read and written.
     */
    private boolean mIsGoogleGroup;
    /**
     * True only when no stored config exists for this widget id; it decides create versus update
     * on save, and whether the task is moved to the back on leaving.
     */
    private boolean mIsNewSetting;
    /**
     * Working copy of the text and label style settings. Dialogs change this object, and
     * updateWidgetConfigByIds copies it field by field into the stored record on finish.
     */
    private TodayWidgetConfig tempConfig;

    /**
     * Text shown as the group count when no group is selected.
     */
    public static String NO_GROUP = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.widget_setting_today);
        mRealm = RealmUtil.getInstance(this.getApplicationContext());

        // The extras may carry the widget id and an optional calendar, which finishConfigure
        // passes back unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (extras.containsKey("KEY_CURRENT_CALENDAR")) {
                mCurrentCalendar = (Calendar) extras.get("KEY_CURRENT_CALENDAR");
            }
        }

        // If they gave us an intent without the widget id, just bail.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }


        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_today);
        setSupportActionBar(mToolbar);

        mGroupNameTv = findViewById(R.id.select_calendar_group);
        mIsGoogleGroup = ApplicationSettingUtil.isSaveLocationGoogle(this.getApplicationContext());
        if(mIsGoogleGroup) {
            mCalGrpList = GroupLoadManager.getGoogleGroup(this.getApplicationContext());
        }
        else {
            mCalGrpList = GroupLoadManager.loadLocalEditableGroup(this.getApplicationContext());
        }

        // One flag per loaded group, all false until setWidgetConfigByIds fills them.
        mCheckedGroupArray = new boolean[mCalGrpList.size()];
        mDesignTv = findViewById(R.id.select_design);
        mColorThemeNameArray = getResources().getStringArray(R.array.select_design_colors);

        mTransparencyTv = findViewById(R.id.select_transparency);
        mTransparencyBar = findViewById(R.id.transparency_bar);
        // The listener also fires for the setProgress calls in setWidgetConfigByIds, so the
        // percentage label is filled in when the config loads, not only when the user drags.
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

        mRokuyoSw = findViewById(R.id.switch_rokuyo);

        // Must run after the group list, mCheckedGroupArray and all views above are set, because
        // it writes to each of them.
        setWidgetConfigByIds(mRealm, mAppWidgetId);

        // Runs after loading, so outside a Japanese locale the rokuyo row is hidden and the switch
        // is forced off; saving will then store false even if true was stored before.
        if (!LocaleUtil.isJapanese()) {
            findViewById(R.id.ll_rokuyo).setVisibility(View.GONE);
            mRokuyoSw.setChecked(false);
        }

        StatUtil.sendScreenView(this.getApplicationContext(), "WidgetSettingDaily");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the battery-related text each time the screen becomes visible.
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/up leaves without saving; for an existing widget the task is also moved to the
        // back.
        if(item.getItemId() == android.R.id.home) {
            finish();
            if (!mIsNewSetting) {
                moveTaskToBack(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one intent that is used both as the activity result and as a broadcast; setPackage
     * limits the broadcast to this app's own package.
     */
    private void finishConfigure() {
        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent();

        resultValue.setFlags(0x01000000);

        resultValue.setAction("jp.co.velbemex.android.elenote2.widget.calendar.daily.ACTION_SETTING_COMPLETE_DAILY");
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // Either the calendar received in the extras or the instance created when the field was
        // initialised.
        resultValue.putExtra("KEY_CURRENT_CALENDAR", mCurrentCalendar);
        resultValue.setPackage(getPackageName());
        setResult(RESULT_OK, resultValue);

        this.getApplicationContext().sendBroadcast(resultValue);
    }

    @Override
    public void onBackPressed() {
        // Uses the same guard as the finish button: with local storage, back is refused until a
        // group is selected, while Google storage allows an empty selection. Back never saves.
        if (!mIsGoogleGroup) {
            if (mGroupIds.isEmpty()) {
                WidgetUtil.showSnackbar(findViewById(R.id.btn_finish), this.getString(R.string.input_calendar_group));
                return;
            }
        }
        super.onBackPressed();
        if (!mIsNewSetting) {
            moveTaskToBack(true);
        }
    }

    /**
     * Writes the whole config in one transaction. A new record gets the next id from
     * RealmAutoIncrement plus the widget id. An existing record is looked up by widget id, which
     * setWidgetConfigByIds found when it cleared mIsNewSetting.
     */
    private void updateWidgetConfigByIds(Realm realm, long appWidgetId) {
        TodayWidgetConfig config;

        realm.beginTransaction();
        if (mIsNewSetting) { // 新規設定
            config = realm.createObject(TodayWidgetConfig.class, RealmAutoIncrement.newId(realm, TodayWidgetConfig.class));
            config.setAppwidgetId(appWidgetId);
        } else { // update
            config = realm.where(TodayWidgetConfig.class).equalTo("appwidgetId", appWidgetId).findFirst();
        }

        // Only the group field for the current storage location is written; the other location's
        // stored value is left as it was.
        if (mIsGoogleGroup) {
            config.setGoogleGroup(mGroupIds);
        }
        else {
            config.setLocalGroup(mGroupIds);
        }
        config.setColor(mCurrentTheme);
        config.setTransparency(mTransparencyBar.getProgress());
        config.setRokuyo(mRokuyoSw.isChecked());
        // 文字設定
        config.setBold(tempConfig.isBold());
        config.setFontSize(tempConfig.getFontSize());
        // フォント
        config.setEventFontName(tempConfig.getEventFontName());
        config.setEventFontPath(tempConfig.getEventFontPath());
        // 平日:表示項目文字色
        config.setEventFontColorNotAllday(tempConfig.getEventFontColorNotAllday());
        // 平日:表示項目ラベル
        config.setEventLabelTypeNotAllday(tempConfig.getEventLabelTypeNotAllday());
        // 平日:表示項目背景
        config.setEventBackgroundTypeNotAllday(tempConfig.getEventBackgroundTypeNotAllday());
        // 平日:表示項目枠線
        config.setEventBorderTypeNotAllday(tempConfig.getEventBorderTypeNotAllday());
        // 平日:表示項目文字色(アイコン文字色)
        config.setEventFontColorTypeNotAllday(tempConfig.getEventFontColorTypeNotAllday());
        // 平日:表示項目背景色
        config.setEventBackgroundColorNotAllday(tempConfig.getEventBackgroundColorNotAllday());
        // 平日:表示項目枠線色
        config.setEventBorderColorNotAllday(tempConfig.getEventBorderColorNotAllday());
        // 平日:終日文字色
        config.setEventFontColorAllday(tempConfig.getEventFontColorAllday());
        // 平日:終日ラベル
        config.setEventLabelTypeAllday(tempConfig.getEventLabelTypeAllday());
        // 平日:終日背景
        config.setEventBackgroundTypeAllday(tempConfig.getEventBackgroundTypeAllday());
        // 平日:終日枠線
        config.setEventBorderTypeAllday(tempConfig.getEventBorderTypeAllday());
        // 平日:終日文字色(アイコン文字色)
        config.setEventFontColorTypeAllday(tempConfig.getEventFontColorTypeAllday());
        // 平日:終日背景色
        config.setEventBackgroundColorAllday(tempConfig.getEventBackgroundColorAllday());
        // 平日:終日枠線色
        config.setEventBorderColorAllday(tempConfig.getEventBorderColorAllday());
        // 祝休日:表示項目文字色
        config.setEventFontColorHoliday(tempConfig.getEventFontColorHoliday());
        // 祝休日:表示項目ラベル
        config.setEventLabelTypeHoliday(tempConfig.getEventLabelTypeHoliday());
        // 祝休日:表示項目背景
        config.setEventBackgroundTypeHoliday(tempConfig.getEventBackgroundTypeHoliday());
        // 祝休日:表示項目枠線
        config.setEventBorderTypeHoliday(tempConfig.getEventBorderTypeHoliday());
        // 祝休日:表示項目文字色(アイコン文字色)
        config.setEventFontColorTypeHoliday(tempConfig.getEventFontColorTypeHoliday());
        // 祝休日:表示項目背景色
        config.setEventBackgroundColorHoliday(tempConfig.getEventBackgroundColorHoliday());
        // 祝休日:表示項目枠線色
        config.setEventBorderColorHoliday(tempConfig.getEventBorderColorHoliday());
        // 未完了ToDo用文字色
        config.setTodoFontColor(tempConfig.getTodoFontColor());

        realm.commitTransaction();
    }

    /**
     * Looks up the config by widget id and sets the screen state from it, or from defaults when
     * there is none. It is the only place tempConfig is created, so it must run before any dialog
     * or save.
     */
    private void setWidgetConfigByIds(Realm realm, long appWidgetId) {

        TodayWidgetConfig config = realm.where(TodayWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        // A new widget starts with every group checked. For example, with 3 loaded groups the
        // label shows "3" and mGroupIds joins all 3 ids.
        if (config == null) {
            mIsNewSetting = true;
            mDesignTv.setText(getThemeName(20));
            mTransparencyBar.setProgress(100);
            for (int i = 0; i < mCheckedGroupArray.length; i++) {
                mCheckedGroupArray[i] = true;
            }
            mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
            mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
            // 新規の場合はconfigがない
            tempConfig = new TodayWidgetConfig();
            // 文字サイズのみ初期値を設定
            tempConfig.setFontSize(3);
        } else{
            // A null and an empty string are handled differently below: null means nothing was
            // ever saved for this storage location, while empty means it was saved with no group.
            if (mIsGoogleGroup) {
                mGroupIds = config.getGoogleGroup();
            }
            else {
                mGroupIds = config.getLocalGroup();
            }
            // グループ未保存の場合は全グループを選択状態にする
            if (mGroupIds == null) {
                for (int i = 0; i < mCheckedGroupArray.length; i++) {
                    mCheckedGroupArray[i] = true;
                }
                mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
                mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
            }
            else if (!mGroupIds.isEmpty()) {
                // The count comes from splitting on the separator resource; for example, two ids
                // joined by that separator give the label "2".
                mGroupNameTv.setText(String.valueOf(mGroupIds.split(this.getString(R.string.separator_group)).length));
                // Rebuilds the flags from the stored ids so that the group dialog opens with those
                // groups checked.
                mCheckedGroupArray = WidgetUtil.getCheckedArray(mCalGrpList, mGroupIds);
            }
            else {
                mGroupNameTv.setText(NO_GROUP);
            }
            // getThemeName also sets mCurrentTheme to the stored color, so saving without opening
            // the theme dialog keeps it.
            mDesignTv.setText(getThemeName(config.getColor()));
            mTransparencyBar.setProgress(config.getTransparency());
            mRokuyoSw.setChecked(config.isRokuyo());
            // config情報をコピー(現在の設定でクローンを作成)
            tempConfig = TodayWidgetConfig.copy(config);
        }
    }

    /**
     * Linear search that returns the name of the last matching theme value, or null when the value
     * is not in the array, which leaves the label empty.
     */
    private String getThemeName(int color){
        String themeName = null;
        mCurrentTheme = color;
        for(int i = 0; i < mColorThemeArray.length; i++) {
            if (mCurrentTheme == mColorThemeArray[i]) {
                themeName = mColorThemeNameArray[i];
            }
        }
        return themeName;
    }

    public void onGroupSelectClicked (View view) {
        String[] groupNames = WidgetUtil.createGroupNameArray(mCalGrpList);
        // The dialog's click listener writes straight into mCheckedGroupArray, so this snapshot is
        // what cancel and back restore; mGroupIds is recomputed only on the positive button.
        final boolean[] prevChecked = mCheckedGroupArray.clone();
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(groupNames, mCheckedGroupArray, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        mCheckedGroupArray[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                                  mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
                                  // Java's "".split(",") returns one empty element, so an empty
                                  // selection would count as 1; the check below replaces that
                                  // count with NO_GROUP.
                                  String split = String.valueOf(mGroupIds.split(",").length);

                                  if (mGroupIds.isEmpty()) {
                                      split = NO_GROUP;
                                  }
                                  LogUtil.logDebug("mGroupIds.split(\",\").length:" + split);
                                  mGroupNameTv.setText(split);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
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

    public void onThemeSelectClicked(View view) {
        // Each tap in the list changes mCurrentTheme right away, so this snapshot is restored on
        // cancel or back.
        final int prevTheme = mCurrentTheme;

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mColorThemeNameArray,
                        WidgetUtil.getColorPosition(mCurrentTheme),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mCurrentTheme = mColorThemeArray[which];
                            }
                        })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The theme change reaches the stored config only through mCurrentTheme
                        // when the finish button saves.
                        mDesignTv.setText(getThemeName(mCurrentTheme));

                        // デザインテーマ変更後、表示項目文字設定も変更させる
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

    /**
     * On yes, overwrites tempConfig's label, font-color, background and border settings for the
     * all-day, not-all-day and holiday cases with the chosen theme's values; no leaves them as
     * they are. Font name, size and bold are never touched here.
     */
    private void showThemeChangedDialog () {
        new AlertDialog.Builder(this)
                .setMessage(R.string.widget_theme_changed_alert)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The detail is looked up by the newly chosen mCurrentTheme; a null detail
                        // leaves tempConfig unchanged.
                        WidgetThemeFontSettingMasterDetail detail = WidgetUtil.getThemeDetail(WidgetSettingToday.this, mCurrentTheme);
                        // Config情報更新
                        if (detail == null) {
                            return;
                        }
                        // デザインに合わせて更新
                        // labelタイプ
                        tempConfig.setEventLabelTypeAllday(detail.event_label_type_allday);
                        tempConfig.setEventLabelTypeHoliday(detail.event_label_type_holiday);
                        tempConfig.setEventLabelTypeNotAllday(detail.event_label_type_not_allday);
                        // 文字色タイプ
                        tempConfig.setEventFontColorTypeAllday(detail.event_font_color_type_allday);
                        tempConfig.setEventFontColorTypeHoliday(detail.event_font_color_type_holiday);
                        tempConfig.setEventFontColorTypeNotAllday(detail.event_font_color_type_not_allday);
                        // 文字色
                        tempConfig.setEventFontColorAllday(Color.parseColor(detail.event_font_color_allday));
                        tempConfig.setEventFontColorHoliday(Color.parseColor(detail.event_font_color_holiday));
                        tempConfig.setEventFontColorNotAllday(Color.parseColor(detail.event_font_color_not_allday));
                        // 背景タイプ
                        tempConfig.setEventBackgroundTypeAllday(detail.event_label_background_type_allday);
                        tempConfig.setEventBackgroundTypeHoliday(detail.event_label_background_type_holiday);
                        tempConfig.setEventBackgroundTypeNotAllday(detail.event_label_background_type_not_allday);
                        // 背景色
                        tempConfig.setEventBackgroundColorAllday(Color.parseColor(detail.event_label_background_color_allday));
                        tempConfig.setEventBackgroundColorHoliday(Color.parseColor(detail.event_label_background_color_holiday));
                        tempConfig.setEventBackgroundColorNotAllday(Color.parseColor(detail.event_label_background_color_not_allday));
                        // 枠線タイプ
                        tempConfig.setEventBorderTypeAllday(detail.event_label_border_type_allday);
                        tempConfig.setEventBorderTypeHoliday(detail.event_label_border_type_holiday);
                        tempConfig.setEventBorderTypeNotAllday(detail.event_label_border_type_not_allday);
                        // 枠線色
                        tempConfig.setEventBorderColorAllday(Color.parseColor(detail.event_label_border_bolor_allday));
                        tempConfig.setEventBorderColorHoliday(Color.parseColor(detail.event_label_border_bolor_holiday));
                        tempConfig.setEventBorderColorNotAllday(Color.parseColor(detail.event_label_border_bolor_not_allday));

                        // 未完了Todoテーマ
                        tempConfig.setTodoFontColor(Color.parseColor(detail.event_font_color_allday));
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    // フォント表示設定
    public void onFontDisplayClicked (View view) {
        // Hands the working tempConfig to the font dialog; only what tempConfig holds when the
        // finish button is pressed gets saved.
        EventFontSettingDialog dialog = new EventFontSettingDialog(this, tempConfig);
        dialog.show();
    }

    // ウィジェット設定変更
    public void onFinishBtnClicked(View view) {
        // With local storage, finishing is refused while no group is selected; Google storage may
        // be saved with an empty selection.
        if (!mIsGoogleGroup) {
            if (mGroupIds.isEmpty()) {
                WidgetUtil.showSnackbar(findViewById(R.id.btn_finish), this.getString(R.string.input_calendar_group));
                return;
            }
        }
        // The save commits before finishConfigure sends its broadcast, so the stored record is
        // already written when the broadcast goes out.
        updateWidgetConfigByIds(mRealm, mAppWidgetId);
        finishConfigure();
        // Existing widgets move the task to the back, as on back and home, before the activity
        // finishes.
        if (!mIsNewSetting) {
            moveTaskToBack(true);
        }
        finish();
    }
}

/*
 * Configuration screen for an event-list home-screen widget. It loads any saved
 * EventListWidgetConfig for the widget id and lets the user pick calendar groups, colour theme,
 * transparency, rokuyo and event range, then saves everything back to Realm when finishing. Groups
 * come from Google or from local editable groups depending on the app's save location, and the
 * chosen ids are stored in a separate column for each. Font and label styles are edited on
 * tempConfig, which the theme dialog and the font dialog both change and updateWidgetConfigByIds
 * copies into the record. setWidgetConfigByIds must run in onCreate before any dialog, since it
 * sets mIsNewSetting, mGroupIds and tempConfig.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import io.realm.Realm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingDialog;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMasterDetail;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

/**
 * 表示グループごとに別々にウィジェット設定を保持
 */
public class WidgetSettingEventList extends AppCompatActivity {

    /**
     * Text shown in place of the group count when no group is selected.
     */
    public static String NO_GROUP = "0";

    private int mAppWidgetId;
    private Toolbar mToolbar;
    private TextView mGroupNameTv;
    private TextView mDesignTv;
    private TextView mTransparencyTv;
    private SeekBar mTransparencyBar;
    private SwitchCompat mRokuyoSw;
    private TextView mEventRangeTv;

    /**
     * Colour value of the chosen theme. 20 is also the default for a new setting, and getThemeName
     * overwrites this field whenever it looks a name up.
     */
    private int mCurrentTheme = 20;
    private String[] mColorThemeNameArray;
    /**
     * Theme values indexed in parallel with mColorThemeNameArray, so index i in one matches index
     * i in the other.
     */
    private int[] mColorThemeArray = WidgetUtil.COLOR_THEMES;

    /**
     * Comma-joined ids of the checked groups. An empty string means none are selected, which
     * blocks saving and going back in local mode.
     */
    private String mGroupIds = "";

    /**
     * One flag per entry of mCalGrpList, in the same order.
     */
    private boolean[] mCheckedGroupArray;

    private List<CalendarGroupRealmObject> mCalGrpList;
    private boolean mIsGoogleGroup;

    /**
     * True when no record existed for this widget id. It decides whether saving creates or updates
     * the record, and whether leaving also moves the task to the back.
     */
    private boolean mIsNewSetting;

    /**
     * Working object holding font and label styles until the finish button writes them into the
     * stored record.
     */
    private EventListWidgetConfig tempConfig;

    private int mCurrentEventRange;
    /**
     * Event range in days mapped to its label. Only 7 and 14 are offered.
     */
    private Map<Integer, String> mEventRangeMap;

    /**
     * Taken from the launching intent when present and passed on in the completion intent.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();

    private Realm mRealm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_setting_eventlist);

        mRealm = RealmUtil.getInstance(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // With no extras the field keeps its default 0, which equals INVALID_APPWIDGET_ID, so
            // the check below finishes the activity.
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if(extras.containsKey("KEY_CURRENT_CALENDAR")) {
                mCurrentCalendar = (Calendar) extras.get("KEY_CURRENT_CALENDAR");
            }
        }
        if(mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() only requests closing, so the rest of onCreate still runs.
            finish();
        }

        //コンポーネントセットアップ
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_activity_eventlist);
        setSupportActionBar(mToolbar);

        mGroupNameTv = (TextView) findViewById(R.id.select_calendar_group);

        //保存先によりグループ取得先を変更
        mIsGoogleGroup = ApplicationSettingUtil.isSaveLocationGoogle(this.getApplicationContext());
        if(mIsGoogleGroup){
            mCalGrpList = GroupLoadManager.getGoogleGroup(this.getApplicationContext());
        }else {
            mCalGrpList = GroupLoadManager.loadLocalEditableGroup(this.getApplicationContext());
        }
        // Starts with every entry false. It must be sized here, before setWidgetConfigByIds fills
        // it.
        mCheckedGroupArray = new boolean[mCalGrpList.size()];

        mDesignTv = (TextView) findViewById(R.id.select_design);
        mColorThemeNameArray = getResources().getStringArray(R.array.select_design_colors);

        mTransparencyTv = (TextView) findViewById(R.id.select_transparency);
        mTransparencyBar = (SeekBar) findViewById(R.id.transparency_bar);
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
        mRokuyoSw = (SwitchCompat) findViewById(R.id.switch_rokuyo);
        mEventRangeTv = (TextView) findViewById(R.id.select_event_range);
        // Filled before setWidgetConfigByIds, which reads its labels.
        mEventRangeMap = new HashMap<>();
        mEventRangeMap.put(7, getString(R.string.widget_event_range_1week));
        mEventRangeMap.put(14, getString(R.string.widget_event_range_2week));

        //保存している場合は値をセットする
        setWidgetConfigByIds(mRealm, mAppWidgetId);

        //英語版は旧暦非表示
        if(!LocaleUtil.isJapanese()) {
            // This runs after the saved config has been applied, so outside Japanese locales the
            // switch is forced off even when a stored record has rokuyo on. The stored value
            // changes only if the user saves.
            findViewById(R.id.ll_rokuyo).setVisibility(View.GONE);
            mRokuyoSw.setChecked(false);
        }

        StatUtil.sendScreenView(getApplicationContext(), "WidgetSettingEventList");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WidgetUtil.setWidgetBatteryManualText(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate before the activity is torn down.
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up leaves without saving anything. For an existing widget it also sends the task
                // to the back.
                finish();
                if(!mIsNewSetting) {
                    moveTaskToBack(true);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an intent carrying the widget id and calendar. It returns that intent as RESULT_OK to
     * whoever launched this activity and also broadcasts it, limited to this app's package. It is
     * called only after updateWidgetConfigByIds has committed.
     */
    private void finishConfigure() {
        Intent intent = new Intent();
        intent.setFlags(16777216);
        intent.setAction("jp.co.velbemex.android.elenote2.widget.calendar.eventlist.ACTION_SETTING_COMPLETE_DAILY");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentCalendar);
        intent.setPackage(getPackageName());
        setResult(Activity.RESULT_OK, intent);

        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the finish button: in local mode an empty group selection keeps the screen
        // open, while in Google mode leaving is allowed.
        if(!mIsGoogleGroup && mGroupIds.isEmpty()) {
            WidgetUtil.showSnackbar(findViewById(R.id.btn_finish), getString(R.string.input_calendar_group));
        } else {
            super.onBackPressed();
            if(!mIsNewSetting) {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Writes the on-screen values and tempConfig's styles into the Realm record inside one
     * transaction. A new setting creates the record with an auto-increment id plus the widget id;
     * otherwise the first record with that widget id is reused. Google and local group ids go to
     * separate columns, so the column for the other save location keeps its earlier selection.
     */
    private void updateWidgetConfigByIds(Realm realm, long appWidgetId) {

        realm.beginTransaction();
        EventListWidgetConfig config;
        //新規の場合は新しく生成する
        if(mIsNewSetting){
            config = realm.createObject(EventListWidgetConfig.class,
                    Long.valueOf(RealmAutoIncrement.newId(realm, EventListWidgetConfig.class)));
            config.setAppwidgetId(appWidgetId);
        } else {
            // Expects the record that setWidgetConfigByIds found when the screen opened to still
            // be present.
            config = realm.where(EventListWidgetConfig.class)
                    .equalTo("appwidgetId", Long.valueOf(appWidgetId)).findFirst();
        }

        if(mIsGoogleGroup) {
            config.setGoogleGroup(mGroupIds);
        } else {
            config.setLocalGroup(mGroupIds);
        }
        // mCurrentTheme holds the last confirmed theme, because cancelling the theme dialog
        // restores the previous value.
        config.setColor(mCurrentTheme);
        config.setTransparency(mTransparencyBar.getProgress());
        config.setRokuyo(mRokuyoSw.isChecked());
        config.setEventRange(mCurrentEventRange);
        //以下フォント項目
        config.setBold(tempConfig.isBold());
        config.setFontSize(tempConfig.getFontSize());
        config.setEventFontName(tempConfig.getEventFontName());
        config.setEventFontPath(tempConfig.getEventFontPath());

        //終日以外
        config.setEventFontColorNotAllday(tempConfig.getEventFontColorNotAllday());
        config.setEventLabelTypeNotAllday(tempConfig.getEventLabelTypeNotAllday());
        config.setEventBackgroundTypeNotAllday(tempConfig.getEventBackgroundTypeNotAllday());
        config.setEventBorderTypeNotAllday(tempConfig.getEventBorderTypeNotAllday());
        config.setEventFontColorTypeNotAllday(tempConfig.getEventFontColorTypeNotAllday());
        config.setEventBackgroundColorNotAllday(tempConfig.getEventBackgroundColorNotAllday());
        config.setEventBorderColorNotAllday(tempConfig.getEventBorderColorNotAllday());

        //終日
        config.setEventFontColorAllday(tempConfig.getEventFontColorAllday());
        config.setEventLabelTypeAllday(tempConfig.getEventLabelTypeAllday());
        config.setEventBackgroundTypeAllday(tempConfig.getEventBackgroundTypeAllday());
        config.setEventBorderTypeAllday(tempConfig.getEventBorderTypeAllday());
        config.setEventFontColorTypeAllday(tempConfig.getEventFontColorTypeAllday());
        config.setEventBackgroundColorAllday(tempConfig.getEventBackgroundColorAllday());
        config.setEventBorderColorAllday(tempConfig.getEventBorderColorAllday());

        //祝日
        config.setEventFontColorHoliday(tempConfig.getEventFontColorHoliday());
        config.setEventLabelTypeHoliday(tempConfig.getEventLabelTypeHoliday());
        config.setEventBackgroundTypeHoliday(tempConfig.getEventBackgroundTypeHoliday());
        config.setEventBorderTypeHoliday(tempConfig.getEventBorderTypeHoliday());
        config.setEventFontColorTypeHoliday(tempConfig.getEventFontColorTypeHoliday());
        config.setEventBackgroundColorHoliday(tempConfig.getEventBackgroundColorHoliday());
        config.setEventBorderColorHoliday(tempConfig.getEventBorderColorHoliday());

        //ToDo
        config.setTodoFontColor(tempConfig.getTodoFontColor());
        LogUtil.logDebug("saveSetting = " + config.toString());

        // Nothing is persisted until this commit.
        realm.commitTransaction();
    }

    /**
     * Fills the screen and fields from the record for this widget id, or from defaults when none
     * exists. The defaults are theme 20, transparency 100, every group checked, a range of 7 days
     * and font size 3 on a fresh tempConfig.
     */
    private void setWidgetConfigByIds(Realm realm, long appWidgetId) {

        EventListWidgetConfig config = realm.where(EventListWidgetConfig.class)
                .equalTo("appwidgetId", Long.valueOf(appWidgetId)).findFirst();
        if(config == null) {
            //すなわち新規設定
            mIsNewSetting = true;
            mDesignTv.setText(getThemeName(20));
            mTransparencyBar.setProgress(100);
            //デフォルトの場合は全てチェック済みにする
            for (int i = 0; i < mCheckedGroupArray.length; i++) {
                mCheckedGroupArray[i] = true;
            }
            // The count is the number of all groups, since every one is checked.
            mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
            mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
            mCurrentEventRange = 7;
            mEventRangeTv.setText(mEventRangeMap.get(7));
            //一時データ
            tempConfig = new EventListWidgetConfig();
            tempConfig.setFontSize(3);
        } else {

            // A record keeps Google and local selections in separate columns. Null in the current
            // column means this location was never saved, which is handled like a new setting for
            // groups.
            if(mIsGoogleGroup) {
                mGroupIds = config.getGoogleGroup();
            } else {
                mGroupIds = config.getLocalGroup();
            }

            if(mGroupIds == null){//そのグループに対する設定がなかった場合
                for (int i = 0; i < mCheckedGroupArray.length; i++) {
                    mCheckedGroupArray[i] = true;
                }
                mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
                mGroupNameTv.setText(String.valueOf(mCheckedGroupArray.length));
            } else {
                if(!mGroupIds.isEmpty()) {
                    // The count is the number of pieces after splitting on the separator resource.
                    // For example, two ids joined by that separator give 2.
                    mGroupNameTv.setText(
                            String.valueOf(mGroupIds.split(getString(R.string.separator_group)).length)
                    );
                    //チェック配列を作成
                    mCheckedGroupArray = WidgetUtil.getCheckedArray(mCalGrpList, mGroupIds);
                } else {
                    // An empty stored selection shows NO_GROUP, and the check array stays all
                    // false.
                    mGroupNameTv.setText(NO_GROUP);
                }
            }

            // If the stored range is neither 7 nor 14, the label lookup below returns null.
            mCurrentEventRange = config.getEventRange();

            mDesignTv.setText(getThemeName(config.getColor()));
            mTransparencyBar.setProgress(config.getTransparency());
            mRokuyoSw.setChecked(config.isRokuyo());
            mEventRangeTv.setText(mEventRangeMap.get(mCurrentEventRange));
            //一時データ
            tempConfig = EventListWidgetConfig.copy(config);
            LogUtil.logDebug("loadSetting = " + tempConfig.toString() + " data=" + config.toString());
        }

    }

    /**
     * Scans the parallel theme arrays and returns the name of the last matching value, or null if
     * nothing matches. As a side effect it sets mCurrentTheme, which is how loading a config also
     * sets the current theme.
     */
    private String getThemeName(int colorValue){

        mCurrentTheme = colorValue;
        String defaultName = null;
        for(int i = 0; i < mColorThemeArray.length; i++) {
            if(mCurrentTheme == mColorThemeArray[i]) {
                defaultName = mColorThemeNameArray[i];
            }
        }
        return defaultName;
    }

    //-------------------------------------------------------------
    //コンポーネントイベントリスナー
    //-------------------------------------------------------------

    public void onGroupSelectClicked(View view) {

        // The dialog edits mCheckedGroupArray in place. The clone taken next lets cancel restore
        // the previous ticks.
        String[] groupNameArray = WidgetUtil.createGroupNameArray(mCalGrpList);

        final boolean[] prevChecked = mCheckedGroupArray.clone();

        new AlertDialog.Builder(this)
                .setMultiChoiceItems(groupNameArray, mCheckedGroupArray, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        mCheckedGroupArray[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGroupIds = WidgetUtil.getCheckedIdsWithComma(mCalGrpList, mCheckedGroupArray);
                        // Splitting an empty string yields one empty element, so no selection
                        // would count as 1; the next line replaces that with NO_GROUP. For
                        // example, "4,9" gives 2.
                        String dispNum = String.valueOf(mGroupIds.split(",").length);
                        if(mGroupIds.isEmpty()) dispNum = NO_GROUP;
                        LogUtil.logDebug("mGroupIds.split(\",\").length:"+dispNum);
                        mGroupNameTv.setText(dispNum);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the snapshot. mGroupIds is still unchanged, because only the
                        // complete button rebuilds it.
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

        // Each tap writes mCurrentTheme immediately, so cancel must put this value back.
        final int prevTheme = mCurrentTheme;

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mColorThemeNameArray, WidgetUtil.getColorPosition(mCurrentTheme), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentTheme = mColorThemeArray[which];
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirms the label, which also sets mCurrentTheme through getThemeName,
                        // then asks whether to apply the theme's default styles.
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

    /**
     * 表示テーマを変更するとフォント色等も連動して変更するかどうかメッセージを出す。
     */
    private void showThemeChangedDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.widget_theme_changed_alert)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        WidgetThemeFontSettingMasterDetail detail = WidgetUtil.getThemeDetail(WidgetSettingEventList.this, mCurrentTheme);
                        if(detail == null){
                            return;
                        }

                        tempConfig.setEventLabelTypeAllday(detail.event_label_type_allday);
                        tempConfig.setEventLabelTypeHoliday(detail.event_label_type_holiday);
                        tempConfig.setEventLabelTypeNotAllday(detail.event_label_type_not_allday);

                        tempConfig.setEventFontColorTypeAllday(detail.event_font_color_type_allday);
                        tempConfig.setEventFontColorTypeHoliday(detail.event_font_color_type_holiday);
                        tempConfig.setEventFontColorTypeNotAllday(detail.event_font_color_type_not_allday);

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

                        //ToDo-tempConfigの設定
                        tempConfig.setTodoFontColor(Color.parseColor(detail.event_font_color_allday));

                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void onFontDisplayClicked(View view) {
        // The dialog receives the same tempConfig object that updateWidgetConfigByIds later reads,
        // so anything it sets on that object is saved only when finishing.
        EventFontSettingDialog dialog = new EventFontSettingDialog(this, this.tempConfig);
        dialog.show();
    }

    public void onEventRangeClicked(View view) {

        // Finds the row of the current range by walking keySet in HashMap order. The dialog labels
        // come from values() and a tap maps back through keySet(), which follow the same order for
        // this unchanged map. If the current range is not in the map, row 0 is preselected.
        final int prevEventRange = mCurrentEventRange;
        int num = 0;
        int pos = 0;
        for(int i : mEventRangeMap.keySet()) {
            if (i == mCurrentEventRange) {
                pos = num;
                break;
            }
            num++;
        }

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mEventRangeMap.values().toArray(new String[1]), pos, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, if keySet iterates 7 then 14, tapping row 1 selects 14.
                        mCurrentEventRange = mEventRangeMap.keySet().toArray(new Integer[1])[which];
                    }
                })
                .setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEventRangeTv.setText(mEventRangeMap.get(mCurrentEventRange));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCurrentEventRange = prevEventRange;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCurrentEventRange = prevEventRange;
                    }
                })
                .show();
    }

    /**
     * 「設定完了」ボタン
     */
    public void onFinishBtnClicked(View view){
        //googleではない場合のみ、グループ指定有無をチェックする
        if(!mIsGoogleGroup && mGroupIds.isEmpty()) {
            // Only local mode requires at least one group, and nothing is saved here.
            WidgetUtil.showSnackbar(findViewById(R.id.btn_finish), getString(R.string.input_calendar_group));
        } else {
            // Saving comes first so that the record is committed before the completion intent is
            // sent.
            updateWidgetConfigByIds(mRealm, mAppWidgetId);
            finishConfigure();
            if(!mIsNewSetting) {
                //既存設定の変更時はタスクを背面に移動する
                moveTaskToBack(true);
            }
            // Runs for both new and existing settings, after the result has been set.
            finish();
        }
    }
}

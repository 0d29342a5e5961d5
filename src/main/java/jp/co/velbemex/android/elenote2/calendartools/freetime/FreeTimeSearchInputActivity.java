/*
 * Collects the settings for a free-time search and hands them to FreeTimeSearchResultActivity_.
 * onCreate reads the interval labels and any dates passed in under "select_date", and may ask for
 * calendar read access. The AfterViews step then fills each field from saved preferences and
 * builds the group list through initGroup. The group, day, interval and time pickers each update
 * one field and its label, and the day picker and the result screen both report back through
 * onActivityResult. Searching checks the times, packs every value into extras and saves the
 * header, footer and times as the next defaults.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wdullaer.materialdatetimepicker.time.OnTimeSetListener;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

@EActivity
public class FreeTimeSearchInputActivity extends AppCompatActivity {

    @ViewById(R.id.toolbar) Toolbar mToolbar;
    @ViewById(R.id.tv_select_interval) TextView mSelectIntervalTv;
    @ViewById(R.id.tv_select_calendar_group) TextView mSelectCalendarGroupTv;
    @ViewById(R.id.tv_start_time) TextView mStartTimeTv;
    @ViewById(R.id.tv_end_time) TextView mEndTimeTv;
    @ViewById(R.id.tv_select_date) TextView mSelectDateTv;
    @ViewById(R.id.et_header) EditText mHeaderEt;
    @ViewById(R.id.et_footer) EditText mFooterEt;

    /**
     * Labels for the interval dialog, indexed by mSelectIntervalIndex; the default index 1 turns
     * into 60 minutes in onSearchButtonClicked.
     */
    String mIntervalItems[];
    int mSelectIntervalIndex = 1;

    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    String mCalendarGroupNames[];

    /**
     * Groups chosen for the search. The list starts empty and stays empty if initGroup gets no
     * group list, so the search and the day picker then receive an empty id array.
     */
    List<CalendarGroupRealmObject> mSelectGroupList = new ArrayList<CalendarGroupRealmObject>();

    /**
     * Dates passed in by the caller and replaced by the day picker's result; null and empty both
     * show the empty label.
     */
    long[] mSelectDateArray;

    boolean mPermissionRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mIntervalItems = getResources().getStringArray(R.array.select_time_interval);
        mSelectDateArray = getIntent().getLongArrayExtra("select_date");

        setContentView(R.layout.activity_free_time_search_input);
        StatUtil.sendScreenView(getApplicationContext(), "SearchFree");

        // Only the Google save location asks for calendar read access. Below M nothing is
        // requested, and the answer arrives in onRequestPermissionsResult under code 99.
        if(ApplicationSettingUtil.isSaveLocationGoogle(this)){
            if(PermissionUtil.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, 99);
                }
            }
        }
    }

    /**
     * Runs once the views are bound and again after permissions are granted, so each run resets
     * every field from preferences and rebuilds the group selection.
     */
    @AfterViews
    public void Initialize() {

        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // 時間間隔
        mSelectIntervalTv.setText(mIntervalItems[mSelectIntervalIndex]);

        // 開始時刻
        mStartTimeTv.setText(PreferenceHelper.read(this, "freetime_search_starttime", "9:00"));

        // 終了時刻
        mEndTimeTv.setText(PreferenceHelper.read(this, "freetime_search_endtime", "18:00"));

        // 選択日
        if(mSelectDateArray == null || mSelectDateArray.length == 0){
            mSelectDateTv.setText(R.string.empty_selected);
        }
        else{
            mSelectDateTv.setText(getString(R.string.text_date_count, mSelectDateArray.length));
        }

        // ヘッダー文字列
        mHeaderEt.setText(PreferenceHelper.read(this, "freetime_search_header", getString(R.string.text_preset_freetime_search_header)));

        // フッター文字列
        mFooterEt.setText(PreferenceHelper.read(this, "freetime_search_footer", getString(R.string.text_preset_freetime_search_footer)));

        // カレンダー（グループ）
        initGroup();
    }

    // カレンダー（グループ）の識別子、名前の配列を初期化します。
    protected void initGroup() {

        if(ApplicationSettingUtil.isSaveLocationGoogle(this)){
            mCalendarGroupRealmObjects = GroupLoadManager.getGoogleGroup(this);
        }
        else{
            mCalendarGroupRealmObjects = GroupLoadManager.loadLocalEditableGroup(this);
        }

        // On null, the names and the count label stay unset, and the selection stays empty.
        // onGroupSelectButtonClicked checks the same null before building its dialog.
        if(mCalendarGroupRealmObjects == null){
            return;
        }

        // The groups linked to the last shown calendar view are the ones preselected; the view is
        // read from this Realm instance, which is closed at the end of the method.
        Realm realm = RealmUtil.getInstance(this);
        RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmObjects = CalendarViewHelper.findCalendarView(realm, ApplicationSettingUtil.getLastCalendarViewId(this)).getRelationCalendarAndGroupRealmList();

        mCalendarGroupNames = new String[mCalendarGroupRealmObjects.size()];
        mSelectGroupList = new ArrayList<CalendarGroupRealmObject>();
        for(int i=0;i<mCalendarGroupRealmObjects.size();i++){
            mCalendarGroupNames[i] = mCalendarGroupRealmObjects.get(i).getName();

            RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmObject = relationCalendarAndGroupRealmObjects.where().equalTo("calendarGroupId", mCalendarGroupRealmObjects.get(i).getGroupId()).findFirst();
            // A group starts selected only if its access level is 600 or higher and it has a
            // relation in that view, so a linked group at level 500 starts unchecked.
            if(mCalendarGroupRealmObjects.get(i).getAccessLevel() >= 600 && relationCalendarAndGroupRealmObject != null) {
                mSelectGroupList.add(mCalendarGroupRealmObjects.get(i));
            }
        }

        // 総数を記載
        mSelectCalendarGroupTv.setText(getString(R.string.group_count_label, mSelectGroupList.size()));

        RealmUtil.close(realm);

    }

    public void onIntervalSelectButtonClicked(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.caption_time_interval);
        // Picking a row stores its index, updates the label and closes the dialog at once, with no
        // confirm button.
        builder.setSingleChoiceItems(
                mIntervalItems,
                mSelectIntervalIndex,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectIntervalIndex = which;
                        mSelectIntervalTv.setText(mIntervalItems[mSelectIntervalIndex]);
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // グループ選択ボタンが押されたとき
    public void onGroupSelectButtonClicked(View v){

        if(mCalendarGroupRealmObjects == null){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The check states are a working copy. Taps change only this array, and mSelectGroupList
        // is rebuilt from it only when the positive button is pressed, so cancel leaves the
        // selection as it was.
        final boolean checkArray[] = new boolean[mCalendarGroupRealmObjects.size()];
        for(int i=0;i<mCalendarGroupRealmObjects.size();i++){
            checkArray[i] = mSelectGroupList.indexOf(mCalendarGroupRealmObjects.get(i)) != -1;
        }

        builder.setTitle(R.string.caption_calendar_group);
        builder.setMultiChoiceItems(mCalendarGroupNames, checkArray, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkArray[which] = isChecked;
            }
        });

        builder.setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                mSelectGroupList.clear();
                for(int i=0;i<checkArray.length;i++){
                    if(checkArray[i] == true){
                        // The rebuilt list follows the order of mCalendarGroupRealmObjects, not
                        // the order of the taps.
                        mSelectGroupList.add(mCalendarGroupRealmObjects.get(i));
                    }
                }

                // 総数を記載
                mSelectCalendarGroupTv.setText(getString(R.string.group_count_label, mSelectGroupList.size()));
            }
        });

        builder.setNegativeButton(R.string.button_cancel, null);

        builder.show();

    }

    // 検索ボタンが押されたとき
    public void onSearchButtonClicked(View v){
        String startTime = mStartTimeTv.getText().toString();
        String endTime = mEndTimeTv.getText().toString();

        // 開始 / 終了時刻の相関チェック
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Both texts are parsed as HH:mm on the same day. A start of 18:00 with an end of 9:00 is
        // refused, while equal times pass. Text that fails to parse is only logged, and the search
        // goes ahead.
        try {
            Date endDate = sdf.parse(endTime);
            Date startDate = sdf.parse(startTime);

            if (endDate.getTime() < startDate.getTime()) {
                AppSnackbar.show(this,R.string.message_freetime_search_timeerror);
                return;
            }
        }
        catch (ParseException e) {
            LogUtil.logDebug(e);
        }

        Intent intent = new Intent(this, FreeTimeSearchResultActivity_.class);

        long[] ids = new long[mSelectGroupList.size()];
        for(int i=0;i<mSelectGroupList.size();i++){
            ids[i] = mSelectGroupList.get(i).getGroupId();
        }

        intent.putExtra("select_calendar_group", ids);
        intent.putExtra("select_date", mSelectDateArray);
        intent.putExtra("start_time", mStartTimeTv.getText().toString());
        intent.putExtra("end_time", mEndTimeTv.getText().toString());

        // Index 0 means 30 minutes and any other index n means 60 times n minutes, so index 1
        // gives 60 and index 2 gives 120.
        int interval = mSelectIntervalIndex == 0 ? 30 : 60 * mSelectIntervalIndex;
        intent.putExtra("interval",interval);
        intent.putExtra("headerText",mHeaderEt.getText().toString());
        intent.putExtra("footerText",mFooterEt.getText().toString());

        // The texts and times are saved before launching, so the next visit starts from them.
        PreferenceHelper.write(this, "freetime_search_header",mHeaderEt.getText().toString());
        PreferenceHelper.write(this, "freetime_search_footer",mFooterEt.getText().toString());
        PreferenceHelper.write(this, "freetime_search_starttime", mStartTimeTv.getText().toString());
        PreferenceHelper.write(this, "freetime_search_endtime", mEndTimeTv.getText().toString());
        // Request code 0 is shared with the day picker. The result screen returns RESULT_OK
        // without data, so only the day picker's reply changes the dates in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the current group ids and dates, so the day picker can start from them.
     */
    public void onDaySelectClicked(View v){
        Intent intent = new Intent(this, FreeTimeDaySelectActivity.class);

        long[] ids = new long[mSelectGroupList.size()];
        for(int i=0;i<mSelectGroupList.size();i++){
            ids[i] = mSelectGroupList.get(i).getGroupId();
        }

        intent.putExtra("select_group_ids", ids);
        intent.putExtra("select_date", mSelectDateArray);
        startActivityForResult(intent, 0);
    }

    public void onStartTimeAreaClicked(View v){
        // The text is split at the colon, so the preset "9:00" and picked values like "09:30" both
        // parse; the picker writes back a two-digit hour and minute.
        int hour = Integer.parseInt(mStartTimeTv.getText().toString().split(":")[0]);
        int minute = Integer.parseInt(mStartTimeTv.getText().toString().split(":")[1]);
        TimePickerDialog dialog = TimePickerDialog.newInstance(new OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                mStartTimeTv.setText(String.format("%1$02d:%2$02d", hourOfDay, minute));
            }
        }, hour, minute, true);
        dialog.show(getFragmentManager(), "");
    }

    public void onEndTimeAreaClicked(View v){
        int hour = Integer.parseInt(mEndTimeTv.getText().toString().split(":")[0]);
        int minute = Integer.parseInt(mEndTimeTv.getText().toString().split(":")[1]);
        TimePickerDialog dialog = TimePickerDialog.newInstance(new OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                mEndTimeTv.setText(String.format("%1$02d:%2$02d", hourOfDay, minute));
            }
        }, hour, minute, true);
        dialog.show(getFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK closes this screen too. The result screen's close item
        // finishes without setting a result, so closing there also closes this screen, while its
        // back and home return RESULT_OK and keep it open.
        if(resultCode == RESULT_OK){
            if(data != null){
                long[] selectedDateArray = data.getLongArrayExtra("selected_date_array");
                mSelectDateArray = selectedDateArray;
                if(mSelectDateArray == null || mSelectDateArray.length == 0){
                    mSelectDateTv.setText(R.string.empty_selected);
                }
                else{
                    mSelectDateTv.setText(getString(R.string.text_date_count, selectedDateArray.length));
                }
            }
        }
        else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override  // Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        mPermissionRequesting = false;

        // An empty grant array counts as all granted. A grant reruns Initialize, and any denial
        // closes the screen.
        boolean allAllow = true;
        for(int i=0;i<grantResults.length;i++){
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                allAllow = false;
            }
        }

        if(allAllow == true){
            // すべて許可が下りた場合、ロードに進む
            Initialize();
        }
        else{
            // すべて許可が下りなかった場合は、アプリを終了
            finish();
        }
    }

}

/*
 * Shows a popup listing one day's events and lets the user open an event or turn the notification
 * off. The day and the today/tomorrow flag arrive as extras. onCreate vibrates when the vibration
 * preference allows it. initViews runs after the views are bound, computes the day range and
 * starts the loader, whose results fill the list or close the screen when there are none. Opening
 * an event goes to the calendar screen, and a RESULT_OK return restarts the loader to refresh the
 * list.
 */
package jp.co.velbemex.android.elenote2.appsetting.notification;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.adapter.DailyRecyclerAdapter;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.paints.DailyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

@EActivity(R.layout.activity_popup_event_notification)
public class PopupEventNotificationActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<LabelPosition>> {

    @ViewById(R.id.tv_title) TextView mTitleTv;
    @ViewById(R.id.tv_date) TextView mDateTv;
    @ViewById(R.id.tv_dow) TextView mDowTv;
    @ViewById(R.id.chk_not_notify) CheckBox mCheckBox;

    @ViewById(R.id.recycler_view) RecyclerView mRecyclerView;

    DailyRecyclerAdapter mDailyRecyclerAdapter;
    SimpleDateFormat mSimpleDateFormat;

    /**
     * Epoch milliseconds; any moment within the day works because initViews truncates it to the
     * start of the day.
     */
    @Extra("targetDate") long targetDate;
    @Extra("isToday") boolean isToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean vibrationEnabled = PreferenceHelper.read(this, "event_notification_vibration", true);
        if (vibrationEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The pattern alternates off and on durations in milliseconds, beginning with a wait.
            // This one gives six 300 ms buzzes separated by 100 ms pauses, and -1 plays it once.
            long[] vibrationPattern = {
                    0, 300, 100, 300, 100, 300, 100, 300, 100, 300, 100, 300, 100
            };
            vibrator.vibrate(vibrationPattern, -1);
        }
    }

    @AfterViews
    public void initViews() {
        mSimpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_daymonth));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, ContextCompat.getColor(this, R.color.gray6), 2));
        mDailyRecyclerAdapter = new DailyRecyclerAdapter(this, new DailyViewSetting(this), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row view carries its EventInstanceResult as its tag, and the detail request
                // is built from it.
                EventInstanceResult scheduleResult = (EventInstanceResult) view.getTag();

                // 画面遷移～イベント詳細表示
                Intent intent = new Intent(PopupEventNotificationActivity.this, CalendarActivity_.class);
                intent.putExtra("CALENDAR_TYPE_DETAILS", 3);
                intent.putExtra("select_calendarday", targetDate);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Bundle bundle= new Bundle();
                bundle.putLong("extra_event_id", scheduleResult.getId());
                bundle.putLong("extra_event_starttime", scheduleResult.getDtstart().getTimeInMillis());
                bundle.putLong("extra_event_endtime;", scheduleResult.getDtend().getTimeInMillis());
                bundle.putBoolean("extra_edit_event_isHoliday", scheduleResult.isHoliday());
                intent.putExtra("open_event", bundle);

                // Request code 2 opens the calendar screen; a RESULT_OK return reloads the list in
                // onActivityResult.
                startActivityForResult(intent, 2);
            }
        });

        mRecyclerView.setAdapter(mDailyRecyclerAdapter);

        // The range runs from the start of the target day to the start of the next day. It must be
        // set before initLoader, because onCreateLoader passes these fields to EventLoader.
        mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTimeInMillis(targetDate);
        CalendarUtils.setToDayHead(mStartCalendar);
        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.add(Calendar.DAY_OF_MONTH, 1);

        String title = getString(isToday ? R.string.event_notification_title_today : R.string.event_notification_title_tomorrow);
        mTitleTv.setText(getString(R.string.event_notification_popup_title, title));
        mDateTv.setText(mSimpleDateFormat.format(mStartCalendar.getTime()));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the week-name array.
        mDowTv.setText("(" + getResources().getStringArray(R.array.header_week_names)[mStartCalendar.get(Calendar.DAY_OF_WEEK) - 1] + ")");

        // Event Loader起動
        getSupportLoaderManager().initLoader(hashCode(), null, this);
    }

    public void onCloseButtonClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With the box checked, storing index 0 and cancelling the alarm turns the notification
        // off, matching the value EventNotificationUtil treats as off. The screen closes only when
        // the notice's button is pressed.
        if (mCheckBox.isChecked()) {
            PreferenceHelper.write(this, "event_notification_time", 0);
            EventNotificationUtil.unregisterNotification(this);
            SimpleDialogUtil.createSimpleDialog(this, getString(R.string.alert_notification_popup_next_not_show), getString(R.string.close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Loader<List<LabelPosition>> onCreateLoader(int id, Bundle args) {
        // The saved comma-separated group ids become the loader's group filter; the string is
        // empty when no selection was ever saved.
        String selectableGroups = PreferenceHelper.read(this, "event_notification_groups", "");
        return new EventLoader(this, mStartCalendar, mEndCalendar, 3, selectableGroups);
    }

    @Override
    public void onLoadFinished(Loader<List<LabelPosition>> loader, List<LabelPosition> data) {
        mDailyRecyclerAdapter.setLabelPositionList(data);
        mDailyRecyclerAdapter.notifyDataSetChanged();

        // When the day has no events the screen closes. This also applies after a reload that
        // leaves the list empty.
        if (data.isEmpty()) {
            // 予定が存在しない場合は終了する
            finish();
        }
    }

    @Override
    public void onLoaderReset(Loader<List<LabelPosition>> loader) {
    }

    /**
     * Set in initViews and read by onCreateLoader.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK return reloads the list; restartLoader discards the old results so
            // the list is queried again.
            getSupportLoaderManager().restartLoader(hashCode(), null, this);
        }
    }
}

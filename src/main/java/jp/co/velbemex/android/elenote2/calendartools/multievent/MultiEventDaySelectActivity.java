/*
 * Lets the user check days on a monthly pager and assign a saved template (MultiEventRealmObject)
 * to each, then creates one calendar event per checked day. onCreate opens a Realm, shares a
 * MultiEventDateCheckManager with the pager view, and may ask for READ_CALENDAR when events are
 * saved to Google. onDestroy closes the Realm. onOkButtonClicked reads the manager's
 * date-to-template map, builds each event's start and end from the day key and the template's
 * times, resolves a group, and saves the event followed by its extra info, reminders and icon. The
 * add button opens the event editor in template mode, and its result refreshes the pager.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.elenote2.calendar.util.RemindHelper;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.view.MultiEventMonthlyPagerView;
import jp.co.velbemex.android.elenote2.seal.util.IconUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class MultiEventDaySelectActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy. The pager view, the CalendarViewManager and
     * every query here use this instance.
     */
    Realm mRealm;
    /**
     * The pager view receives this same instance and fills it as days are checked. This activity
     * only reads it when closing and on OK.
     */
    MultiEventDateCheckManager mMultiEventDateCheckManager;
    MultiEventMonthlyPagerView mSimpleMonthlyPagerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = RealmUtil.getInstance(this);
        mMultiEventDateCheckManager = new MultiEventDateCheckManager();
        CalendarViewManager calendarViewManager = new CalendarViewManager(this, mRealm);
        RealmResults<MultiEventRealmObject> multiEventRealmObjects = mRealm.where(MultiEventRealmObject.class).findAll();
        // Every stored template is handed to the pager, which starts at today.
        mSimpleMonthlyPagerView = new MultiEventMonthlyPagerView(this, mRealm, CalendarDay.today(), calendarViewManager, mMultiEventDateCheckManager, multiEventRealmObjects);
        setContentView(mSimpleMonthlyPagerView);

        // When the activity is opened from the event editor, the pager is redrawn with -1. This is
        // the same value onActivityResult passes when no edited id comes back.
        if(getIntent().getBooleanExtra("is_from_editevent", false)) {
            mSimpleMonthlyPagerView.invalidateAndLastScroll(-1);
        }

        StatUtil.sendScreenView(getApplicationContext(), "MultiEvents");
        boolean isRequestPermission = false;

        // A request is needed only when events go to Google and READ_CALENDAR is not yet granted.
        // Below Android M no runtime request is made.
        if(ApplicationSettingUtil.isSaveLocationGoogle(this)
                && (PermissionUtil.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED)) {
            isRequestPermission = true;
        }

        if(isRequestPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_CALENDAR};
            // The answer arrives in onRequestPermissionsResult, which does not check this request
            // code.
            requestPermissions(perms, 99);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealmUtil.close(mRealm);
    }

    public void onCloseButtonClicked(View v) {
        // Asks for confirmation only when at least one day is checked. With nothing checked, the
        // activity closes at once.
        if(mMultiEventDateCheckManager.getCheckedDates().size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.message_multi_cancel)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Closing here discards the checked days without saving anything.
                            MultiEventDaySelectActivity.this.finish();
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        } else {
            finish();
        }
    }

    public void onOkButtonClicked(View v) {
        HashMap<Long, MultiEventRealmObject> checkedDates = mMultiEventDateCheckManager.getCheckedDates();
        Set<Long> keys = checkedDates.keySet();

        // グループが存在しない場合は何も保存しない
        for(MultiEventRealmObject checkedTemplate : checkedDates.values()) {
            // This runs before any saving. If any template has no group (-1) and the last shown
            // calendar view holds no editable group, a dialog is shown and nothing is saved.
            if(checkedTemplate.getGroupId() == -1 && !hasEditableGroupInLastView()) {
                SimpleDialogUtil.createSimpleDialog(this, R.string.message_dialog_multievent_create_group_not_exist).show();
                return;
            }
        }

        // HashMap key order is unspecified, so events are saved in no particular date order.
        for(Long key: keys) {
            MultiEventRealmObject multiEventRealmObject = checkedDates.get(key);
            EventRealmObject eventRealmObject = new EventRealmObject();
            boolean isSaveToGoogle = multiEventRealmObject.isSavelocationGoogle();


            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            CalendarUtils.setToDayHead(start);
            CalendarUtils.setToDayHead(end);
            start.setTimeInMillis(key);
            end.setTimeInMillis(key);
            // The day key is passed through CalendarUtils.switchUtcTimeToLocalTime before the
            // template's hour and minute are applied on top of it.
            start.setTimeInMillis(CalendarUtils.switchUtcTimeToLocalTime(start));
            end.setTimeInMillis(CalendarUtils.switchUtcTimeToLocalTime(end));

            // Only the hour and minute come from the template's formatted start and end strings.
            // Seconds and milliseconds stay as the converted key left them.
            start.set(Calendar.HOUR_OF_DAY, CalendarUtils.getHourFromFormattedString(multiEventRealmObject.getStartTime()));
            start.set(Calendar.MINUTE, CalendarUtils.getMinuteFromFormattedString(multiEventRealmObject.getStartTime()));
            end.set(Calendar.HOUR_OF_DAY, CalendarUtils.getHourFromFormattedString(multiEventRealmObject.getEndTime()));
            end.set(Calendar.MINUTE, CalendarUtils.getMinuteFromFormattedString(multiEventRealmObject.getEndTime()));

            // For all-day templates both Calendars are moved to UTC and passed through
            // setToDayHead. The event time zone recorded below is UTC to match.
            if(multiEventRealmObject.isAllDay()) {
                start.setTimeZone(CalendarUtils.UTC_TIMEZONE);
                end.setTimeZone(CalendarUtils.UTC_TIMEZONE);

                CalendarUtils.setToDayHead(start);
                CalendarUtils.setToDayHead(end);
            }

            // An end earlier than the start is read as crossing midnight. For example, 22:00 to
            // 01:00 becomes 01:00 on the next day. An end equal to the start is left unchanged.
            if(end.getTimeInMillis() < start.getTimeInMillis()) {
                end.add(Calendar.DATE, 1);
            }

            eventRealmObject.setDtStart(start.getTimeInMillis());
            eventRealmObject.setDtEnd(end.getTimeInMillis());
            eventRealmObject.setIsAllDay(multiEventRealmObject.isAllDay());

            // The zone ID matches the Calendar zone used above: UTC for all-day events and the
            // device default otherwise.
            eventRealmObject.setEventTimeZone(
                    multiEventRealmObject.isAllDay() ?
                            CalendarUtils.UTC_TIMEZONE.getID() : TimeZone.getDefault().getID());

            // グループが未指定(-1)の場合
            eventRealmObject.setGroupId(multiEventRealmObject.getGroupId());
            // A template without a group (-1) takes an editable group that appears in the last
            // shown calendar view. The loop does not stop at a match, so the last such group in
            // getEditableGroup's order is the one used. The save location then follows the app
            // setting instead of the template.
            if(eventRealmObject.getGroupId() == -1) {
                RealmList<RelationCalendarAndGroupRealmObject> rcgs =
                        CalendarViewHelper.findCalendarView(mRealm, ApplicationSettingUtil.getLastCalendarViewId(this))
                                .getRelationCalendarAndGroupRealmList();
                List<CalendarGroupRealmObject> groups = GroupLoadManager.getEditableGroup(this);

                // 最後に表示したカレンダーに含まれる編集可能なグループをセットする
                for(int i = 0; i < groups.size(); i++) {
                    RelationCalendarAndGroupRealmObject rcg = rcgs.where()
                            .equalTo("calendarGroupId",
                                    groups.get(i).getGroupId()).findFirst();

                    if(rcg != null) {
                        eventRealmObject.setGroupId(rcg.getCalendarGroupId());
                    }
                }

                isSaveToGoogle = ApplicationSettingUtil.isSaveLocationGoogle(this);
            }

            // For Google saves, the group account is filled from the matching Google group. If
            // none is found, the account stays unset and saving still proceeds.
            if(isSaveToGoogle) {
                CalendarGroupRealmObject googleGroup =
                        GroupLoadManager.getGoogleGroup(this, eventRealmObject.getGroupId());
                if(googleGroup != null) {
                    eventRealmObject.setGroupAccount(googleGroup.getMasterAccount());
                }
            }

            eventRealmObject.setTitle(multiEventRealmObject.getTitle());
            eventRealmObject.setMemo(multiEventRealmObject.getMemo());
            eventRealmObject.setLocation(multiEventRealmObject.getLocation());
            eventRealmObject.setColor(multiEventRealmObject.getColor());

            // グループが存在しない場合
            if(eventRealmObject.getGroupId() == -1) {
                SimpleDialogUtil.createSimpleDialog(this, R.string.message_dialog_multievent_create_group_not_exist).show();
                return;
            }
            // イベントの保存
            long saveEventId = EditEventHelper.insertOrUpdateEvent(this, eventRealmObject, isSaveToGoogle);

            // Extra info, reminders and the icon link are saved only when the insert returned a
            // positive id, since they are stored against that id.
            if(saveEventId > 0) {

                // ExInfoの保存
                List<ExInfoHelper.ExInfoData> exinfoDatas = new ArrayList<>();
                for(int i = 0; i < multiEventRealmObject.getMultiRelationExInfoRealmObjects().size(); i++) {
                    ExInfoHelper.ExInfoData exInfoData = new ExInfoHelper.ExInfoData();
                    exInfoData.memoType = multiEventRealmObject.getMultiRelationExInfoRealmObjects().get(i).getMemoType();
                    exInfoData.memoId = multiEventRealmObject.getMultiRelationExInfoRealmObjects().get(i).getMemoId();
                    exinfoDatas.add(exInfoData);
                }

                ExInfoHelper.saveExinfoDatas(this, saveEventId, exinfoDatas, isSaveToGoogle);

                // Notificationの保存
                List<RemindResult> reminds = new ArrayList<>();

                // Each template notification becomes one reminder with the same minute offset.
                for(int i = 0; i < multiEventRealmObject.getMultiEventNotificationRealmObjects().size(); i++) {
                    RemindResult remind = new RemindResult();
                    remind.setMinutes(multiEventRealmObject.getMultiEventNotificationRealmObjects().get(i).getNotificationMinute());
                    remind.setMethod(1);
                    reminds.add(remind);
                }

                RemindHelper.saveReminds(this, saveEventId, reminds, isSaveToGoogle);

                // シールの保存
                IconUtil.saveRelationObject(this, saveEventId,
                        IconUtil.getIconDataFromIconUri(this, multiEventRealmObject.getIconUri()).getId(),
                        isSaveToGoogle);
            }

        }

        // RESULT_OK is returned only after every checked day has been processed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Returns true as soon as one group from GroupLoadManager.getEditableGroup is linked to the
     * last shown calendar view. It uses the same lookup as the save loop but does not pick a
     * group.
     */
    private boolean hasEditableGroupInLastView() {
        RealmList<RelationCalendarAndGroupRealmObject> rcgs =
                CalendarViewHelper.findCalendarView(mRealm, ApplicationSettingUtil.getLastCalendarViewId(this))
                        .getRelationCalendarAndGroupRealmList();
        List<CalendarGroupRealmObject> groups = GroupLoadManager.getEditableGroup(this);
        for(int i = 0; i < groups.size(); i++) {
            if(rcgs.where().equalTo("calendarGroupId", groups.get(i).getGroupId()).findFirst() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request code 0 is not checked in onActivityResult, so any OK result refreshes the pager.
     */
    public void onAddButtonClicked(View v) {
        Intent intent = new Intent(this, EditEventActivity_.class);
        intent.putExtra("extra_edit_event_multievent_mode", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {
            long updateEventId = -1;
            // Missing data or a missing "edit_id" extra both give -1.
            if(data != null) updateEventId = data.getLongExtra("edit_id", -1);
            mSimpleMonthlyPagerView.invalidateAndLastScroll(updateEventId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array leaves this true, so it is handled as granted.
        boolean isGranted = true;

        for(int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }

        // On grant, the pager is rebuilt with the same steps as onCreate, reusing the existing
        // check manager and its selections. On denial the activity closes.
        if(isGranted) {

            CalendarViewManager calendarViewManager = new CalendarViewManager(this, mRealm);
            RealmResults<MultiEventRealmObject> multiEventRealmObjects = mRealm.where(MultiEventRealmObject.class).findAll();
            mSimpleMonthlyPagerView = new MultiEventMonthlyPagerView(this, mRealm, CalendarDay.today(), calendarViewManager, mMultiEventDateCheckManager, multiEventRealmObjects);
            setContentView(mSimpleMonthlyPagerView);

            if(getIntent().getBooleanExtra("is_from_editevent", false)) {
                mSimpleMonthlyPagerView.invalidateAndLastScroll(-1);
            }
        } else {
            finish();
        }
    }
}

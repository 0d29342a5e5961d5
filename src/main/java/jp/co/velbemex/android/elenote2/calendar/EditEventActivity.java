/*
 * Runs the screen for creating, editing, viewing, copying and deleting one calendar event, or a
 * reusable multi-event template stored in Realm. Initialize fills the field views from one source:
 * a loaded instance, a holiday, a multi-event record or a copy bundle. It then records a snapshot
 * string, and later comparisons against that snapshot detect unsaved edits. Saving goes from
 * onSaveButtonClicked through an optional group warning to saveEvent, which writes either the
 * template or the event. For recurring events a dialog first picks this day, all or after, and
 * each path ends in setResultAndFinish. The mIsMultiCopyDoing flag sends a finished save on into
 * the multi-event copy screen instead of closing.
 */
package jp.co.velbemex.android.elenote2.calendar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.history.EventHistoryActivity_;
import jp.co.velbemex.android.elenote2.calendar.history.EventHistoryUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarGroupUtil;
import jp.co.velbemex.android.elenote2.calendar.util.DeleteEventHelper;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.elenote2.calendar.util.RemindHelper;
import jp.co.velbemex.android.elenote2.calendar.util.RruleUtil;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventColorButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventDateTimeView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventGroupView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventLocationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventMemoView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventNotificationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventRruleView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventSealButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.EditEventExInfoView;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDaySelectActivity;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.premium.PremiumRecommendActivity_;
import jp.co.velbemex.android.elenote2.seal.util.IconUtil;
import jp.co.velbemex.android.elenote2.search.SearchActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;
import jp.co.velbemex.android.utillib.ui.DetectableKeyboardEventLayout;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * 予定編集
 */
public class EditEventActivity extends AppCompatActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so they must
     * stay distinct from the history codes 11 to 13 declared further down.
     */
    public static final int REQUEST_ACTIVITY_EXINFO = 1;
    public static final int REQUEST_ACTIVITY_EVENT_SEAL = 2;
    public static final int REQUEST_ACTIVITY_SEARCH = 3;

    /**
     * Delete modes for showDeleteDialog. The recurring-delete list maps a tapped index to a mode
     * by adding one, so these values must follow the item order: 0 is this day, 1 is all, 2 is
     * this day and after.
     */
    private static final int DELETE_TYPE_ONLY = 1;
    private static final int DELETE_TYPE_ALL = 2;
    private static final int DELETE_TYPE_AFTER = 3;
    long mEventId = -1;

    /**
     * End of the time range handed to EventLoadManager when loading, and the preset end for a new
     * event.
     */
    long mExtraEndTime;

    /**
     * Start of the load range. For a new event, 0 means no preset date, so the date view keeps its
     * own default.
     */
    long mExtraStartTime;


    /**
     * These views are dereferenced throughout Initialize, eventToString and the save and copy
     * paths, so they must already be bound when Initialize runs.
     */
    TextView mActivityTitleEt;
    EditText mTitleEt;
    EditEventColorButton mColorButton;
    EditEventSealButton mSealButton;
    EditEventDateTimeView mEditEventDateTimeView;
    EditEventGroupView mEditEventGroupView;
    EditEventMemoView mEditEventMemoView;
    EditEventLocationView mEditEventLocationView;
    EditEventExInfoView mEditEventExInfoView;
    EditEventNotificationView mEditEventNotificationView;
    EditEventRruleView mEditEventRruleView;
    FloatingActionButton mSaveButton;
    /**
     * Reports keyboard show and hide; Initialize uses it to hide the footer while typing.
     */
    DetectableKeyboardEventLayout mDetectableKeyboardEventLayout;

    /**
     * -1 means no calendar view was given. Otherwise it sets the group view, supplies the template
     * theme color and is forwarded when copying.
     */
    long mExtraCalendarViewId = -1;

    /**
     * Loaded event or holiday instance. Null means a new event is being added, and many branches
     * test for that.
     */
    EventInstanceResult mEventInstanceResult;

    /**
     * In multi-event mode the date area, repeat rule and footer are hidden, and saves go to
     * MultiEventRealmObject instead of the calendar.
     */
    boolean mIsMultiEventMode = false;

    /**
     * Id of the template being edited; -1 makes saveMultiEvent create a new record with an
     * auto-incremented id.
     */
    long mMultiEventId = -1;

    /**
     * When true and no event id is given, Initialize loads holiday details for the start and end
     * range instead of an event.
     */
    boolean mExtraIsHoliday = false;

    /**
     * Snapshot from eventToString, taken at the end of Initialize. onBackPressed and the copy menu
     * compare it with the current state to tell whether anything was edited.
     */
    private String mBaseEventData;

    /**
     * Set only just before a save that should continue into the multi-event copy. saveMultiEvent
     * then skips finishing, setResultAndFinish reloads instead of closing, and multiEventCopy
     * clears it.
     */
    boolean mIsMultiCopyDoing = false;

    /**
     * Guards against asking for a permission again while a request is still outstanding.
     * onEventMainThread sets it and onRequestPermissionsResult clears it.
     */
    boolean mPermissionRequesting = false;

    /**
     * Registers with EventBus so onEventMainThread can receive RequestPermissionEvent; this is
     * paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatUtil.sendScreenView(this.getApplicationContext(), "EditEvent");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the super call so no more events are delivered to the activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Order matters here. Sources are applied in sequence (edit or holiday, multi-event, then copy
     * bundle, which overwrites earlier values). Listeners are wired after that, and the snapshot
     * is taken last so that only the user's later changes differ from it. Runs again after
     * permissions are granted.
     */
    void Initialize() {

        findViewById(R.id.ll_title_area).setBackgroundColor(ContextCompat.getColor(this,R.color.navyblue3));
        findViewById(R.id.ll_event_edit_header).setBackgroundColor(ContextCompat.getColor(this, R.color.navyblue3));

        if (getIntent().getBooleanExtra("isTodo", false)) {
            Intent toDoEditIntent = new Intent(this, EditToDo.class);
            toDoEditIntent.putExtra("rowId", mEventId);
            toDoEditIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toDoEditIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toDoEditIntent);
            finish();
        }

        // Hides the footer while the soft keyboard is up, leaving room for the fields, and
        // restores it when the keyboard hides.
        mDetectableKeyboardEventLayout.setKeyboardListener(new DetectableKeyboardEventLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                findViewById(R.id.fr_edit_footer_area).setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                findViewById(R.id.fr_edit_footer_area).setVisibility(View.VISIBLE);
            }
        });

        // 色設定
        int eventColor = ContextCompat.getColor(this, R.color.orange1);
        // Default theme color. A template attached to the calendar view replaces it only when its
        // theme color is nonzero, so 0 acts as "unset".
        int themeColor = ContextCompat.getColor(this, R.color.charis_theme_default);

        if(mExtraCalendarViewId != -1) {
            mEditEventGroupView.setCalendarViewId(mExtraCalendarViewId);
            // The Realm is opened and closed inside this block; only the int color is read out
            // before closing.
            Realm realm = RealmUtil.getInstance(this);
            CalendarViewRealmObject calendarViewRealmObject = CalendarViewHelper.findCalendarView(realm, mExtraCalendarViewId);
            if(calendarViewRealmObject != null && calendarViewRealmObject.getTemplateRealmObject() != null){
                if(calendarViewRealmObject.getTemplateRealmObject().getThemeColor() != 0) {
                    themeColor = calendarViewRealmObject.getTemplateRealmObject().getThemeColor();
                }
            }
            RealmUtil.close(realm);
        }

        // The stored alpha is a percentage with default 100. For example, 60 becomes 0.6f, and 100
        // gives a fully opaque button.
        mSaveButton.setAlpha(((float) PreferenceHelper.read(this, "fab_alpha", 100)) / 100);
        mSaveButton.setBackgroundTintList(ColorStateList.valueOf(themeColor));

        // グループ設定
        if(PreferenceHelper.read(this, "event_preset_group_mode", 0) == 0){
            long lastLastSelectGroupId = PreferenceHelper.read(this, "edit_preset_last_group_id", -1L);
            if (lastLastSelectGroupId != -1) {
                mEditEventGroupView.setCurrentGroupId(lastLastSelectGroupId, true);
            }
        }
        // Multi-event mode shows only time-of-day fields. Only an existing template id triggers
        // loading; a new template starts from the defaults.
        if(mIsMultiEventMode){
            mEditEventDateTimeView.setDateAreaVisiblity(false);
            mEditEventRruleView.setVisibility(View.GONE);
            findViewById(R.id.fr_edit_footer_area).setVisibility(View.GONE);
            if(mMultiEventId != -1){//月表示の複合予定から編集
                initMultiEditView();
            }
        }
        // An existing event is loaded as one instance within the given range. The keyboard is kept
        // hidden because the screen opens on existing content.
        if (mEventId != -1) {// 予定の詳細から編集
            mEventInstanceResult = new EventLoadManager(this, mExtraStartTime, mExtraEndTime, "").getEventDetail(mEventId);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else{
            if(mExtraIsHoliday){//月表示の祝日から編集
                // Holiday details are read for the passed range. initEditView later makes holidays
                // read-only.
                mEventInstanceResult = new EventLoadManager(this, mExtraStartTime, mExtraEndTime, "").getHolidayDetail(mExtraStartTime, mExtraEndTime);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

        // 初期表示用View設定
        if (mEventInstanceResult != null) {
            // イベント編集
            initEditView();
        } else {
            // イベント追加
            int notify_time = PreferenceHelper.read(this, "event_preset_notify", -1);
            // A preset reminder in minutes; a negative value (default -1) means none. For example,
            // 10 gives one reminder 10 minutes before, and the reminder section is shown.
            if (notify_time >= 0) {
                RemindResult info = new RemindResult();
                info.setMinutes(notify_time);
                List<RemindResult> remindList = new ArrayList<RemindResult>();
                remindList.add(info);
                mEditEventNotificationView.setRemindList(remindList);
                mEditEventNotificationView.setVisibility(View.VISIBLE);
            }

            // A start time of 0 means no preset, so the date view keeps its own initial values.
            if (mExtraStartTime != 0) {
                mEditEventDateTimeView.setCalendar(mExtraStartTime, mExtraEndTime, false, true);
            }

            // Nothing has been stored yet, so there is nothing to delete.
            findViewById(R.id.btn_delete).setEnabled(false);
        }

        // The copy bundle is applied after the defaults above, so its values win for every field
        // it carries.
        if(getIntent().getBundleExtra("copyEventData") != null){
            initCopyEditView();
        }
        // Keeps the repeat-rule view's start date in step with every date change, since the rule
        // is built relative to the start.
        mEditEventDateTimeView.setOnEditEventDateSetListener(new EditEventDateTimeView.OnEditEventDateSetListener() {
            @Override
            public void onDateSet(Calendar start, Calendar end) {
                mEditEventRruleView.setStartCal(start);
            }
        });
        // Seeds the rule view with the start as populated above, because the listener only fires
        // on later changes.
        mEditEventRruleView.setStartCal(mEditEventDateTimeView.getBasicStartCalendar());
        // Taken only after every field is filled, so an untouched form compares equal in
        // onBackPressed and the copy menu.
        mBaseEventData = eventToString();
        // A group the user cannot edit turns the whole screen into view mode, even for a new
        // event.
        if(!mEditEventGroupView.isCurrentGroupEditable()) {
            disableEvents();
        }
        // The color button depends on the selected group's account, so it is set now and refreshed
        // on every group change.
        mEditEventGroupView.setOnGroupChangeListener(new EditEventGroupView.OnGroupChangeListener() {
            @Override
            public void onGroupChanged() {
                mColorButton.setGroupAccountName(mEditEventGroupView.getSelectedGroupAccount());
            }
        });
        mColorButton.setGroupAccountName(mEditEventGroupView.getSelectedGroupAccount());

        // New events start with focus in the title. It is posted so that the request runs after
        // the view has been laid out.
        if(mEventId == -1) {
            mTitleEt.post(new Runnable() {
                @Override
                public void run() {
                    mTitleEt.requestFocus();
                }
            });
        }
    }

    /**
     * Builds a comparison key from every editable value: dates, group, location, memo, reminders,
     * rule, color, title, extra info and icon. It is only ever compared with mBaseEventData, never
     * parsed, so the format just needs to stay the same between the two calls.
     */
    private String eventToString(){
        String baseEventData = "";
        baseEventData += mEditEventDateTimeView.getStartCalendar().toString() + mEditEventDateTimeView.getEndCalendar().toString() + ",";
        baseEventData += mEditEventGroupView.getSelectedGroupId() + ",";
        baseEventData += mEditEventLocationView.getEventLocation() + ",";
        baseEventData += mEditEventMemoView.getEventMemo() + ",";
        baseEventData += mEditEventNotificationView.getRemindString() + ",";
        baseEventData += mEditEventRruleView.getRrule(mEditEventDateTimeView.getStartCalendar(),mEditEventDateTimeView.isAllDay()) + ",";
        baseEventData += mColorButton.getEventColor() + ",";
        baseEventData += mTitleEt.getText();
        baseEventData += mEditEventExInfoView.toString();
        baseEventData += mSealButton.getIconUri();
        return baseEventData;
    }

    /**
     * Reads the bundle that eventCopy builds; every key here must match the key written there.
     */
    private void initCopyEditView() {
        Bundle copyEventData = getIntent().getBundleExtra("copyEventData");
        mTitleEt.setText(copyEventData.getString("title"));
        mEditEventDateTimeView.setCalendar(copyEventData.getLong("startTime"), copyEventData.getLong("endTime"), copyEventData.getBoolean("isAllday"), false);
        mEditEventGroupView.setCurrentGroupId(copyEventData.getLong("selectGroup"), true);
        mEditEventLocationView.setEventLocation(copyEventData.getString("location"));
        mEditEventMemoView.setMemo(copyEventData.getString("memo"));
        mEditEventRruleView.setCurrentRrule(copyEventData.getString("rrule"));
        mSealButton.setIconId(copyEventData.getLong("icon"));
        // "color" is stored as a boxed Serializable. When it is absent, the color button keeps its
        // default.
        if(copyEventData.getSerializable("color")!=null){
            mColorButton.setEventColor((int) copyEventData.getSerializable("color"),true);
        }

        // Only the minutes survive a copy. Each becomes a new RemindResult with its other fields
        // left at their defaults.
        int[] remindTimes = copyEventData.getIntArray("reminds");
        if (remindTimes != null) {
            List<RemindResult> remindList = new ArrayList<>();
            for (int i=0; i<remindTimes.length; i++) {
                RemindResult remindData = new RemindResult();
                remindData.setMinutes(remindTimes[i]);
                remindList.add(remindData);
            }
            mEditEventNotificationView.setRemindList(remindList);
        }

        int[] exInfoTypes = copyEventData.getIntArray("exmemoTypes");
        String[] exInfoIds = copyEventData.getStringArray("exmemoIds");

        // Parallel arrays: entry i of the types goes with entry i of the ids. eventCopy builds
        // both from the same list, so their lengths match.
        if(exInfoTypes != null && exInfoIds != null){
            for(int i = 0;i<exInfoIds.length;i++){
                mEditEventExInfoView.addItem(exInfoTypes[i], exInfoIds[i]);
            }
        }
    }

    /**
     * Loads the template by id and copies each value into the views before the Realm is closed.
     * The template stores only a time of day, so the date part comes from today.
     */
    private void initMultiEditView() {
        Realm realm = RealmUtil.getInstance(this);
        MultiEventRealmObject multiEventRealmObject = realm.where(MultiEventRealmObject.class).equalTo("id", mMultiEventId).findFirst();
        mTitleEt.setText(multiEventRealmObject.getTitle());
        // Both calendars start at the current moment, and only hour and minute are replaced. For
        // example, a stored start of "9:5" becomes today at 09:05, with the current seconds and
        // milliseconds kept.
        Calendar startCalendar =Calendar.getInstance();
        Calendar endCalendar  =Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY,CalendarUtils.getHourFromFormattedString(multiEventRealmObject.getStartTime()));
        startCalendar.set(Calendar.MINUTE,CalendarUtils.getMinuteFromFormattedString(multiEventRealmObject.getStartTime()));
        endCalendar.set(Calendar.HOUR_OF_DAY,CalendarUtils.getHourFromFormattedString(multiEventRealmObject.getEndTime()));
        endCalendar.set(Calendar.MINUTE,CalendarUtils.getMinuteFromFormattedString(multiEventRealmObject.getEndTime()));
        mEditEventDateTimeView.setCalendar(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), multiEventRealmObject.isAllDay(), false);
        mEditEventGroupView.setCurrentGroupId(multiEventRealmObject.getGroupId(),true);
        mEditEventLocationView.setEventLocation(multiEventRealmObject.getLocation());
        mEditEventMemoView.setMemo(multiEventRealmObject.getMemo());
        mEditEventExInfoView.loadMultiExInfoData(multiEventRealmObject);
        mSealButton.setIconUri(multiEventRealmObject.getIconUri());
        List<RemindResult> remindList = new ArrayList<>();

        // Each stored notification minute becomes a reminder with method 1.
        for(int i = 0;i< multiEventRealmObject.getMultiEventNotificationRealmObjects().size();i++){
            int notifyTime = multiEventRealmObject.getMultiEventNotificationRealmObjects().get(i).getNotificationMinute();
            RemindResult remindData = new RemindResult();
            remindData.setMinutes(notifyTime);
            remindData.setMethod(1);
            remindList.add(remindData);
        }
        mEditEventNotificationView.setRemindList(remindList);
        mColorButton.setEventColor(multiEventRealmObject.getColor(), true);

        RealmUtil.close(realm);

        // Expands the optional sections that have content. In multi-event mode the repeat rule is
        // never offered, so two shown sections leave nothing for the "more" button to reveal, and
        // it is hidden.
        int visibleCount = 0;
        if (mEditEventNotificationView.getRemindList().size() != 0) {
            mEditEventNotificationView.setVisibility(View.VISIBLE);
            visibleCount++;
        }
        if (!TextUtils.isEmpty(mEditEventMemoView.getEventMemo())) {
            mEditEventMemoView.setVisibility(View.VISIBLE);
            visibleCount++;
        }
        if (visibleCount == 2) {
            findViewById(R.id.btn_more).setVisibility(View.GONE);
        }
    }

    /**
     * Fills every view from the loaded instance, then decides whether the event may be edited and
     * which optional sections to expand.
     */
    private void initEditView() {
        // タイトル
        mTitleEt.setText(mEventInstanceResult.getEventTitle());
        // 日時
        mEditEventDateTimeView.setCalendar(mEventInstanceResult.getDtstart().getTimeInMillis(), mEventInstanceResult.getDtend().getTimeInMillis(), mEventInstanceResult.isAllDay(), false);
        mEditEventGroupView.setCurrentGroupId(mEventInstanceResult.getGroupId(), true);
        mEditEventLocationView.setEventLocation(mEventInstanceResult.getLocation());
        mEditEventMemoView.setMemo(mEventInstanceResult.getMemo());
        mEditEventRruleView.setCurrentRrule(mEventInstanceResult.getRrule());
        mEditEventExInfoView.loadExInfoData(mEventInstanceResult.getId());
        mSealButton.setEventId(mEventInstanceResult.getId());
        // Replaces the instance's rule with the one the rule view produces from it. Later checks
        // on getRrule, such as choosing the recurring dialogs, therefore see the same form the
        // view would save.
        mEventInstanceResult.setRrule(mEditEventRruleView.getRrule(mEventInstanceResult.getDtstart(),mEventInstanceResult.isAllDay()));
        List<RemindResult> remindList = RemindHelper.getReminders(this, mEventId);
        mEditEventNotificationView.setRemindList(remindList);
        mColorButton.setEventColor(mEventInstanceResult.getEventColor(), true);

        // Read-only when the calendar access level is below editor, or when the instance is a
        // holiday.
        if(mEventInstanceResult.getAccessLevel() < CalendarContract.Instances.CAL_ACCESS_EDITOR
                || mEventInstanceResult.isHoliday()){
            disableEvents();
        }

        // Shows reminders, memo and rule only when they have content. If all three are shown, the
        // "more" button has nothing left to expand and is hidden.
        int visibleCount = 0;
        if (mEditEventNotificationView.getRemindList().size() != 0) {
            mEditEventNotificationView.setVisibility(View.VISIBLE);
            visibleCount++;
        }
        if (!TextUtils.isEmpty(mEditEventMemoView.getEventMemo())) {
            mEditEventMemoView.setVisibility(View.VISIBLE);
            visibleCount++;
        }
        if(mEditEventRruleView.getRrule(mEditEventDateTimeView.getStartCalendar(),mEditEventDateTimeView.isAllDay()) != null){
            mEditEventRruleView.setVisibility(View.VISIBLE);
            visibleCount++;
        }

        if (visibleCount == 3) {
            findViewById(R.id.btn_more).setVisibility(View.GONE);
        }
    }

    /**
     * Switches to view mode by disabling every input. Location, memo and rule are hidden when the
     * instance has no value, and disabled when it has one. Save becomes INVISIBLE rather than
     * GONE, so the layout keeps its space.
     */
    private void disableEvents() {
        mActivityTitleEt.setText(R.string.title_show_event);
        mTitleEt.setEnabled(false);
        mEditEventDateTimeView.setEnabled(false);
        mEditEventGroupView.setEnabled(false);
        if (mEventInstanceResult == null || TextUtils.isEmpty(mEventInstanceResult.getLocation())) {
            mEditEventLocationView.setVisibility(View.GONE);
        } else {
            mEditEventLocationView.setEnabled(false);
        }
        if (mEventInstanceResult == null || TextUtils.isEmpty(mEventInstanceResult.getMemo())) {
            mEditEventMemoView.setVisibility(View.GONE);
        } else {
            mEditEventMemoView.setEnabled(false);
        }
        mEditEventNotificationView.setEnabled(false);
        if (mEventInstanceResult == null || TextUtils.isEmpty(mEventInstanceResult.getRrule())) {
            mEditEventRruleView.setVisibility(View.GONE);
        } else {
            mEditEventRruleView.setEnabled(false);
        }
        if ((mEditEventNotificationView.getVisibility() == View.GONE)
                && (mEditEventRruleView.getVisibility() == View.GONE)
                && (mEditEventMemoView.getVisibility() == View.GONE)) {
            findViewById(R.id.btn_more).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_save).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_delete).setEnabled(false);
        findViewById(R.id.btn_color).setEnabled(false);
        findViewById(R.id.btn_title_history).setEnabled(false);
        findViewById(R.id.btn_seal).setEnabled(false);
        findViewById(R.id.btn_copy).setEnabled(false);
        mEditEventExInfoView.setEnabled(false);
    }

    /**
     * Reveals the collapsed sections and then hides this button. The repeat rule stays hidden in
     * multi-event mode because templates have no rule.
     */
    public void onShowDetailButtonClicked(View v) {
        mEditEventMemoView.setVisibility(View.VISIBLE);
        if (!mIsMultiEventMode) {
            mEditEventRruleView.setVisibility(View.VISIBLE);
        }
        mEditEventNotificationView.setVisibility(View.VISIBLE);
        v.setVisibility(View.GONE);
    }

    /**
     * Non-recurring events go straight to confirming deletion of the whole event. Recurring events
     * first pick a scope from a list that depends on sync state.
     */
    public void onDeleteButtonClicked(View v) {
        if (mEventInstanceResult == null) {
            // 予定が読み込まれていない場合は削除しない
            return;
        }
        if (!TextUtils.isEmpty(mEventInstanceResult.getRrule())) {
            // 繰り返しの場合の削除ダイアログ
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

            // The unsynced list omits the "this day" item, so its indices are shifted by one.
            // Synced: index 0 gives mode 1 (this day), 1 gives 2 (all), 2 gives 3 (after).
            // Unsynced: index 0 gives mode 2 and index 1 gives mode 3.
            boolean isSynced = mEventInstanceResult.isSynced();
            builder.setTitle(R.string.dialog_title_event_delete);
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Syncされている場合はすべてのパターンを表示しているが、
                    // 同期されていない場合は「この日」のパターンを除くようにしているので
                    // その部分のindex補正
                    if (!isSynced) {
                        which++;
                    }
                    showDeleteDialog(which + 1);
                    dialog.dismiss();
                }
            };
            if (isSynced) {
                builder.setItems(R.array.array_event_delete_roop, clickListener);
            } else {
                builder.setItems(R.array.array_event_delete_roop_unsync, clickListener);
            }
            Dialog dialog = builder.create();
            dialog.show();
        } else {
            showDeleteDialog(DELETE_TYPE_ALL);
        }
    }

    /**
     * Asks for confirmation, then runs the helper for the chosen scope. The screen finishes only
     * when the helper reports success; on failure the dialog closes and the editor stays open.
     */
    private void showDeleteDialog(final int deleteType) {
        // 予定の削除確認ダイアログを表示
        AlertDialog.Builder deleteEventDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        deleteEventDialog.setTitle(R.string.dialog_title_event_delete);
        deleteEventDialog.setMessage(R.string.dialog_message_event_delete);
        deleteEventDialog.setNegativeButton(R.string.no, null);
        deleteEventDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (deleteType == DELETE_TYPE_ONLY) {
                    // この日だけ削除
                    if (DeleteEventHelper.deleteEventOnlyDay(EditEventActivity.this, mEventInstanceResult)) {
                        setResultAndFinish(mEventInstanceResult.getId());
                    }
                } else if (deleteType == DELETE_TYPE_ALL) {
                    // すべて削除
                    if (DeleteEventHelper.deleteEventAll(EditEventActivity.this, mEventInstanceResult)) {
                        setResultAndFinish(mEventInstanceResult.getId());
                    }
                } else {
                    // この日以降を削除
                    mEventInstanceResult.setBaseDtStart(mEditEventDateTimeView.getStartCalendar().getTimeInMillis());
                    mEventInstanceResult.getDtstart().setTimeInMillis(mEditEventDateTimeView.getStartCalendar().getTimeInMillis());
                    if(mEventInstanceResult.isAllDay()){
                        mEventInstanceResult.getDtstart().setTimeInMillis(CalendarUtils.switchLocalTimeToUTC(mEventInstanceResult.getDtstart()));
                    }
                    if (DeleteEventHelper.deleteEventAfterDay(EditEventActivity.this, mEventInstanceResult)) {
                        setResultAndFinish(mEventInstanceResult.getId());
                    }
                }
                dialog.dismiss();
            }
        });
        Dialog dialog = deleteEventDialog.create();
        dialog.show();
    }

    /**
     * Opens search with the current title. On return, onActivityResult reloads the event whatever
     * the result code.
     */
    public void onSearchButtonClicked(View v) {
        Intent intent = new Intent(this, SearchActivity_.class);
        intent.putExtra("search_title", mTitleEt.getText().toString());
        startActivityForResult(intent, REQUEST_ACTIVITY_SEARCH);
    }

    /**
     * Item 0 opens a plain copy. Item 1 copies into a multi-event template: this needs the
     * entitlement flag and an icon, and edited forms are saved first. That save runs with
     * mIsMultiCopyDoing set, so setResultAndFinish continues into multiEventCopy.
     */
    public void onCopyButtonClicked(View v) {
        // 通常のコピーか複合予定のコピーかを選択する
        Dialog dialog = SimpleDialogUtil.createSimpleChoiceDialog(this, R.array.event_copy_menu,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // イベントコピー
                            eventCopy();
                        } else if (which == 1) {
                            // 複合予定コピー
                            boolean isFree = PreferenceHelper.read(getApplicationContext(), "isMultiFree", false);
                            if (isFree) {
                                if(TextUtils.isEmpty(mSealButton.getIconUri())){
                                    //アイコン未選択ダイアログの表示
                                    Dialog dialog1 = SimpleDialogUtil.createSimpleDialog(EditEventActivity.this, getString(R.string.message_multi_event_icon_not_found));
                                    dialog1.show();
                                    return;
                                }
                                // With no edits the current values can go straight into the
                                // template. Otherwise the user confirms a save, and the copy
                                // follows from setResultAndFinish.
                                if(mBaseEventData.equals(eventToString())){
                                    // 編集されていない場合
                                    mIsMultiCopyDoing = true;
                                    multiEventCopy();
                                }else{
                                    //ダイアログ出す
                                    SimpleDialogUtil.createSimpleDialog(EditEventActivity.this,
                                            R.string.message_multi_event_copy,
                                            R.string.yes, R.string.no,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // ダイアログでYesを選択された場合
                                                    mIsMultiCopyDoing = true;
                                                    onSaveButtonClicked(null);
                                                }
                                            }, null).show();
                                }
                            } else {
                                // Without the entitlement, an online device opens the premium
                                // screen preselected on this feature, and an offline one only gets
                                // the network message.
                                boolean isOnline = HttpUtil.isOnline(getApplicationContext());
                                if (isOnline) {
                                    // プレミアム案内画面を起動
                                    Intent intent = new Intent(EditEventActivity.this, PremiumRecommendActivity_.class);
                                    intent.putExtra("select_item_id", "jp.co.velbemex.android.charis.inapp.func.multievent");
                                    startActivity(intent);
                                } else {
                                    //ダイアログを表示
                                    Dialog networkDialog = SimpleDialogUtil.createSimpleDialog(EditEventActivity.this, R.string.message_network);
                                    networkDialog.show();
                                }
                            }
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Opens a fresh editor whose bundle carries the current values; initCopyEditView reads it with
     * the same keys. The calendar view id is passed along so the copy keeps the same theme and
     * group setup.
     */
    private void eventCopy() {
        Intent intent = new Intent(this, EditEventActivity_.class);
        intent.putExtra("calendarview_id", mExtraCalendarViewId);

        Bundle copyEventData = new Bundle();

        copyEventData.putString("title", mTitleEt.getText().toString());

        // 時間情報をセットする
        copyEventData.putLong("startTime", mEditEventDateTimeView.getBasicStartCalendarTime());
        long eventEndTime = mEditEventDateTimeView.getBasicEndCalendarTime();
        if(mEditEventDateTimeView.isAllDay()) {
            // 終日の場合は終日の-1分で終了時間を取得するため、ここで加算する
            eventEndTime += CalendarUtils.getDayMillis(1);
        }
        copyEventData.putLong("endTime", eventEndTime);
        copyEventData.putBoolean("isAllday", mEditEventDateTimeView.isAllDay());

        copyEventData.putLong("selectGroup", mEditEventGroupView.getSelectedGroupId());
        copyEventData.putString("location", mEditEventLocationView.getEventLocation());
        copyEventData.putString("memo", mEditEventMemoView.getEventMemo());
        copyEventData.putString("rrule", mEditEventRruleView.getRrule(mEditEventDateTimeView.getStartCalendar(),mEditEventDateTimeView.isAllDay()));
        copyEventData.putLong("icon", mSealButton.getIconId());
        // Boxed as Serializable so that initCopyEditView can tell "no color" (null) apart from a
        // real color value.
        copyEventData.putSerializable("color",mColorButton.getEventColor());

        // Reminders are flattened to their minutes only, matching what initCopyEditView rebuilds.
        List<RemindResult> remindList = mEditEventNotificationView.getRemindList();
        int[] remindTimes = new int[remindList.size()];
        for (int i=0; i<remindList.size(); i++) {
            remindTimes[i] = remindList.get(i).getMinutes();
        }
        copyEventData.putIntArray("reminds", remindTimes);

        // Split into two parallel arrays of equal length, one for types and one for ids, because
        // the bundle cannot hold the item objects directly.
        List<ExInfoHelper.ExInfoData> exInfoDataList = mEditEventExInfoView.getExInfoDataList();

        int[] exmemoType = new int[exInfoDataList.size()];
        String[] exmemoIds = new String[exInfoDataList.size()];

        for(int i = 0;i<exInfoDataList.size();i++){
            exmemoType[i] = exInfoDataList.get(i).memoType;
            exmemoIds[i] = exInfoDataList.get(i).memoId;
        }

        copyEventData.putIntArray("exmemoTypes",exmemoType);
        copyEventData.putStringArray("exmemoIds",exmemoIds);

        intent.putExtra("copyEventData", copyEventData);
        startActivity(intent);
    }

    /**
     * Stores the current values as a template. Because mIsMultiCopyDoing is still set,
     * saveMultiEvent does not finish. The flag is then cleared before the day-selection screen
     * opens, so later saves behave normally.
     */
    private void multiEventCopy() {
        // 複数日の繰り返しイベントを保存
        saveMultiEvent();
        mIsMultiCopyDoing = false;
        Intent intent = new Intent(this, MultiEventDaySelectActivity.class);
        intent.putExtra("is_from_editevent", true);
        startActivity(intent);
    }


    public void onCloseButtonClicked(View v) {
        onBackPressed();
    }

    /**
     * Leaves at once when the form matches the snapshot. Otherwise it asks before discarding, and
     * "yes" finishes without saving.
     */
    @Override
    public void onBackPressed() {
        if(mBaseEventData.equals(eventToString())) {
            super.onBackPressed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setMessage(R.string.dialog_back);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditEventActivity.this.finish();
            }
        });
        builder.setNegativeButton(R.string.no, null);
        Dialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Also called with a null view from the copy flow, which is fine because v is never used. The
     * warning shows only for alert-type groups until the user ticks "don't show again". Saving
     * continues only from the positive button.
     */
    public void onSaveButtonClicked(View v) {
        /*
         * 選択中のグループが警告対象の場合にダイアログを表示する
         */
        boolean isAlertGroup = CalendarGroupUtil.isAlertGroup(mEditEventGroupView.getSelectedGroupAccountType());
        // True once the user has ticked the checkbox, which then skips the dialog on later saves.
        boolean isShowDialog = PreferenceHelper.read(this, "not_show_dialog_alert_google_group_disable", false);
        if (!isAlertGroup || isShowDialog) {
            saveEvent();
        } else {
            // ダイアログ表示
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            final View dialogView = layoutInflater.inflate(R.layout.dialog_alert_not_enable_google_group, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // 次回以降表示しないフラグを保存
                    CheckBox chk = (CheckBox) dialogView.findViewById(R.id.chk_not_next_show);
                    if (chk.isChecked()) {
                        PreferenceHelper.write(EditEventActivity.this,
                                "not_show_dialog_alert_google_group_disable", true);
                    }
                    EditEventActivity.this.saveEvent();
                }
            });
            builder.setNeutralButton(R.string.button_manual, null);
            AlertDialog dialog = builder.create();
            dialog.show();

            //ダイアログ表示後にボタン押下イベントを差し替え
            Button btn_ok = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(getResources().getString(R.string.google_account_disable_group_manual_url));
                    Dialog dialog = SimpleDialogUtil.createOpenBrowserDialog(EditEventActivity.this, uri);
                    dialog.show();
                }
            });
        }
    }
    
    /**
     * Multi-event mode requires an icon and saves the template. Otherwise an EventRealmObject is
     * built from the views; recurring events go through the scope dialog and others save directly.
     * saveHistory runs right away, before any scope is picked, because the dialog does not block.
     */
    private void saveEvent() {
        if (mIsMultiEventMode) {
            if(TextUtils.isEmpty(mSealButton.getIconUri())){
                //アイコン未選択ダイアログの表示
                Dialog dialog = SimpleDialogUtil.createSimpleDialog(this, getString(R.string.message_multi_event_icon_not_found));
                dialog.show();
                return;
            }
            // 複数日の繰り返しイベントを保存
            saveMultiEvent();
        } else {
            // イベントデータ作成
            EventRealmObject eventRealmObject = new EventRealmObject();
            // Only a loaded existing event carries its id. A new event leaves the id unset, so the
            // insert-or-update helper creates a new one.
            if (mEventId != -1 && mEventInstanceResult != null) {
                eventRealmObject.setEventId(mEventInstanceResult.getId());
            }
            eventRealmObject.setDtStart(mEditEventDateTimeView.getStartCalendar().getTimeInMillis());
            eventRealmObject.setDtEnd(mEditEventDateTimeView.getEndCalendar().getTimeInMillis());
            eventRealmObject.setIsAllDay(mEditEventDateTimeView.isAllDay());
            // All-day events are stored in the UTC time zone; timed events use the device's
            // default zone.
            eventRealmObject.setEventTimeZone((eventRealmObject.isAllDay() ? CalendarUtils.UTC_TIMEZONE : TimeZone.getDefault()).getID());
            eventRealmObject.setGroupId(mEditEventGroupView.getSelectedGroupId());
            eventRealmObject.setGroupAccount(mEditEventGroupView.getSelectedGroupAccount());
            eventRealmObject.setTitle(mTitleEt.getText().toString());
            eventRealmObject.setMemo(mEditEventMemoView.getEventMemo());
            eventRealmObject.setLocation(mEditEventLocationView.getEventLocation());
            eventRealmObject.setRrule(mEditEventRruleView.getRrule(mEditEventDateTimeView.getStartCalendar(),mEditEventDateTimeView.isAllDay()));
            eventRealmObject.setColor(mColorButton.getEventColor());
            eventRealmObject.setLastDate(mEditEventRruleView.getLastDate());
            if (mEventInstanceResult != null && !TextUtils.isEmpty(mEventInstanceResult.getRrule())) {
                // 繰り返しイベントの場合のみ選択ダイアログを表示
                showLoopEditDialog(eventRealmObject);
            } else {
                saveAllEvent(eventRealmObject);
            }
        }
        saveHistory();
    }

    /**
     * Writes the template in a single Realm transaction, finding it by id or creating it with a
     * new auto-increment id. Child notifications and extra-info links are deleted and rebuilt, so
     * the stored template matches the form exactly.
     */
    private void saveMultiEvent(){
        Realm realm = RealmUtil.getInstance(this);
        realm.beginTransaction();
        MultiEventRealmObject multiEventRealmObject = null;
        if(mMultiEventId != -1){
            multiEventRealmObject = realm.where(MultiEventRealmObject.class).equalTo("id",mMultiEventId).findFirst();
        }
        if(multiEventRealmObject == null){
            multiEventRealmObject = realm.createObject(MultiEventRealmObject.class,RealmAutoIncrement.newId(realm, MultiEventRealmObject.class));
        }
        multiEventRealmObject.setIconUri(mSealButton.getIconUri());
        multiEventRealmObject.setIsAllDay(mEditEventDateTimeView.isAllDay());
        // Times are stored as hour ":" minute without zero padding; for example, 9:05 becomes
        // "9:5". initMultiEditView parses this form back.
        multiEventRealmObject.setStartTime(mEditEventDateTimeView.getStartCalendar().get(Calendar.HOUR_OF_DAY) + ":" + mEditEventDateTimeView.getStartCalendar().get(Calendar.MINUTE));
        multiEventRealmObject.setEndTime(mEditEventDateTimeView.getEndCalendar().get(Calendar.HOUR_OF_DAY) + ":" + mEditEventDateTimeView.getEndCalendar().get(Calendar.MINUTE));
        multiEventRealmObject.setColor(mColorButton.getEventColor());
        multiEventRealmObject.setGroupId(mEditEventGroupView.getSelectedGroupId());
        multiEventRealmObject.setLocation(mEditEventLocationView.getEventLocation());
        multiEventRealmObject.setMemo(mEditEventMemoView.getEventMemo());
        multiEventRealmObject.setTitle(mTitleEt.getText().toString());
        multiEventRealmObject.setIsSavelocationGoogle(ApplicationSettingUtil.isSaveLocationGoogle(this));

        // Clears the old notification children before adding one per current reminder, so repeated
        // saves never accumulate duplicates.
        multiEventRealmObject.getMultiEventNotificationRealmObjects().deleteAllFromRealm();
        List<RemindResult> remindList = mEditEventNotificationView.getRemindList();
        for (int i=0; i<remindList.size(); i++) {
            MultiEventNotificationRealmObject multiEventNotificationRealmObject = realm.createObject(MultiEventNotificationRealmObject.class);
            multiEventNotificationRealmObject.setNotificationMinute(remindList.get(i).getMinutes());
            multiEventRealmObject.getMultiEventNotificationRealmObjects().add(multiEventNotificationRealmObject);
        }

        multiEventRealmObject.getMultiRelationExInfoRealmObjects().deleteAllFromRealm();
        mEditEventExInfoView.saveMultiExInfoData(realm, multiEventRealmObject);
        realm.commitTransaction();
        RealmUtil.close(realm);

        // In the copy flow the caller, multiEventCopy, continues instead, so the screen must stay
        // open.
        if(!mIsMultiCopyDoing) {
            setResultAndFinish(mMultiEventId);
        }
    }
    

    /**
     * For a recurring edit, RruleUtil.isDateChanged checks whether the start or end date moved. If
     * neither moved, the series keeps its first start from getEventDtStart and takes only the new
     * length. For example, an edited span of 10:00 to 11:30 moves the series start unchanged, with
     * the end 90 minutes later.
     */
    private void saveAllEvent(EventRealmObject eventRealmObject) {
        // すべてのイベントを更新
        if (mEventInstanceResult != null && !TextUtils.isEmpty(mEventInstanceResult.getRrule())) {
            // Event開始時間の変更があるかを判断
            boolean isResetEventTime = false;
            isResetEventTime = RruleUtil.isDateChanged(mEventInstanceResult.getBaseDtStart(), mEventInstanceResult.isAllDay(), eventRealmObject.getDtStart(), eventRealmObject.isAllDay());
            isResetEventTime = isResetEventTime || RruleUtil.isDateChanged(mEventInstanceResult.getBaseDtEnd(), mEventInstanceResult.isAllDay(), eventRealmObject.getDtEnd(), eventRealmObject.isAllDay());
            // Event開始時間の変更があればあったでOK
            if (!isResetEventTime) {
                // Event開始時間の変更がない場合、繰り返し1個目のイベント開始時間は基本のスタート時間
                long newBaseEventTime = mEventInstanceResult.getEventDtStart();
                long newEventTImeLength = eventRealmObject.getDtEnd() - eventRealmObject.getDtStart();
                eventRealmObject.setDtStart(newBaseEventTime);
                eventRealmObject.setDtEnd(newBaseEventTime + newEventTImeLength);
            }
            LogUtil.logDebug("saveAllEvent isResetEventTime=" + isResetEventTime
                                + " dtstart=" + new Date(eventRealmObject.getDtStart())
                                + " dtend=" + new Date(eventRealmObject.getDtEnd())
                                + " duration=" + RruleUtil.getDurationString(eventRealmObject.isAllDay(), eventRealmObject.getDtStart(), eventRealmObject.getDtEnd())
                                );
        }

        // Moving an event to another group deletes the whole old event and inserts a new one. Id 0
        // makes the helper insert rather than update.
        if (mEventInstanceResult != null && mEventInstanceResult.getGroupId() != eventRealmObject.getGroupId()) {
            // 現在→新規にグループが変更された場合は、旧イベントを一旦削除
            DeleteEventHelper.deleteEventAll(this, mEventInstanceResult);
            // event_id=0として保存しないと保存時に反映されない
            eventRealmObject.setEventId(0);
        }

        // The helper returns the stored id, and only a positive id counts as success. Extra info,
        // reminders and the icon link are written against that id before finishing. On failure the
        // editor stays open.
        long eventId = EditEventHelper.insertOrUpdateEvent(this, eventRealmObject);

        //イベント保存に成功している
        if (eventId > 0) {
            //EX情報一時テーブルに保存
            mEditEventExInfoView.saveExInfoData(eventId);
            saveReminders(eventId);
            //イベントIDをアイコンに反映
            IconUtil.saveRelationObject(this, eventId, mSealButton.getIconId());

            setResultAndFinish(eventId);
        }
    }

    /**
     * Removes only this occurrence from the series, then inserts a standalone event with no rule
     * and no original id.
     */
    private void saveOnlyDayEvent(EventRealmObject eventRealmObject) {
        // ダイアログでこの日だけを選択された場合
        DeleteEventHelper.deleteEventOnlyDay(this, mEventInstanceResult);

        // この日だけのイベントとして保存
        eventRealmObject.setRrule(null);
        eventRealmObject.setOriginalId(0);
        long eventId = EditEventHelper.insertEventOnlyDay(this, eventRealmObject);
        if (eventId > 0) {
            //EX情報一時テーブルに保存
            mEditEventExInfoView.saveExInfoData(eventId);
            saveReminders(eventId);
            //イベントIDをアイコンに反映
            IconUtil.saveRelationObject(this, eventId, mSealButton.getIconId());

            setResultAndFinish(eventId);
        }
    }

    /**
     * Ends the old series at this occurrence, using the same start rewrite and UTC handling as the
     * delete path. The edited values are then inserted as a new series with id 0.
     */
    private void saveAfterDayEvent(EventRealmObject eventRealmObject) {
        // ダイアログでこの日以降を選択された場合
        // この日時にセットし直す（以降はすべて変更とする）
        mEventInstanceResult.setBaseDtStart(eventRealmObject.getDtStart());
        mEventInstanceResult.getDtstart().setTimeInMillis(eventRealmObject.getDtStart());
        if(mEventInstanceResult.isAllDay()){
            mEventInstanceResult.getDtstart().setTimeInMillis(CalendarUtils.switchLocalTimeToUTC(mEventInstanceResult.getDtstart()));
        }
        DeleteEventHelper.deleteEventAfterDay(this, mEventInstanceResult);

        // event_id=0として保存しないと保存時に反映されない
        eventRealmObject.setEventId(0);
        long eventId = EditEventHelper.insertOrUpdateEvent(this, eventRealmObject);

        if (eventId > 0) {
            //EX情報一時テーブルに保存
            mEditEventExInfoView.saveExInfoData(eventId);
            saveReminders(eventId);
            //イベントIDをアイコンに反映
            IconUtil.saveRelationObject(this, eventId, mSealButton.getIconId());

            setResultAndFinish(eventId);
        }
    }

    /**
     * Stores the current reminder list against the given event id.
     */
    private void saveReminders(long eventId) {
        // 通知の保存
        List<RemindResult> remindList = mEditEventNotificationView.getRemindList();
        RemindHelper.saveReminds(this, eventId, remindList);
    }

    /**
     * Lists scopes for editing a recurring event. As in the delete dialog, unsynced lists lack the
     * "this day" item, so the index is shifted by one: 0 is this day, 1 is all, 2 is this day and
     * after.
     */
    private void showLoopEditDialog(final EventRealmObject eventRealmObject) {
        // 繰り返しの予定の編集ダイアログを表示
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        boolean isSynced = mEventInstanceResult.isSynced();
        builder.setTitle(R.string.dialog_title_event_edit);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Syncされている場合はすべてのパターンを表示しているが、
                // 同期されていない場合は「この日」のパターンを除くようにしているので
                // その部分のindex補正
                if (!isSynced) {
                    which++;
                }
                switch (which) {
                case 0:
                    saveOnlyDayEvent(eventRealmObject);
                    break;
                case 1:
                    saveAllEvent(eventRealmObject);
                    break;
                case 2:
                    saveAfterDayEvent(eventRealmObject);
                    break;
                }
            }
        };
        if (isSynced) {
            builder.setItems(R.array.array_event_edit_roop, clickListener);
        } else {
            builder.setItems(R.array.array_event_edit_roop_unsync, clickListener);
        }
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Normally wraps the id and finishes. In the copy flow it sets the result, adopts the saved id
     * and reloads that event into the form, so the editor now shows the stored event, and then
     * continues into multiEventCopy.
     */
    private void setResultAndFinish(long eventId) {
        long[] ids = new long[1];
        ids[0] = eventId;
        if(mIsMultiCopyDoing) {
            Intent intent = new Intent();
            intent.putExtra("extra_edit_event_ids", ids);

            BroadcastUtil.sendWidgetUpdateBroadcast(this);
            setResult(RESULT_OK, intent);
            // Later saves from this screen then update the stored event instead of inserting
            // another one.
            mEventId = eventId;
            long startTime = mEditEventDateTimeView.getBasicStartCalendarTime();
            long endTime = mEditEventDateTimeView.getBasicEndCalendarTime();
            if(mEditEventDateTimeView.isAllDay()) {
                // 終日の場合は終日の-1分で終了時間を取得するため、ここで加算する
                endTime += CalendarUtils.getDayMillis(1);
            }
            mEventInstanceResult = new EventLoadManager(this, startTime, endTime, "").getEventDetail(eventId);
            initEditView();
            multiEventCopy();
        }else {
            setResultAndFinish(ids);
        }
    }

    /**
     * Returns the saved ids, the shown time range and the template id to the caller, and asks
     * widgets to refresh. For all-day events one day is added to the end, as in eventCopy.
     */
    private void setResultAndFinish(long[] ids) {
        Intent intent = new Intent();
        intent.putExtra("extra_edit_event_ids", ids);
        long startTime = mEditEventDateTimeView.getBasicStartCalendarTime();
        long endTime = mEditEventDateTimeView.getBasicEndCalendarTime();
        if(mEditEventDateTimeView.isAllDay()) {
            // 終日の場合は終日の-1分で終了時間を取得するため、ここで加算する
            endTime += CalendarUtils.getDayMillis(1);
        }
        intent.putExtra("extra_event_starttime", startTime);
        intent.putExtra("extra_event_endtime;", endTime);
        BroadcastUtil.sendWidgetUpdateBroadcast(this);
        intent.putExtra("edit_id",mMultiEventId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The search screen triggers a reload of the event whatever its result. Other requests are
     * handled only on RESULT_OK. History picks return an "id" extra, and a seal result with no
     * data clears the icon with -1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(REQUEST_ACTIVITY_SEARCH == requestCode) {
            if(mEventId != -1) {
                mEventInstanceResult = new EventLoadManager(this, mExtraStartTime, mExtraEndTime, "").getEventDetail(mEventId);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            if (mEventInstanceResult != null) {
                // イベント編集
                initEditView();
            }
            setResult(RESULT_OK);
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拡張情報
                case REQUEST_ACTIVITY_EXINFO:
                    mEditEventExInfoView.addIntentResult(data);
                    break;

                //タイトル、場所、メモ履歴
                case  REQUEST_ACTIVITY_EVENT_HISTORY_TITLE:
                case  REQUEST_ACTIVITY_EVENT_HISTORY_LOCATION:
                case  REQUEST_ACTIVITY_EVENT_HISTORY_MEMO:
                    long historyId = data.getLongExtra("id", -1);
                    reflectionHistory(requestCode,historyId);
                    break;

                //イベントシール
                case REQUEST_ACTIVITY_EVENT_SEAL:
                    if(data == null){
                        mSealButton.setIconId(-1);
                    } else {
                        long iconId = data.getLongExtra("extra_event_seal_id", -1);
                        mSealButton.setIconId(iconId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the extra-info view each time the screen returns to the foreground, since other
        // screens may have changed what it shows.
        mEditEventExInfoView.invalidate();
    }
    
    /**
     * Request codes for the three history pickers. onActivityResult and reflectionHistory both
     * switch on them.
     */
    private static final int REQUEST_ACTIVITY_EVENT_HISTORY_TITLE = 11;
    private static final int REQUEST_ACTIVITY_EVENT_HISTORY_LOCATION = 12;
    private static final int REQUEST_ACTIVITY_EVENT_HISTORY_MEMO = 13;
    
    //タイトル履歴
    public void onTitleHistoryClicked(View v) {

        // Each history button passes its own type value and request code; the chosen history id
        // comes back through reflectionHistory, keyed on that code.
        Intent intent = new Intent(getApplicationContext(), EventHistoryActivity_.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_ACTIVITY_EVENT_HISTORY_TITLE);
    }
    
    //場所履歴
    public void onLocationHistory(View v) {

        Intent intent = new Intent(getApplicationContext(), EventHistoryActivity_.class);
        intent.putExtra("type", 3);
        startActivityForResult(intent, REQUEST_ACTIVITY_EVENT_HISTORY_LOCATION);
    }
    
    //メモ履歴
    public void onMemoHistoryClicked(View v) {
        Intent intent = new Intent(getApplicationContext(), EventHistoryActivity_.class);
        intent.putExtra("type", 5);
        startActivityForResult(intent, REQUEST_ACTIVITY_EVENT_HISTORY_MEMO);
    }

    /**
     * 履歴選択時の値反映
     */
    private void reflectionHistory(int type,long historyId){
        // Unknown or removed history ids are ignored. A title entry also restores the color and
        // icon saved with it, while location and memo entries set only their text.
        EventHistoryRealmObject eventHistoryRealmObject = EventHistoryUtil.getEvenHistoryObjectFromId(getApplicationContext(), historyId);
        if(eventHistoryRealmObject == null)
            return;
        switch (type){
            case REQUEST_ACTIVITY_EVENT_HISTORY_TITLE:
                mTitleEt.setText(eventHistoryRealmObject.getText());
                mColorButton.setEventColor(eventHistoryRealmObject.getColor(),true);
                mSealButton.setIconId(eventHistoryRealmObject.getIconId());
                break;
            case REQUEST_ACTIVITY_EVENT_HISTORY_LOCATION:
                mEditEventLocationView.setEventLocation(eventHistoryRealmObject.getText());
                break;
            case REQUEST_ACTIVITY_EVENT_HISTORY_MEMO:
                mEditEventMemoView.setMemo(eventHistoryRealmObject.getText());
                break;
        }
    }

    /**
     * 履歴保存
     */
    private void saveHistory(){
        //タイトル履歴保存
        if(!mTitleEt.getText().toString().isEmpty()) {
            // When no icon URI is set, the title history stores -1 instead of the button's id.
            long  iconId = mSealButton.getIconId();
            iconId = mSealButton.getIconUri() == null ? -1 : iconId;
            EventHistoryUtil.saveEventTitleHistory(getApplicationContext(), mTitleEt.getText().toString(), mColorButton.getEventColor(), iconId);
        }

        //場所履歴保存
        if(!mEditEventLocationView.getEventLocation().isEmpty())
            EventHistoryUtil.saveEventLocationHistory(getApplicationContext(), mEditEventLocationView.getEventLocation());

        //メモ履歴保存
        if(!mEditEventMemoView.getEventMemo().isEmpty())
            EventHistoryUtil.saveEventMemoHistory(getApplicationContext(), mEditEventMemoView.getEventMemo());

        // 最新のグループを保持させるため保存
        PreferenceHelper.write(this, "edit_preset_last_group_id", mEditEventGroupView.getSelectedGroupId());
    }

    /**
     * EventBus delivers this event on the main thread. Only one request is active at a time, and
     * further events are dropped until onRequestPermissionsResult clears the flag. Request code 99
     * is not checked on the result.
     */
    public void onEventMainThread(RequestPermissionEvent event) {
        LogUtil.logDebug("RequestPermissionEvent mPermissionRequesting= " + mPermissionRequesting);
        if (mPermissionRequesting) {
            return;
        }
        mPermissionRequesting = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String requestPermission = event.getRequestPermission();
            this.requestPermissions(new String[]{requestPermission}, 99);
        }
    }

    /**
     * Clears the in-progress flag first. Initialize is rerun only when every result is granted; an
     * empty result array also counts as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequesting = false;

        boolean isGranted = true;
        for(int i=0; i<grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        if(isGranted){
            Initialize();
        }
    }
}

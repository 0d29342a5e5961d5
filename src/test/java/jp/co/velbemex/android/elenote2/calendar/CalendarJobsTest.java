package jp.co.velbemex.android.elenote2.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.history.EventHistoryActivity;
import jp.co.velbemex.android.elenote2.calendar.history.EventHistoryActivity_;
import jp.co.velbemex.android.elenote2.calendar.view.CalendarFrame;
import jp.co.velbemex.android.elenote2.calendar.notification.CalendarNotificationReceiver;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ExInfoTypeSelectActivity;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ExInfoTypeSelectActivity_;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

/** The calendar's jobs, each started as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // views of earlier tests' activities stay registered on the static bus: a fresh bus, as in a new process
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // what androidx.startup does in a merged manifest; WorkManager can be set up once a JVM, so it is reset first
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            try {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setExecutor(r -> { }).setTaskExecutor(r -> { }).build());
    }

    private CalendarActivity calendar() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity_.class, new Intent(app, CalendarActivity_.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static CalendarFrame frame(CalendarActivity activity) {
        return (CalendarFrame) ((ViewGroup) activity.findViewById(R.id.calendar_view_frame)).getChildAt(0);
    }

    private static String header(CalendarActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_header_text_1)).getText() + "/"
                + ((TextView) activity.findViewById(R.id.tv_header_text_2)).getText();
    }

    /** Taps footer slot n (default icons: month view weekly, yearly, to-do, text; week view monthly, yearly, ...). */
    private static void footer(CalendarActivity activity, int n) {
        activity.findViewById(activity.getResources().getIdentifier("iv_footer_" + n, "id", activity.getPackageName())).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The month view's cell of a day (its tag is the day's Date). */
    private static View dayCell(View root, Date date) {
        if (date.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) root).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Month view, footer icons to week and year and back, a tapped day opens the day view, paging, today. */
    @Test
    public void monthSwitchesViewsAndPages() {
        CalendarActivity activity = calendar();
        CalendarDay today = CalendarDay.today();
        String thisMonth = today.getYear() + "/" + (today.getMonth() + 1);
        assertEquals(1, frame(activity).getCurrentCalendarViewType());
        assertEquals(thisMonth, header(activity));
        footer(activity, 1);
        assertEquals(2, frame(activity).getCurrentCalendarViewType());
        footer(activity, 1);
        assertEquals(1, frame(activity).getCurrentCalendarViewType());
        footer(activity, 2);
        assertEquals(4, frame(activity).getCurrentCalendarViewType());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame(activity).getCurrentCalendarViewType());

        dayCell(activity.getWindow().getDecorView(), CalendarDay.from(today.getYear(), today.getMonth(), 15).getDate()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, frame(activity).getCurrentCalendarViewType());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame(activity).getCurrentCalendarViewType());

        // a swipe pages to the next month; the header's today button comes back
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        ShadowLooper.idleMainLooper();
        Calendar next = today.getCalendar();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "/" + (next.get(Calendar.MONTH) + 1), header(activity));
        activity.findViewById(R.id.btn_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(thisMonth, header(activity));
    }

    /** Loads finish on their threads; the main looper then delivers them. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted(CalendarActivity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Opens the tapped day's view and returns the titles of its list. */
    private static List<String> dayTitles(CalendarActivity activity, CalendarDay day) {
        dayCell(activity.getWindow().getDecorView(), day.getDate()).performClick();
        settle();
        List<String> titles = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.tv_title, titles);
        return titles;
    }

    private static void collect(View root, int id, List<String> out) {
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
    }

    /** Taps the day list's row of a title. */
    private static void tapRow(CalendarActivity activity, String title) {
        List<View> rows = new ArrayList<>();
        find(activity.getWindow().getDecorView(), title, rows);
        View row = rows.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void find(View root, String title, List<View> out) {
        if (root.getId() == R.id.tv_title && root.isShown() && title.equals(((TextView) root).getText().toString())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), title, out);
            }
        }
    }

    private static CalendarDay plusDays(CalendarDay day, int days) {
        Calendar cal = day.getCalendar();
        cal.add(Calendar.DATE, days);
        return CalendarDay.from(cal);
    }

    private static void chooseItem(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Creates "Team meeting" every week from today through the calendar's FAB; returns the calendar. */
    private CalendarActivity createWeekly() {
        CalendarActivity activity = calendar();
        activity.findViewById(R.id.create_event).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(EditEventActivity_.class.getName(), intent.getComponent().getClassName());
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity_.class, intent).setup().get();
        settle();
        editor.mTitleEt.setText("Team meeting");
        editor.mEditEventRruleView.performClick();
        chooseItem(2);
        editor.findViewById(R.id.btn_save).performClick();
        settle();
        assertTrue(editor.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        return activity;
    }

    /** A saved title goes to the history; the editor's history button picks it back into a new event. */
    @Test
    public void historyPicksASavedTitleIntoTheEditor() {
        CalendarActivity activity = createWeekly();
        activity.findViewById(R.id.create_event).performClick();
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity_.class, nextStarted(activity)).setup().get();
        settle();
        editor.onTitleHistoryClicked(null);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(EventHistoryActivity_.class.getName(), pick.getComponent().getClassName());
        EventHistoryActivity history = Robolectric.buildActivity(EventHistoryActivity_.class, pick).setup().get();
        settle();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView row = list.getChildAt(0).findViewById(R.id.tv_text);
        assertEquals("Team meeting", row.getText().toString());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(history.isFinishing());
        shadowOf(editor).receiveResult(pick, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("Team meeting", editor.mTitleEt.getText().toString());
    }

    private static void texts(View root, List<String> out) {
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    /** The editor's attachment button: a text memo picked in the memo list is saved with the event and shown in its view. */
    @Test
    public void aTextMemoAttachedToAnEventIsShown() {
        Realm memos = TextMemoRealmHelper.openRealm(app);
        memos.beginTransaction();
        TextMemoRealmData memo = memos.createObject(TextMemoRealmData.class, RealmAutoIncrement.newId(memos, TextMemoRealmData.class));
        memo.setTitle("Shopping");
        memo.setMemoText("milk and eggs");
        memo.setCreateDate(new Date());
        memo.setUpdateAt(new Date());
        memos.commitTransaction();

        CalendarActivity activity = calendar();
        activity.findViewById(R.id.create_event).performClick();
        Intent intent = nextStarted(activity);
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity_.class, intent).setup().get();
        settle();
        editor.mTitleEt.setText("Market");
        editor.findViewById(R.id.btn_add_exinfo).performClick();
        Intent select = shadowOf(editor).getNextStartedActivityForResult().intent;
        ExInfoTypeSelectActivity types = Robolectric.buildActivity(ExInfoTypeSelectActivity_.class, select).setup().get();
        types.onTextButtonClicked(null);
        Intent pick = shadowOf(types).getNextStartedActivityForResult().intent;
        TextMemoActivity list = Robolectric.buildActivity(TextMemoActivity.class, pick).setup().get();
        // the user ticks the memo in the list, then inserts it
        memos.beginTransaction();
        memo.setChecked(true);
        memos.commitTransaction();
        list.onSelectInsertClicked(null);
        shadowOf(types).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(types.isFinishing());
        shadowOf(editor).receiveResult(select, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        editor.findViewById(R.id.btn_save).performClick();
        settle();
        shadowOf(activity).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();

        dayTitles(activity, CalendarDay.today());
        tapRow(activity, "Market");
        ViewEventActivity viewer = Robolectric.buildActivity(ViewEventActivity_.class, nextStarted(activity)).setup().get();
        settle();
        List<String> shown = new ArrayList<>();
        texts(viewer.findViewById(R.id.editEventExInfoView), shown);
        assertTrue(shown.toString(), shown.contains("Shopping"));
        RealmUtil.close(memos);
    }

    /** A reminder saved with an event sets its alarm; the alarm posts a notification that opens the event; boot re-registers it, once. */
    @Test
    public void reminderAlarmNotifiesAndIsReRegisteredOnBoot() {
        CalendarActivity activity = calendar();
        dayTitles(activity, plusDays(CalendarDay.today(), 7));
        activity.findViewById(R.id.create_event).performClick();
        Intent intent = nextStarted(activity);
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity_.class, intent).setup().get();
        settle();
        editor.mTitleEt.setText("Dentist");
        editor.findViewById(R.id.btn_add_alarm).performClick();
        chooseItem(0);
        editor.findViewById(R.id.btn_save).performClick();
        settle();

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        Realm realm = RealmUtil.getInstance(app);
        EventRealmObject event = realm.where(EventRealmObject.class).equalTo("title", "Dentist").findFirst();
        assertEquals(event.getDtStart(), alarm.getTriggerAtMs());

        // the alarm fires: a notification that opens the event
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new CalendarNotificationReceiver().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Dentist", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ViewEventActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals(event.getEventId(), open.getLongExtra("extra_event_id", -1));

        // after a restart the alarms are gone; BOOT_COMPLETED sets them again
        am.cancel(alarm.operation);
        assertEquals(null, shadowOf(am).getNextScheduledAlarm());
        new CalendarNotificationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new CalendarNotificationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertEquals(event.getDtStart(), shadowOf(am).getNextScheduledAlarm().getTriggerAtMs());
        RealmUtil.close(realm);
    }
}

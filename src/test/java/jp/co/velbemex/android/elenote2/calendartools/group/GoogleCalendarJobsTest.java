/*
 * Robolectric tests of the calendar with the Google save location, checked against the
 * CalendarContract provider's rows. They reuse CalendarJobsTest's setup and UI helpers, then start
 * a local server, sign in and select Google storage. Events are created, edited and deleted
 * through the app's screens; sync() runs CalendarSyncStub against the local server and clears the
 * pending sync request. For groups, syncWhenAsked waits until the app has requested a sync, runs
 * it, then polls until the group list agrees with the expected outcome.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.chooseItem;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.confirm;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.dayTitles;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.editor;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.nextStarted;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.open;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.plusDays;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.returnTo;
import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.settle;
import static jp.co.velbemex.android.elenote2.calendartools.group.GoogleJobsTest.ME;
import static jp.co.velbemex.android.elenote2.calendartools.group.GoogleJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity;
import jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.tutorial.calendargroup.CalendarGroupSettingActivity_;
import jp.co.velbemex.android.elenote2.viewsetting.SelectCalendarGroupView;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import localprovider.CalendarSyncStub;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** The calendar with the Google save location: events and reminders in the provider, groups as its calendars. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCalendarJobsTest {
    /**
     * Shared instance whose setUp and calendar() give these tests the same starting state and
     * CalendarActivity as the plain calendar tests.
     */
    private final CalendarJobsTest calendar = new CalendarJobsTest();
    /**
     * The signed-in account; the same object is used to run syncs and to read the sync status, so
     * both refer to one account.
     */
    private final Account account = new Account(ME, "com.google");
    private Application app;
    /**
     * Started per test; its Google endpoint is what sync() talks to.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Runs first so the Google settings written after it are the ones in force: the last write
        // of SAVE_LOCATION wins.
        calendar.setUp();
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.startForApp();
        GoogleJobsTest.signIn(app);
        GoogleAccountUtil.saveAccount(app, ME);
        PreferenceHelper.write(app, "SAVE_LOCATION", "google");
    }

    /** Column values of the provider's rows. */
    private List<String> rows(android.net.Uri uri, String column, String where) {
        // Reads the first column of each matching row as a string, so numbers come back as text
        // such as "2"; no match gives an empty list. The where clause is raw SQL with values
        // written in, and try-with-resources closes the cursor.
        List<String> out = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(uri, new String[]{column}, where, null, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /** The device's sync adapter runs, as Android runs it for a requested sync, and is done. */
    private void sync() {
        CalendarSyncStub.sync(app, account, server.google);
        // Cancelling the request leaves no sync pending, as after a finished sync.
        ContentResolver.cancelSync(account, CalendarContract.AUTHORITY);
    }

    /** "Standup" every week from today with a reminder, from the calendar's FAB; the device syncs it if asked. */
    private CalendarActivity createWeekly(boolean synced) {
        CalendarActivity activity = calendar.calendar();
        // The editor is filled through the app's FAB flow: chooseItem(2) picks the weekly repeat
        // and chooseItem(0) the first reminder choice.
        CalendarJobsTest.create(activity, editor -> {
            ((EditText) editor.findViewById(R.id.et_title)).setText("Standup");
            editor.findViewById(R.id.editEventRruleView).performClick();
            chooseItem(2);
            editor.findViewById(R.id.btn_add_alarm).performClick();
            chooseItem(0);
        });
        if (synced) {
            sync();
        }
        return activity;
    }

    /**
     * Opens the day's list, the event by title and its edit button, then builds the editor from
     * the intent the viewer started.
     */
    private static EditEventActivity editFromView(CalendarActivity activity, CalendarDay day, String title) {
        dayTitles(activity, day);
        ViewEventActivity viewer = open(activity, title);
        viewer.onEditButtonClicked(null);
        return editor(nextStarted(viewer));
    }

    /** Saved to the provider with its reminder; renamed for all events; one day deleted, the others stay. */
    @Test
    public void eventInGoogleIsEditedForAllAndDeletedOnOneDay() {
        CalendarActivity activity = createWeekly(true);
        String event = rows(CalendarContract.Events.CONTENT_URI, "_id", "title = 'Standup'").get(0);
        // The event row carries a weekly rule and exactly one reminder row is linked to it.
        assertTrue(rows(CalendarContract.Events.CONTENT_URI, "rrule", "_id = " + event).get(0).startsWith("FREQ=WEEKLY"));
        assertEquals(1, rows(CalendarContract.Reminders.CONTENT_URI, "minutes", "event_id = " + event).size());
        CalendarDay today = CalendarDay.today();
        assertEquals(List.of("Standup"), dayTitles(activity, plusDays(today, 7)));
        activity.onBackPressed();

        EditEventActivity editor = editFromView(activity, plusDays(today, 7), "Standup");
        ((EditText) editor.findViewById(R.id.et_title)).setText("Daily standup");
        editor.findViewById(R.id.btn_save).performClick();
        // Index 1 of the scope dialog applies the rename to all events of the series.
        chooseItem(1);
        settle();
        // The renamed row has the same _id: the series was updated in place, with no new row, and
        // its reminder is still the only one.
        assertEquals(List.of(event), rows(CalendarContract.Events.CONTENT_URI, "_id", "title = 'Daily standup'"));
        assertEquals(1, rows(CalendarContract.Reminders.CONTENT_URI, "minutes", "event_id = " + event).size());

        activity.onBackPressed();
        editor = editFromView(activity, plusDays(today, 7), "Daily standup");
        editor.onDeleteButtonClicked(null);
        // Index 0 deletes this day only; the provider gets an exception row with original_id set
        // to the series and eventStatus 2, the canceled status.
        chooseItem(0);
        confirm();
        settle();
        assertEquals(List.of("2"), rows(CalendarContract.Events.CONTENT_URI, "eventStatus", "original_id = " + event));
        activity.onBackPressed();
        assertEquals(List.of(), dayTitles(activity, plusDays(today, 7)));
        activity.onBackPressed();
        // The series itself stays: two weeks on it still shows under the new name.
        assertEquals(List.of("Daily standup"), dayTitles(activity, plusDays(today, 14)));
    }

    /** Not yet synced, "this day only" is not offered; this day and after from the second week ends the repeat before it. */
    @Test
    public void unsyncedEventInGoogleIsDeletedFromADayOn() {
        CalendarActivity activity = createWeekly(false);
        CalendarDay today = CalendarDay.today();
        EditEventActivity editor = editFromView(activity, plusDays(today, 7), "Standup");
        editor.onDeleteButtonClicked(null);
        // Before the first sync only two delete choices are listed, without "this day only".
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        // Index 1 is this day and after; it ends the repeat with UNTIL on the series rule, so the
        // second week and later are empty while today stays.
        chooseItem(1);
        confirm();
        settle();
        assertTrue(rows(CalendarContract.Events.CONTENT_URI, "rrule", "title = 'Standup'").get(0).contains("UNTIL="));
        activity.onBackPressed();
        assertEquals(List.of(), dayTitles(activity, plusDays(today, 14)));
        activity.onBackPressed();
        assertEquals(List.of("Standup"), dayTitles(activity, today));
    }

    /** Names of the groups in the drawer's group list, "+" after those this calendar view shows. */
    private static List<String> drawerGroups(CalendarActivity activity) {
        SelectCalendarGroupView groups = (SelectCalendarGroupView) CalendarJobsTest.all(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof SelectCalendarGroupView).findFirst().get();
        List<String> names = new ArrayList<>();
        // The last child is skipped: it is the entry that opens the group settings, clicked in
        // groupAddedAndDeletedFromTheDrawer.
        for (int i = 0; i < groups.getChildCount() - 1; i++) {
            names.add(((TextView) groups.getChildAt(i).findViewById(R.id.tv_name)).getText()
                    + (((android.widget.CheckBox) groups.getChildAt(i).findViewById(R.id.chk_select)).isChecked() ? "+" : ""));
        }
        return names;
    }

    /** The group settings' row of a name. */
    private static View groupRow(CalendarGroupSettingActivity_ settings, String name) {
        RecyclerView list = settings.findViewById(R.id.rv_group);
        // A fixed 480 by 800 layout makes the RecyclerView create its rows; only rows laid out in
        // that area are searched, and null means no row shows the name.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The app asked for a sync: the device runs it, and the app's watcher sees it finish. */
    private void syncWhenAsked(CalendarGroupSettingActivity_ settings, String name, boolean listed) throws Exception {
        // Waits for the app's own sync request before running the sync, so the test checks that
        // the app asked for one.
        waitFor(() -> {
            ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, CalendarContract.AUTHORITY);
            return status != null && status.syncRequests > 0;
        });
        sync();
        // Polls until the row's presence matches listed: true after creating a group, false after
        // deleting it.
        waitFor(() -> (groupRow(settings, name) != null) == listed);
    }

    /** A group added from the drawer's group settings becomes a Google calendar and shows in the drawer; deleted, it goes away. */
    @Test
    public void groupAddedAndDeletedFromTheDrawer() throws Exception {
        CalendarActivity activity = calendar.calendar();
        SelectCalendarGroupView groups = (SelectCalendarGroupView) CalendarJobsTest.all(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof SelectCalendarGroupView).findFirst().get();
        groups.getChildAt(groups.getChildCount() - 1).performClick();
        // The settings screen is built from the intent the drawer entry started.
        CalendarGroupSettingActivity_ settings = Robolectric.buildActivity(CalendarGroupSettingActivity_.class, nextStarted(activity)).setup().get();
        settings.findViewById(R.id.btn_create).performClick();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        ((jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton) create.findViewById(R.id.et_group)).setText("Club");
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        syncWhenAsked(settings, "Club", true);
        // the group's colour went to its calendar list entry, which the sync brings to the provider
        int color = androidx.core.content.ContextCompat.getColor(app, R.color.blue4) | 0xff000000;
        assertEquals(List.of(Integer.toString(color)), rows(CalendarContract.Calendars.CONTENT_URI, "calendar_color",
                "calendar_displayName = 'Club' AND account_name = '" + ME + "'"));
        returnTo(activity, settings);
        // The suffix + means the new group is ticked in the drawer for this view.
        assertTrue(drawerGroups(activity).toString(), drawerGroups(activity).contains("Club+"));

        // Deleting works from the settings row's button after the confirmation, and the sync
        // removes the calendar.
        groupRow(settings, "Club").findViewById(R.id.btn_delete).performClick();
        confirm();
        syncWhenAsked(settings, "Club", false);
        assertEquals(0, rows(CalendarContract.Calendars.CONTENT_URI, "_id", "calendar_displayName = 'Club'").size());
        returnTo(activity, settings);
        // After deletion only the account's own group remains, still ticked.
        assertEquals(List.of("Mine+"), drawerGroups(activity));
    }
}

/*
 * Drives the app's Google-linked features end to end under Robolectric, acting as a user would:
 * clicking views, answering pickers and confirming dialogs. setUp gives each test fresh stores,
 * starts the local server and signs in, so every test begins with one Google account and one
 * calendar in the calendar provider. Results are checked in two places: app state (Realm,
 * preferences, the provider) and the local server's maps (`server.google.acls`, `taskLists`,
 * `publicHolidays`). Background work is awaited with waitFor or idle, which alternate short sleeps
 * with draining the main looper. signIn, idle and waitFor are static and package-visible, so other
 * classes in this package can call them.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.GoogleAccountSettingActivity;
import jp.co.velbemex.android.elenote2.appsetting.PublicHolidayDownloadActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.RestoreFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.drive.BackupActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.drive.RestoreActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.drive.RestoreAttentionActivity_;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoSyncManager;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.contact.ContactSelectActivity;
import localprovider.CalendarProviderStub;
import localprovider.ContactsProviderStub;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Google save location, accounts, group sharing (ACL), to-do sync with Tasks, contacts, Drive backup and public holidays. */
@RunWith(RobolectricTestRunner.class)
public class GoogleJobsTest {
    /**
     * Account name used for the device account and the calendar's owner, and as the key into the
     * server's per-account maps.
     */
    static final String ME = "me@gmail.com";
    private Application app;
    private LocalServer server;
    /**
     * Row id the provider returned for the calendar inserted by signIn; events saved to Google
     * carry it as their group id.
     */
    private long calendarId;

    @Before
    public void setUp() throws Exception {
        // each test has its own data folder: the Realm configurations are built again for it, as in a new process
        jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores();
        app = RuntimeEnvironment.getApplication();
        // The returned handle gives the tests direct access to the server's Google maps, both to
        // seed data and to check what the app sent.
        server = LocalServer.startForApp();
        calendarId = signIn(app);
    }

    /** The host's part (provider stand-ins, permissions) and a Google account with its calendar "Mine"; returns the calendar's id. */
    static long signIn(Application app) {
        // The providers must be registered before the insert below, or the resolver would find no
        // provider for these authorities.
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        // Granted so that app code which checks calendar, contacts and account permissions goes
        // ahead rather than stopping or asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        // Registers the account with the shadow AccountManager, of type "com.google", so account
        // lookups by the app find it.
        shadowOf(AccountManager.get(app)).addAccount(new Account(ME, "com.google"));
        ContentValues cal = new ContentValues();
        // The calendar row carries the same account name and type as the registered account, with
        // that account also as its owner.
        cal.put(CalendarContract.Calendars.ACCOUNT_NAME, ME);
        cal.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google");
        cal.put(CalendarContract.Calendars.OWNER_ACCOUNT, ME);
        cal.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Mine");
        cal.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff3366cc);
        cal.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700);
        // The insert returns a content URI whose last segment is the new row id. A non-numeric
        // segment would make parseLong throw NumberFormatException.
        return Long.parseLong(app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, cal).getLastPathSegment());
    }

    /**
     * Waits a fixed time, with no condition: 50 rounds of a 20 ms sleep and a looper drain, about
     * 1 s in all. It never fails, so callers check the outcome themselves.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the background work shows, at most 15 s. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 750 times at 20 ms each, 15 s in all, and stops as soon as the condition
        // holds. The final assert evaluates it once more, so a condition that never comes true
        // fails the test instead of letting it go on.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void eventSavedToGoogleIsInProviderAndLoadedWithRepeats() {
        // With the save location set to "google", the save below goes to the calendar provider.
        PreferenceHelper.write(app, "SAVE_LOCATION", "google");
        EventRealmObject event = new EventRealmObject();
        event.setEventId(0);
        event.setTitle("Weekly");
        event.setGroupId(calendarId);
        event.setGroupAccount(ME);
        // End minus start is 3,600,000 ms, a one-hour event.
        event.setDtStart(1_700_000_000_000L);
        event.setDtEnd(1_700_003_600_000L);
        event.setEventTimeZone("UTC");
        // A weekly rule capped at three occurrences; the assertion below expects exactly three
        // instances.
        event.setRrule("FREQ=WEEKLY;COUNT=3");
        // eventId 0 marks a new event; the returned id is the one every instance should carry.
        long id = EditEventHelper.insertOrUpdateEvent(app, event);
        // The range starts 10,000,000 ms before the first start and ends 30 days (2,592,000,000
        // ms) after it. The repeats at days 0, 7 and 14 therefore all fall inside, and COUNT=3
        // stops a fourth.
        List<EventInstanceResult> found = new EventLoadManager(app, 1_699_990_000_000L, 1_700_000_000_000L + 30L * 86_400_000L,
                new long[]{calendarId}).getRangeEventInstance(-1, null);
        assertEquals(3, found.size());
        assertEquals("Weekly", found.get(0).getEventTitle());
        // The third instance, a repeat, still carries the id of the event that was saved.
        assertEquals(id, found.get(2).getId());
    }

    @Test
    public void accountIsAddedAndRemoved() throws Exception {
        // setup() runs the activity through create, start and resume.
        GoogleAccountSettingActivity activity = Robolectric.buildActivity(GoogleAccountSettingActivity.class).setup().get();
        activity.findViewById(R.id.bt_add).performClick();
        // The add button starts an account picker for a result. The test answers it directly with
        // KEY_ACCOUNT_NAME, the extra an AccountManager picker returns.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ME));
        // The account is saved in the background, so the test polls until it is found.
        waitFor(() -> GoogleAccountUtil.existGoogleAccount(activity, ME));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Without measure and layout the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal after the confirm is run by draining the main looper once.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GoogleAccountUtil.existGoogleAccount(activity, ME));
    }

    @Test
    public void shareAddsAndStopRemovesAclRule() throws Exception {
        // The account is saved first so the share screen has a linked account to act for.
        GoogleAccountUtil.saveAccount(app, ME);
        // The "group_share_id" extra holds the account name, which is also the key the server
        // files this calendar's ACL rules under (read below).
        GroupShareActivity_ share = Robolectric.buildActivity(GroupShareActivity_.class,
                new Intent(app, GroupShareActivity_.class).putStringArrayListExtra("group_share_id", new ArrayList<>(List.of(ME)))).setup().get();
        ((EditText) share.findViewById(R.id.activity_group_share_account_name)).setText("friend");
        // The share request goes to the server in the background; its end shows as a next started
        // activity.
        share.findViewById(R.id.activity_group_share_setting_button).performClick();
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        // This is the server's own live map, keyed by scope. The entered "friend" appears as a
        // full address in the key, as the assertion checks.
        Map<String, Map<String, Object>> rules = server.google.acls.get(ME);
        assertEquals("writer", rules.get("user:friend@gmail.com").get("role"));
        assertEquals(GroupShareCompleteActivity_.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        // The stop screen loads its list in the background; idle gives it about a second.
        GroupShareStopActivity_ stop = Robolectric.buildActivity(GroupShareStopActivity_.class).setup().get();
        idle();
        RecyclerView list = stop.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clicks the second row, which the test expects to be the friend's rule.
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The map read earlier is the live server object, so it reflects the removal without being
        // fetched again.
        assertFalse(rules.containsKey("user:friend@gmail.com"));
    }

    @Test
    public void todosMadeOnEachSideMeetAfterSync() throws Exception {
        // This preference names the account the to-do sync uses.
        PreferenceHelper.write(app, "todo_sync_account", ME);
        // Map.of results are immutable, so they are copied into LinkedHashMaps that the server
        // side can change.
        Map<String, Object> task = new LinkedHashMap<>(Map.of("id", "t1", "title", "From web", "status", "needsAction"));
        Map<String, Object> list = new LinkedHashMap<>(Map.of("id", "L1", "title", "Work"));
        // Tasks sit inside their list, keyed by task id.
        list.put("tasks", new LinkedHashMap<>(Map.of("t1", task)));
        // Creates the account's map of task lists if there is none yet, then adds list "L1".
        server.google.taskLists.computeIfAbsent(ME, a -> new LinkedHashMap<>()).put("L1", list);

        TodoSyncManager sync = new TodoSyncManager(app);
        // The assertions follow with no wait, so the test relies on startGetAll finishing its
        // download before it returns.
        sync.startGetAll();
        Realm realm = TodoRealmHelper.realmOpen(app);
        ToDoGroupRealmData group = realm.where(ToDoGroupRealmData.class).equalTo("syncId", "L1").findFirst();
        assertEquals("Work", group.getGroupName());
        assertEquals("From web", realm.where(ToDoRealmData.class).equalTo("syncId", "t1").findFirst().getTitle());

        realm.beginTransaction();
        // Creates the to-do with primary key 99L inside the transaction.
        ToDoRealmData mine = realm.createObject(ToDoRealmData.class, 99L);
        mine.setTitle("From phone");
        mine.setGroupId(group.getId());
        realm.commitTransaction();
        // Uploads the new to-do into the group matched to "L1".
        sync.startInsert(mine, group);
        // The Realm is closed before the assertions because they read only the server map.
        realm.close();
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> tasks = (Map<String, Map<String, Object>>) list.get("tasks");
        // The upload is matched by title, not by id, because the test does not fix the id the
        // server side assigns.
        assertTrue(tasks.values().stream().anyMatch(t -> "From phone".equals(t.get("title"))));
    }

    @Test
    public void contactIsPicked() throws Exception {
        // A contact row with a lookup key and a display name; the picker's result should return
        // the lookup key.
        ContentValues c = new ContentValues();
        c.put(ContactsContract.Contacts.LOOKUP_KEY, "lk1");
        c.put(ContactsContract.Contacts.DISPLAY_NAME, "Alice");
        app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, c);
        ContactSelectActivity activity = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Contacts are loaded asynchronously, so the test waits until the adapter has rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Ticks the checkbox on the last row, which the test takes to be the contact inserted
        // above.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btn_add).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries memoType 6 and the ticked contacts' lookup keys as memoIds.
        assertEquals(6, result.getIntExtra("memoType", 0));
        assertEquals(Arrays.asList("lk1"), Arrays.asList(result.getStringArrayExtra("memoIds")));
    }

    @Test
    public void driveBackupIsListedAndRestored() throws Exception {
        // Returns a Closeable that is closed at the end of the test.
        java.io.Closeable link = jp.co.velbemex.android.elenote2.appsetting.AppSettingJobsTest.linkAppFolder(app);
        // Local save keeps the event in Realm, which is what the backup is checked to carry.
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // Clearing first and adding a single event lets the restore be checked by one count.
        jp.co.velbemex.android.elenote2.search.SearchJobsTest.clearEvents(app);
        jp.co.velbemex.android.elenote2.search.SearchJobsTest.addEvent(app, "Kept on Drive", System.currentTimeMillis());
        // This preference names the account the Drive backup uses.
        PreferenceHelper.write(app, "backup_account", ME);
        BackupActivity_ backup = Robolectric.buildActivity(BackupActivity_.class).setup().get();
        ((jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton) backup.findViewById(R.id.et_backup_name)).setText("b1");
        // The handler is called directly with a null view.
        backup.onNextButtonClicked(null);
        waitFor(() -> shadowOf(backup).peekNextStartedActivity() != null); // the upload runs in the background
        assertEquals(BackupFinishActivity_.class.getName(), shadowOf(backup).getNextStartedActivity().getComponent().getClassName());

        RestoreAttentionActivity_ attention = Robolectric.buildActivity(RestoreAttentionActivity_.class).setup().get();
        attention.findViewById(R.id.bt_next).performClick();
        Intent picker = shadowOf(attention).getNextStartedActivityForResult().intent;
        shadowOf(attention).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ME));
        // mBackupFiles stays null until the listing for the picked account arrives.
        waitFor(() -> attention.mBackupFiles != null);
        assertEquals(1, attention.mBackupFiles.size());
        assertTrue(attention.mBackupFiles.get(0).getTitle().startsWith("b1"));
        // Events are cleared again after the backup, so finding the event later can only come from
        // the restore.
        jp.co.velbemex.android.elenote2.search.SearchJobsTest.clearEvents(app);

        // Takes the account picker's intent off the queue, so the next started activity read later
        // is the restore screen.
        shadowOf(attention).getNextStartedActivity(); // the account picker
        // Waits for a dialog that holds the file list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_gallery) != null);
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.rv_gallery);
        files.measure(0, 0);
        files.layout(0, 0, 480, 800);
        files.getChildAt(0).performClick();
        // Registers 1000 blocks total, free and available for the files folder, so the restore
        // sees free space there.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000); // free space
        // The restore screen is built from the intent the attention screen started after the file
        // was picked.
        RestoreActivity_ restore = Robolectric.buildActivity(RestoreActivity_.class, shadowOf(attention).getNextStartedActivity()).setup().get();
        restore.findViewById(R.id.bt_next).performClick();
        waitFor(() -> shadowOf(restore).peekNextStartedActivity() != null);
        assertEquals(RestoreFinishActivity_.class.getName(), shadowOf(restore).getNextStartedActivity().getComponent().getClassName());
        Realm realm = jp.co.velbemex.android.elenote2.util.RealmUtil.getInstance(app);
        // Exactly one matching row shows the event came back once.
        assertEquals(1, realm.where(EventRealmObject.class).equalTo("title", "Kept on Drive").count());
        jp.co.velbemex.android.elenote2.util.RealmUtil.close(realm);
        // Releases the link set up at the start.
        link.close();
    }

    @Test
    public void publicHolidaysLoad() throws Exception {
        // Seeds the server with one all-day event under this holiday calendar id.
        server.google.publicHolidays.put("en.usa#holiday@group.v.calendar.google.com", List.of(
                Map.of("summary", "Independence Day", "start", Map.of("date", "2026-07-04"))));
        PublicHolidayDownloadActivity_ activity = Robolectric.buildActivity(PublicHolidayDownloadActivity_.class).setup().get();
        ((android.widget.Spinner) activity.findViewById(R.id.spinner_holiday)).setSelection(1);
        activity.findViewById(R.id.bt_save).performClick();
        // The screen finishes once the download is saved.
        waitFor(activity::isFinishing);
        assertEquals("en.usa#holiday@group.v.calendar.google.com", PreferenceHelper.read(app, "holiday_select_url", ""));
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The day is set to local midnight, with milliseconds cleared so the instant is exact,
        // matching the "FromLocaltime" check.
        day.set(2026, java.util.Calendar.JULY, 4, 0, 0, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        assertTrue(jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil.isHolidayFromLocaltime(app, day.getTimeInMillis()));
    }
}

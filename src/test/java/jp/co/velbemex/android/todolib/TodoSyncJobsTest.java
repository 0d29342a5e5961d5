package jp.co.velbemex.android.todolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import io.realm.Realm;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoSyncManager;
import jp.co.velbemex.android.todolib.sync.TodoSyncReceiver;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** To-do sync with Google Tasks, turned on in the to-do list's settings. */
@RunWith(RobolectricTestRunner.class)
public class TodoSyncJobsTest {
    /**
     * One account name serves as the shadow device's Google account, as the saved SYNC_ACCOUNT
     * value and as the first key of the server's taskLists map.
     */
    private static final String ME = "me@gmail.com";
    private Application app;
    /**
     * Started fresh in setUp; tests hold its live task maps and read them to see what the app
     * sent.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static default makes the next EventBus.getDefault() build a new bus, so
        // subscribers left registered by an earlier test's activities get nothing from this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // each test has its own files dir: the helpers forget their Realm paths
        for (Class<?> c : new Class<?>[]{TodoRealmHelper.class, GoogleAccountUtil.class}) {
            Field f = c.getDeclaredField(c == TodoRealmHelper.class ? "configuration" : "sRealmConfiguration");
            f.setAccessible(true);
            f.set(null, null);
        }
        // what androidx.startup does in the app; WorkManager runs its work as on a device
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // WorkManager.initialize throws IllegalStateException when an instance already exists,
        // which is why both static instances are nulled just above.
        WorkManager.initialize(app, new Configuration.Builder().build());
        server = LocalServer.startForApp();
        // Adds ME with the "com.google" account type to the shadow device, so account lookups in
        // the app can find it.
        shadowOf(AccountManager.get(app)).addAccount(new Account(ME, "com.google"));
    }

    /** A list "Work" on the server with the given tasks. */
    private Map<String, Map<String, Object>> serverList(String... titles) {
        // Keys and ids run "w0", "w1" and so on: both are read from tasks.size() before the put,
        // so for ("A", "B") task A is w0 and task B is w1; every task starts as needsAction.
        Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
        for (String title : titles) {
            tasks.put("w" + tasks.size(), new LinkedHashMap<>(Map.of("id", "w" + tasks.size(), "title", title, "status", "needsAction")));
        }
        Map<String, Object> list = new LinkedHashMap<>(Map.of("id", "L1", "title", "Work"));
        list.put("tasks", tasks);
        // The list always has id L1 and title Work, and it replaces any L1 the account already
        // had; the live tasks map is returned so that a test can watch what the app writes there.
        server.google.taskLists.computeIfAbsent(ME, a -> new LinkedHashMap<>()).put("L1", list);
        return tasks;
    }

    /** The to-do list with its settings opened from the menu. */
    private TodoSettingFragment settings(ToDoActivity list) {
        // The settings fragment is opened inside the list activity, so it is fetched from
        // setting_container rather than from a new activity.
        shadowOf(list).clickMenuItem(R.id.menu_setting);
        return (TodoSettingFragment) list.getSupportFragmentManager().findFragmentById(R.id.setting_container);
    }

    /**
     * Finds a preference's row by its key and clicks it the way a user would.
     */
    private static void click(TodoSettingFragment setting, String key) {
        RecyclerView rv = setting.getListView();
        // Under Robolectric the RecyclerView has no size until it is measured and laid out; a
        // 480×2000 layout binds the rows, so that findViewHolderForAdapterPosition returns a
        // holder for the rows inside that height.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        int pos = ((PreferenceGroup.PreferencePositionCallback) rv.getAdapter()).getPreferenceAdapterPosition(key);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Polls up to 750 times, 20 ms apart, for about 15 s in all, and idles the main looper each
     * turn so results posted back to the main thread get to run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last turn fails the test here instead of letting it go
        // on.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks the to-do up by title in a Realm opened for this call alone, so each poll sees what
     * the sync threads committed; null when no to-do has that title.
     */
    private ToDoRealmData todo(String title) {
        Realm realm = TodoRealmHelper.realmOpen(app);
        ToDoRealmData found = realm.where(ToDoRealmData.class).equalTo("title", title).findFirst();
        realm.close();
        return found;
    }

    @Test
    public void syncTurnedOnInTheSettingsBringsServerToDosAndSendsNewOnes() throws Exception {
        Map<String, Map<String, Object>> tasks = serverList("From web");
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        TodoSettingFragment setting = settings(list);
        click(setting, TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE);
        // Turning the checkbox on starts an account chooser for a result; the test answers it as
        // if the user had picked ME.
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ME));
        // The pull runs off the main thread, so the test waits until the server's to-do shows up
        // locally.
        waitFor(() -> todo("From web") != null);
        assertTrue(((CheckBoxPreference) setting.findPreference(TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE)).isChecked());
        assertEquals(ME, PreferenceHelper.read(app, TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, ""));
        assertTrue(GoogleAccountUtil.existGoogleAccount(app, ME));
        // The auto-sync preference is enabled only once sync has finished setting up, so it is
        // polled as well.
        waitFor(() -> setting.findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE).isEnabled());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // back on the list, the synced list is the page after "All"; a to-do made there goes to the server
        list.onBackPressed();
        list.findViewById(R.id.right_arrow).performClick();
        assertEquals("Work", ((TextView) list.findViewById(R.id.page_name)).getText().toString());
        list.findViewById(R.id.create_button).performClick();
        // The editor is built from the intent that the create button started, so it opens for the
        // page being shown (Work).
        EditToDo editor = Robolectric.buildActivity(EditToDo.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) editor.findViewById(R.id.title_editText)).setText("From phone");
        editor.findViewById(R.id.ok).performClick();
        // The server gets the task first and the local syncId is written afterwards, so the two
        // waits follow in that order.
        waitFor(() -> tasks.values().stream().anyMatch(t -> "From phone".equals(t.get("title"))));
        waitFor(() -> todo("From phone").getSyncId() != null);
        assertEquals("L1", todo("From phone").getSyncListId());
    }

    /** To-dos made in a synced list while offline are all sent on the next sync and kept. */
    @Test
    public void everyToDoMadeOfflineIsSentOnTheNextSync() throws Exception {
        Map<String, Map<String, Object>> tasks = serverList();
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, ME);
        Realm realm = TodoRealmHelper.realmOpen(app);
        realm.beginTransaction();
        // Group 1 is tied to server list L1 through its syncId, and each to-do below names it both
        // by group id and by sync list id.
        realm.createObject(ToDoGroupRealmData.class, 1L).setSyncId("L1");
        for (String title : new String[]{"Call", "Mail", "Print"}) {
            // Ids come out 1, 2, 3, because count() inside the open transaction already includes
            // the objects created before.
            ToDoRealmData todo = realm.createObject(ToDoRealmData.class, realm.where(ToDoRealmData.class).count() + 1);
            todo.setTitle(title);
            todo.setGroupId(1L);
            todo.setSyncListId("L1");
        }
        realm.commitTransaction();
        realm.close();
        // The assertions that follow use no waitFor, so they rely on startGetAll having finished
        // its pushes before it returns.
        new TodoSyncManager(app).startGetAll();
        // Exactly 3 also shows that none of the to-dos was sent twice.
        assertEquals(3, tasks.size());
        for (String title : new String[]{"Call", "Mail", "Print"}) {
            assertTrue(tasks.values().stream().anyMatch(t -> title.equals(t.get("title"))));
            assertNotNull(todo(title).getSyncId());
        }
    }

    /** A to-do's due day stays the same after it went to the server and came back. */
    @Test
    public void aDueDayKeepsItsDayThroughTheServer() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Tokyo is UTC+9, so local midnight on 1 May 2030 is 15:00 UTC on 30 April; a due day read
        // back as a UTC date would land a day early, and this zone makes that visible.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            serverList();
            PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, ME);
            Calendar due = Calendar.getInstance();
            // Calendar.set leaves the current milliseconds in place, hence the next line that
            // clears them, so the later equals compares exact instants.
            due.set(2030, Calendar.MAY, 1, 0, 0, 0);
            due.set(Calendar.MILLISECOND, 0);
            Realm realm = TodoRealmHelper.realmOpen(app);
            realm.beginTransaction();
            realm.createObject(ToDoGroupRealmData.class, 1L).setSyncId("L1");
            ToDoRealmData todo = realm.createObject(ToDoRealmData.class, 1L);
            todo.setTitle("Exam");
            todo.setGroupId(1L);
            todo.setSyncListId("L1");
            todo.setExpirationDate(due.getTime());
            realm.commitTransaction();
            realm.close();
            new TodoSyncManager(app).startGetAll();
            assertEquals(due.getTime(), todo("Exam").getExpirationDate());
        } finally {
            // The default zone is put back even on failure so that later tests run in the usual
            // zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void autoSyncRunsTheWorkerWhichPullsAndSetsTheNextAlarm() throws Exception {
        serverList("First", "Later");
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, ME);
        // With sync already on and an account already saved, the click below turns on auto sync
        // alone.
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE, true);
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        click(settings(list), TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE);
        waitFor(() -> todo("Later") != null);
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // The worker pulls first and then schedules the alarm, so the alarm is polled for
        // separately.
        waitFor(() -> shadowOf(am).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(am).getNextScheduledAlarm();
        long wait = next.getTriggerAtMs() - System.currentTimeMillis();
        // The next alarm falls about an hour ahead: the wait must be over 59 minutes and at most
        // 60, which leaves a minute for the time between scheduling and this check.
        assertTrue(wait > 59 * 60_000L && wait <= 60 * 60_000L);
        Intent alarm = shadowOf(next.operation).getSavedIntent();
        assertEquals(TodoSyncReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("TODO_SYNC_WORKER").get().size());
    }

    @Test
    public void aNewAutoSyncIntervalResetsTheTimerToIt() throws Exception {
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, ME);
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE, true);
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE, true);
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        TodoSettingFragment setting = settings(list);
        int sdk = Build.VERSION.SDK_INT;
        // before Android 12 the timer is a repeating alarm
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            click(setting, TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 15 minutes
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // 15 minutes is 900000 ms, and it must be the interval of the repeating alarm that was
        // set.
        assertEquals(15 * 60_000L, shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().interval);
    }

    @Test
    public void syncTurnedOffDropsSyncedToDosAndKeepsLocalOnes() throws Exception {
        // Sync starts on with no account saved; the click below turns it off.
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE, true);
        Realm realm = TodoRealmHelper.realmOpen(app);
        realm.beginTransaction();
        ToDoGroupRealmData group = realm.createObject(ToDoGroupRealmData.class, 1L);
        group.setGroupName("Work");
        group.setSyncId("L1");
        // To-do 1 has a server id, so it counts as synced; to-do 2 has none and is the local one.
        realm.createObject(ToDoRealmData.class, 1L).setSyncId("w0");
        realm.createObject(ToDoRealmData.class, 2L).setTitle("Mine");
        realm.commitTransaction();
        realm.close();
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        TodoSettingFragment setting = settings(list);
        click(setting, TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE);
        assertNotNull(todo("Mine"));
        realm = TodoRealmHelper.realmOpen(app);
        // Only the local to-do is left, and the synced group went along with the synced to-do.
        assertEquals(1, realm.where(ToDoRealmData.class).count());
        assertEquals(0, realm.where(ToDoGroupRealmData.class).count());
        realm.close();
        assertFalse(setting.findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE).isEnabled());
    }
    @Test
    public void aToDoMovedToAnotherSyncedListMovesOnTheServerAndStaysInTheApp() throws Exception {
        Map<String, Map<String, Object>> work = serverList("Report");
        // A second, empty list L2 is added under ME, whose map serverList has just created.
        Map<String, Object> home = new LinkedHashMap<>(Map.of("id", "L2", "title", "Home"));
        home.put("tasks", new LinkedHashMap<>());
        server.google.taskLists.get(ME).put("L2", home);
        PreferenceHelper.write(app, TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, ME);
        // The first pull creates a local group for each server list; the one tied to L2 gives the
        // group id to pick later.
        new TodoSyncManager(app).startGetAll();
        Realm realm = TodoRealmHelper.realmOpen(app);
        long homeId = realm.where(ToDoGroupRealmData.class).equalTo("syncId", "L2").findFirst().getId();
        realm.close();

        EditToDo editor = Robolectric.buildActivity(EditToDo.class,
                new Intent(app, EditToDo.class).putExtra("rowId", todo("Report").getId())).setup().get();
        editor.findViewById(R.id.group_view).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The group picker's result gives the editor the Home group's local id.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("groupId", homeId));
        editor.findViewById(R.id.ok).performClick();
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> homeTasks = (Map<String, Map<String, Object>>) home.get("tasks");
        waitFor(() -> homeTasks.values().stream().anyMatch(t -> "Report".equals(t.get("title"))));
        // The Work list is left empty, so the task moved on the server rather than being copied.
        assertTrue(work.isEmpty());
        // Home held no tasks before, so its first key is the server's id for the moved task.
        String moved = homeTasks.keySet().iterator().next();
        // The local to-do has to carry the new server id, not the old one.
        waitFor(() -> todo("Report") != null && moved.equals(todo("Report").getSyncId()));
        assertEquals("L2", todo("Report").getSyncListId());
    }
}

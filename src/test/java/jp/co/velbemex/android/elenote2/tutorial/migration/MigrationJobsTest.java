/*
 * Tests that data from the earlier app (v1) is moved into the current one, by two routes. The
 * first writes a v1 SQLite calendar database, zips it into a backup file, and places that file in
 * LocalServer's Drive file map under a ScheduleSt/Backup folder chain. It then walks from the
 * introduction through the attention and account screens, the file picker dialog and the restore
 * screen. The second writes the same database into the app's own databases dir and runs the
 * upgrade screen. Both routes end by checking the v1 event in Realm.
 */
package jp.co.velbemex.android.elenote2.tutorial.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.AppSettingJobsTest;
import jp.co.velbemex.android.elenote2.appsetting.backup.RestoreFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.drive.RestoreActivity_;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest;
import jp.co.velbemex.android.elenote2.tutorial.IntroductionActivity;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Data of the earlier app (v1) brought over: from a ScheduleSt backup on Drive, and from the app's own old databases. */
@RunWith(RobolectricTestRunner.class)
public class MigrationJobsTest {
    /**
     * One account name serves both the AccountManager entry and the key of the Drive file map, so
     * the picker's answer finds the files.
     */
    private static final String ME = "me@gmail.com";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TextMemoJobsTest.freshStores();
        app = RuntimeEnvironment.getApplication();
        // The contacts and accounts permissions are granted before any screen runs, and the
        // account exists before the picker is answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account(ME, "com.google"));
    }

    /** A v1 calendar database: one view, one group (id 5) and one event (id 7) in it. */
    private static void writeV1Calendar(File path) {
        // The parent dirs may not exist yet, and openOrCreateDatabase needs them to.
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Every table named here is created. Most are left empty, and rows go only into views,
        // view links, calendars and events.
        for (String t : new String[]{"CalendarViews(_id INTEGER)", "CalendarsWithView(view_id INTEGER, calendar_id INTEGER)",
                "ViewappSettings(_id INTEGER, view_id INTEGER, view_type TEXT)", "WeekColors(setting_id INTEGER, week INTEGER, color INTEGER)",
                "Calendars(_id INTEGER, name TEXT)", "Events(_id INTEGER, title TEXT, calendar_id INTEGER, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT)",
                "Reminders(event_id INTEGER, minutes INTEGER)", "CalendarColors(datetime TEXT, color INTEGER)", "HolidayTable(datetime TEXT, onoff INTEGER)"}) {
            db.execSQL("CREATE TABLE " + t);
        }
        db.execSQL("INSERT INTO CalendarViews VALUES (1)");
        // View 1 is linked to calendar 5, which becomes the group that the event below belongs to.
        db.execSQL("INSERT INTO CalendarsWithView VALUES (1, 5)");
        db.execSQL("INSERT INTO Calendars VALUES (5, 'Old group')");
        // Event 7 sits in calendar 5, with start and end given in milliseconds and the time zone
        // UTC.
        db.execSQL("INSERT INTO Events VALUES (7, 'From v1', 5, 1700000000000, 1700003600000, 'UTC')");
        db.close();
    }

    private static void assertV1EventRestored(Application app) {
        Realm realm = RealmUtil.getInstance(app);
        EventRealmObject event = realm.where(EventRealmObject.class).equalTo("title", "From v1").findFirst();
        // The restored event keeps the v1 ids: event 7 and group 5.
        assertEquals(7, event.getEventId());
        assertEquals(5, event.getGroupId());
        RealmUtil.close(realm);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 750 times with a 20 ms sleep, about 15 s in all, idling the main looper each
        // time so that work posted from background threads is delivered. The final assertion fails
        // if the condition never held.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void v1BackupOnDriveIsRestoredFromTheIntroduction() throws Exception {
        // the earlier app's backup: ScheduleSt/Backup/old.eba holding ScheduleStreet/calendar
        File v1 = new File(app.getCacheDir(), "v1/calendar");
        writeV1Calendar(v1);
        ByteArrayOutputStream eba = new ByteArrayOutputStream();
        // The zip holds a single entry, whose path is ScheduleStreet/calendar.
        try (ZipOutputStream zip = new ZipOutputStream(eba)) {
            zip.putNextEntry(new ZipEntry("ScheduleStreet/calendar"));
            zip.write(Files.readAllBytes(v1.toPath()));
        }
        // computeIfAbsent creates the account's file map on first use. Files are keyed by id.
        Map<String, Map<String, Object>> drive = LocalServer.startForApp().drive.files.computeIfAbsent(ME, a -> new LinkedHashMap<>());
        // Files are linked by their parents lists: v1a has no parent, v1b sits in v1a, and v1c
        // sits in v1b. Each map is wrapped in a LinkedHashMap so it stays mutable.
        drive.put("v1a", new LinkedHashMap<>(Map.of("id", "v1a", "title", "ScheduleSt", "parents", List.of())));
        drive.put("v1b", new LinkedHashMap<>(Map.of("id", "v1b", "title", "Backup", "parents", List.of(Map.of("id", "v1a")))));
        // The file carries its size as a string, the zip bytes as content, and a download URL.
        drive.put("v1c", new LinkedHashMap<>(Map.of("id", "v1c", "title", "old.eba", "parents", List.of(Map.of("id", "v1b")),
                "fileSize", String.valueOf(eba.size()), "content", eba.toByteArray(),
                "downloadUrl", "https://www.googleapis.com/drive/v2/files/v1c?alt=media")));

        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        intro.findViewById(R.id.btn_migration).performClick();
        MigrationAttentionActivity_ attention = Robolectric.buildActivity(MigrationAttentionActivity_.class, next(intro)).setup().get();
        attention.onNextButtonClicked(null);
        MigrationAccountActivity_ account = Robolectric.buildActivity(MigrationAccountActivity_.class, next(attention)).setup().get();
        account.onNextButtonClicked(null);
        // The picker launch is also queued as a plain started activity. It is popped here so that
        // the later next(account) returns the restore screen.
        Intent picker = shadowOf(account).getNextStartedActivityForResult().intent;
        next(account);
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ME));
        // The Drive listing runs in the background, so the test waits until a dialog with the file
        // list exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_gallery) != null);
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.rv_gallery);
        files.measure(0, 0);
        files.layout(0, 0, 480, 800);
        // The list holds only the backup file, so child 0 is that file.
        files.getChildAt(0).performClick();

        // The free space is registered before the restore screen is built.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000); // free space
        Intent restoreIntent = next(account);
        // The account screen marks the restore as started from the tutorial.
        assertTrue(restoreIntent.getBooleanExtra("from_tutorial", false));
        RestoreActivity_ restore = Robolectric.buildActivity(RestoreActivity_.class, restoreIntent).setup().get();
        restore.findViewById(R.id.bt_next).performClick();
        // The restore runs in the background. peekNextStartedActivity waits without popping, so
        // next(restore) still gets the finish screen.
        waitFor(() -> shadowOf(restore).peekNextStartedActivity() != null);
        assertEquals(RestoreFinishActivity_.class.getName(), next(restore).getComponent().getClassName());
        assertV1EventRestored(app);
    }

    @Test
    public void v1DatabasesOfTheAppAreUpgraded() throws Exception {
        // Opened here and closed at the end of the test.
        Closeable link = AppSettingJobsTest.linkAppFolder(app);
        // The databases dir sits beside the files dir in the app's data dir, where the v1 database
        // named calendar is looked for.
        writeV1Calendar(new File(app.getFilesDir().getParentFile(), "databases/calendar"));
        AuSbUpgradeActivity upgrade = Robolectric.buildActivity(AuSbUpgradeActivity.class).setup().get();
        upgrade.findViewById(R.id.bt_next).performClick();
        assertEquals(AuSbUpgradeFinishActivity.class.getName(), next(upgrade).getComponent().getClassName());
        // The upgrade records that it finished in the data_upgrade_finished preference.
        assertTrue(PreferenceHelper.read(app, "data_upgrade_finished", false));
        assertV1EventRestored(app);
        link.close();
    }
}

/*
 * Checks the settings area: QR screens, the restore error screen, the settings list and the
 * screens it opens, the event preset, the version and licence dialogs, the daily event
 * notification, and a full device backup and restore. idle runs the main looper's queued work.
 * next polls for the next explicit activity start while background threads finish. click presses a
 * preference by its key resource. The backup test swaps RealmUtil's static configuration and links
 * the fixed app folder through linkAppFolder, restoring both at its end. Other test classes use
 * idle, next and linkAppFolder as well.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupHelper;
import jp.co.velbemex.android.elenote2.appsetting.backup.RestoreFinishActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.device.DeviceBackupActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.device.DeviceBackupAttentionActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.device.DeviceRestoreActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.device.DeviceRestoreAttentionActivity_;
import jp.co.velbemex.android.elenote2.appsetting.notification.EventNotificationReceiver;
import jp.co.velbemex.android.elenote2.autocheck.AppFirstCheckActivity;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.search.SearchJobsTest;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;
import localprovider.DocumentsProviderStub;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.appqr.AppQRActivity;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity_;

@RunWith(RobolectricTestRunner.class)
public class AppSettingJobsTest {

    /**
     * The drawable has to be a BitmapDrawable, or the cast throws. zxing throws when the image
     * holds no code, which fails the test.
     */
    static String decode(ImageView iv) throws Exception {
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Job 8: the group list's QR button sends "address"; the screen shows its QR code. */
    @Test
    public void accountQrEncodesTheAddress() throws Exception {
        // The intent and the built activity use the underscore class, and the result is read
        // through its parent type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountQRcodeActivity_.class);
        intent.putExtra("address", "someone@example.com");
        AccountQRcodeActivity a = Robolectric.buildActivity(AccountQRcodeActivity_.class, intent).setup().get();
        LinearLayout area = a.findViewById(R.id.ll_account_area);
        // A single address gives exactly one account row.
        assertEquals(1, area.getChildCount());
        assertEquals("someone@example.com", ((TextView) area.findViewById(R.id.tv_name)).getText().toString());
        // Both the label and the decoded QR must equal the address extra, which proves the round
        // trip through the encoder.
        assertEquals("someone@example.com", decode(area.findViewById(R.id.iv_qr)));
    }

    /** Job 8: the drawer's share item opens AppQRActivity, whose QR is the app's store page. */
    @Test
    public void appQrEncodesTheStoreUrl() throws Exception {
        // No intent is given, so the encoded URL is fixed inside the activity.
        AppQRActivity a = Robolectric.buildActivity(AppQRActivity.class).setup().get();
        assertEquals("https://play.google.com/store/apps/details?id=jp.co.velbemex.android.charis",
                decode(a.findViewById(R.id.iv_qr)));
    }

    /** Job 7: a failed device restore sends these extras; the error screen names the restore. */
    @Test
    public void restoreErrorScreenReadsTheCallersKeys() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupRestoreErrorActivity_.class);
        // The keys are spelled exactly as the error screen reads them, odd spellings included; any
        // other spelling would leave the extra unread.
        intent.putExtra("fucn_type", BackupRestoreErrorActivity.FUNC_TYPE_RESTORE);
        intent.putExtra("error_type", BackupRestoreErrorActivity.ERROR_TYPE_DATA_EDIT);
        intent.putExtra("error_stacktrase", "trace");
        intent.putExtra("isDeviceMode", true);
        BackupRestoreErrorActivity a = Robolectric.buildActivity(BackupRestoreErrorActivity_.class, intent).setup().get();
        assertEquals(a.getString(R.string.app_setting_title_restore), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // With isDeviceMode true, the test expects the network error line to be hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_network_error).getVisibility());
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now, which includes work posted by
        // background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started anywhere in the app, waiting for background work up to 30 s. */
    static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 600 rounds of 50 ms each make the 30 s limit; the result is null if nothing explicit
        // starts within it.
        for (int i = 0; i < 600; i++) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) return intent;
            // A start without a component is implicit and is skipped at once, with no sleep, so
            // the next queued start is read straight away.
            if (intent != null) continue;
            Thread.sleep(50);
        }
        return null;
    }

    static void click(AppSettingFragment f, int keyId) {
        // The key strings are resources, so a preference is found by its key, clicked, and given a
        // chance to run what it posted.
        f.findPreference(f.getString(keyId)).performClick();
        idle();
    }

    /** Job 1: the calendar opens the settings; a changed setting is saved, each entry opens its screen, a restore restarts the app. */
    @Test
    public void settingsSaveAndOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is opened with the extra the calendar passes; the fragment is then looked
        // up in its layout.
        ApplicationSettingActivity a = Robolectric.buildActivity(ApplicationSettingActivity.class,
                new Intent(app, ApplicationSettingActivity.class).putExtra("CALENDAR_TYPE_DETAILS", 3)).setup().get();
        AppSettingFragment f = (AppSettingFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_app_setting);

        click(f, R.string.key_fab_alpha);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) d.findViewById(R.id.sb_alpha)).setProgress(40);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(70, PreferenceHelper.read(app, "fab_alpha", 100));

        // keys and screens are parallel arrays: keys[i] must open screens[i], so the two lists
        // have to stay in the same order and length.
        int[] keys = {R.string.key_calendar_location, R.string.key_public_holiday, R.string.key_account,
                R.string.key_pass_code, R.string.title_shortcut_setting};
        String[] screens = {"SelectCalendarLocationActivity", "PublicHolidayDownloadActivity_", "GoogleAccountSettingActivity",
                "PassCodeActivity", "ShortcutSettingActivity_"};
        Intent location = null;
        for (int i = 0; i < keys.length; i++) {
            click(f, keys[i]);
            Intent opened = next();
            // Matching on "." plus the name avoids suffix hits, so XPassCodeActivity would not
            // pass as PassCodeActivity.
            assertTrue(opened.getComponent().getClassName().endsWith("." + screens[i]));
            // A non-null resolution shows that the manifest declares the screen, not just that
            // some code tried to start it.
            assertNotNull(screens[i], app.getPackageManager().resolveActivity(opened, 0));
            // The location intent is kept so that its screen can be built with the same extras.
            if (i == 0) location = opened;
        }
        Activity loc = Robolectric.buildActivity(SelectCalendarLocationActivity.class, location).setup().get();
        loc.findViewById(R.id.ll_local_info).performClick();
        loc.findViewById(R.id.bt_save).performClick();
        // Choosing the local entry and saving it writes "local" under SAVE_LOCATION, the same
        // value later tests write directly.
        assertEquals("local", PreferenceHelper.read(app, "SAVE_LOCATION", ""));

        click(f, R.string.key_backup);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(DeviceBackupAttentionActivity_.class.getName(), next().getComponent().getClassName());

        // Writing application_version before going back makes the back press restart the app at
        // AppFirstCheckActivity and set is_finish in the result.
        PreferenceHelper.write(app, "application_version", 1L); // as a restore does
        a.onBackPressed();
        assertEquals(AppFirstCheckActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("is_finish", false));
    }

    /** Job 1: saving the new-event preset in a relative-time mode keeps the stored fixed time. */
    @Test
    public void eventPresetSaveKeepsTheFixedTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 1 is stored together with a fixed time of 09:30 so the test can check that pressing
        // OK leaves both alone.
        PreferenceHelper.write(app, "event_preset_time_mode", 1);
        PreferenceHelper.write(app, "event_preset_time", "09:30");
        ApplicationSettingActivity a = Robolectric.buildActivity(ApplicationSettingActivity.class,
                new Intent(app, ApplicationSettingActivity.class).putExtra("CALENDAR_TYPE_DETAILS", 3)).setup().get();
        AppSettingFragment f = (AppSettingFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_app_setting);

        click(f, R.string.key_event_preset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, PreferenceHelper.read(app, "event_preset_time_mode", 0));
        // The default "10:00" differs from the stored value, so a lost entry fails the check.
        assertEquals("09:30", PreferenceHelper.read(app, "event_preset_time", "10:00"));
    }

    /** Job 2: the drawer's version item shows the version; its licence link lists the libraries of license.json. */
    @Test
    public void versionDialogOpensTheLicences() throws Exception {
        // AppQRActivity serves only as a host for the dialog, since it needs no extras.
        Activity host = Robolectric.buildActivity(AppQRActivity.class).setup().get();
        new VersionInfoDialog(host).show();
        AlertDialog version = (AlertDialog) ShadowDialog.getLatestDialog();
        // The shown version must be the manifest versionName reported by the package manager.
        assertEquals(host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName,
                ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        version.findViewById(R.id.tv_license).performClick();
        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        // At least one library row has to appear, which shows that license.json was read and
        // parsed.
        assertTrue(((LinearLayout) licence.findViewById(R.id.ll_libName)).getChildCount() > 0);
    }

    /** Job 3: the alarm counts today's events and posts a notification opening the calendar on that day; boot re-arms the alarm. */
    @Test
    public void dailyNotificationCountsTodaysEvents() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        SearchJobsTest.clearEvents(app);
        PreferenceHelper.write(app, "event_notification_time", 6);
        PreferenceHelper.write(app, "event_notification_popup", false);
        Calendar noon = Calendar.getInstance();
        // Only the hour is set, so the events are at about 12:00 and 13:00 (3,600,000 ms later),
        // both on the current day whenever the test runs.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        SearchJobsTest.addEvent(app, "Lunch", noon.getTimeInMillis());
        SearchJobsTest.addEvent(app, "Call", noon.getTimeInMillis() + 3_600_000L);

        // The receiver is called directly with isToday, standing in for the alarm firing.
        new EventNotificationReceiver().onReceive(app, new Intent(app, EventNotificationReceiver.class).putExtra("isToday", true));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The expected title is built from the same resources with the count 2, one for each event
        // added above.
        assertEquals(app.getString(R.string.event_notification_title, app.getString(R.string.event_notification_title_today), 2),
                String.valueOf(shadowOf(n).getContentTitle()));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(CalendarActivity_.class.getName(), open.getComponent().getClassName());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm the first run scheduled is cancelled, so a scheduled alarm found after the
        // boot broadcast proves that boot set one again.
        alarms.cancel(shadowOf(alarms).getNextScheduledAlarm().operation);
        new EventNotificationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** Job 7: backup to a granted folder writes NAME.eba; after the data is changed, restoring it brings the data back. */
    @Test
    public void deviceBackupRestoresDeletedData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The link and its lock are held for the whole test and released by link.close() at the
        // end.
        java.io.Closeable link = linkAppFolder(app);
        // A new process: the Realm configuration is built again for this run's files folder.
        java.lang.reflect.Field config = RealmUtil.class.getDeclaredField("sRealmConfiguration");
        config.setAccessible(true);
        Object sharedConfig = config.get(null);
        // Clearing the static configuration makes RealmUtil build a new one against this run's
        // files folder; the saved value is put back before the link closes so that later tests in
        // this JVM keep theirs.
        config.set(null, null);
        // The document provider stub answers tree and document URIs under its authority, mapping
        // their paths to real files.
        Robolectric.setupContentProvider(DocumentsProviderStub.class, DocumentsProviderStub.AUTHORITY);
        File folder = new File(Environment.getExternalStorageDirectory(), "Backups");
        folder.mkdirs();

        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // 55 marks the preferences in the backup; it is overwritten with 100 before the restore
        // and must come back as 55.
        PreferenceHelper.write(app, "fab_alpha", 55);
        SearchJobsTest.clearEvents(app);
        SearchJobsTest.addEvent(app, "Birthday", System.currentTimeMillis());

        Activity attention = Robolectric.buildActivity(DeviceBackupAttentionActivity_.class).setup().get();
        attention.findViewById(R.id.bt_next).performClick();
        Activity backup = Robolectric.buildActivity(DeviceBackupActivity_.class, next()).setup().get();
        backup.findViewById(R.id.bt_select_folder).performClick();
        Intent pick = shadowOf(backup).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // The granted read and write flags on the tree URI are what lets the backup screen write
        // into the picked folder.
        shadowOf(backup).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .setData(DocumentsContract.buildTreeDocumentUri(DocumentsProviderStub.AUTHORITY, folder.getPath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        ((EditTextWithDeleteButton) backup.findViewById(R.id.et_backup_name)).setText("mine");
        backup.findViewById(R.id.bt_next).performClick();
        assertEquals(BackupFinishActivity_.class.getName(), next().getComponent().getClassName());
        // The file is named after the entered backup name plus .eba, and it must not be empty.
        assertTrue(new File(folder, "mine.eba").length() > 0);

        PreferenceHelper.write(app, "fab_alpha", 100);
        Realm realm = RealmUtil.getInstance(app);
        realm.beginTransaction();
        // All events are deleted after the backup, so only the restore can bring Birthday back.
        realm.where(EventRealmObject.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        RealmUtil.close(realm);

        Activity restoreAttention = Robolectric.buildActivity(DeviceRestoreAttentionActivity_.class).setup().get();
        restoreAttention.findViewById(R.id.bt_next).performClick();
        ShadowActivity.IntentForResult open = null;
        // the picker's request, past any earlier screen's request still queued
        for (int i = 0; i < 600 && (open == null || !Intent.ACTION_OPEN_DOCUMENT.equals(open.intent.getAction())); i++, Thread.sleep(50)) {
            idle();
            open = shadowOf(restoreAttention).getNextStartedActivityForResult();
        }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        shadowOf(restoreAttention).receiveResult(open.intent, Activity.RESULT_OK, new Intent()
                .setData(DocumentsContract.buildDocumentUri(DocumentsProviderStub.AUTHORITY, new File(folder, "mine.eba").getPath())));
        Activity restore = Robolectric.buildActivity(DeviceRestoreActivity_.class, next()).setup().get();
        // The restore screen shows the picked file's name without its extension, so mine.eba shows
        // as mine.
        assertEquals("mine", ((TextView) restore.findViewById(R.id.tv_backup_name)).getText().toString());
        restore.findViewById(R.id.bt_next).performClick();
        Intent finish = next();
        assertEquals(RestoreFinishActivity_.class.getName(), finish.getComponent().getClassName());
        Activity finished = Robolectric.buildActivity(RestoreFinishActivity_.class, finish).setup().get();
        assertEquals("mine", ((TextView) finished.findViewById(R.id.tv_backup_name)).getText().toString());

        assertEquals(55, PreferenceHelper.read(app, "fab_alpha", 100));
        realm = RealmUtil.getInstance(app);
        // Exactly one Birthday event must exist after the restore, which shows the data was
        // replaced and not added to.
        assertEquals(1, realm.where(EventRealmObject.class).equalTo("title", "Birthday").count());
        RealmUtil.close(realm);
        config.set(null, sharedConfig);
        link.close();
    }

    /**
     * BackupHelper names the app folder by its fixed path; it is linked to this run's data folder until closed.
     * Test JVMs run side by side and share that one path, so each holds a lock on it meanwhile.
     */
    public static java.io.Closeable linkAppFolder(Application app) throws Exception {
        Path appDir = Paths.get(BackupHelper.APP_DIRECTORY_PATH);
        Files.createDirectories(appDir.getParent());
        java.nio.channels.FileChannel lockFile = java.nio.channels.FileChannel.open(appDir.getParent().resolve(".app-folder.lock"),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
        // FileChannel.lock blocks until no other process holds the lock, so parallel test JVMs
        // take the shared path one at a time.
        java.nio.channels.FileLock lock = lockFile.lock();
        // createSymbolicLink fails when the path already exists, so a link left by an earlier run
        // is removed first.
        Files.deleteIfExists(appDir);
        // The link points at the parent of the files folder, so everything under the fixed path
        // resolves into this run's app data.
        Files.createSymbolicLink(appDir, app.getFilesDir().getParentFile().toPath());
        return () -> {
            // The link is removed before the lock is released, so the next holder never sees this
            // run's link.
            Files.deleteIfExists(appDir);
            lock.release();
            lockFile.close();
        };
    }
}

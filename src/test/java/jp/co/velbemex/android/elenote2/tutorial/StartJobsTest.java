/*
 * Tests the start-up flow the app runs from the launcher: data seeding, introduction, setup
 * wizard, first check and calendar. Further tests cover the shorter routes for a later start, a
 * missing load flag, the detailed wizard mode, the Google account page and the passcode lock.
 * next, start and startNext chain the screens. Each step pops the next explicit intent the
 * application recorded, builds that activity from it, and idles the main looper. setUp runs
 * AsyncTasks inline and installs a WorkManager whose executors drop all work. resetWorkManager
 * clears WorkManager's singletons so each test can initialize it again.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.autocheck.AppFirstCheckActivity;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject;
import jp.co.velbemex.android.elenote2.passcode.PassCodeActivity;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;

/** The start part's jobs, from the launcher as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Activities started from any screen are recorded on the application, so its shadow is the
        // one queue that next() reads.
        app = RuntimeEnvironment.getApplication();
        // 祝日読み込み (AsyncTask) をその場で実行する
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // マージ済みマニフェストで androidx.startup が行う初期化（カレンダーが登録するニュース同期はここでは動かさない）
        resetWorkManager();
        // Both executors discard every runnable, so WorkManager is initialized but any enqueued
        // work never runs.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(r -> { }).setTaskExecutor(r -> { }).build());
    }

    /** WorkManager は JVM で一度しか初期化できないので、前後のテストのために戻す */
    @After
    public void resetWorkManager() throws Exception {
        // Clearing both static instances lets the next WorkManager.initialize succeed, because it
        // throws if an instance already exists.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Intents without a component are skipped because start() needs a concrete class name.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Returns null once the queue is empty, and callers then fail with a NullPointerException.
        return intent;
    }

    private Activity start(Intent intent) throws Exception {
        // The class is resolved from the intent's component name, so exactly the class the app
        // targeted is built, with the intent's extras.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs work the new screen posted, such as starting the next screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Activity startNext(Class<?> expected) throws Exception {
        Intent intent = next();
        // If the flow went to another screen, the failure names both classes.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    private Activity launch() throws Exception {
        // The package manager's launch intent opens the activity the manifest marks as the
        // launcher, as a home screen tap would.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstRunSeedsDataAndGoesThroughTheWizardToTheCalendar() throws Exception {
        // With empty preferences the first screen seeds rokuyo data, sets its load flag and copies
        // the font before handing over to the introduction.
        launch();
        assertTrue(PreferenceHelper.read(app, "rokuyo_upgrade_load_finished2", false));
        Realm realm = RealmUtil.getInstance(app);
        assertTrue(realm.where(RokuyoRealmObject.class).findAll().size() > 0);
        RealmUtil.close(realm);
        assertTrue(app.getFilesDir().toPath().resolve("font/uzura.ttf").toFile().length() > 0);

        Activity intro = startNext(IntroductionActivity.class);
        intro.findViewById(R.id.btn_agree).performClick();
        assertTrue(PreferenceHelper.read(app, "terms_agree", false));
        intro.findViewById(R.id.btn_easy_setting).performClick();

        TutorialParentActivity wizard = (TutorialParentActivity) startNext(TutorialParentActivity_.class);
        // Picks the local save location, which is checked after the loop as "local" under
        // SAVE_LOCATION.
        wizard.findViewById(R.id.ll_local_info).performClick();
        // At most 8 Next clicks, stopping as soon as the finish page is reached. The cap keeps a
        // stalled wizard from looping forever, and the assertion after the loop reports it.
        for (int i = 0; i < 8 && TutorialUtil.getCurrentPage(app) != TutorialUtil.TUTORIAL_PAGE_FINISH; i++) {
            wizard.findViewById(R.id.btn_next).performClick();
            ShadowLooper.idleMainLooper();
            // 祝日の読み込みに失敗したダイアログは閉じて進む
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals("local", PreferenceHelper.read(app, "SAVE_LOCATION", ""));
        assertEquals(TutorialUtil.TUTORIAL_PAGE_FINISH, TutorialUtil.getCurrentPage(app));
        wizard.findViewById(R.id.btn_setting_complete).performClick();

        Activity check = startNext(AppFirstCheckActivity.class);
        // 通知の許可を聞かれ、拒否してもカレンダーへ進む
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);
        // The permission result is delivered directly as a denial, with no dialog.
        check.onRequestPermissionsResult(99, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertShowsThisMonth(startNext(CalendarActivity_.class));
    }

    /** カレンダーが今月の月表示で開いている */
    private static void assertShowsThisMonth(Activity calendar) {
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), Integer.parseInt(((TextView) calendar.findViewById(R.id.tv_header_text_1)).getText().toString()));
        assertEquals(now.get(Calendar.MONTH) + 1, Integer.parseInt(((TextView) calendar.findViewById(R.id.tv_header_text_2)).getText().toString()));
        assertTrue(calendar.findViewById(R.id.monthly_grid_view).isShown());
    }

    @Test
    public void laterStartGoesStraightToTheCalendar() throws Exception {
        // All five load flags are set, so the start screen has nothing to seed.
        for (String flag : new String[]{"first_data_load_finished", "second_data_load_finished", "thread_data_load_finished",
                "four_data_load_finished", "rokuyo_upgrade_load_finished2"}) {
            PreferenceHelper.write(app, flag, true);
        }
        // Marking the wizard as finished and granting the notification permission leaves only the
        // first check between launch and the calendar.
        TutorialUtil.saveCurrentPage(app, TutorialUtil.TUTORIAL_PAGE_FINISH);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launch();
        startNext(AppFirstCheckActivity.class);
        assertShowsThisMonth(startNext(CalendarActivity_.class));
    }

    @Test
    public void aMissingLoadFlagSendsAppFirstCheckBackToTheSplash() throws Exception {
        // Only the first of the load flags is set, so the first check sees an unfinished load.
        PreferenceHelper.write(app, "first_data_load_finished", true);
        start(new Intent(app, AppFirstCheckActivity.class));
        assertEquals(SplashActivity_.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void detailedModeGoesFromSaveLocationToHolidaysAndBack() throws Exception {
        // Passing false selects the detailed setting mode, and the wizard starts on the save
        // location page.
        TutorialUtil.saveSettingMode(app, false);
        TutorialUtil.saveCurrentPage(app, TutorialUtil.TUTORIAL_PAGE_SAVE_LOCATION);
        TutorialParentActivity wizard = (TutorialParentActivity) start(new Intent(app, TutorialParentActivity_.class));
        wizard.findViewById(R.id.ll_local_info).performClick();
        // Detailed mode goes from the save location page to the holiday page, and Back returns one
        // page.
        wizard.findViewById(R.id.btn_next).performClick();
        assertEquals(TutorialUtil.TUTORIAL_PAGE_HOLIDAY_SETTING, TutorialUtil.getCurrentPage(app));
        wizard.findViewById(R.id.btn_back).performClick();
        assertEquals(TutorialUtil.TUTORIAL_PAGE_SAVE_LOCATION, TutorialUtil.getCurrentPage(app));
    }

    @Test
    public void theAccountPageAddsTheChosenGoogleAccount() throws Exception {
        // GoogleAccountUtil keeps its own Realm configuration outside the list in freshStores, so
        // it is cleared here.
        Field kept = GoogleAccountUtil.class.getDeclaredField("sRealmConfiguration");
        kept.setAccessible(true);
        kept.set(null, null);
        // 端末のカレンダープロバイダ（ホストが登録する）
        Robolectric.setupContentProvider(localprovider.CalendarProviderStub.class, android.provider.CalendarContract.AUTHORITY);
        // The account is added to the shadow AccountManager so that the name returned from the
        // picker matches an existing account.
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@gmail.com", "com.google"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        TutorialUtil.saveCurrentPage(app, TutorialUtil.TUTORIAL_PAGE_SAVE_LOCATION);
        TutorialParentActivity wizard = (TutorialParentActivity) start(new Intent(app, TutorialParentActivity_.class));
        wizard.findViewById(R.id.ll_google_info).performClick();
        wizard.findViewById(R.id.btn_next).performClick();
        assertEquals(TutorialUtil.TUTORIAL_PAGE_GOOGLE_SETTING, TutorialUtil.getCurrentPage(app));
        // 「連携する」のまま次へ: アカウント選択から戻るとトークンを確かめて保存し、グループのページへ進む
        wizard.findViewById(R.id.btn_next).performClick();
        // The picker is started for a result, and its answer is delivered by hand with the account
        // name.
        Intent picker = shadowOf(wizard).getNextStartedActivityForResult().intent;
        shadowOf(wizard).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com"));
        // Idle so the token check and save finish before the account and page are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(GoogleAccountUtil.existGoogleAccount(app, "me@gmail.com"));
        assertEquals(TutorialUtil.TUTORIAL_PAGE_GROUP_SETTING, TutorialUtil.getCurrentPage(app));
    }

    @Test
    public void aSetPasscodeIsAskedForOnTheNextStart() throws Exception {
        // PassCodeActivity opened without extras sets a new code, which is typed twice to confirm
        // it.
        ActivityController<PassCodeActivity> controller = Robolectric.buildActivity(PassCodeActivity.class,
                new Intent(app, PassCodeActivity.class)).setup();
        PassCodeActivity setting = controller.get();
        EditText code = setting.findViewById(R.id.et_passcode);
        code.setText("1234");
        setting.findViewById(R.id.btn_passcode_ok).performClick();
        code.setText("1234");
        setting.findViewById(R.id.btn_passcode_ok).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(PreferenceHelper.read(app, "password", "").isEmpty());
        // The setting screen is torn down so it does not stay on top when the next screen starts.
        controller.pause().stop().destroy();

        // アプリが前面に来たとき（最初の画面の開始時）にパスコード画面が出る
        start(new Intent(app, IntroductionActivity.class));
        Intent intent = next();
        // Other screens may be started first, so intents are popped until the passcode screen
        // appears. If it never appears, next() returns null and the loop throws.
        while (!PassCodeActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = next();
        }
        // The isStartAuth extra marks this launch as the unlock check rather than setting a code.
        assertTrue(intent.getBooleanExtra("isStartAuth", false));
        PassCodeActivity lock = (PassCodeActivity) start(intent);
        code = lock.findViewById(R.id.et_passcode);
        code.setText("9999");
        lock.findViewById(R.id.btn_passcode_ok).performClick();
        // A wrong code keeps the lock screen open, and only the matching code finishes it.
        assertFalse(lock.isFinishing());
        code.setText("1234");
        lock.findViewById(R.id.btn_passcode_ok).performClick();
        assertTrue(lock.isFinishing());
    }
}

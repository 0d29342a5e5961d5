/*
 * Drives UpgradeStorageCheckActiviy through the storage upgrade screens under Robolectric. Each
 * test first plants an old voice file under APP_EXTERNAL_PATH2, plus a VoiceMemo row that points
 * at it. It then clicks through the screens and waits for the expected fragment to appear in
 * R.id.container. The tests cover three paths: moving the files and then deleting the old ones, a
 * copy that finishes while the activity is stopped, and the "not now" path. The copy work runs on
 * BackgroundExecutor, so await repeatedly idles the main looper until the result fragment is
 * attached. The @After method removes the file and every VoiceMemo row, so each test starts from
 * the same state.
 */
package jp.co.velbemex.android.elenote2.autocheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.autocheck.upgradestorage.UpgradeStorageCompleteDeleteFragment_;
import jp.co.velbemex.android.elenote2.autocheck.upgradestorage.UpgradeStorageCompleteFragment_;
import jp.co.velbemex.android.elenote2.autocheck.upgradestorage.UpgradeStorageSkipFragment_;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/** Storage upgrade: old voice files move into the app's own folder, then the old ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeStorageJobsTest {

    /**
     * setup() takes the activity through create, start and resume, and idling the looper
     * afterwards runs any posted work before the caller clicks.
     */
    private UpgradeStorageCheckActiviy start() {
        UpgradeStorageCheckActiviy activity = Robolectric.buildActivity(UpgradeStorageCheckActiviy.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper until the container shows the given fragment (the work runs on a background thread). */
    private Fragment await(UpgradeStorageCheckActiviy activity, Class<?> fragment) throws Exception {
        // Polls up to 500 times with a 10 ms sleep, which is about five seconds of wall time. Each
        // round idles the looper so that fragment changes posted from the background thread get
        // applied. A fragment only counts once its view exists. On timeout the method throws an
        // AssertionError naming the class it waited for.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment.isInstance(shown) && shown.getView() != null) {
                return shown;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("not shown: " + fragment.getSimpleName());
    }

    /** 旧バージョンが外部領域に残した音声メモ（これがあるとアプリは移行画面を出す） */
    private static File oldVoiceFile(Application app) throws Exception {
        // The file holds three bytes, and mkdirs creates the VOICE folder on first use.
        File old = new File(AppFileUtil.APP_EXTERNAL_PATH2 + "VOICE/memo1.3gp");
        old.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(new byte[]{1, 2, 3});
        }
        Realm realm = VoiceUtil.openRealmDB(app);
        // APP_EXTERNAL_PATH2 は最初のテストの外部領域のまま残るので、Realm も前のテストの行を持っていることがある
        realm.beginTransaction();
        // The first existing row is reused, or a row with id 1 is created, and its path, title and
        // dates are overwritten so that it points at this run's file.
        VoiceMemo memo = realm.where(VoiceMemo.class).findFirst();
        memo = memo != null ? memo : realm.createObject(VoiceMemo.class, 1L);
        memo.setFilePath(old.getPath());
        memo.setTitle("memo1");
        memo.setUpdateDateTime(new Date());
        memo.setCreateDate(new Date());
        realm.commitTransaction();
        realm.close();
        return old;
    }

    @After
    public void removeOldFile() {
        // 残すと同じ JVM の後のテストでもアプリが移行画面を出し、音声メモの一覧にも出る
        new File(AppFileUtil.APP_EXTERNAL_PATH2 + "VOICE/memo1.3gp").delete();
        Realm realm = VoiceUtil.openRealmDB(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // Every VoiceMemo row is removed, not only id 1, so the voice list is empty for any test
        // that runs later.
        realm.where(VoiceMemo.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Test
    public void oldVoiceFilesAreMovedAndThenDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = oldVoiceFile(app);
        UpgradeStorageCheckActiviy activity = start();
        // The version-up button starts the copy. Once the complete fragment shows, the preference
        // flag must be set, and the file must exist under the same name in the app's external
        // files folder.
        activity.findViewById(R.id.upgradeStorageConfirmVersionUpButton).performClick();
        await(activity, UpgradeStorageCompleteFragment_.class);
        assertTrue(PreferenceHelper.read(app, "upgrade_storage_completed", false));
        assertTrue(new File(app.getExternalFilesDir("").getPath() + "/VOICE/memo1.3gp").exists());

        // The delete button on the complete screen removes the original file from the old
        // location.
        activity.findViewById(R.id.upgradeStorageConfirmCompleteDeleteOldFileButton).performClick();
        await(activity, UpgradeStorageCompleteDeleteFragment_.class);
        assertFalse(old.exists());
    }

    @Test
    public void resultOfACopyFinishedWhileAwayIsShownOnReturn() throws Exception {
        oldVoiceFile(RuntimeEnvironment.getApplication());
        // コピーを止めておき、ホームボタンで画面が止まってから終わらせる
        List<Runnable> copies = new ArrayList<>();
        // Passing copies::add makes the executor store each task instead of running it, so the
        // copy does not happen until copies.get(0).run() is called. The finally block restores
        // DEFAULT_EXECUTOR for the other tests.
        BackgroundExecutor.setExecutor(copies::add);
        try {
            ActivityController<UpgradeStorageCheckActiviy> controller = Robolectric.buildActivity(UpgradeStorageCheckActiviy.class,
                    new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)).setup();
            controller.get().findViewById(R.id.upgradeStorageConfirmVersionUpButton).performClick();
            ShadowLooper.idleMainLooper();
            // The activity is paused and stopped before the stored copy runs, and only resumed
            // afterwards. This checks that a result arriving while the screen is stopped is still
            // shown on return.
            controller.pause().stop();
            // This assumes the click queued at least one task and that the first one is the copy.
            copies.get(0).run();
            ShadowLooper.idleMainLooper();
            controller.start().resume();
            await(controller.get(), UpgradeStorageCompleteFragment_.class);
        } finally {
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        }
    }

    @Test
    public void notNowAsksAgainAndBackCannotLeave() throws Exception {
        oldVoiceFile(RuntimeEnvironment.getApplication());
        UpgradeStorageCheckActiviy activity = start();
        // Back must not leave the confirm screen. The skip screen's yesV button finishes the
        // activity, and the completed flag stays false.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.upgradeStorageConfirmNotNowButton).performClick();
        await(activity, UpgradeStorageSkipFragment_.class);
        activity.findViewById(R.id.yesV).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceHelper.read(activity, "upgrade_storage_completed", false));
    }
}

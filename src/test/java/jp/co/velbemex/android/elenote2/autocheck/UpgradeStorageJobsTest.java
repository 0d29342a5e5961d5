package jp.co.velbemex.android.elenote2.autocheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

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

    private UpgradeStorageCheckActiviy start() {
        UpgradeStorageCheckActiviy activity = Robolectric.buildActivity(UpgradeStorageCheckActiviy.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper until the container shows the given fragment (the work runs on a background thread). */
    private Fragment await(UpgradeStorageCheckActiviy activity, Class<?> fragment) throws Exception {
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
        File old = new File(AppFileUtil.APP_EXTERNAL_PATH2 + "VOICE/memo1.3gp");
        old.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(new byte[]{1, 2, 3});
        }
        Realm realm = VoiceUtil.openRealmDB(app);
        // APP_EXTERNAL_PATH2 は最初のテストの外部領域のまま残るので、Realm も前のテストの行を持っていることがある
        realm.beginTransaction();
        VoiceMemo memo = realm.where(VoiceMemo.class).findFirst();
        (memo != null ? memo : realm.createObject(VoiceMemo.class, 1L)).setFilePath(old.getPath());
        realm.commitTransaction();
        realm.close();
        return old;
    }

    @After
    public void removeOldFile() {
        // 残すと同じ JVM の後のテストでもアプリが移行画面を出す
        new File(AppFileUtil.APP_EXTERNAL_PATH2 + "VOICE/memo1.3gp").delete();
    }

    @Test
    public void oldVoiceFilesAreMovedAndThenDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = oldVoiceFile(app);
        UpgradeStorageCheckActiviy activity = start();
        activity.findViewById(R.id.upgradeStorageConfirmVersionUpButton).performClick();
        await(activity, UpgradeStorageCompleteFragment_.class);
        assertTrue(PreferenceHelper.read(app, "upgrade_storage_completed", false));
        assertTrue(new File(app.getExternalFilesDir("").getPath() + "/VOICE/memo1.3gp").exists());

        activity.findViewById(R.id.upgradeStorageConfirmCompleteDeleteOldFileButton).performClick();
        await(activity, UpgradeStorageCompleteDeleteFragment_.class);
        assertFalse(old.exists());
    }

    @Test
    public void notNowAsksAgainAndBackCannotLeave() throws Exception {
        oldVoiceFile(RuntimeEnvironment.getApplication());
        UpgradeStorageCheckActiviy activity = start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.upgradeStorageConfirmNotNowButton).performClick();
        await(activity, UpgradeStorageSkipFragment_.class);
        activity.findViewById(R.id.yesV).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceHelper.read(activity, "upgrade_storage_completed", false));
    }
}

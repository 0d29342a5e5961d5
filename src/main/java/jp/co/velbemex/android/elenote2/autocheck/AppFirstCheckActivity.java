/*
 * Decides where the app goes on launch. On creation it opens the main and handwrite Realms,
 * subscribes to EventBus and reads five preference flags that mark the bundled-data loads as done.
 * If any flag is unset it hands off to SplashActivity_ and finishes. Otherwise it queues check
 * tasks, runs each one and waits for CheckTaskFinishEvent posts until every queued task reports
 * completed. It then asks for the notification permission on Android 13 and above and routes by
 * tutorial page to the introduction, the calendar or the tutorial. The EventBus subscription and
 * both Realms are released in onDestroy.
 */
package jp.co.velbemex.android.elenote2.autocheck;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.autocheck.task.AbstCheckTask;
import jp.co.velbemex.android.elenote2.autocheck.task.BillingCheck;
import jp.co.velbemex.android.elenote2.autocheck.task.CheckTaskFinishEvent;
import jp.co.velbemex.android.elenote2.billing.BillingBaseActivity;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.license.LicenseUtil;
import jp.co.velbemex.android.elenote2.tutorial.IntroductionActivity;
import jp.co.velbemex.android.elenote2.tutorial.SplashActivity_;
import jp.co.velbemex.android.elenote2.tutorial.TutorialParentActivity_;
import jp.co.velbemex.android.elenote2.tutorial.TutorialUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;

/**
 * アプリ初回起動時の各種チェックを実行するアクティビティ
 */
public class AppFirstCheckActivity extends BillingBaseActivity implements LicenseUtil.LicenseCallback {

    /**
     * Opened in onCreate and handed to BillingCheck; closed through RealmUtil in onDestroy.
     */
    Realm mRealm;
    Realm mHandwriteRealm;

    /**
     * Filled in startCheck before any doCheck runs, so onEventMainThread judges completion against
     * the full set of queued tasks.
     */
    List<AbstCheckTask> mAbstCheckTasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before PostProcess starts any task, so finish events posted while checks run
        // can reach onEventMainThread.
        EventBus.getDefault().register(this);
        mRealm = RealmUtil.getInstance(this);
        mHandwriteRealm = HandwriteMemoRealmHelper.openRealm(this);

        PostProcess();
    }

    /**
     * License callback entry; it reruns the same flag check and routing that onCreate performs.
     */
    @Override
    public void postProcess() {
        PostProcess();
    }

    @Override
    public void postProcessFailed() {

    }

    /**
     * All five flags must be true to start the checks. For example, if only
     * rokuyo_upgrade_load_finished2 is false, the user is sent to the splash screen instead.
     */
    public void PostProcess() {
        //複数チェックの処理追加の時はここに追加

        LogUtil.logDebug("currentPage=" + TutorialUtil.getCurrentPage(this));

        if (PreferenceHelper.read(this, "first_data_load_finished", false)
                && PreferenceHelper.read(this, "second_data_load_finished", false)
                && PreferenceHelper.read(this, "thread_data_load_finished", false)
                && PreferenceHelper.read(this, "four_data_load_finished", false)
                && PreferenceHelper.read(this, "rokuyo_upgrade_load_finished2", false)
        ) {
            LogUtil.logDebug();
            startCheck();

        } else {
            LogUtil.logDebug("startSplashActivity firstData="
                    + PreferenceHelper.read(this, "first_data_load_finished", false)
                    + " secondData="
                    + PreferenceHelper.read(this, "second_data_load_finished", false)
                    + " threadData="
                    + PreferenceHelper.read(this, "thread_data_load_finished", false)
                    + " fourData="
                    + PreferenceHelper.read(this, "four_data_load_finished", false)
                    + " rokuyoData="
                    + PreferenceHelper.read(this, "rokuyo_upgrade_load_finished2", false)
            );

            // Finishing here keeps this activity off the back stack behind the splash screen.
            startActivity(new Intent(this, SplashActivity_.class));
            finish();
        }
    }

    /**
     * Handles the POST_NOTIFICATIONS request made with code 99. The request code and the grant
     * results are not acted on, so navigation continues whether the user allows or denies.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
        }

        //メイン画面へ遷移
        startCalendarActivity();
    }

    private void startPermissionCheck() {
        // The runtime notification permission exists only from API 33 (TIRAMISU), so older devices
        // skip straight to navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionUtil.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                //ここで権限を許可する「ダイアログ」を表示！
                //メイン画面へ遷移はコールバックの権限チェック後に実行
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 99);
                // Returning here leaves navigation to onRequestPermissionsResult, so the next
                // screen is not started twice.
                return;
            }
        }
        startCalendarActivity();
    }

    /**
     * On tutorial page 8 no task is queued, the list stays empty and navigation happens
     * immediately. On any other page a BillingCheck sharing both Realms is queued, and navigation
     * waits for its finish event.
     */
    private void startCheck() {
        //複数チェックの処理追加の時はここに追加(in task)

        if (TutorialUtil.getCurrentPage(this) != 8) {
            BillingCheck billingCheck = new BillingCheck(this, mRealm, mHandwriteRealm);
            mAbstCheckTasks.add(billingCheck);
        }

        for (int i = 0; i < mAbstCheckTasks.size(); i++) {
            mAbstCheckTasks.get(i).doCheck();
        }

        //まだ1個もチェックなしの場合はここで遷移
        if (mAbstCheckTasks.size() == 0) {
            startPermissionCheck();
        }

    }


    // チェック内処理完了
    public void onEventMainThread(CheckTaskFinishEvent checkFinishEvent) {

        // On page 8 startCheck queued nothing and has already navigated, so events are ignored
        // here.
        if (TutorialUtil.getCurrentPage(this) == 8) {
            //すでにチュートリアルを完了している場合は何もしない
        } else {
            boolean finishFlag = true;
            //複数チェック中に1つでも未終了のものが残っていれば終了しない
            for (int i = 0; i < mAbstCheckTasks.size(); i++) {
                // A single unfinished task keeps finishFlag false. With two tasks, the first
                // finish event does nothing, and the event that arrives once both report completed
                // triggers navigation.
                if (mAbstCheckTasks.get(i).isCompleted() == false) {
                    finishFlag = false;
                }
            }
            if (finishFlag == true) {
                startPermissionCheck();
            }
        }
    }

    /**
     * Page 1 opens IntroductionActivity, page 8 opens CalendarActivity_, and any other page opens
     * TutorialParentActivity_. Each branch finishes this activity.
     */
    private void startCalendarActivity() {

        LogUtil.logDebug("currentPage=" + TutorialUtil.getCurrentPage(this));

        if (TutorialUtil.getCurrentPage(this) == 1) {
            LogUtil.logDebug("Intro call");

            startActivity(new Intent(this, IntroductionActivity.class));
            this.finish();
        }
        else if (TutorialUtil.getCurrentPage(this) == 8) {
            LogUtil.logDebug();
            Intent intent = new Intent(this, CalendarActivity_.class);
            startActivity(intent);
            this.finish();
        }
        else {
            //初回起動時チュートリアルに遷移
            Intent intent = new Intent(this, TutorialParentActivity_.class);
            startActivity(intent);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before the Realms are closed means no event handler runs against closed
        // Realms.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        RealmUtil.close(mRealm);
        mHandwriteRealm.close();
    }
}

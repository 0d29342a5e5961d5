/*
 * Launch screen that shows the app version and prepares data before moving on. On a first launch
 * it loads holiday data, runs each initial data step whose done flag is unset, fetches the premium
 * item list and starts a billing check. It then opens the introduction when a CheckTaskFinishEvent
 * arrives. Otherwise it runs the pending steps and opens AppFirstCheckActivity directly. Any
 * exception in the loading path goes straight to the next screen.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import io.realm.Realm;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayLoadTask;
import jp.co.velbemex.android.elenote2.autocheck.AppFirstCheckActivity;
import jp.co.velbemex.android.elenote2.autocheck.ApplicationFirstDataUtil;
import jp.co.velbemex.android.elenote2.autocheck.task.BillingCheck;
import jp.co.velbemex.android.elenote2.autocheck.task.CheckTaskFinishEvent;
import jp.co.velbemex.android.elenote2.billing.BillingBaseActivity;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.util.PremiumDataLoadManager;
import jp.co.velbemex.android.elenote2.rest.VelbemexServerRestClient;
import jp.co.velbemex.android.elenote2.rest.VelbemexServerRestClient_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends BillingBaseActivity {
    @ViewById
    TextView mVersionTv;
    Realm mRealm;
    Realm mHandwriteRealm;
    private boolean mIsFirstMode;
    Context mContext;
    VelbemexServerRestClient mVelbemexServerRestClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed once here; later writes to first_data_load_finished during this screen do not
        // change which path it takes.
        mIsFirstMode = !PreferenceHelper.read(this, "first_data_load_finished", false);

        // Registers for CheckTaskFinishEvent delivery; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Both Realm instances stay open for the billing check and are closed in onDestroy.
        mRealm = RealmUtil.getInstance(this);
        mHandwriteRealm = HandwriteMemoRealmHelper.openRealm(this);
        mVelbemexServerRestClient = new VelbemexServerRestClient_(this);
    }

    /**
     * バージョン表示後、初回起動時は祝日データを取得してから初期データを読み込む
     */
    @AfterViews
    public void initialized() {

        mContext = this;

        PackageManager packageManager = getPackageManager();
        String version = "";
        try {
            PackageInfo packageInfo;
            // If the package is not found, the version stays empty and an empty text is shown.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug(e);
        }

        mVersionTv.setText(version);

        if (mIsFirstMode) {
            LogUtil.logDebug();
            // Holiday loading leads to loadPremiumList on success or failure, so a failed download
            // does not stop startup; only success turns on holiday name display.
            HolidayLoadTask task = new HolidayLoadTask(this
                    , new HolidayLoadTask.HolidayLoadListener() {
                @Override
                public void onComplete() {
                    PreferenceHelper.write(
                            mContext
                            , "IS_SHOW_HOLIDAY_NAME"
                            , true);
                    loadPremiumList();
                }

                @Override
                public void onFailed() {
                    loadPremiumList();
                }
            }, "https://app.example/data/schedulest/holiday/japanese.json");
            task.execute(0);

        } else {
            LogUtil.logDebug();
            loadPremiumList();
        }
    }
    /**
     * Each step runs only while its preference flag reads false; steps whose flag reads true are
     * skipped.
     */
    public void loadPremiumList() {
        try {
            if (!PreferenceHelper.read(this, "first_data_load_finished", false)) {
                ApplicationFirstDataUtil.loadFirstData(this);
            }

            if (!PreferenceHelper.read(this, "second_data_load_finished", false)) {
                ApplicationFirstDataUtil.loadSecondData(this);
            }

            if (!PreferenceHelper.read(this, "thread_data_load_finished", false)) {
                ApplicationFirstDataUtil.loadThreadData(this);
            }

            if (!PreferenceHelper.read(this, "four_data_load_finished", false)) {
                ApplicationFirstDataUtil.loadFourData(this);
            }

            if (!PreferenceHelper.read(this, "rokuyo_upgrade_load_finished2", false)) {
                ApplicationFirstDataUtil.loadRokuyoData(this);
            }

            // ここで、PremiumDataLoadManagerのパワーを使って、必要なプレミアムデータ一覧を取得する
            if (mIsFirstMode) {
                // In first mode the next screen is not opened here; it waits for onEventMainThread
                // to receive CheckTaskFinishEvent.
                List<PremiumItemData> premiumItemDataList = PremiumDataLoadManager.loadPremiumList(this, mVelbemexServerRestClient);
                billingCheck(premiumItemDataList);
            } else {
                startNextActivity();
            }
        } catch (Exception e) {
            // Any failure in the steps or the premium load still moves on to the next screen.
            LogUtil.logError(e.getMessage(), e);
            startNextActivity();
        }
    }

    /**
     * EventBus calls this on the main thread. It opens the next screen only in first mode, where
     * loadPremiumList left that step to this event.
     */
    public void onEventMainThread(CheckTaskFinishEvent event) {
        LogUtil.logDebug();
        if(mIsFirstMode) {
            startNextActivity();
        }
    }

    public void startNextActivity() {

        // First mode goes to the introduction, otherwise to AppFirstCheckActivity; either way this
        // screen finishes.
        if (mIsFirstMode) {
            LogUtil.logDebug("Intro call");
            Intent intent = new Intent(this, IntroductionActivity.class);
            startActivity(intent);
            finish();
        } else {
           startSecondNextActivity();
       }
    }

    /**
     * メインのインテンド切り替え
     */
    public void startSecondNextActivity() {
        Intent intent = new Intent(this, AppFirstCheckActivity.class);
        startActivity(intent);
        finish();
    }

    public void billingCheck(List<PremiumItemData> premiumItemDataList) {
        BillingCheck billingCheck = new BillingCheck(this, mRealm, mHandwriteRealm, premiumItemDataList);
        billingCheck.doCheck();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event is delivered to this activity while it is torn down; the
        // two Realms are closed after super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mHandwriteRealm.close();
        RealmUtil.close(mRealm);
    }
}

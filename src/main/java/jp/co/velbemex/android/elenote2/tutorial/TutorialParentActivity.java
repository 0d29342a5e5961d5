/*
 * Hosts the tutorial, showing one page view at a time inside tutorialView and keeping the current
 * page index in preferences through TutorialUtil, so a restart resumes at the same page. Next and
 * back events go first to the current page view; when it does not consume them, TutorialUtil picks
 * the neighbouring view and switchPage slides it in, stores its index and refreshes the header,
 * background and buttons. When no page follows, the app check screen opens, and when none
 * precedes, the introduction screen opens. The activity also wraps BillingHelper behind a progress
 * dialog for the premium page, and forwards permission requests received over EventBus, rebuilding
 * the page once they are granted.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import io.realm.RealmResults;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.autocheck.AppFirstCheckActivity;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.calendar.util.ViewChangeAnimationHelper;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;
import jp.co.velbemex.android.elenote2.tutorial.premium.PremiumView;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.account.AbstGoogleAccountSettingActivity;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

/**
 * Tutorialの画面切り替えActivity
 */
@EActivity(R.layout.activity_tutorial_parent)
public class TutorialParentActivity extends AbstGoogleAccountSettingActivity {

    /** 画面の親View */
    @ViewById
    ViewGroup tutorialView;

    /** Next ボタン */
    @ViewById(R.id.btn_next)
    Button mNextButton;

    /** 背景イメージ */
    @ViewById
    ImageView mBackgroundIv;

    /** Rootビュー */
    @ViewById
    View mRootView;

    /** 現在表示中のView */
    AbstTutorialView mCurrentView;

    /** 課金ヘルパ */
    public BillingHelper mBillingHelper;
    /** プログレスダイアログ */
    AppProgressDialog mAppProgressDialog;

    /**
     * 起動時イベント ここではGoogleAccountSettingActivityの処理やView等の構築は行わない
     */
    @Override
    protected void onCreate(Bundle arg0) {
        // Only helpers are created here. The page view is built later in initialize, once the
        // annotated views are injected.
        super.onCreate(arg0);

        // 課金ヘルパ初期化
        mBillingHelper = new BillingHelper(this);

        mAppProgressDialog = new AppProgressDialog(this);

        // Registration is needed for onEventMainThread to receive permission requests, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * 現在ページのViewを生成して表示する
     */
    @AfterViews
    public void initialize() {
        // Builds the page from the stored index, which defaults to the intro index when nothing
        // has been saved yet.
        mCurrentView = TutorialUtil.getViewFromPageIndex(TutorialParentActivity.this,
                TutorialUtil.getCurrentPage(TutorialParentActivity.this));
        tutorialView.addView(mCurrentView);
        // Stores the index derived from the view's class, so the preference always matches what is
        // on screen.
        TutorialUtil.saveCurrentPage(mCurrentView);
        invalidateHeaderImages();
    }

    /**
     * BACKキーイベント ここはフレームワークのイベントフック
     */
    @Override
    public void onBackPressed() {
        // A null result means no earlier tutorial page exists, for example at the intro or license
        // index.
        AbstTutorialView prevView = TutorialUtil.getPrevView(TutorialParentActivity.this);
        if (prevView == null) {
            // 前のビューがない場合はイントロ画面へ戻る
            LogUtil.logDebug("Intro call");
            Intent intent = new Intent(TutorialParentActivity.this, IntroductionActivity.class);
            startActivity(intent);
            finish();
        } else {
            switchPage(prevView, false);
        }
    }

    /**
     * BACKキーイベント ここはView上のBACKキーイベント
     */
    public void onBackPressed(View v) {
        // A page returns true when it has handled back itself.
        if (mCurrentView.onBackPressed(v)) {
            return;
        }
        onBackPressed();
    }

    /**
     * NEXTボタンイベント
     *
     * @param v
     */
    public void onNextButtonClicked(View v) {
        // A page returns true when it takes care of advancing, as the holiday page does after its
        // asynchronous load.
        if (mCurrentView.onNextButtonClicked(v)) {
            return;
        }
        startNextPage();
    }

    /**
     * 次ページ開始処理
     */
    public void startNextPage() {
        AbstTutorialView nextView = TutorialUtil.getNextView(TutorialParentActivity.this);
        if (nextView == null) {
            Intent intent = new Intent(TutorialParentActivity.this, AppFirstCheckActivity.class);
            startActivity(intent);
            finish();
        } else {
            switchPage(nextView, true);
        }
    }

    /**
     * 次ページへ必要な処理を行い、ページ遷移を行う
     */
    private void switchPage(AbstTutorialView nextView, boolean isTurnToNext) {

        TranslateAnimation fromLTransAnime = null;
        TranslateAnimation toLTransAnime = null;

        if (isTurnToNext) {
            // Going forward, the old view slides from 0 to minus the root width (leftwards) while
            // the new one enters from plus the width to 0. Going back, the directions mirror. Only
            // the outgoing animation is given the container and the old view.
            fromLTransAnime = ViewChangeAnimationHelper.createViewChangeAnimationY(0, -mRootView.getWidth(), tutorialView, mCurrentView);
            toLTransAnime = ViewChangeAnimationHelper.createViewChangeAnimationY(mRootView.getWidth(), 0, null, null);
        } else {
            fromLTransAnime = ViewChangeAnimationHelper.createViewChangeAnimationY(0, mRootView.getWidth(), tutorialView, mCurrentView);
            toLTransAnime = ViewChangeAnimationHelper.createViewChangeAnimationY(-mRootView.getWidth(), 0, null, null);
        }

        mCurrentView.startAnimation(fromLTransAnime);

        tutorialView.addView(nextView);
        nextView.startAnimation(toLTransAnime);

        // Reassigned only after the outgoing animation has been started on the old view.
        mCurrentView = nextView;

        // Must run before invalidateHeaderImages and invalidateNextButton, because both read the
        // page index back from preferences.
        TutorialUtil.saveCurrentPage(nextView);

        invalidateHeaderImages();
        invalidateNextButton();
    }

    /**
     * ヘッダ画像のセット
     */
    private void invalidateHeaderImages() {
        int index = TutorialUtil.getCurrentPage(TutorialParentActivity.this);

        // Drawable names are built from the index; for example, page 5 gives bg_header_tutorial_05
        // and bg_tutorial_05. getIdentifier returns 0 when no such drawable exists.
        int imageResId = this.getResources().getIdentifier("bg_header_tutorial_0" + index, "drawable", this.getPackageName());
        int backgroundImage = this.getResources().getIdentifier("bg_tutorial_0" + index, "drawable", this.getPackageName());

        // Every page layout is expected to contain iv_tutorial_header, because the result is used
        // without a null check.
        ImageView headerImage = (ImageView) mCurrentView.findViewById(R.id.iv_tutorial_header);

        if (imageResId != 0) {
            headerImage.setVisibility(View.VISIBLE);
            headerImage.setImageResource(imageResId);
        } else {
            headerImage.setVisibility(View.GONE);
        }

        mBackgroundIv.setImageResource(backgroundImage);
    }

    /**
     * 設定完了時のViewイベント
     *
     * @param v
     */
    public void onSettingCompleteButtonClicked(View v) {
        Intent intent = new Intent(this, AppFirstCheckActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * 次へボタンの表示を変更する 最終ページでは非表示にする 課金画面では無料利用のラベルにする 課金済みなら次ページへ進む
     */
    private void invalidateNextButton() {
        // The finish page hides both navigation buttons; every other page shows them again.
        if (TutorialUtil.getCurrentPage(this) == TutorialUtil.TUTORIAL_PAGE_FINISH) {
            this.findViewById(R.id.btn_next).setVisibility(View.GONE);
            this.findViewById(R.id.btn_back).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.btn_next).setVisibility(View.VISIBLE);
            this.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        }

        if (mCurrentView instanceof PremiumView) {
            // 課金情報をRealmから取得 データがある場合は課金済み
            Realm realm = RealmUtil.getInstance(this);
            RealmResults<PackRealmData> datas = realm.where(PackRealmData.class).findAll();
            // Any stored pack row counts as purchased, and the premium page is then skipped at
            // once. startNextPage switches pages, which runs this method again for the new view.
            if (datas.size() > 0) {
                startNextPage();
            } else {
                mNextButton.setText(R.string.text_next_freeuse);
            }
            RealmUtil.close(realm);

        } else {
            mNextButton.setText(R.string.text_next);
        }
    }

    @Override
    public void completeAuth(String account) {
        // Stores the chosen account and moves forward directly through switchPage.
        GoogleAccountUtil.saveAccount(this, account);
        // 次ページへ
        AbstTutorialView nextView = TutorialUtil.getNextView(TutorialParentActivity.this);
        switchPage(nextView, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the page and rechecks the purchase state, so a premium page is
        // skipped if a purchase has been recorded meanwhile.
        mCurrentView.onResume();

        // 再描画
        invalidateNextButton();
    }

    /**
     * Googleの課金処理 プログレスダイアログを出す
     */
    public void startSyncInventory(final BillingHelper.GetInventoryListener listener, List<String> skuList, List<String> subList) {
        // The dialog is dismissed on both outcomes before the caller's listener runs.
        mAppProgressDialog.show();
        LogUtil.logDebug("startSyncInventory subList size=" + subList.size());
        mBillingHelper.startSyncInventory(new BillingHelper.GetInventoryListener() {
            @Override
            public void onFailure() {
                mAppProgressDialog.dismiss();
                listener.onFailure();
            }

            @Override
            public void onSuccess() {
                mAppProgressDialog.dismiss();
                listener.onSuccess();
            }
        }, skuList, subList);
    }

    /**
     * Googleの課金処理 完了時にプログレスダイアログを閉じる
     */
    public void startPurchaseFlow(final BillingHelper.PurchaseFlowListener listener, String itemName) {
        // This method does not show the shared dialog itself; it only dismisses the dialog when
        // either outcome arrives.
        mBillingHelper.startPurchaseFlow(new BillingHelper.PurchaseFlowListener() {
            @Override
            public void onFailure() {
                mAppProgressDialog.dismiss();
                listener.onFailure();
            }

            @Override
            public void onSuccess() {
                mAppProgressDialog.dismiss();
                listener.onSuccess();
            }
        }, itemName);
    }

    public String getPrice(String itemName) {
        return mBillingHelper.getPrice(itemName);
    }

    /**
     * アクティビティの廃棄時
     */
    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
        if (mBillingHelper != null) {
            mBillingHelper.tearDownBilling();
        }
    }

    /**
     * パーミッションリクエスト
     */
    public void onEventMainThread(RequestPermissionEvent event) {
        // Runtime permission requests exist only from API level 23. On older systems this does
        // nothing, and request code 99 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[] { event.getRequestPermission() }, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts as true, so an empty result array counts as granted. For example, results of
        // granted and denied give false.
        boolean granted = true;
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) {
            // パーミッションが許可された場合、Viewを再生成する
            // まだ画面が出てない場合、TutorialParentActivityを再作成する
            if (tutorialView == null) {
                Intent intent = new Intent(this, TutorialParentActivity_.class);
                startActivity(intent);
                finish();
            } else {
                mCurrentView = TutorialUtil.getViewFromPageIndex(TutorialParentActivity.this, TutorialUtil.getCurrentPage(TutorialParentActivity.this));
                // Replaces the page with a freshly built view for the same index, so it is
                // recreated now that the permission is held.
                tutorialView.removeAllViews();
                tutorialView.addView(mCurrentView);

                TutorialUtil.saveCurrentPage(mCurrentView);
                invalidateHeaderImages();
                if (mCurrentView instanceof SelectCalendarSaveLocationView) {
                    ((SelectCalendarSaveLocationView) mCurrentView).onPermissionAssepted();
                }
            }
        }
    }

    @Override
    public String[] getRequestPermissionTags() {
        // Returns null for the permission tags.
        return null;
    }
}

/*
 * Base activity that owns a BillingHelper, creating it in onCreate and tearing it down in
 * onDestroy. It wraps inventory sync and purchase flows so that any progress dialog is dismissed
 * before the caller's listener is told the result. Subclasses must go through one of the onCreate
 * variants before calling the start methods, because those methods use mBillingHelper straight
 * away. The two-argument onCreate can turn off the dialog for inventory sync.
 */
package jp.co.velbemex.android.elenote2.billing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

/**
 * アプリ内課金周りのActivityクラス
 * アプリ内課金を利用するときはこのActivityクラスのサブクラスを使用すれば基本的な処理は実装されている
 */
public class BillingBaseActivity extends AppCompatActivity {

    /**
     * アプリ内課金処理に利用される
     */
    public BillingHelper mBillingHelper;
    /**
     * データ更新時にくるくるを出すためのダイアログ
     */
    protected AppProgressDialog mAppProgressDialog;
    /**
     * くるくるを出すかどうか
     */
    private boolean isAppProgressDialogShow = true;

    /**
     * アプリ内課金情報を同期し、完了後に指定したコールバックを呼ぶ。
     * @param listener データ同期完了後のコールバック。
     * @param inAppSkus アプリ内アイテムのSKUリスト。
     * @param subSkus サブスクリプションのSKUリスト。
     */
    public void startSyncInventory(final BillingHelper.GetInventoryListener listener, List<String> inAppSkus, List<String> subSkus) {
        // A dialog is shown only when the flag allows it and the activity is not finishing. Each
        // call replaces the field with a new dialog instance.
        if(isAppProgressDialogShow) {
            if (!this.isFinishing()) {
                mAppProgressDialog = new AppProgressDialog(this);
                mAppProgressDialog.show();
            }
        }

        // The wrapper dismisses whatever dialog the field holds, which may be the one made in
        // onCreate that was never shown, and then passes success or failure to the caller.
        mBillingHelper.startSyncInventory(new BillingHelper.GetInventoryListener() {
            @Override
            public void onSuccess() {
                if(mAppProgressDialog != null) {
                    mAppProgressDialog.dismiss();
                }
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                if(mAppProgressDialog != null) {
                    mAppProgressDialog.dismiss();
                }
                listener.onFailure();
            }
        }, inAppSkus, subSkus);
    }

    /**
     * アイテム購入フローの開始
     * @param listener 購入後のコールバック。
     * @param sku 購入するアイテムのSKU
     * @param isSubscribe trueならサブスクリプションの購入、falseならアプリ内アイテムの購入。
     */
    public void startPurchaseFlow(final BillingHelper.PurchaseFlowListener listener, String sku, boolean isSubscribe) {
        // The purchase flow never shows a dialog itself; it only dismisses one already held in the
        // field. isSubscribe chooses between the subscription call and the in-app call.
        if(isSubscribe) {
            mBillingHelper.startSubPurchaseFlow(new BillingHelper.PurchaseFlowListener() {
                @Override
                public void onSuccess() {
                    if(mAppProgressDialog != null) {
                        mAppProgressDialog.dismiss();
                    }
                    listener.onSuccess();
                }

                @Override
                public void onFailure() {
                    if(mAppProgressDialog != null) {
                        mAppProgressDialog.dismiss();
                    }
                    listener.onFailure();
                }
            }, sku);
        } else {
            mBillingHelper.startPurchaseFlow(new BillingHelper.PurchaseFlowListener() {
                @Override
                public void onSuccess() {
                    if(mAppProgressDialog != null) {
                        mAppProgressDialog.dismiss();
                    }
                    listener.onSuccess();
                }

                @Override
                public void onFailure() {
                    if(mAppProgressDialog != null) {
                        mAppProgressDialog.dismiss();
                    }
                    listener.onFailure();
                }
            }, sku);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBillingHelper = new BillingHelper(this);
        mAppProgressDialog = new AppProgressDialog(this);
    }

    /**
     * This overload is not a lifecycle override, so subclasses must call it themselves. It does
     * not create a dialog, so mAppProgressDialog stays null until a sync with progress turned on
     * creates one.
     */
    protected void onCreate(Bundle savedInstanceState, boolean onProgress)
    {
        super.onCreate(savedInstanceState);
        mBillingHelper = new BillingHelper(this);
        isAppProgressDialogShow = onProgress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips teardown when the helper was never assigned.
        if(mBillingHelper != null) {
            mBillingHelper.tearDownBilling();
        }
    }
}

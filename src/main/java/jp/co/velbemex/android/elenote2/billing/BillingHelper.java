/*
 * Wraps a Google Play Billing client for one Activity and caches what it learns.
 * startSyncInventory connects on first use, loads product details for the given in-app and
 * subscription IDs, then loads the owned purchases of both types and acknowledges any that are
 * purchased but not yet acknowledged. startSyncInventory must succeed before startPurchaseFlow or
 * startSubPurchaseFlow can do anything but fail, because it sets mIsSetupFinished and fills
 * skuDetailsList. Purchase results come back through onPurchasesUpdated to the listener saved by
 * the last flow. isPurchased, getPrice and canPurchaseFlow answer from the cached lists, Realm
 * pack records and preference flags.
 */
package jp.co.velbemex.android.elenote2.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/**
 * Registered as the client's purchase listener in the constructor, so purchase updates for this
 * client arrive in onPurchasesUpdated.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * A Handler built without a Looper binds to the thread that constructs the helper, so
     * inventory success is posted back to that thread.
     */
    final Handler handler = new Handler();

    /**
     * Receives the outcome of startSyncInventory: onFailure when the connection or a
     * product-details query is not OK, onSuccess after both owned-purchase queries have answered.
     */
    public interface GetInventoryListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Receives the outcome of a launched purchase, decided only by the response code in
     * onPurchasesUpdated.
     */
    public interface PurchaseFlowListener {
        void onSuccess();

        void onFailure();
    }

    private BillingClient billingClient;
    /**
     * Set just before a flow is launched and never cleared, so any later purchase update also
     * reaches the same listener.
     */
    private PurchaseFlowListener purchaseFlowListener;

    private Activity mContext;

    private static final int REQUEST_CODE_PURCHASE_PREMIUM = 65535;

    private String mBillingPublicKey;
    /**
     * Replaced as a whole by finishPurchaseSync and appended to by onPurchasesUpdated;
     * isPurePurchased and isSubcanceled read only this list.
     */
    private List<Purchase> purchaseList = new ArrayList<>();
    /**
     * Holds the combined in-app and subscription details from the latest sync; prices and purchase
     * flows are looked up here by product ID.
     */
    private List<ProductDetails> skuDetailsList = new ArrayList<>();

    /**
     * Becomes true only after a successful connection in startSyncInventory; nothing in this class
     * sets it back to false.
     */
    private boolean mIsSetupFinished = false;


    public BillingHelper(Activity context) {
        mContext = context;

        // With pending purchases enabled, a purchase can arrive in the PENDING state, which
        // asknowledgePurchase and isPurePurchased both skip.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this).build();
    }

    /**
     * Called by the billing client when purchases are updated.
     * New purchases are added to the list and acknowledged, then the pending purchase flow listener is notified.
     * @param billingResult
     * @param list
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // The list can be null, and the flow listener below is still notified either way.
        if (list != null) {
            LogUtil.logDebug("onPurchaseUpdated list=" + list.toString() + " size=" + list.size() + " baseSize=" + purchaseList.size());
            // New entries are appended without removing earlier ones, so the same purchase can
            // appear more than once.
            purchaseList.addAll(list);
            // Runs over the whole cached list, not just the new entries; entries already
            // acknowledged are skipped by the check inside.
            asknowledgePurchase();
        }

        if (purchaseFlowListener != null) {
            // Only OK counts as success, so a user cancel or any error code goes to onFailure.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                purchaseFlowListener.onSuccess();
            } else {
                purchaseFlowListener.onFailure();
            }
        }
    }

    /**
     * Play refunds purchases that are not acknowledged in time, so each PURCHASED entry that is
     * still unacknowledged gets an acknowledge request. The response is ignored, so a failed
     * request is not retried here.
     */
    private void asknowledgePurchase() {
        for (Purchase purchase : purchaseList) {
            int state = purchase.getPurchaseState();
            if (state ==  Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        }
                    });
                }
            }

        }
    }

    /**
     * If not yet connected, it starts the connection and on OK calls itself again with the same
     * arguments, now taking the query branch. It queries in-app details first and, only if subList
     * has IDs, subscription details inside that callback. Both results then go to
     * finishPurchaseSync. A null list contributes no products.
     */
    public void startSyncInventory(final GetInventoryListener listener, final List<String> skuList, final List<String> subList) {
        if (mIsSetupFinished) {
            final ArrayList<QueryProductDetailsParams.Product> skuDetailList = new ArrayList<>();
            final ArrayList<QueryProductDetailsParams.Product> subDetailList = new ArrayList<>();
            if (skuList != null) {
                for (String sku : skuList) {
                    skuDetailList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
                }
            }
            if (subList != null) {
                for (String sku : subList) {
                    subDetailList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.SUBS).build());
                }
            }

            QueryProductDetailsParams.Builder skuQueryBuilder = QueryProductDetailsParams.newBuilder();
            skuQueryBuilder.setProductList(skuDetailList);
            // The in-app query is sent even when skuList is null or empty.
            billingClient.queryProductDetailsAsync(skuQueryBuilder.build(), new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> list) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        listener.onFailure();
                        return;
                    }

                    // sub
                    if (subList != null && !subList.isEmpty()) {
                        QueryProductDetailsParams.Builder subQueryBuilder = QueryProductDetailsParams.newBuilder();
                        subQueryBuilder.setProductList(subDetailList);
                        billingClient.queryProductDetailsAsync(subQueryBuilder.build(), new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> subDetailsList) {
                                if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    finishPurchaseSync(listener, list, subDetailsList);
                                } else {
                                    listener.onFailure();
                                }
                            }
                        });
                        // Returning here makes finishPurchaseSync run once, from the nested
                        // callback only.
                        return;
                    }

                    finishPurchaseSync(listener, list, new ArrayList());
                }
            });
        } else {
            // The disconnect callback is empty, so a dropped connection leaves mIsSetupFinished
            // true and nothing here reconnects.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        listener.onFailure();
                        return;
                    }
                    mIsSetupFinished = true;
                    // This re-entry happens once, because the flag set just above sends the call
                    // into the query branch.
                    startSyncInventory(listener, skuList, subList);
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    /**
     * Merges the two detail lists, skipping null or empty ones, into a fresh list that replaces
     * skuDetailsList. It then queries owned INAPP and SUBS purchases from a new thread. The query
     * that answers second stores the combined list, acknowledges it and posts onSuccess. For
     * example, 2 in-app purchases and 1 subscription give a purchaseList of 3.
     */
    private void finishPurchaseSync(final GetInventoryListener listener, List<ProductDetails> skusDetailsList, List<ProductDetails> subDetailsList) {
        ArrayList<ProductDetails> skuList = new ArrayList<>();
        if (skusDetailsList != null &&  !skusDetailsList.isEmpty()) {
            skuList.addAll(skusDetailsList);
        }
        if (subDetailsList != null &&  !subDetailsList.isEmpty()) {
            skuList.addAll(subDetailsList);
        }
        // Replaces rather than merges, so products missing from this sync drop out of price and
        // flow lookups.
        this.skuDetailsList = skuList;
        // Both flags are reset before the queries, so each sync waits for its own two answers.
        purchaseSyncInAppFinished = false;
        purchaseSyncSubFinished = false;

        new Thread() {
            @Override
            public void run() {
                final ArrayList<Purchase> allList = new ArrayList<>();
                // tearDownBilling sets the client to null; the thread then ends without calling
                // the listener.
                if (billingClient == null) {
                    return;
                }
                // in-app 受信

                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        // The response code is not checked, so the returned list is added whatever
                        // the result.
                        allList.addAll(list);
                        purchaseSyncInAppFinished = true;

                        // 両方完了していればGoｓ
                        if (purchaseSyncSubFinished) {
                            // allList collects both answers and becomes the cache only once both
                            // flags are true.
                            purchaseList = allList;
                            asknowledgePurchase();
                            // Posting through handler makes onSuccess run on the thread that
                            // constructed the helper.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess();
                                }
                            });
                        }
                    }
                });

                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        allList.addAll(list);
                        purchaseSyncSubFinished = true;

                        // 両方完了していればGoｓ
                        if (purchaseSyncInAppFinished) {
                            purchaseList = allList;
                            asknowledgePurchase();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess();
                                }
                            });
                        }
                    }

                });
            }
        }.start();
    }

    /**
     * Each flag marks one of the two owned-purchase queries in finishPurchaseSync as answered.
     */
    boolean purchaseSyncInAppFinished = false;
    boolean purchaseSyncSubFinished = false;

    /**
     * 購入履歴に含まれるかを判定するのみ。
     *
     * @param context
     * @param productId
     * @return true:購入済み false:未購入
     */
    public boolean isPurePurchased(Context context, String productId) {
        // Only cached purchases in the PURCHASED state count; PENDING ones return false.
        for (Purchase purchase : purchaseList) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the auto-renewing flag of the first cached purchase that contains productId,
     * whatever its state, so true means it still renews. It returns false when no purchase
     * matches.
     */
    public boolean isSubcanceled(Context context, String productId) {
        for (Purchase purchase : purchaseList) {
            if (purchase.getProducts().contains(productId)) {
                return purchase.isAutoRenewing();
            }
        }
        return false;
    }

    /**
     * 購入済み、無料化かを判定する
     * Realmも使う
     *
     * @param context
     * @param productId
     * @return true:購入済み false:未購入
     */
    public boolean isPurchased(Context context, String productId) {
        // Checks in order: special IDs, the purchase cache, Realm pack children, all-free packs,
        // then per-function preference flags. The first true answer wins.
        if ("default".equals(productId)) {
            return true;
        } else if (TextUtils.isEmpty(productId)) {
            // TextUtils.isEmpty is true for null as well, so a missing ID counts as purchased and
            // the later calls never see null.
            return true;
        } else if (productId.startsWith("free.")) {
            // おまかせパック無料化対応
            return true;
        }
        boolean isPurchased = isPurePurchased(context, productId);

        if (!isPurchased) {
            // おまかせパックの場合、パック子idが購入済み判定されたら購入済みとして動作させる
            // Realm使う
            Realm realm = RealmUtil.getInstance(context);
            // A PackChildData row whose purchased_id equals productId is enough; its own purchase
            // state is not checked.
            PackChildData child = realm.where(PackChildData.class).equalTo("purchased_id", productId).findFirst();
            isPurchased = (child != null);

            if (isPurchased == false) {
                // 全無料パックのいずれかが購入済みならtrue
                RealmResults<PackRealmData> packs = realm.where(PackRealmData.class).equalTo("isAllFree", true).findAll();
                for (PackRealmData pack : packs) {
                    if (isPurePurchased(context, pack.getPurchased_id())) {
                        isPurchased = true;
                        break;
                    }
                }
            }

            // Closed here only on the path that opened it, after both Realm queries.
            RealmUtil.close(realm);
        }

        // Only IDs containing the function prefix reach the preference flags. Five exact IDs each
        // map to one boolean key that defaults to false, so other IDs under the prefix stay
        // unpurchased. The flags are read through mContext, not the context argument.
        if (isPurchased == false && productId.indexOf("jp.co.velbemex.android.charis.inapp.func") != -1) {
            Realm realm = RealmUtil.getInstance(context);

            // 機能ごとの無料化フラグを確認
            if ("jp.co.velbemex.android.charis.inapp.func.backgroundimage".equals(productId)) {
                // 背景画像無料化対応
                isPurchased = PreferenceHelper.read(mContext, "isBackgroundFree", false);

            } else if ("jp.co.velbemex.android.charis.inapp.func.contacts".equals(productId)) {
                // 電話帳機能無料化対応
                isPurchased = PreferenceHelper.read(mContext, "isContactsFree", false);

            } else if ("jp.co.velbemex.android.charis.inapp.func.freesearch".equals(productId)) {
                // フリー入力検索無料化対応
                isPurchased =  PreferenceHelper.read(mContext, "isFreeSearchFree", false);

            } else if ("jp.co.velbemex.android.charis.inapp.func.multievent".equals(productId)) {
                // マルチイベント無料化対応
                isPurchased = PreferenceHelper.read(mContext, "isMultiFree", false);

            } else if ("jp.co.velbemex.android.charis.inapp.func.timetable".equals(productId)) {
                // タイムテーブル無料化対応
                isPurchased = PreferenceHelper.read(mContext, "isTimetableFree", false);
            }

            RealmUtil.close(realm);
        }

        return isPurchased;
    }

    /**
     * 取得済みの商品情報にないSKUの場合は空文字を返す
     * @param skuId
     * @return
     */
    public String getPrice(String skuId) {

        // Checks in order: free IDs, the purchased label, the formatted price from cached details,
        // then an empty string.
        if ("default".equals(skuId)) {
            return mContext.getString(R.string.text_price_free);

        } else if (TextUtils.isEmpty(skuId)) {
            // マーケットIDの設定がない場合、判定できないので無料化しておく
            return mContext.getString(R.string.text_price_free);

        } else if (skuId.startsWith("free.")) {
            // おまかせパック無料化対応
            return mContext.getString(R.string.text_price_free);
        }

        // 購入済みの場合は「購入済」を返す
        if (isPurchased(mContext, skuId)) {
            // Uses the full isPurchased rules, so products made free by Realm or preferences also
            // show the purchased label.
            return mContext.getString(R.string.text_purchased);
        }

        for (ProductDetails details : skuDetailsList) {
            if (skuId.equals(details.getProductId())) {
                if (details.getOneTimePurchaseOfferDetails() != null) {
                    return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                } else if (details.getSubscriptionOfferDetails() != null) {
                    // Subscriptions show the first pricing phase of the first offer; at least one
                    // offer and one phase are expected.
                    return details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                }
            }
        }
        // Also returned when no sync has loaded this product's details.
        return "";
    }

    /**
     * True only when the product is not purchased under the isPurchased rules and its details were
     * loaded by the last sync.
     */
    public boolean canPurchaseFlow(String skuId) {
        if (skuDetailsList == null) {
            return false;
        }
        if (isPurchased(mContext, skuId)) {
            return false;
        }
        for (ProductDetails details : skuDetailsList) {
            if (skuId.equals(details.getProductId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a finished setup and cached details for skuId, otherwise it reports onFailure at once.
     * Subscriptions are handed to startSubPurchaseFlow because they need an offer token. The
     * listener is stored before launch, and the result arrives later through onPurchasesUpdated.
     */
    public void startPurchaseFlow(PurchaseFlowListener listener, String skuId) {
        if (mIsSetupFinished) {
            ProductDetails productDetails = null;
            // There is no break, so if the ID appears twice the last match is used.
            for (ProductDetails details : skuDetailsList) {
                if (skuId.equals(details.getProductId())) {
                    productDetails = details;
                }
            }
            if (productDetails == null) {
                listener.onFailure();
                return;
            }
            if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
                startSubPurchaseFlow(listener, skuId);
                return;
            }
            purchaseFlowListener = listener;
            billingClient.launchBillingFlow(
                    mContext,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build())
                    ).build());
        } else {
            // not finished setup
            listener.onFailure();
        }
    }

    /**
     * Launches with the token of the first subscription offer. Callers must pass a subscription
     * ID, because in-app details return null from getSubscriptionOfferDetails.
     */
    public void startSubPurchaseFlow(PurchaseFlowListener listener, String skuId) {
        if (mIsSetupFinished) {
            ProductDetails productDetails = null;
            for (ProductDetails details : skuDetailsList) {
                if (skuId.equals(details.getProductId())) {
                    productDetails = details;
                }
            }
            if (productDetails == null) {
                listener.onFailure();
                return;
            }
            purchaseFlowListener = listener;
            billingClient.launchBillingFlow(
                    mContext,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(productDetails)
                                    .build())
                    ).build());
        } else {
            // not finished setup
            listener.onFailure();
        }
    }

    /**
     * Ends the connection and clears the client reference; a sync thread still to start checks for
     * null and exits.
     */
    public void tearDownBilling() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        billingClient = null;
    }

    /**
     * Returns the list the helper itself reads, which the next sync replaces rather than changes.
     */
    public List<ProductDetails> getSkuDetailsList() {
        return skuDetailsList;
    }

}

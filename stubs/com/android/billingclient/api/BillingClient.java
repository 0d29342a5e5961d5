// Stand-in for Play Billing's BillingClient (com.android.billingclient): no store here, so it answers unpaid.
// It answers each queried product id with plain product details (a neutral price), reports no purchases
// and ends every purchase flow with USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /** Test hook only (the app never sets it): purchases that queryPurchasesAsync(INAPP) reports. */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once and always reports OK, calling the listener on the spot, whereas Play
     * Billing connects asynchronously and can fail.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Makes up details for every queried id, whereas Play Billing returns only the products set up
     * for the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            list.add(new PlainProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        if (ProductType.INAPP.equals(params.productType)) {
            list.addAll(testPurchases);
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    /**
     * Shows no purchase screen: it reports USER_CANCELED to the purchases listener before
     * returning, whereas Play Billing opens the purchase UI and returns OK once it has been
     * launched.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED);
        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        }
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    /** Details of a queried product: its id and type and the price "100" (one-time, or one subscription offer). */
    private static final class PlainProductDetails extends ProductDetails {
        private final String id;
        private final String type;

        PlainProductDetails(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String getProductId() {
            return id;
        }

        @Override
        public String getProductType() {
            return type;
        }

        @Override
        public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
            return ProductType.INAPP.equals(type) ? () -> "100" : null;
        }

        @Override
        public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
            if (!ProductType.SUBS.equals(type)) {
                return null;
            }
            PricingPhase phase = () -> "100";
            PricingPhases phases = () -> List.of(phase);
            return List.of(new SubscriptionOfferDetails() {
                @Override
                public String getOfferToken() {
                    return "offer-" + id;
                }

                @Override
                public PricingPhases getPricingPhases() {
                    return phases;
                }
            });
        }
    }
}

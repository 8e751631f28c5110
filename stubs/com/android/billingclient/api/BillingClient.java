// Stand-in for Play Billing's BillingClient (not served): connects, answers product details for the ids asked, and answers every purchase flow unpaid unless a test made the next one paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers come on the main thread, as the real client delivers them. A purchase flow answers its
 * listener USER_CANCELED with no purchases; only {@link #makeNextPurchasePaid} (called by a test)
 * makes the next flow answer OK with one purchase of the flow's product.
 */
public class BillingClient {

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    // Order id and token of the next paid flow, set only by a test.
    private static String[] nextPaidPurchase;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, and no connection to Google Play is ever made.
        return new Builder();
    }

    /** Test-only: the next purchase flow is paid, with this order id and token. */
    public static synchronized void makeNextPurchasePaid(String orderId, String token) {
        nextPaidPurchase = new String[]{orderId, token};
    }

    private static synchronized String[] takeNextPaidPurchase() {
        String[] paid = nextPaidPurchase;
        nextPaidPurchase = null;
        return paid;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK and onBillingServiceDisconnected is never called, whereas Play
        // Billing can fail setup or drop the connection.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        String[] paid = takeNextPaidPurchase();
        if (paid == null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(paid[0], paid[1], System.currentTimeMillis(), Collections.singletonList(productId));
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // Any token, even null, is acknowledged OK; Play Billing sends it to Google Play, which
        // can refuse it.
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; in Play Billing it enables pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

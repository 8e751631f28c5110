// Stand-in for Play Billing's Purchase (not served): one purchase with its order id, token, time and products.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final List<String> products;

    Purchase(String orderId, String purchaseToken, long purchaseTime, List<String> products) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.products = products;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}

/*
 * Entry point after the billing library acknowledges a purchase: it picks one credit package by
 * product id and queues the matching verification request on a new Volley queue, posting to the
 * URL in the "satlink" intent extra.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;
import com.gardarel.boostlike.kredisatinalboost;

/**
 * When the billing callback reports success (code 0), posts the token-verification request
 * for the credit package contained in the purchase.
 */
public final class PurchaseResultHandler implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    /**
     * Activity that supplies the intent extras and the context for the request queue, and later
     * the database and messages.
     */
    public final kredisatinalboost activity;
    public final Purchase purchase;

    public PurchaseResultHandler(kredisatinalboost kredisatinalicon, Purchase purchase) {
        this.activity = kredisatinalicon;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        // Code 0 is BillingResponseCode.OK; any other result queues nothing.
        if (result.getResponseCode() == 0) {
            // Checks run 1000, then 500, then 250, and the first match wins; e.g. products
            // ["buy500kredi"] reaches the second branch. A product matching none sends no request.
            if (purchase.getProducts().contains("buy1000kredi") || purchase.getProducts().get(0).contains("buy1000kredi")) {
                com.android.volley.toolbox.Volley.newRequestQueue(activity).add(new Buy1000KrediRequest(this, activity.getIntent().getStringExtra("satlink"), new Purchase1000Handler(this), new EmptyCallback()));
            } else if (purchase.getProducts().contains("buy500kredi") || purchase.getProducts().get(0).contains("buy500kredi")) {
                com.android.volley.toolbox.Volley.newRequestQueue(activity).add(new Kredi500ProductRequest(this, activity.getIntent().getStringExtra("satlink"), new Buy500ResponseListener(this), new EmptyErrorListenerB()));
            } else if (purchase.getProducts().contains("buy250kredi") || purchase.getProducts().get(0).contains("buy250kredi")) {
                // EmptyErrorListenerD drops network errors, so a failed 250 verification leaves no
                // message.
                com.android.volley.toolbox.Volley.newRequestQueue(activity).add(new Kredi250ProductRequest(this, activity.getIntent().getStringExtra("satlink"), new PurchaseResponseListener(this), new EmptyErrorListenerD()));
            }
        }
    }
}

/*
 * Handles the Play Billing acknowledgement result for one purchase made from a kredisatinal
 * activity. When the acknowledgement succeeds, it works out which credit pack was bought and posts
 * it through Volley to the URL in the activity's satlink extra. Each pack is paired with its own
 * request class, response listener and error listener. The request classes read the purchase token
 * back from this handler's purchase field, so the handler is the state the server call shares.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;
import com.gardarel.boostlike.kredisatinal;

public final class PurchaseHandler implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final kredisatinal activity;
    public final Purchase purchase;

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        int responseCode = result.getResponseCode();
        // Response code 0 is BillingResponseCode.OK; any other result does nothing.
        if (responseCode == 0) {
            com.android.volley.Response.ErrorListener errorListener;
            // Packs are tested from largest to smallest, each by exact membership in the product
            // list or by a substring of the first product id, and the first match wins.
            if (!this.purchase.getProducts().contains("buy1000kredi") && !((String)this.purchase.getProducts().get(0)).contains("buy1000kredi")) {
                if (!this.purchase.getProducts().contains("buy500kredi") && !((String)this.purchase.getProducts().get(0)).contains("buy500kredi")) {
                    if (!this.purchase.getProducts().contains("buy250kredi") && !((String)this.purchase.getProducts().get(0)).contains("buy250kredi")) {
                        if (!this.purchase.getProducts().contains("buy100kredi") && !((String)this.purchase.getProducts().get(0)).contains("buy100kredi")) {
                            if (!this.purchase.getProducts().contains("buy50kredi") && !((String)this.purchase.getProducts().get(0)).contains("buy50kredi")) {
                                // A purchase matching none of the five product names is
                                // acknowledged but sends nothing to the server.
                                return;
                            }
                            // Each branch builds a new request queue from the activity and reads
                            // the sale URL from the satlink intent extra.
                            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity);
                            String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                            errorListener = new EmptyErrorListenerA();
                            requestQueue.add(new Buy50KrediRequest(this, saleUrl, new Purchase50Handler(this), errorListener));
                        } else {
                            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity);
                            String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                            errorListener = new EmptyErrorListenerE();
                            requestQueue.add(new KredisTokenRequest(this, saleUrl, new Purchase100Handler(this), errorListener));
                        }
                    } else {
                        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity);
                        String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                        errorListener = new EmptyErrorListenerA2();
                        requestQueue.add(new Buy250KrediRequest(this, saleUrl, new Purchase250Handler(this), errorListener));
                    }
                } else {
                    com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity);
                    String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                    errorListener = new EmptyErrorListenerB2();
                    requestQueue.add(new Kredi500TokenRequest(this, saleUrl, new Kredi500ResponseListener(this), errorListener));
                }
            } else {
                com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity);
                String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                errorListener = new SilentErrorCallback();
                // The 1000 pack uses Kredi1000ProductRequest, with Buy1000ResponseListener
                // handling the reply.
                requestQueue.add(new Kredi1000ProductRequest(this, saleUrl, new Buy1000ResponseListener(this), errorListener));
            }
        }
    }

    /**
     * Stores the activity and the purchase; both are final and are read later by the request and
     * response objects built in onAcknowledgePurchaseResponse.
     */
    public PurchaseHandler(kredisatinal activityRef, Purchase purchase) {
        super();
        this.activity = activityRef;
        this.purchase = purchase;
    }
}

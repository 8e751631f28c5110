package app.purchase;

import com.android.billingclient.api.Purchase;
import com.gardarel.boostlike.kredisatinalboost;

/**
 * When the billing callback reports success (code 0), posts the token-verification request
 * for the credit package contained in the purchase.
 */
public final class PurchaseResultHandler implements b2.e_2 {
    public final kredisatinalboost activity;
    public final Purchase purchase;

    public PurchaseResultHandler(kredisatinalboost kredisatinalicon, Purchase purchase) {
        this.activity = kredisatinalicon;
        this.purchase = purchase;
    }

    @Override
    public final void a(com.android.billingclient.api.c result) {
        if (result.a == 0) {
            if (purchase.b().contains("buy1000kredi") || purchase.b().get(0).contains("buy1000kredi")) {
                d2.k_2.a(activity).a(new Buy1000KrediRequest(this, activity.getIntent().getStringExtra("satlink"), new Purchase1000Handler(this), new EmptyCallback()));
            } else if (purchase.b().contains("buy500kredi") || purchase.b().get(0).contains("buy500kredi")) {
                d2.k_2.a(activity).a(new Kredi500ProductRequest(this, activity.getIntent().getStringExtra("satlink"), new Buy500ResponseListener(this), new EmptyErrorListenerB()));
            } else if (purchase.b().contains("buy250kredi") || purchase.b().get(0).contains("buy250kredi")) {
                d2.k_2.a(activity).a(new Kredi250ProductRequest(this, activity.getIntent().getStringExtra("satlink"), new PurchaseResponseListener(this), new EmptyErrorListenerD()));
            }
        }
    }
}

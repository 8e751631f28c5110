package app.purchase;

import com.android.billingclient.api.Purchase;
import com.gardarel.boostlike.kredisatinal;

public final class PurchaseHandler implements b2.e_2 {
    public final kredisatinal activity;
    public final Purchase purchase;

    @Override
    public final void a(com.android.billingclient.api.c result) {
        int responseCode = result.a;
        if (responseCode == 0) {
            c2.p_2.a_2 errorListener;
            if (!this.purchase.b().contains("buy1000kredi") && !((String)this.purchase.b().get(0)).contains("buy1000kredi")) {
                if (!this.purchase.b().contains("buy500kredi") && !((String)this.purchase.b().get(0)).contains("buy500kredi")) {
                    if (!this.purchase.b().contains("buy250kredi") && !((String)this.purchase.b().get(0)).contains("buy250kredi")) {
                        if (!this.purchase.b().contains("buy100kredi") && !((String)this.purchase.b().get(0)).contains("buy100kredi")) {
                            if (!this.purchase.b().contains("buy50kredi") && !((String)this.purchase.b().get(0)).contains("buy50kredi")) {
                                return;
                            }
                            c2.o_2 requestQueue = d2.k_2.a(this.activity);
                            String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                            errorListener = new Buy50ErrorListener();
                            requestQueue.a(new Buy50KrediRequest(this, saleUrl, new Purchase50Handler(this), errorListener));
                        } else {
                            c2.o_2 requestQueue = d2.k_2.a(this.activity);
                            String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                            errorListener = new Buy100ErrorListener();
                            requestQueue.a(new KredisTokenRequest(this, saleUrl, new Purchase100Handler(this), errorListener));
                        }
                    } else {
                        c2.o_2 requestQueue = d2.k_2.a(this.activity);
                        String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                        errorListener = new Buy250ErrorListener();
                        requestQueue.a(new Buy250KrediRequest(this, saleUrl, new Purchase250Handler(this), errorListener));
                    }
                } else {
                    c2.o_2 requestQueue = d2.k_2.a(this.activity);
                    String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                    errorListener = new Buy500ErrorListener();
                    requestQueue.a(new Kredi500TokenRequest(this, saleUrl, new Kredi500ResponseListener(this), errorListener));
                }
            } else {
                c2.o_2 requestQueue = d2.k_2.a(this.activity);
                String saleUrl = this.activity.getIntent().getStringExtra("satlink");
                errorListener = new Buy1000ErrorListener();
                requestQueue.a(new Kredi1000ProductRequest(this, saleUrl, new Buy1000ResponseListener(this), errorListener));
            }
        }
    }

    public PurchaseHandler(kredisatinal activityRef, Purchase purchase) {
        super();
        this.activity = activityRef;
        this.purchase = purchase;
    }
}

package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

public final class Buy500ResponseListener implements c2.p_2.b_2 {
    public final PurchaseResultHandler owner;

    public Buy500ResponseListener(PurchaseResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object o) {
        String response = (String) o;
        try {
            if (new JSONObject(response).getString("status").equals("true")) {
                d6.f_2 myRef1 = this.owner.activity.database.b("satis");
                satis satiss = new satis(String.valueOf(this.owner.purchase.a()), "buy500kredi",
                        owner.activity.getIntent().getStringExtra("tutar500"),
                        AppController.getInstance().uuid,
                        owner.activity.getIntent().getStringExtra("phonenumber"),
                        owner.purchase.c());
                myRef1.g().h(satiss).addOnCompleteListener(new CoinPurchaseListener(this));


            } else {
                Toast.makeText(owner.activity, owner.activity.orderErrorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Handles the server's verification reply for the 500-credit purchase. On a status of "true" it
 * pushes a satis record with the tutar500 amount to the top-level satis node. It then hands off to
 * CoinPurchaseListener, which reads the user and decides how the account is updated. Any other
 * status shows the order error message and leaves the database untouched.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

public final class Buy500ResponseListener implements com.android.volley.Response.Listener<String> {
    public final PurchaseResultHandler owner;

    public Buy500ResponseListener(PurchaseResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(String o) {
        String response = (String) o;
        try {
            // Only the exact string "true" counts as verified. A missing key ends up in the
            // JSONException handler.
            if (new JSONObject(response).getString("status").equals("true")) {
                com.google.firebase.database.DatabaseReference myRef1 = this.owner.activity.database.getReference("satis");
                satis satiss = new satis(String.valueOf(this.owner.purchase.getOrderId()), "buy500kredi",
                        owner.activity.getIntent().getStringExtra("tutar500"),
                        AppController.getInstance().label,
                        owner.activity.getIntent().getStringExtra("phonenumber"),
                        owner.purchase.getPurchaseTime());
                // The push gets a new unique key. CoinPurchaseListener runs when the write
                // finishes, whether or not it succeeded.
                myRef1.push().setValue(satiss).addOnCompleteListener(new CoinPurchaseListener(this));


            } else {
                Toast.makeText(owner.activity, owner.activity.orderErrorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Handles the server reply for the 50-credit purchase. On a "true" status it writes a buy50kredi
 * satis record, with the amount taken from the tutar50 extra, and passes completion to
 * SaleCompleteListener. Otherwise it shows the activity's order error message.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.kredisatinal;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase50Handler implements com.android.volley.Response.Listener<String> {
    public final PurchaseHandler host;

    public Purchase50Handler(PurchaseHandler cls) {
        this.host = cls;
    }

    @Override
    public final void onResponse(String obj) {
        try {
            // A malformed reply or a missing status key throws JSONException, which is printed and
            // ends handling without a toast.
            String status = new JSONObject((String) obj).getString("status");

            // Compared as text, so only the exact string "true" records the sale.
            if (status.equals("true")) {
                com.google.firebase.database.DatabaseReference orderReference = host.activity.database.getReference("satis");
                satis kredis = new satis(
                        String.valueOf(host.purchase.getOrderId()),
                        "buy50kredi",
                        host.activity.getIntent().getStringExtra("tutar50"),
                        AppController.getInstance().label,
                        host.activity.getIntent().getStringExtra("phonenumber"),
                        host.purchase.getPurchaseTime()
                );
                // Each success pushes a new child under a generated key, so a repeated reply
                // records the same order twice.
                orderReference.push().setValue(kredis)
                        .addOnCompleteListener(new SaleCompleteListener(this));
            } else {
                kredisatinal activity = host.activity;
                Toast.makeText(activity, activity.orderErrorMessage, 1).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}

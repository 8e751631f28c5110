/*
 * Handles the server reply for the 1000-credit purchase. A status of "true" pushes a satis record,
 * built from the purchase and the activity's intent extras, under the satis node and hands
 * completion to OrderCompleteListener. Any other status shows the activity's order error toast.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.kredisatinalboost;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase1000Handler implements com.android.volley.Response.Listener<String> {
    public final PurchaseResultHandler host;

    public Purchase1000Handler(PurchaseResultHandler cls) {
        this.host = cls;
    }

    @Override
    public final void onResponse(String obj) {

        try {
            // Invalid JSON or a missing status key throws JSONException, which is only printed, so
            // the user sees no toast.
            String status = new JSONObject((String) obj).getString("status");
            // Only the exact string "true" counts; "True" or "1" lead to the error toast.
            if (status.equals("true")) {
                com.google.firebase.database.DatabaseReference orderReference = host.activity.database.getReference("satis");
                satis kredis = new satis(
                        String.valueOf(host.purchase.getOrderId()),
                        "buy1000kredi",
                        host.activity.getIntent().getStringExtra("tutar1000"),
                        AppController.getInstance().label,
                        host.activity.getIntent().getStringExtra("phonenumber"),
                        host.purchase.getPurchaseTime()
                );
                // push() creates a child under a new generated key, so each successful reply adds
                // a separate record.
                orderReference.push().setValue(kredis)
                        .addOnCompleteListener(new OrderCompleteListener(this));
            } else {
                kredisatinalboost activity = host.activity;
                Toast.makeText(activity, activity.orderErrorMessage, 1).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

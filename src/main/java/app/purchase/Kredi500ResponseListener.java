/*
 * Bridges the verification reply to the database: a JSON reply with status "true" leads to a new
 * record under "satis", whose completion hands off to Kredi500OrderCompleteListener; any other
 * status shows orderErrorMessage.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the verification response for a 500-credit purchase: stores the sale under "satis"
 * when the status is "true", otherwise shows the error message.
 */
public final class Kredi500ResponseListener implements com.android.volley.Response.Listener<String> {
    public final PurchaseHandler owner;

    public Kredi500ResponseListener(PurchaseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // The reply must be a JSON object with a string "status"; malformed JSON or a missing
            // key throws JSONException, which is only printed, so the user sees nothing.
            if (new JSONObject((String) response).getString("status").equals("true")) {
                // The record holds the order id, product id, the "tutar500" and "phonenumber"
                // intent extras, the user label and the purchase time; push() gives it a fresh
                // key.
                owner.activity.database.getReference("satis").push().setValue(new satis(String.valueOf(owner.purchase.getOrderId()), "buy500kredi", owner.activity.getIntent().getStringExtra("tutar500"), AppController.getInstance().label, owner.activity.getIntent().getStringExtra("phonenumber"), owner.purchase.getPurchaseTime())).addOnCompleteListener(new Kredi500OrderCompleteListener(this));
                // Returning here skips the error toast.
                return;
            }
            Toast.makeText(owner.activity, owner.activity.orderErrorMessage, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

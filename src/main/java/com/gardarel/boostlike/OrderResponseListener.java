/*
 * Volley's success callback for the order request. The spinner is hidden only on the error path,
 * because the success path hands over to PurchaseListener.
 */
package com.gardarel.boostlike;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

// The order panel's answer to the order: with an order id the user is read once and PurchaseListener
// charges the coins and saves the order; an error answer shows the screen's order error message
public final class OrderResponseListener implements Response.Listener<String> {
    public final siparis activity;

    public OrderResponseListener(siparis activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Only the presence of an "order" key is checked; its value is left to
            // PurchaseListener, which reaches this listener and its activity.
            if (new JSONObject(response).has("order")) {
                this.activity.db.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new PurchaseListener(this));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.spinKitView.setVisibility(View.INVISIBLE);
        Toast.makeText(this.activity, this.activity.errorinorder, Toast.LENGTH_LONG).show();
    }
}

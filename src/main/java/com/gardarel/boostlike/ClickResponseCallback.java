/*
 * Handles the server's time reply after a reward click. It parses milliseconds_since_epoch and
 * stores it as the current user's now value. It then reads that user's record once and passes the
 * parsed JSON to UserClickListener for the limit checks.
 */
package com.gardarel.boostlike;

import com.android.volley.Response;

import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickResponseCallback
        implements Response.Listener<String> {
    public final RewardClickListener rewardClickListener;

    public ClickResponseCallback(RewardClickListener rewardClickListener) {
        this.rewardClickListener = rewardClickListener;
    }

    @Override
    public final void onResponse(String o) {
        String res = (String) o;
        try {
            JSONObject response = new JSONObject(res);
            // A missing key throws JSONException and a non-numeric value throws
            // NumberFormatException, both before anything is written.
            Long.parseLong(response.getString("milliseconds_since_epoch"));
            DatabaseReference ref = this.rewardClickListener.activity.database.getReference("users" + "/" + AppController.getInstance().label);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("/now", Long.parseLong(response.getString("milliseconds_since_epoch")));
            ref.updateChildren(hashMap);

            DatabaseReference referance = this.rewardClickListener.activity.database.getReference("users");
            // The second read starts after updateChildren is issued, so the record it sees may or
            // may not include the new now value.
            referance.child(AppController.getInstance().label).addListenerForSingleValueEvent(new UserClickListener(this, response));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

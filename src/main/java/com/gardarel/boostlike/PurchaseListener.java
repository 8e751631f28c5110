/*
 * Runs once per user snapshot and gets every order input from the OrderResponseListener's
 * activity, through its intent extras and public fields. It first writes the coin deduction in one
 * update. When category is "1" and satilan is "Takipçi", that update also stores the lk text. It
 * then sends a GET to reklink, whose JSON time becomes the timestamp of two identical Order
 * records. Separately, a one-second timer hides the spinner and sends a second reklink request
 * that only triggers the toast. The timer then finishes the activity with RESULT_OK without
 * waiting for either request.
 */
package com.gardarel.boostlike;

import util.FirebaseHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// Charges the order's cost to the user's coins by membership tier, reads the time from reklink,
// saves the order under the user and in userorders, then returns a result and finishes
public final class PurchaseListener implements ValueEventListener {
    /**
     * Supplies the activity whose extras, fields and database instance every step reads; assigned
     * once in the constructor.
     */
    public final OrderResponseListener owner;

    public PurchaseListener(OrderResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // An absent user node makes this callback do nothing at all: no charge, no request, no
        // timer, and the activity stays open.
        if (snapshot.exists()) {
            User user = snapshot.getValue(User.class);
            // Only a user whose userdurum is exactly "1" continues; any other value throws out of
            // the callback before any coins or orders are written.
            if (!user.getUserdurum().equals("1")) {
                throw new RuntimeException("This is a crash");
            }
            DatabaseReference userRef = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, this.owner.activity.db);
            HashMap<String, Object> updates = new HashMap<>();
            // The lk text is added only when both conditions hold, and it goes into the same
            // update map as the coin change, so both land in one write.
            if (this.owner.activity.category.equals("1") && FirebaseHelper.extraEquals(this.owner.activity, "satilan", "Takipçi")) {
                updates.put("/instaaccount", this.owner.activity.lk.getText().toString());
            }
            // The unit count is quan3 + 1, so quan3 0 means one unit. Starter pays the plain
            // minkredi: minkredi "200" with quan3 2 deducts 600 coins. A missing or non-numeric
            // minkredi throws NumberFormatException here.
            if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Starter")) {
                updates.put("/coincount", user.getCoincount() - (Integer.parseInt(this.owner.activity.getIntent().getStringExtra("minkredi")) * (this.owner.activity.quan3 + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Bronze")) {
                // Bronze, Silver, Gold and Platinum pass 95, 93, 88 and 85 with minkredi to
                // extraTimes, then divide by 100 and multiply by the unit count. An unmatched
                // userderece adds no coincount entry, so the balance is left as it was.
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraTimes(this.owner.activity, "minkredi", 95) / 100) * (this.owner.activity.quan3 + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Silver")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraTimes(this.owner.activity, "minkredi", 93) / 100) * (this.owner.activity.quan3 + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Gold")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraTimes(this.owner.activity, "minkredi", 88) / 100) * (this.owner.activity.quan3 + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Platinum")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraTimes(this.owner.activity, "minkredi", 85) / 100) * (this.owner.activity.quan3 + 1)));
            }
            // The write is sent before the reklink request. If that request fails, NoOpCallback
            // ignores it, and the coins stay deducted with no order saved.
            userRef.updateChildren(updates);
            // Method 0 is a Volley GET. The body must be JSON whose milliseconds_since_epoch
            // string parses as a long. A JSONException is only printed, and a
            // NumberFormatException is not caught in this block; in either case no order is
            // written.
            Volley.newRequestQueue(this.owner.activity).add(new StringRequest(0, this.owner.activity.getIntent().getStringExtra("reklink"), new Response.Listener() {
                public void onResponse(Object obj) {
                    try {
                        long orderTime = Long.parseLong(new JSONObject((String) obj).getString("milliseconds_since_epoch"));
                        DatabaseReference users = PurchaseListener.this.owner.activity.db.getReference("users");
                        // Both amount fields are quan3 * minadet + minadet, i.e. (quan3 + 1) *
                        // minadet: minadet "100" with quan3 2 gives "300". The price field is
                        // (quan3 + 1) * minkredi taken straight from the extra, with no tier
                        // multiplier. The status starts as "Pending".
                        Order order = new Order(orderTime, PurchaseListener.this.owner.activity.getIntent().getStringExtra("satilan"), PurchaseListener.this.owner.activity.category, String.valueOf((PurchaseListener.this.owner.activity.quan3 * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "0", String.valueOf((PurchaseListener.this.owner.activity.quan3 * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "Pending", String.valueOf((PurchaseListener.this.owner.activity.quan3 + 1) * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minkredi"))), "x", PurchaseListener.this.owner.activity.getIntent().getStringExtra("url"), PurchaseListener.this.owner.activity.getIntent().getStringExtra("key"), "status", PurchaseListener.this.owner.activity.links, AppController.getInstance().label, PurchaseListener.this.owner.activity.getIntent().getStringExtra("phonenumber"), "0");
                        // Stored under users/<label>/userorders with a key generated by push.
                        users.child(AppController.getInstance().label).child("userorders").push().setValue(order);
                        DatabaseReference userOrders = PurchaseListener.this.owner.activity.db.getReference("userorders");
                        // Identical arguments, so this is a second copy stored at the top-level
                        // userorders node. Each push gets its own key, and the two records carry
                        // no reference to each other.
                        Order order1 = new Order(orderTime, PurchaseListener.this.owner.activity.getIntent().getStringExtra("satilan"), PurchaseListener.this.owner.activity.category, String.valueOf((PurchaseListener.this.owner.activity.quan3 * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "0", String.valueOf((PurchaseListener.this.owner.activity.quan3 * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "Pending", String.valueOf((PurchaseListener.this.owner.activity.quan3 + 1) * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minkredi"))), "x", PurchaseListener.this.owner.activity.getIntent().getStringExtra("url"), PurchaseListener.this.owner.activity.getIntent().getStringExtra("key"), "status", PurchaseListener.this.owner.activity.links, AppController.getInstance().label, PurchaseListener.this.owner.activity.getIntent().getStringExtra("phonenumber"), "0");
                        userOrders.push().setValue(order1);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }, new NoOpCallback()));
            // One-second, single-interval timer whose onTick is empty, so only onFinish acts. It
            // starts right away, whether or not the first request has answered.
            new CountDownTimer(1000, 1000) {
                public void onFinish() {
                    PurchaseListener.this.owner.activity.spinKitView.setVisibility(View.INVISIBLE);
                    // The parsed time is thrown away; parsing only gates the toast, which appears
                    // only when the body parses, and any exception from showOrderToast is logged
                    // instead of propagating.
                    Volley.newRequestQueue(PurchaseListener.this.owner.activity).add(new StringRequest(0, PurchaseListener.this.owner.activity.getIntent().getStringExtra("reklink"), new Response.Listener() {
                        public void onResponse(Object obj) {
                            try {
                                Long.parseLong(new JSONObject((String) obj).getString("milliseconds_since_epoch"));
                                try {
                                    PurchaseListener.this.owner.activity.showOrderToast();
                                } catch (Exception e) {
                                    Log.d("exception", String.valueOf(e));
                                }
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }, new NoOpRetryCallback()));
                    // The result is set and the activity finishes right after this request is
                    // queued, so its response, and any toast, may arrive after finish.
                    Intent resultIntent = new Intent();
                    PurchaseListener.this.owner.activity.setResult(Activity.RESULT_OK, resultIntent);
                    PurchaseListener.this.owner.activity.finish();
                }

                public void onTick(long l) {
                }
            }.start();
        }
    }
}

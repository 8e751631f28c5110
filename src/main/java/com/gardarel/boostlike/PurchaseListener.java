package com.gardarel.boostlike;

import util.FirebaseHelper;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import volley.Response;

import toolbox.StringRequest;
import toolbox.Volley;

import database.DataSnapshot;
import database.DatabaseError;
import database.DatabaseReference;
import database.ValueEventListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// Charges the order's cost to the user's coins by membership tier, reads the time from reklink,
// saves the order under the user and in userorders, then returns a result and finishes
public final class PurchaseListener implements ValueEventListener {
    public final BuyClickListener owner;

    public PurchaseListener(BuyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(DatabaseError error) {
    }

    @Override
    public final void b(DataSnapshot snapshot) {
        if (snapshot.a()) {
            User user = snapshot.c(User.class);
            if (!user.getUserdurum().equals("1")) {
                throw new RuntimeException("This is a crash");
            }
            DatabaseReference createReference = FirebaseHelper.reference(FirebaseHelper.path("users/"), AppController.getInstance().label, this.owner.activity.db);
            HashMap<String, Object> updates = new HashMap<>();
            if (this.owner.activity.category.equals("1") && FirebaseHelper.extraEquals(this.owner.activity, "satilan", "Takipçi")) {
                updates.put("/instaaccount", this.owner.activity.linkInput.getText().toString());
            }
            if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Starter")) {
                updates.put("/coincount", user.getCoincount() - (Integer.parseInt(this.owner.activity.getIntent().getStringExtra("minkredi")) * (this.owner.activity.extraQuantity + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Bronze")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraInt(this.owner.activity, "minkredi", 95) / 100) * (this.owner.activity.extraQuantity + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Silver")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraInt(this.owner.activity, "minkredi", 93) / 100) * (this.owner.activity.extraQuantity + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Gold")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraInt(this.owner.activity, "minkredi", 88) / 100) * (this.owner.activity.extraQuantity + 1)));
            } else if (FirebaseHelper.extraEquals(this.owner.activity, "userderece", "Platinum")) {
                updates.put("/coincount", user.getCoincount() - ((FirebaseHelper.extraInt(this.owner.activity, "minkredi", 85) / 100) * (this.owner.activity.extraQuantity + 1)));
            }
            createReference.i(updates);
            Volley.a(this.owner.activity).a(new StringRequest(0, this.owner.activity.getIntent().getStringExtra("reklink"), new Response.Listener() {
                public void a(Object obj) {
                    try {
                        long parseLong = Long.parseLong(new JSONObject((String) obj).getString("milliseconds_since_epoch"));
                        DatabaseReference users = PurchaseListener.this.owner.activity.db.b("users");
                        Order order = new Order(parseLong, PurchaseListener.this.owner.activity.getIntent().getStringExtra("satilan"), PurchaseListener.this.owner.activity.category, String.valueOf((PurchaseListener.this.owner.activity.extraQuantity * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "0", String.valueOf((PurchaseListener.this.owner.activity.extraQuantity * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "Pending", String.valueOf((PurchaseListener.this.owner.activity.extraQuantity + 1) * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minkredi"))), "x", PurchaseListener.this.owner.activity.getIntent().getStringExtra("url"), PurchaseListener.this.owner.activity.getIntent().getStringExtra("key"), "status", PurchaseListener.this.owner.activity.pendingLink, AppController.getInstance().label, PurchaseListener.this.owner.activity.getIntent().getStringExtra("phonenumber"), "0");
                        users.e(AppController.getInstance().label).e("userorders").g().h(order);
                        DatabaseReference userOrders = PurchaseListener.this.owner.activity.db.b("userorders");
                        Order order1 = new Order(parseLong, PurchaseListener.this.owner.activity.getIntent().getStringExtra("satilan"), PurchaseListener.this.owner.activity.category, String.valueOf((PurchaseListener.this.owner.activity.extraQuantity * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "0", String.valueOf((PurchaseListener.this.owner.activity.extraQuantity * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))) + Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minadet"))), "Pending", String.valueOf((PurchaseListener.this.owner.activity.extraQuantity + 1) * Integer.parseInt(PurchaseListener.this.owner.activity.getIntent().getStringExtra("minkredi"))), "x", PurchaseListener.this.owner.activity.getIntent().getStringExtra("url"), PurchaseListener.this.owner.activity.getIntent().getStringExtra("key"), "status", PurchaseListener.this.owner.activity.pendingLink, AppController.getInstance().label, PurchaseListener.this.owner.activity.getIntent().getStringExtra("phonenumber"), "0");
                        userOrders.g().h(order1);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }, new NoOpCallback()));
            new CountDownTimer(1000, 1000) {
                public void onFinish() {
                    PurchaseListener.this.owner.activity.loadingView.setVisibility(4);
                    Volley.a(PurchaseListener.this.owner.activity).a(new StringRequest(0, PurchaseListener.this.owner.activity.getIntent().getStringExtra("reklink"), new Response.Listener() {
                        public void a(Object obj) {
                            try {
                                Long.parseLong(new JSONObject((String) obj).getString("milliseconds_since_epoch"));
                                try {
                                    PurchaseListener.this.owner.activity.showReceivedToast();
                                } catch (Exception e) {
                                    Log.d("exception", String.valueOf(e));
                                }
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }, new NoOpRetryCallback()));
                    Intent resultIntent = new Intent();
                    PurchaseListener.this.owner.activity.setResult(-1, resultIntent);
                    PurchaseListener.this.owner.activity.finish();
                }

                public void onTick(long l) {
                }
            }.start();
        }
    }
}

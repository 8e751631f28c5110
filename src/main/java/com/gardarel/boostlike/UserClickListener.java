/*
 * Decides from the user's stored record and the server time whether a reward click may go ahead.
 * It first formats the time left in the one-hour window into remainingTimeText. It then checks, in
 * order, the lifetime limit (reklimit, default 1000), the hourly count (hourlimit, default 5) and
 * whether an hour has passed since lastclicktime. Only when all three pass does it hide avi and
 * request reklink again, with ClickResponseListener taking the reply. When the lifetime limit is
 * reached, it reads the others node and may launch the credit purchase screen.
 */
package com.gardarel.boostlike;

import android.content.Intent;
import android.widget.Toast;

import app.purchase.ClickResponseListener;
import app.purchase.EmptyErrorListenerC;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserClickListener implements ValueEventListener {
    /**
     * Its RewardClickListener gives access to the activity whose fields, views and launch intent
     * are read and updated here.
     */
    public final ClickResponseCallback parentCallback;
    /**
     * The server reply. milliseconds_since_epoch is parsed again at each use instead of being kept
     * in a local.
     */
    public final JSONObject response;

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // If the user node is missing, nothing further happens, and avi keeps whatever visibility
        // it had.
        if (snapshot.exists()) {
            User user = snapshot.getValue(User.class);
            long lastclicktime = user.getLastclicktime();
            try {
                // res is the time left in the hour: 3600000 minus the time since the last click.
                // Example: server time 10,000,000 and lastclicktime 7,000,000 give 3,600,000 -
                // 3,000,000 = 600,000 ms, which is ten minutes. res turns negative once more than
                // an hour has passed.
                long res = 3600000L - (Long.parseLong(response.getString("milliseconds_since_epoch")) - lastclicktime);
                // With under a minute left, only seconds are formatted, with sr_text. Otherwise
                // minutes and leftover seconds are formatted with lr_text. Example: res 125,000
                // gives 2 minutes and 125 - 120 = 5 seconds.
                if (3600000L - (Long.parseLong(response.getString("milliseconds_since_epoch")) - lastclicktime) < 60000L) {
                    parentCallback.rewardClickListener.activity.remainingTimeText = String.format(parentCallback.rewardClickListener.activity.sr_text,
                            TimeUnit.MILLISECONDS.toSeconds(res) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(res)));
                } else {
                    parentCallback.rewardClickListener.activity.remainingTimeText = String.format(parentCallback.rewardClickListener.activity.lr_text,
                            TimeUnit.MILLISECONDS.toMinutes(res),
                            TimeUnit.MILLISECONDS.toSeconds(res) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(res)));
                }

                // The lifetime limit comes from the reklimit extra, 1000 if absent. A total at or
                // above it takes the else branch at the bottom.
                if (user.getTotalclickcount() < parentCallback.rewardClickListener.activity.getIntent().getLongExtra("reklimit", 1000L)) {
                    // The hourly limit comes from hourlimit, 5 if absent. At or above it, the
                    // hourly-limit toast shows the remaining time.
                    if (user.getClickcount() < parentCallback.rewardClickListener.activity.getIntent().getLongExtra("hourlimit", 5L)) {
                        // A negative remaining time means more than 3,600,000 ms have passed since
                        // lastclicktime, so the click proceeds with a new GET to reklink.
                        if (3600000L - (Long.parseLong(response.getString("milliseconds_since_epoch")) - lastclicktime) < 0L) {
                            // 4 is View.INVISIBLE, which hides the loading indicator before the
                            // next request.
                            parentCallback.rewardClickListener.activity.avi.setVisibility(4);
                            Volley.newRequestQueue(parentCallback.rewardClickListener.activity).add(new StringRequest(0,
                                    parentCallback.rewardClickListener.activity.getIntent().getStringExtra("reklink"),
                                    new ClickResponseListener(parentCallback.rewardClickListener.activity), new EmptyErrorListenerC()));
                        } else {
                            // Still inside the hour: the toast joins hourlylimit_text1 with the
                            // remaining-time text formatted above.
                            parentCallback.rewardClickListener.activity.avi.setVisibility(4);
                            Toast.makeText(parentCallback.rewardClickListener.activity, parentCallback.rewardClickListener.activity.hourlylimit_text1 + parentCallback.rewardClickListener.activity.remainingTimeText, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        parentCallback.rewardClickListener.activity.avi.setVisibility(4);
                        Toast.makeText(parentCallback.rewardClickListener.activity, parentCallback.rewardClickListener.activity.hourlylimit_text1 + parentCallback.rewardClickListener.activity.remainingTimeText, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Lifetime limit reached: after adlimit_text is shown, the flow turns to
                    // offering credits.
                    parentCallback.rewardClickListener.activity.avi.setVisibility(4);
                    Toast.makeText(parentCallback.rewardClickListener.activity, parentCallback.rewardClickListener.activity.adlimit_text, Toast.LENGTH_LONG).show();
                    // Reads the others node once for the sale settings and prices used below.
                    parentCallback.rewardClickListener.activity.database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public final void onCancelled(DatabaseError databaseError) {

                        }

                        @Override
                        public final void onDataChange(DataSnapshot snapshot) {
                            final Others others = snapshot.getValue(Others.class);
                            // Credits are offered only when kredisatisi is "1"; any other value
                            // shows the servisortatamamlandi toast instead.
                            if (others.getKredisatisi().equals("1")) {
                                // Reads the user record again, so the userdurum check and the
                                // extras use data fetched at this point.
                                parentCallback.rewardClickListener.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public final void onCancelled(DatabaseError databaseError) {

                                    }

                                    @Override
                                    public final void onDataChange(DataSnapshot snapshot) {
                                        if (snapshot.exists()) {
                                            User user = snapshot.getValue(User.class);
                                            // Only users whose userdurum is "1" get the purchase
                                            // screen; for any other value nothing further happens.
                                            if (user.getUserdurum().equals("1")) {
                                                Intent intent = new Intent(parentCallback.rewardClickListener.activity, kredisatinal.class);
                                                intent.putExtra("satlink", others.getSatlink());
                                                intent.putExtra("nerden", "anamenü");
                                                // The kampanya values are stored as strings and
                                                // parsed to long here, so a non-numeric value throws
                                                // NumberFormatException inside this callback.
                                                intent.putExtra("kampanya50", Long.parseLong(others.getKampanya50()));
                                                intent.putExtra("kampanya100", Long.parseLong(others.getKampanya100()));
                                                intent.putExtra("kampanya250", Long.parseLong(others.getKampanya250()));
                                                intent.putExtra("kampanya500", Long.parseLong(others.getKampanya500()));
                                                intent.putExtra("kampanya1000", Long.parseLong(others.getKampanya1000()));
                                                intent.putExtra("tutar50", others.getTutar50());
                                                intent.putExtra("tutar100", others.getTutar100());
                                                intent.putExtra("tutar250", others.getTutar250());
                                                intent.putExtra("tutar500", others.getTutar500());
                                                intent.putExtra("tutar1000", others.getTutar1000());
                                                intent.putExtra("durum50", others.getDurum50());
                                                intent.putExtra("durum100", others.getDurum100());
                                                intent.putExtra("durum250", others.getDurum250());
                                                intent.putExtra("durum500", others.getDurum500());
                                                intent.putExtra("durum1000", others.getDurum1000());
                                                // The gift extras are copied from this activity's
                                                // own launch intent, not from the user record.
                                                intent.putExtra("gift50", parentCallback.rewardClickListener.activity.getIntent().getStringExtra("gift50"));
                                                intent.putExtra("gift100", parentCallback.rewardClickListener.activity.getIntent().getStringExtra("gift100"));
                                                intent.putExtra("gift250", parentCallback.rewardClickListener.activity.getIntent().getStringExtra("gift250"));
                                                intent.putExtra("gift500", parentCallback.rewardClickListener.activity.getIntent().getStringExtra("gift500"));
                                                intent.putExtra("gift1000", parentCallback.rewardClickListener.activity.getIntent().getStringExtra("gift1000"));
                                                intent.putExtra("totalordervalue", user.getTotalordervalue());
                                                intent.putExtra("userderece", user.getUserderece());
                                                intent.putExtra("hediyedurum", others.getHediyedurum());
                                                intent.putExtra("phonenumber", user.getPhonenumber());
                                                intent.putExtra("gpacontroller", others.getGpacontroller());
                                                // The result returns through the activity's
                                                // creditslauncher.
                                                parentCallback.rewardClickListener.activity.creditslauncher.launch(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(parentCallback.rewardClickListener.activity, parentCallback.rewardClickListener.activity.servisortatamamlandi, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancelled reads are ignored.
     */
    @Override
    public final void onCancelled(DatabaseError databaseError) {

    }

    /**
     * ClickResponseCallback creates this with itself and the parsed server reply.
     */
    public UserClickListener(ClickResponseCallback clickResponseCallback, JSONObject jSONObject) {
        parentCallback = clickResponseCallback;
        response = jSONObject;
    }
}

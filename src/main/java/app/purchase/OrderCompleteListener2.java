/*
 * Second stage of the 250-credit flow, started by PurchaseResponseListener once its "satis" write
 * completes. It reads users/<label> once and then chains database writes, each started only in the
 * completion callback of the previous one, ending in a toast and finishAfterDelay on the crediting
 * path. The purchase and activity are reached through owner.owner, the PurchaseResultHandler.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import util.FirebaseHelper;

/**
 * Runs once the 250-credit sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user and 280 coins are credited.
 */
public final class OrderCompleteListener2 implements OnCompleteListener<Void> {
    public final PurchaseResponseListener owner;

    public OrderCompleteListener2(PurchaseResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // The task result is not checked, so this read runs whether or not the earlier write
        // succeeded; addListenerForSingleValueEvent delivers one snapshot and then detaches.
        owner.owner.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public final void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                    // With no user record nothing further happens.
                    if (dataSnapshot.exists()) {
                        User user = dataSnapshot.getValue(User.class);
                        // An account whose userdurum is not "1" throws RuntimeException from
                        // inside the callback, so no write follows.
                        if (!user.getUserdurum().equals("1")) {
                            throw new RuntimeException("This is a crash");
                        }
                        // Both conditions must hold to flag: an order id like "GPA.1234" or a
                        // gpacontroller extra of "1" skips this branch and goes to crediting.
                        if (!String.valueOf(owner.owner.purchase.getOrderId()).startsWith("GPA") && !owner.owner.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                            com.google.firebase.database.FirebaseDatabase database = owner.owner.activity.database;
                            com.google.firebase.database.DatabaseReference ref = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, database);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // Flagging sets coincount to -1 and both useronay and userdurum to
                            // "0", alongside the order id and time.
                            hashMap.put("/coincount", -1);
                            hashMap.put("/lastorder", String.valueOf(owner.owner.purchase.getOrderId()));
                            hashMap.put("/lastordertime", owner.owner.purchase.getPurchaseTime());
                            hashMap.put("/useronay", "0");
                            hashMap.put("/userdurum", "0");
                            ref.updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public final void onComplete(Task<Void> task) {
                                    // Only after the flag write completes is a further sale record
                                    // pushed under the top-level "satis".
                                    com.google.firebase.database.DatabaseReference ref2 = owner.owner.activity.database.getReference("satis");
                                    satis satis = new satis(String.valueOf(owner.owner.purchase.getOrderId()), "buy250kredi", owner.owner.activity.getIntent().getStringExtra("tutar250"), AppController.getInstance().label, owner.owner.activity.getIntent().getStringExtra("phonenumber"), owner.owner.purchase.getPurchaseTime());
                                    ref2.push().setValue(satis);
                                }
                            });
                            // Returning keeps a flagged order from reaching the credit path below.
                            return;
                        }
                        // The crediting path first stores the sale under users/<label>/satis.
                        com.google.firebase.database.DatabaseReference ref3 = owner.owner.activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString());
                        satis satis2 = new satis(String.valueOf(owner.owner.purchase.getOrderId()), "buy250kredi", owner.owner.activity.getIntent().getStringExtra("tutar250"), AppController.getInstance().label, owner.owner.activity.getIntent().getStringExtra("phonenumber"), owner.owner.purchase.getPurchaseTime());
                        ref3.push().setValue(satis2).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                com.google.firebase.database.FirebaseDatabase database = owner.owner.activity.database;
                                com.google.firebase.database.DatabaseReference ref = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, database);
                                HashMap<String, Object> hashMap = new HashMap<>();
                                // Totals come from the snapshot read at the start: coincount 100
                                // and totalordervalue 500 become 380 and 750, so the 250 package
                                // adds 280 coins.
                                hashMap.put("/coincount", user.getCoincount() + 280L);
                                hashMap.put("/lastorder", String.valueOf(owner.owner.purchase.getOrderId()));
                                hashMap.put("/lastordertime", owner.owner.purchase.getPurchaseTime());
                                hashMap.put("/totalordervalue", user.getTotalordervalue() + 250L);
                                ref.updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        // Toast and finishAfterDelay run only after the credit
                                        // update completes, so the screen stays open until the
                                        // balance is written.
                                        String message = owner.owner.activity.coins250Message;
                                        Toast.makeText(owner.owner.activity, message, Toast.LENGTH_LONG).show();
                                        owner.owner.activity.finishAfterDelay();
                                    }
                                });
                            }
                        });
                    }
                }

                // A cancelled read is ignored.
                @Override
                public final void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                }
            });
    }
}

/*
 * Continues the 500-credit purchase after Buy500ResponseListener has pushed its sale record. It
 * reads users/<label> once and throws if userdurum is not "1". Otherwise one of two paths runs,
 * chosen by the order id prefix and the gpacontroller extra. One path sets coincount to -1, sets
 * useronay and userdurum to "0", and then pushes another top-level satis record. The other path
 * pushes a satis record under users/<label>/satis, then adds 575 coins and 500 to totalordervalue,
 * and finally shows a message and calls finishAfterDelay. Each step starts only in the completion
 * callback of the previous write.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class CoinPurchaseListener implements OnCompleteListener<Void> {
    public final Buy500ResponseListener parent;

    public CoinPurchaseListener(Buy500ResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // The task result is not examined, so this read runs whether or not the sale push
        // succeeded.
        com.google.firebase.database.DatabaseReference lastUserRef = this.parent.owner.activity.database.getReference("users");
        com.google.firebase.database.ValueEventListener thisUserListener = new com.google.firebase.database.ValueEventListener() {
            @Override
            public final void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    User user = dataSnapshot.getValue(User.class);
                    if (!user.getUserdurum().equals("1")) {
                        // Throwing here stops the callback before any write for a user whose
                        // userdurum is not "1".
                        throw new RuntimeException("This is a crash");
                    }
                    // The first path runs only when both conditions hold: the order id does not
                    // start with "GPA" and gpacontroller is not "1". If either fails, the
                    // crediting path below runs.
                    if (!String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.getOrderId()).startsWith("GPA") && !CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                        com.google.firebase.database.FirebaseDatabase database = CoinPurchaseListener.this.parent.owner.activity.database;
                        com.google.firebase.database.DatabaseReference myRef = util.FirebaseHelper.reference(util.FirebaseHelper.newPath("users/"),
                                AppController.getInstance().label,
                                database);
                        HashMap<String, Object> postValues = new HashMap<>();
                        // This sets the stored value to -1; it does not subtract one.
                        postValues.put("/coincount", -1);
                        postValues.put("/lastorder", String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.getOrderId()));
                        postValues.put("/lastordertime", CoinPurchaseListener.this.parent.owner.purchase.getPurchaseTime());
                        postValues.put("/useronay", "0");
                        postValues.put("/userdurum", "0");
                        myRef.updateChildren(postValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                // Written only after the account update completes. This adds
                                // another entry to the top-level satis node alongside the one
                                // Buy500ResponseListener already pushed.
                                com.google.firebase.database.DatabaseReference myRef1 = CoinPurchaseListener.this.parent.owner.activity.database.getReference("satis");
                                satis satiss = new satis(String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.getOrderId()), "buy500kredi",
                                        CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("tutar500"),
                                        AppController.getInstance().label,
                                        CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("phonenumber"),
                                        CoinPurchaseListener.this.parent.owner.purchase.getPurchaseTime());
                                myRef1.push().setValue(satiss);
                            }
                        });
                    } else {
                        // This sale is kept under the user's own node, at users/<label>/satis, not
                        // the top-level satis node.
                        com.google.firebase.database.DatabaseReference myRef1 = CoinPurchaseListener.this.parent.owner.activity.database.getReference(util.FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString());
                        satis satiss = new satis(String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.getOrderId()), "buy500kredi",
                                CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("tutar500"),
                                AppController.getInstance().label,
                                CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("phonenumber"),
                                CoinPurchaseListener.this.parent.owner.purchase.getPurchaseTime());
                        myRef1.push().setValue(satiss).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                com.google.firebase.database.FirebaseDatabase database = CoinPurchaseListener.this.parent.owner.activity.database;
                                com.google.firebase.database.DatabaseReference myRef = util.FirebaseHelper.reference(util.FirebaseHelper.newPath("users/"),
                                        AppController.getInstance().label,
                                        database);
                                HashMap<String, Object> postValues = new HashMap<>();
                                // The values come from the snapshot captured when the node was
                                // read: coincount 100 becomes 675 and totalordervalue 1000 becomes
                                // 1500. Changes made after the read are overwritten.
                                postValues.put("/coincount", (user.getCoincount() + 575L));
                                postValues.put("/lastorder", String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.getOrderId()));
                                postValues.put("/lastordertime", CoinPurchaseListener.this.parent.owner.purchase.getPurchaseTime());
                                postValues.put("/totalordervalue", (user.getTotalordervalue() + 500L));
                                myRef.updateChildren(postValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        // Runs after the credit update completes, so the message
                                        // and finishAfterDelay follow the write.
                                        Toast.makeText(CoinPurchaseListener.this.parent.owner.activity,
                                                CoinPurchaseListener.this.parent.owner.activity.coins500Message,
                                                Toast.LENGTH_LONG).show();
                                        CoinPurchaseListener.this.parent.owner.activity.finishAfterDelay();

                                    }
                                });
                            }
                        });
                    }
                }
            }
            @Override
            public final void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        lastUserRef.child(AppController.getInstance().label).addListenerForSingleValueEvent(thisUserListener);
    }
}

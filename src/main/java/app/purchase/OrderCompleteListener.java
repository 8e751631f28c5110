/*
 * Runs after a 1000-credit purchase step completes. It reads the current user's record under
 * users/<label> once, then either credits or locks the account depending on the order id. On the
 * credit path it first pushes a satis sale record under the user's own node, then adds 1200 coins
 * and 1000 to the total order value, and finally shows a toast and starts the activity's delayed
 * finish. On the lock path it first overwrites the user's fields and only then pushes a sale
 * record to the top-level satis node. Each write starts in the previous write's completion
 * listener, so the steps run strictly in order.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import util.FirebaseHelper;

import java.util.HashMap;

public final class OrderCompleteListener implements OnCompleteListener<Void> {
    public final Purchase1000Handler owner;
    public OrderCompleteListener(Purchase1000Handler purchase1000Handler) {
        super();
        this.owner = purchase1000Handler;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // This points at the users node; the current label's child is read at the end of
        // onComplete.
        com.google.firebase.database.DatabaseReference reference = owner.host.activity.database.getReference("users");
        com.google.firebase.database.ValueEventListener buy1000Callback = new com.google.firebase.database.ValueEventListener() {

            @Override
            public final void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // A missing user node ends the callback with no writes and no message.
                if (dataSnapshot.exists()) {
                    final User user = dataSnapshot.getValue(User.class);
                    // Any userdurum other than "1" throws a RuntimeException from the database
                    // callback, so nothing below runs for that user.
                    if (!(user.getUserdurum()).equals("1")) {
                        throw new RuntimeException("This is a crash");
                    }

                    // An order id without the "GPA" prefix, unless the controller flag is set, locks the account
                    if (!String.valueOf(owner.host.purchase.getOrderId()).startsWith("GPA") && !owner.host.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                        com.google.firebase.database.FirebaseDatabase firebaseDatabase = owner.host.activity.database;
                        com.google.firebase.database.DatabaseReference usersRef = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, firebaseDatabase);
                        HashMap<String, Object> updateMap = new HashMap<>();
                        // The coin count is set to -1 and useronay and userdurum to "0" in one
                        // updateChildren call, and the order id and time are recorded alongside.
                        updateMap.put("/coincount", -1);
                        updateMap.put("/lastorder", String.valueOf(owner.host.purchase.getOrderId()));
                        updateMap.put("/lastordertime", owner.host.purchase.getPurchaseTime());
                        updateMap.put("/useronay", "0");
                        updateMap.put("/userdurum", "0");
                        usersRef.updateChildren(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {

                            @Override
                            public final void onComplete(Task<Void> task) {
                                // The sale is logged to the top-level satis node only after the
                                // user update completes, whatever its result.
                                com.google.firebase.database.DatabaseReference satisRef = owner.host.activity.database.getReference("satis");
                                satis satisData = new satis(
                                        String.valueOf(owner.host.purchase.getOrderId()),
                                        "buy1000kredi",
                                        owner.host.activity.getIntent().getStringExtra("tutar1000"),
                                        AppController.getInstance().label,
                                        owner.host.activity.getIntent().getStringExtra("phonenumber"),
                                        owner.host.purchase.getPurchaseTime()
                                );

                                // push creates a new unique child key, so each purchase adds a
                                // record and does not replace an earlier one.
                                com.google.firebase.database.DatabaseReference ref = satisRef.push();
                                ref.setValue(satisData);
                            }
                        });
                    } else {
                        // On this branch the sale record goes under users/<label>/satis instead of
                        // the top-level node.
                        com.google.firebase.database.DatabaseReference satisRef = owner.host.activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString());
                        satis satisData = new satis(
                                String.valueOf(owner.host.purchase.getOrderId()),
                                "buy1000kredi",
                                owner.host.activity.getIntent().getStringExtra("tutar1000"),
                                AppController.getInstance().label,
                                owner.host.activity.getIntent().getStringExtra("phonenumber"),
                                owner.host.purchase.getPurchaseTime()
                        );
                        satisRef.push().setValue(satisData).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                com.google.firebase.database.FirebaseDatabase firebaseDatabase = owner.host.activity.database;
                                com.google.firebase.database.DatabaseReference usersRef = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, firebaseDatabase);
                                HashMap<String, Object> updateMap = new HashMap<>();
                                // The new totals come from the snapshot read at the start, so a
                                // stored count of 300 is written as 1500; a change made elsewhere
                                // between that read and this write is overwritten.
                                updateMap.put("/coincount", user.getCoincount() + 1200L);
                                updateMap.put("/lastorder", String.valueOf(owner.host.purchase.getOrderId()));
                                updateMap.put("/lastordertime", owner.host.purchase.getPurchaseTime());
                                // The total order value grows by 1000 while the coin count grows
                                // by 1200.
                                updateMap.put("/totalordervalue", user.getTotalordervalue() + 1000L);
                                usersRef.updateChildren(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        // The toast and delayed finish run after the update
                                        // completes, since the task result is not checked.
                                        Toast.makeText(owner.host.activity, owner.host.activity.coins1000Message, 1).show();
                                        owner.host.activity.finishAfterDelay();
                                    }
                                });
                            }
                        });
                    }
                }
            }

            // A cancelled read is ignored, so the purchase is neither credited nor logged.
            @Override
            public final void onCancelled(com.google.firebase.database.DatabaseError databaseError) { }
        };

        // addListenerForSingleValueEvent delivers one snapshot and then detaches, so the branch
        // logic above runs once per completion.
        reference.child(AppController.getInstance().label).addListenerForSingleValueEvent(buy1000Callback);
    }
}

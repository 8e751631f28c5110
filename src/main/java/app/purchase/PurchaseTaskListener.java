package app.purchase;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.kredisatinal;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import util.FirebaseHelper;

/**
 * Runs once the 250-coin sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user, the coins (250 plus kampanya250) and the order total are credited, and the
 * hidden progress bar animates within the rank range of the new total before the screen closes.
 */
public final class PurchaseTaskListener implements OnCompleteListener<Void> {
    public final Purchase250Handler holder;

    public PurchaseTaskListener(Purchase250Handler holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        holder.host.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new DataListener(this));
    }

    public static final class DataListener implements ValueEventListener {
        public final PurchaseTaskListener owner;

        public DataListener(PurchaseTaskListener owner) {
            this.owner = owner;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                if (!user.getUserdurum().equals("1")) {
                    throw new RuntimeException("This is a crash");
                }
                final kredisatinal activity = owner.holder.host.activity;
                Purchase purchase = owner.holder.host.purchase;
                final satis sale = new satis(String.valueOf(purchase.getOrderId()), "buy250kredi", activity.getIntent().getStringExtra("tutar250"), AppController.getInstance().label, activity.getIntent().getStringExtra("phonenumber"), purchase.getPurchaseTime());
                if (!String.valueOf(purchase.getOrderId()).startsWith("GPA") && !activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("/coincount", -1);
                    hashMap.put("/lastorder", String.valueOf(purchase.getOrderId()));
                    hashMap.put("/lastordertime", purchase.getPurchaseTime());
                    hashMap.put("/useronay", "0");
                    hashMap.put("/userdurum", "0");
                    FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, activity.database).updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public final void onComplete(Task<Void> task) {
                            activity.database.getReference("satis").push().setValue(sale);
                        }
                    });
                    return;
                }
                activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString()).push().setValue(sale).addOnCompleteListener(new UpdateListener(this, user));
            }
        }

        @Override
        public final void onCancelled(DatabaseError databaseError) {
        }

        public static final class UpdateListener implements OnCompleteListener<Void> {
            public final DataListener middle;
            public final User user;
            public final long coins;
            public final long total;

            public UpdateListener(DataListener middle, User user) {
                this.middle = middle;
                this.user = user;
                this.coins = 250L + middle.owner.holder.host.activity.getIntent().getLongExtra("kampanya250", 0);
                this.total = user.getTotalordervalue() + 250L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                Purchase purchase = middle.owner.holder.host.purchase;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("/coincount", user.getCoincount() + coins);
                hashMap.put("/lastorder", String.valueOf(purchase.getOrderId()));
                hashMap.put("/lastordertime", purchase.getPurchaseTime());
                hashMap.put("/totalordervalue", total);
                OnCompleteListener<Void> rankCallback;
                if (total < 10000) {
                    rankCallback = new PurchaseScreenCallbackC(this);
                } else if (total < 25000) {
                    rankCallback = new PurchaseScreenCallbackE(this);
                } else if (total < 50000) {
                    rankCallback = new PurchaseScreenCallbackG(this);
                } else {
                    rankCallback = new PurchaseScreenCallbackG2(this);
                }
                FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, middle.owner.holder.host.activity.database).updateChildren(hashMap).addOnCompleteListener(rankCallback);
            }

            // The credit message, then the hidden progress bar fills the new total within its rank range.
            public final void showCredit(int max, long progress, AnimateHorizontalProgressBar.AnimateProgressListener listener) {
                kredisatinal activity = middle.owner.holder.host.activity;
                Toast.makeText(activity, activity.creditPrefix + coins + activity.creditSuffix, Toast.LENGTH_LONG).show();
                activity.hiddenProgressBar.setAnimateProgressListener(listener);
                activity.hiddenProgressBar.setMax(max);
                activity.hiddenProgressBar.setAnimDuration(1500);
                activity.hiddenProgressBar.setProgressWithAnim((int) progress);
            }

            public static final class PurchaseScreenCallbackC implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackC(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    outer.showCredit(10000, outer.total, new ProgressFinishHandlerA(this));
                }
            }

            public static final class PurchaseScreenCallbackE implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackE(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    outer.showCredit(15000, outer.total - 10000, new ProgressFinishHandlerB(this));
                }
            }

            public static final class PurchaseScreenCallbackG implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackG(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    outer.showCredit(25000, outer.total - 25000, new ProgressFinishHandlerC(this));
                }
            }

            public static final class PurchaseScreenCallbackG2 implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackG2(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    if (outer.total < 100000) {
                        outer.showCredit(50000, outer.total - 50000, new ProgressFinishHandlerD(this));
                    } else {
                        outer.showCredit(1000000, outer.total - 100000, new ProgressFinishHandlerD(this));
                    }
                }
            }
        }
    }
}

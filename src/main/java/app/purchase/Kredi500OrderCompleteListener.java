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
 * Runs once the 500-coin sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user, the coins (500 plus kampanya500) and the order total are credited, and the
 * hidden progress bar animates within the rank range of the new total before the screen closes.
 */
public final class Kredi500OrderCompleteListener implements OnCompleteListener<Void> {
    public final Kredi500ResponseListener owner;

    public Kredi500OrderCompleteListener(Kredi500ResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        owner.owner.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new DataListener(this));
    }

    public static final class DataListener implements ValueEventListener {
        public final Kredi500OrderCompleteListener outer0;

        public DataListener(Kredi500OrderCompleteListener outer0) {
            this.outer0 = outer0;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                if (!user.getUserdurum().equals("1")) {
                    throw new RuntimeException("This is a crash");
                }
                final kredisatinal activity = outer0.owner.owner.activity;
                Purchase purchase = outer0.owner.owner.purchase;
                final satis sale = new satis(String.valueOf(purchase.getOrderId()), "buy500kredi", activity.getIntent().getStringExtra("tutar500"), AppController.getInstance().label, activity.getIntent().getStringExtra("phonenumber"), purchase.getPurchaseTime());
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
            public final DataListener outer1;
            public final User user;
            public final long coins;
            public final long total;

            public UpdateListener(DataListener outer1, User user) {
                this.outer1 = outer1;
                this.user = user;
                this.coins = 500L + outer1.outer0.owner.owner.activity.getIntent().getLongExtra("kampanya500", 0);
                this.total = user.getTotalordervalue() + 500L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                Purchase purchase = outer1.outer0.owner.owner.purchase;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("/coincount", user.getCoincount() + coins);
                hashMap.put("/lastorder", String.valueOf(purchase.getOrderId()));
                hashMap.put("/lastordertime", purchase.getPurchaseTime());
                hashMap.put("/totalordervalue", total);
                OnCompleteListener<Void> rankCallback;
                if (total < 10000) {
                    rankCallback = new FirstCallback(this);
                } else if (total < 25000) {
                    rankCallback = new SecondCallback(this);
                } else if (total < 50000) {
                    rankCallback = new ThirdCallback(this);
                } else {
                    rankCallback = new FourthCallback(this);
                }
                FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, outer1.outer0.owner.owner.activity.database).updateChildren(hashMap).addOnCompleteListener(rankCallback);
            }

            // The credit message, then the hidden progress bar fills the new total within its rank range.
            public final void showCredit(int max, long progress, AnimateHorizontalProgressBar.AnimateProgressListener listener) {
                kredisatinal activity = outer1.outer0.owner.owner.activity;
                Toast.makeText(activity, activity.creditPrefix + coins + activity.creditSuffix, Toast.LENGTH_LONG).show();
                activity.hiddenProgressBar.setAnimateProgressListener(listener);
                activity.hiddenProgressBar.setMax(max);
                activity.hiddenProgressBar.setAnimDuration(1500);
                activity.hiddenProgressBar.setProgressWithAnim((int) progress);
            }

            public static final class FirstCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public FirstCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    outer2.showCredit(10000, outer2.total, new ProgressFinishListenerA(this));
                }
            }

            public static final class SecondCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public SecondCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    outer2.showCredit(15000, outer2.total - 10000, new ProgressFinishListenerB(this));
                }
            }

            public static final class ThirdCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public ThirdCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    outer2.showCredit(25000, outer2.total - 25000, new ProgressFinishListenerD(this));
                }
            }

            public static final class FourthCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public FourthCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    if (outer2.total < 100000) {
                        outer2.showCredit(50000, outer2.total - 50000, new ProgressFinishListenerE(this));
                    } else {
                        outer2.showCredit(1000000, outer2.total - 100000, new ProgressFinishListenerE(this));
                    }
                }
            }
        }
    }
}

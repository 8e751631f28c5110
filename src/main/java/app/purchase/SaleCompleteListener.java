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
 * Runs once the 50-coin sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user, the coins (50 plus kampanya50) and the order total are credited, and the
 * hidden progress bar animates within the rank range of the new total before the screen closes.
 */
public final class SaleCompleteListener implements OnCompleteListener<Void> {
    public final Purchase50Handler handler;

    public SaleCompleteListener(Purchase50Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        handler.host.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new SaveCallback(this));
    }

    public static final class SaveCallback implements ValueEventListener {
        public final SaleCompleteListener root;

        public SaveCallback(SaleCompleteListener root) {
            this.root = root;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                if (!user.getUserdurum().equals("1")) {
                    throw new RuntimeException("This is a crash");
                }
                final kredisatinal activity = root.handler.host.activity;
                Purchase purchase = root.handler.host.purchase;
                final satis sale = new satis(String.valueOf(purchase.getOrderId()), "buy50kredi", activity.getIntent().getStringExtra("tutar50"), AppController.getInstance().label, activity.getIntent().getStringExtra("phonenumber"), purchase.getPurchaseTime());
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
                activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString()).push().setValue(sale).addOnCompleteListener(new UpdateCallback(this, user));
            }
        }

        @Override
        public final void onCancelled(DatabaseError databaseError) {
        }

        public static final class UpdateCallback implements OnCompleteListener<Void> {
            public final SaveCallback upper;
            public final User user;
            public final long coins;
            public final long total;

            public UpdateCallback(SaveCallback upper, User user) {
                this.upper = upper;
                this.user = user;
                this.coins = 50L + upper.root.handler.host.activity.getIntent().getLongExtra("kampanya50", 0);
                this.total = user.getTotalordervalue() + 50L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                Purchase purchase = upper.root.handler.host.purchase;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("/coincount", user.getCoincount() + coins);
                hashMap.put("/lastorder", String.valueOf(purchase.getOrderId()));
                hashMap.put("/lastordertime", purchase.getPurchaseTime());
                hashMap.put("/totalordervalue", total);
                OnCompleteListener<Void> rankCallback;
                if (total < 10000) {
                    rankCallback = new ProgressStep1(this);
                } else if (total < 25000) {
                    rankCallback = new ProgressStep2(this);
                } else if (total < 50000) {
                    rankCallback = new ProgressStep3(this);
                } else {
                    rankCallback = new ProgressCallback(this);
                }
                FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, upper.root.handler.host.activity.database).updateChildren(hashMap).addOnCompleteListener(rankCallback);
            }

            // The credit message, then the hidden progress bar fills the new total within its rank range.
            public final void showCredit(int max, long progress, AnimateHorizontalProgressBar.AnimateProgressListener listener) {
                kredisatinal activity = upper.root.handler.host.activity;
                Toast.makeText(activity, activity.creditPrefix + coins + activity.creditSuffix, Toast.LENGTH_LONG).show();
                activity.hiddenProgressBar.setAnimateProgressListener(listener);
                activity.hiddenProgressBar.setMax(max);
                activity.hiddenProgressBar.setAnimDuration(1500);
                activity.hiddenProgressBar.setProgressWithAnim((int) progress);
            }

            public static final class ProgressStep1 implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressStep1(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    middle.showCredit(10000, middle.total, new ProgressEndListener(this));
                }
            }

            public static final class ProgressStep2 implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressStep2(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    middle.showCredit(15000, middle.total - 10000, new ProgressEndListener2(this));
                }
            }

            public static final class ProgressStep3 implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressStep3(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    middle.showCredit(25000, middle.total - 25000, new ProgressEndListener3(this));
                }
            }

            public static final class ProgressCallback implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressCallback(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    if (middle.total < 100000) {
                        middle.showCredit(50000, middle.total - 50000, new ProgressEndListener4(this));
                    } else {
                        middle.showCredit(1000000, middle.total - 100000, new ProgressEndListener4(this));
                    }
                }
            }
        }
    }
}

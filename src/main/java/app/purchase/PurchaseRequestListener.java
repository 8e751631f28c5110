/*
 * Chains Firebase callbacks for the 100-coin package. The user node is read once, and the order is
 * either flagged by CoinSale.sale or its sale pushed under the user. Unlike the other packages,
 * the coins are credited first, and only in ResultListener is the rank step chosen from the total.
 * That step is a one-second CountDownTimer whose finish starts the bar animation with its own
 * ProgressFinishListener. Each nested class reaches the activity and purchase through owner.host.
 */
package app.purchase;

import android.os.CountDownTimer;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.kredisatinal;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import util.FirebaseHelper;

/**
 * Runs once the 100-coin sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user, the coins (100 plus kampanya100) and the order total are credited, and after
 * a second the hidden progress bar animates within the rank range of the new total before the
 * screen closes.
 */
public final class PurchaseRequestListener implements OnCompleteListener<Void> {
    public final Purchase100Handler owner;

    public PurchaseRequestListener(Purchase100Handler owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // A one-shot read, so this listener fires once for this sale.
        owner.host.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new DataListener(this));
    }

    public static final class DataListener implements ValueEventListener {
        public final PurchaseRequestListener outer0;

        public DataListener(PurchaseRequestListener outer0) {
            this.outer0 = outer0;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            // With no user node the chain ends, and no sale entry or credit is written.
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                kredisatinal activity = outer0.owner.host.activity;
                // A null result means the order was flagged and already recorded in "satis", so
                // the chain stops.
                satis sale = CoinSale.sale(user, activity, outer0.owner.host.purchase, "100");
                if (sale != null) {
                    // The sale is pushed under a new key in the user's satis list before any coins
                    // move.
                    activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString()).push().setValue(sale).addOnCompleteListener(new UpdateListener(this, user));
                }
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
                // With no kampanya100 extra, 100 coins are credited; with kampanya100 of 50, 150
                // coins.
                this.coins = 100L + outer1.outer0.owner.host.activity.getIntent().getLongExtra("kampanya100", 0);
                // Only the base 100 counts toward the total that picks the rank.
                this.total = user.getTotalordervalue() + 100L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                // ResultListener is passed as the rank step, so the toast and timer start only
                // after the credit update finishes.
                CoinSale.credit(outer1.outer0.owner.host.activity, outer1.outer0.owner.host.purchase, user, coins, total, new ResultListener(this));
            }

            public static final class ResultListener implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public ResultListener(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer2.outer1.outer0.owner.host.activity;
                    // The toast appears at once, about a second before the bar starts to move.
                    CoinSale.showCredit(activity, outer2.coins);
                    // For example, 9950 plus 100 gives 10050, so SecondCallback runs and the bar
                    // shows 50 of 15000. Totals of 50000 or more take FourthCallback.
                    if (outer2.total < 10000) {
                        new FirstCallback(this).start();
                    } else if (outer2.total < 25000) {
                        new SecondCallback(this).start();
                    } else if (outer2.total < 50000) {
                        new ThirdCallback(this).start();
                    } else {
                        new FourthCallback(this).start();
                    }
                }

                public static final class FirstCallback extends CountDownTimer {
                    public final ResultListener outer3;

                    public FirstCallback(ResultListener outer3) {
                        // A duration and interval of 1000 ms make this a one-second delay; onTick
                        // does nothing, so only onFinish matters.
                        super(1000, 1000);
                        this.outer3 = outer3;
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public final void onFinish() {
                        // Once the second has passed, the bar animates within the total's range
                        // and ProgressFinishListenerC gets its finish.
                        CoinSale.animate(outer3.outer2.outer1.outer0.owner.host.activity, outer3.outer2.total, new ProgressFinishListenerC(this));
                    }
                }

                public static final class SecondCallback extends CountDownTimer {
                    public final ResultListener outer3;

                    public SecondCallback(ResultListener outer3) {
                        // The same one-second delay as FirstCallback, ending in
                        // ProgressFinishListenerF.
                        super(1000, 1000);
                        this.outer3 = outer3;
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public final void onFinish() {
                        CoinSale.animate(outer3.outer2.outer1.outer0.owner.host.activity, outer3.outer2.total, new ProgressFinishListenerF(this));
                    }
                }

                public static final class ThirdCallback extends CountDownTimer {
                    public final ResultListener outer3;

                    public ThirdCallback(ResultListener outer3) {
                        // The same one-second delay, ending in ProgressFinishListenerG.
                        super(1000, 1000);
                        this.outer3 = outer3;
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public final void onFinish() {
                        CoinSale.animate(outer3.outer2.outer1.outer0.owner.host.activity, outer3.outer2.total, new ProgressFinishListenerG(this));
                    }
                }

                public static final class FourthCallback extends CountDownTimer {
                    public final ResultListener outer3;

                    public FourthCallback(ResultListener outer3) {
                        // The same one-second delay, ending in ProgressFinishListenerH.
                        super(1000, 1000);
                        this.outer3 = outer3;
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public final void onFinish() {
                        CoinSale.animate(outer3.outer2.outer1.outer0.owner.host.activity, outer3.outer2.total, new ProgressFinishListenerH(this));
                    }
                }
            }
        }
    }
}

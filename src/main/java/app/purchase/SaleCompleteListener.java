/*
 * A chain of Firebase callbacks in which each nested class holds the one that created it.
 * SaleCompleteListener reads the user record once. SaveCallback builds the sale through
 * CoinSale.sale and pushes it under that user's satis list. UpdateCallback then picks a progress
 * step by the new order total and hands it to CoinSale.credit. The chosen step shows the credited
 * coins and starts the bar animation. Each stage is started only from the completion of the stage
 * before it, so the steps always run in this order.
 */
package app.purchase;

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
 * Runs once the 50-coin sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user, the coins (50 plus kampanya50) and the order total are credited, and the
 * hidden progress bar animates within the rank range of the new total before the screen closes.
 */
public final class SaleCompleteListener implements OnCompleteListener<Void> {
    /**
     * Every nested callback reaches the activity, its database and the purchase through this
     * handler's host.
     */
    public final Purchase50Handler handler;

    public SaleCompleteListener(Purchase50Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Reads users/<label> a single time, so later changes to the record do not call
        // SaveCallback again.
        handler.host.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new SaveCallback(this));
    }

    public static final class SaveCallback implements ValueEventListener {
        public final SaleCompleteListener root;

        public SaveCallback(SaleCompleteListener root) {
            this.root = root;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            // A missing user record ends the chain here: nothing is stored or credited.
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                kredisatinal activity = root.handler.host.activity;
                satis sale = CoinSale.sale(user, activity, root.handler.host.purchase, "50");
                // A null result from CoinSale.sale also ends the chain without any write.
                if (sale != null) {
                    // push() adds a child with a generated key, so each sale becomes its own entry
                    // instead of replacing the last one; the user read above is passed on to
                    // UpdateCallback.
                    activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString()).push().setValue(sale).addOnCompleteListener(new UpdateCallback(this, user));
                }
            }
        }

        @Override
        public final void onCancelled(DatabaseError databaseError) {
        }

        public static final class UpdateCallback implements OnCompleteListener<Void> {
            public final SaveCallback upper;
            public final User user;
            /**
             * Computed once from the intent extra, which is 0 when absent: with kampanya50 at 10
             * the user is credited 50 + 10 = 60.
             */
            public final long coins;
            /**
             * Taken from the record read before the sale was written, so a total of 12000 becomes
             * 12050.
             */
            public final long total;

            public UpdateCallback(SaveCallback upper, User user) {
                this.upper = upper;
                this.user = user;
                this.coins = 50L + upper.root.handler.host.activity.getIntent().getLongExtra("kampanya50", 0);
                this.total = user.getTotalordervalue() + 50L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                OnCompleteListener<Void> rankStep;
                // The new total picks the step: below 10000, below 25000, below 50000, or 50000
                // and above; 12050 takes the second branch and uses ProgressStep2.
                if (total < 10000) {
                    rankStep = new ProgressStep1(this);
                } else if (total < 25000) {
                    rankStep = new ProgressStep2(this);
                } else if (total < 50000) {
                    rankStep = new ProgressStep3(this);
                } else {
                    rankStep = new ProgressCallback(this);
                }
                // The step is handed to CoinSale.credit as an OnCompleteListener; nothing in this
                // class calls it directly.
                CoinSale.credit(upper.root.handler.host.activity, upper.root.handler.host.purchase, user, coins, total, rankStep);
            }

            /**
             * The four step classes differ only in the end listener they give CoinSale.animate;
             * each one first shows the credited coins and then animates towards the new total.
             */
            public static final class ProgressStep1 implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressStep1(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = middle.upper.root.handler.host.activity;
                    CoinSale.showCredit(activity, middle.coins);
                    // The end listener gets this step, and through it the same activity, coins and
                    // total.
                    CoinSale.animate(activity, middle.total, new ProgressEndListener(this));
                }
            }

            public static final class ProgressStep2 implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressStep2(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = middle.upper.root.handler.host.activity;
                    CoinSale.showCredit(activity, middle.coins);
                    CoinSale.animate(activity, middle.total, new ProgressEndListener2(this));
                }
            }

            public static final class ProgressStep3 implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressStep3(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = middle.upper.root.handler.host.activity;
                    CoinSale.showCredit(activity, middle.coins);
                    CoinSale.animate(activity, middle.total, new ProgressEndListener3(this));
                }
            }

            public static final class ProgressCallback implements OnCompleteListener<Void> {
                public final UpdateCallback middle;

                public ProgressCallback(UpdateCallback middle) {
                    this.middle = middle;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = middle.upper.root.handler.host.activity;
                    CoinSale.showCredit(activity, middle.coins);
                    CoinSale.animate(activity, middle.total, new ProgressEndListener4(this));
                }
            }
        }
    }
}

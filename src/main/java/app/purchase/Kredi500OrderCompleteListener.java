/*
 * Chains Firebase callbacks for the 500-coin package. The user node is read once, and
 * CoinSale.sale decides whether to flag the order or return the sale. A returned sale is pushed
 * under the user's satis list. Once that push finishes, a rank step chosen from the new total is
 * handed to CoinSale.credit. The step shows the credit toast and animates the bar with its own
 * ProgressFinishListener. Every nested listener keeps a reference to the one that created it,
 * which is how the activity and purchase are reached.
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
        // The user is read with a one-shot listener, so this chain runs once for each completed
        // sale.
        owner.owner.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new DataListener(this));
    }

    public static final class DataListener implements ValueEventListener {
        public final Kredi500OrderCompleteListener outer0;

        public DataListener(Kredi500OrderCompleteListener outer0) {
            this.outer0 = outer0;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            // The chain stops silently when the users/<label> node does not exist.
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                kredisatinal activity = outer0.owner.owner.activity;
                // A null sale means the account was flagged and the sale was already sent to
                // "satis", so nothing is credited.
                satis sale = CoinSale.sale(user, activity, outer0.owner.owner.purchase, "500");
                if (sale != null) {
                    // Adding UpdateListener to the push makes crediting wait until the sale entry
                    // under the user is written.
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
                // Without a kampanya500 extra the bonus is 0. With kampanya500 of 100, the user
                // gets 600 coins.
                this.coins = 500L + outer1.outer0.owner.owner.activity.getIntent().getLongExtra("kampanya500", 0);
                // The order total grows by 500 regardless of any campaign bonus.
                this.total = user.getTotalordervalue() + 500L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                OnCompleteListener<Void> rankStep;
                // For example, a total of 9800 plus 500 gives 10300, so SecondCallback is chosen,
                // and the bar later shows 300 of 15000.
                if (total < 10000) {
                    rankStep = new FirstCallback(this);
                } else if (total < 25000) {
                    rankStep = new SecondCallback(this);
                } else if (total < 50000) {
                    rankStep = new ThirdCallback(this);
                } else {
                    rankStep = new FourthCallback(this);
                }
                // The chosen step runs only after the credit update completes.
                CoinSale.credit(outer1.outer0.owner.owner.activity, outer1.outer0.owner.owner.purchase, user, coins, total, rankStep);
            }

            /**
             * The four steps are alike apart from the finish listener, A, B, D or E, that they
             * pass to the animation.
             */
            public static final class FirstCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public FirstCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer2.outer1.outer0.owner.owner.activity;
                    // The toast includes the campaign coins, while the bar position depends only
                    // on the total.
                    CoinSale.showCredit(activity, outer2.coins);
                    CoinSale.animate(activity, outer2.total, new ProgressFinishListenerA(this));
                }
            }

            public static final class SecondCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public SecondCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer2.outer1.outer0.owner.owner.activity;
                    CoinSale.showCredit(activity, outer2.coins);
                    CoinSale.animate(activity, outer2.total, new ProgressFinishListenerB(this));
                }
            }

            public static final class ThirdCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public ThirdCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer2.outer1.outer0.owner.owner.activity;
                    CoinSale.showCredit(activity, outer2.coins);
                    CoinSale.animate(activity, outer2.total, new ProgressFinishListenerD(this));
                }
            }

            public static final class FourthCallback implements OnCompleteListener<Void> {
                public final UpdateListener outer2;

                public FourthCallback(UpdateListener outer2) {
                    this.outer2 = outer2;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer2.outer1.outer0.owner.owner.activity;
                    CoinSale.showCredit(activity, outer2.coins);
                    CoinSale.animate(activity, outer2.total, new ProgressFinishListenerE(this));
                }
            }
        }
    }
}

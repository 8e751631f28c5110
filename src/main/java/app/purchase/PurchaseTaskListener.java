/*
 * Chains Firebase callbacks for the 250-coin package. First it reads the user node once. Next
 * CoinSale.sale either flags the order or returns a sale, which is pushed under the user's satis
 * list. When the push finishes, the coins and total are credited with a rank step chosen from the
 * new total. That step shows the toast and animates the bar with one of ProgressFinishHandlerA to
 * D. The nested classes reach the activity and purchase through holder.host.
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
        // A single read of users/<label>, so this listener triggers at most one credit for the
        // sale.
        holder.host.activity.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new DataListener(this));
    }

    public static final class DataListener implements ValueEventListener {
        public final PurchaseTaskListener owner;

        public DataListener(PurchaseTaskListener owner) {
            this.owner = owner;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            // If the user node is absent, the chain ends without storing or crediting anything.
            if (dataSnapshot.exists()) {
                User user = dataSnapshot.getValue(User.class);
                kredisatinal activity = owner.holder.host.activity;
                // A null result means CoinSale.sale flagged the account and recorded the order,
                // and no coins are added.
                satis sale = CoinSale.sale(user, activity, owner.holder.host.purchase, "250");
                if (sale != null) {
                    // UpdateListener runs once the sale entry push completes.
                    activity.database.getReference(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString()).push().setValue(sale).addOnCompleteListener(new UpdateListener(this, user));
                }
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
                // The kampanya250 extra adds to the coins and defaults to 0; with 50 the user
                // receives 300.
                this.coins = 250L + middle.owner.holder.host.activity.getIntent().getLongExtra("kampanya250", 0);
                // The campaign bonus is left out of the total, which grows by exactly 250.
                this.total = user.getTotalordervalue() + 250L;
            }

            @Override
            public final void onComplete(Task<Void> task) {
                OnCompleteListener<Void> rankStep;
                // For example, 24900 plus 250 gives 25150, which picks PurchaseScreenCallbackG,
                // and the bar shows 150 of 25000. Totals of 50000 or more pick
                // PurchaseScreenCallbackG2.
                if (total < 10000) {
                    rankStep = new PurchaseScreenCallbackC(this);
                } else if (total < 25000) {
                    rankStep = new PurchaseScreenCallbackE(this);
                } else if (total < 50000) {
                    rankStep = new PurchaseScreenCallbackG(this);
                } else {
                    rankStep = new PurchaseScreenCallbackG2(this);
                }
                // The chosen step is attached to the credit update and runs when it finishes.
                CoinSale.credit(middle.owner.holder.host.activity, middle.owner.holder.host.purchase, user, coins, total, rankStep);
            }

            /**
             * The four steps differ only in the ProgressFinishHandler given to the animation.
             */
            public static final class PurchaseScreenCallbackC implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackC(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer.middle.owner.holder.host.activity;
                    // The toast reports the coins including any bonus, and the animation then uses
                    // the total alone.
                    CoinSale.showCredit(activity, outer.coins);
                    CoinSale.animate(activity, outer.total, new ProgressFinishHandlerA(this));
                }
            }

            public static final class PurchaseScreenCallbackE implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackE(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer.middle.owner.holder.host.activity;
                    CoinSale.showCredit(activity, outer.coins);
                    CoinSale.animate(activity, outer.total, new ProgressFinishHandlerB(this));
                }
            }

            public static final class PurchaseScreenCallbackG implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackG(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer.middle.owner.holder.host.activity;
                    CoinSale.showCredit(activity, outer.coins);
                    CoinSale.animate(activity, outer.total, new ProgressFinishHandlerC(this));
                }
            }

            public static final class PurchaseScreenCallbackG2 implements OnCompleteListener<Void> {
                public final UpdateListener outer;

                public PurchaseScreenCallbackG2(UpdateListener outer) {
                    this.outer = outer;
                }

                @Override
                public final void onComplete(Task<Void> task) {
                    kredisatinal activity = outer.middle.owner.holder.host.activity;
                    CoinSale.showCredit(activity, outer.coins);
                    CoinSale.animate(activity, outer.total, new ProgressFinishHandlerD(this));
                }
            }
        }
    }
}

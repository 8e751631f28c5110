/*
 * Gathers the steps the coin-package listeners share: building and checking a sale, crediting
 * coins and order total, showing the credit toast and animating the rank bar. The listeners call
 * sale first and stop on null. Next, after storing the sale, they call credit with a rank step,
 * and that step calls showCredit and animate.
 */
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

import java.util.HashMap;

import util.FirebaseHelper;

/**
 * What each coin package of kredisatinal does once its sale is stored under "satis" (the steps of
 * SaleCompleteListener, PurchaseRequestListener, PurchaseTaskListener, Kredi500OrderCompleteListener
 * and Buy1000SaleListener), as the bonus screen's listeners do it.
 */
final class CoinSale {

    private CoinSale() {
    }

    /**
     * The sale of this package for the user. Unless the order id starts with "GPA" or gpacontroller
     * is "1", the account is flagged and disabled, the sale is recorded under "satis" and null comes
     * back. A suspended account stops here.
     */
    static satis sale(User user, final kredisatinal activity, Purchase purchase, String coins) {
        // Any userdurum other than "1" throws, so no sale is built or stored.
        if (!user.getUserdurum().equals("1")) {
            throw new RuntimeException("This is a crash");
        }
        // The sale is built before the check so the same object is recorded under "satis" on the
        // flag path and returned otherwise. Its amount comes from the extra "tutar" plus the
        // package size, such as "tutar500".
        final satis sale = new satis(String.valueOf(purchase.getOrderId()), "buy" + coins + "kredi", activity.getIntent().getStringExtra("tutar" + coins), AppController.getInstance().label, activity.getIntent().getStringExtra("phonenumber"), purchase.getPurchaseTime());
        // String.valueOf turns a null order id into "null", which fails the "GPA" test and leaves
        // the decision to gpacontroller.
        if (!String.valueOf(purchase.getOrderId()).startsWith("GPA") && !activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("/coincount", -1);
            hashMap.put("/lastorder", String.valueOf(purchase.getOrderId()));
            hashMap.put("/lastordertime", purchase.getPurchaseTime());
            hashMap.put("/useronay", "0");
            hashMap.put("/userdurum", "0");
            // The flag update sets coincount to -1 and userdurum to "0", so a later call to sale
            // for this user throws at the first check.
            FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, activity.database).updateChildren(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(Task<Void> task) {
                    // The sale reaches the top-level "satis" node only after the flag update
                    // finishes, whatever its outcome.
                    activity.database.getReference("satis").push().setValue(sale);
                }
            });
            return null;
        }
        return sale;
    }

    // The coins and the order total are credited; then the rank step runs.
    static void credit(kredisatinal activity, Purchase purchase, User user, long coins, long total, OnCompleteListener<Void> rankStep) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The new count is the snapshot count read earlier plus the coins. For example, 300 stored
        // plus 1000 and a campaign of 200 gives 1500.
        hashMap.put("/coincount", user.getCoincount() + coins);
        hashMap.put("/lastorder", String.valueOf(purchase.getOrderId()));
        hashMap.put("/lastordertime", purchase.getPurchaseTime());
        hashMap.put("/totalordervalue", total);
        // The rank step is attached to the update, so the toast and animation come only after the
        // write finishes.
        FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, activity.database).updateChildren(hashMap).addOnCompleteListener(rankStep);
    }

    static void showCredit(kredisatinal activity, long coins) {
        // The message is the activity's creditPrefix, the coin count and its creditSuffix joined
        // together.
        Toast.makeText(activity, activity.creditPrefix + coins + activity.creditSuffix, Toast.LENGTH_LONG).show();
    }

    // The hidden progress bar fills the new total within its rank range, as onCreate shows it.
    static void animate(kredisatinal activity, long total, AnimateHorizontalProgressBar.AnimateProgressListener listener) {
        int max;
        long progress;
        // Each range restarts the bar at its lower bound. A total of 30000 gives max 25000 with
        // progress 5000, and 150000 gives max 900000 with progress 50000.
        if (total < 10000) {
            max = 10000;
            progress = total;
        } else if (total < 25000) {
            max = 15000;
            progress = total - 10000;
        } else if (total < 50000) {
            max = 25000;
            progress = total - 25000;
        } else if (total < 100000) {
            max = 50000;
            progress = total - 50000;
        } else {
            max = 900000;
            progress = total - 100000;
        }
        // The listener is set before the animation starts, so the end of this animation reaches
        // it.
        activity.hiddenProgressBar.setAnimateProgressListener(listener);
        activity.hiddenProgressBar.setMax(max);
        activity.hiddenProgressBar.setAnimDuration(1500);
        // The progress is cast to int after the range's lower bound is subtracted.
        activity.hiddenProgressBar.setProgressWithAnim((int) progress);
    }
}

/*
 * Robolectric tests that open the buy screens as a returning user and make the billing client and
 * the stub server accept one purchase. They then tap a package and read the database to check
 * coins, order total, rank bar and stored sales. Every paid purchase goes through buy, which
 * prepares both sides and waits for the screen to finish. Tests that clear satis first do so
 * because onlyChild and the sale counts expect only the current round's sales.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.DataSnapshot;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Buying coins (kredisatinal) and the bonus offer (kredisatinalboost), then the rules they rest on. */
public class BuyCoinsTest extends AppTestBase {

    /**
     * The uid is "uid" plus the phone without its "+", which is how signIn builds it.
     */
    private static final String PHONE = "+905550000004";
    private static final String UID = "uid905550000004";

    /** Rank badge, order total and progress to the next rank, coin count, payment set up; a paid package. */
    @Test
    public void buyCoinsShowsRankTotalCoinsAndPaysForAPackage() {
        // The bonus for the 50 package: 50 + 10 = 60 coins, so 120 becomes 180.
        put("others/kampanya50", "10");
        kredisatinal screen = openBuyCoins(120, 12000, "Bronze");

        // Totals are shown with dotted thousands: the current total and the next rank's threshold.
        assertTrue(texts(screen).contains("12.000"));
        assertTrue(texts(screen).contains("25.000"));
        assertEquals("120", screen.coinCountText.getText().toString());
        assertEquals(5, screen.productDetails.size());
        assertEquals(R.drawable.rozet_dizilim_bronze, shadowOf(screen.badgeImage.getDrawable()).getCreatedFromResId());
        idle(3000);
        assertEquals(15000, screen.progressBar.getMax());
        // In the 10000 to 25000 range the bar spans 15000, and a total of 12000 sits 2000 into it.
        assertEquals(2000, screen.progressBar.getProgress());

        User after = buy(screen, screen.button50, "GPA.1111-50");
        assertEquals("Your 60 coins have been added to your balance!", ShadowToast.getTextOfLatestToast());
        assertEquals(180, after.getCoincount());
        assertEquals(12050, after.getTotalordervalue());
        assertEquals("GPA.1111-50", after.getLastorder());
        assertEquals(15000, screen.hiddenProgressBar.getMax());
        // After the sale, 12050 sits 2050 into the same range on the hidden bar.
        assertEquals(2050, screen.hiddenProgressBar.getProgress());
        satis sale = onlyChild("users/" + UID + "/satis").getValue(satis.class);
        assertEquals("buy50kredi", sale.getProductid());
        assertEquals("0.99", sale.getTutar());
        assertEquals(PHONE, sale.getPhonenumber());
        // The sale is kept both under the user and in the shared satis list.
        assertEquals("GPA.1111-50", onlyChild("satis").getValue(satis.class).getOrderid());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** A package whose durumNN is not "1" gives the disabled message; an unpaid flow credits nothing. */
    @Test
    public void disabledPackageAndUnpaidFlowCreditNothing() {
        // durum100 "0" disables the 100 package.
        put("others/durum100", "0");
        kredisatinal screen = openBuyCoins(40, 0, "Starter");

        tap(screen.button100);
        assertEquals("This product is temporarily disabled! Try again later...", ShadowToast.getTextOfLatestToast());

        // No paid flow was prepared, so tapping 250 must leave coins, sales and the counter
        // unchanged.
        tap(screen.button250);
        idle(1500);
        assertEquals(0, screen.pendingPurchaseCount);
        assertFalse(screen.isFinishing());
        assertEquals(40, read("users/" + UID).getValue(User.class).getCoincount());
        assertFalse(read("satis").exists());
        assertEquals("40", screen.coinCountText.getText().toString());
    }

    /** Mm:ss countdown; the 250 package credits 280 coins, records the sale and closes the offer. */
    @Test
    public void bonusOfferCountsDownAndSellsThe250Package() {
        kredisatinalboost offer = openBonus(30);
        // Two seconds in, the countdown shows less than a minute as 00:ss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = offer.messageText.getText().toString();
        assertTrue(shown, shown.matches("00:[0-5][0-9]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Zero-padded mm:ss compares correctly as text, so a later reading sorts lower.
        assertTrue(offer.messageText.getText().toString().compareTo(shown) < 0);

        User after = buy(offer, offer.buy250Button, "GPA.2222-250");
        assertEquals("Your 250 coins have been added to your balance!", ShadowToast.getTextOfLatestToast());
        // 30 + 280 = 310 coins, while the total grows only by the package's 250.
        assertEquals(310, after.getCoincount());
        assertEquals(250, after.getTotalordervalue());
        assertEquals("3.99", onlyChild("users/" + UID + "/satis").getValue(satis.class).getTutar());
        assertEquals("buy250kredi", onlyChild("satis").getValue(satis.class).getProductid());
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
    }

    /** The countdown closes the offer at zero; Back once asks, Back twice leaves; disabled and unpaid packages. */
    @Test
    public void bonusOfferClosesAtZeroAndOnSecondBack() {
        // durum1000 "0" disables the 1000 package; the 500 tap below has no paid flow behind it.
        put("others/durum1000", "0");
        kredisatinalboost offer = openBonus(30);
        offer.buy1000Button.performClick();
        assertEquals("This product is temporarily disabled! Try again later...", ShadowToast.getTextOfLatestToast());
        offer.buy500Button.performClick();
        idle(1500);
        assertEquals(0, offer.purchaseAttemptCount);
        assertEquals(30, read("users/" + UID).getValue(User.class).getCoincount());
        // The first Back only asks; this offer is closed by the countdown running out within 61 s.
        offer.onBackPressed();
        assertEquals("Do you really want to quit? Click once more.", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(offer.isFinishing());

        // A fresh offer checks that a second Back leaves with RESULT_OK.
        kredisatinalboost again = openBonus(30);
        again.onBackPressed();
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** Rules: the bonus 500 and 1000 packages credit 575 and 1200 coins; without "GPA" the 250 and 500 chains lock the account. */
    @Test
    public void bonusPackagesCreditTheirAmountsAndLockWithoutGpa() {
        kredisatinalboost offer = openBonus(5);
        User after = buy(offer, offer.buy500Button, "GPA.4444-500");
        // 5 + 575 = 580 coins, and the total grows by 500.
        assertEquals(580, after.getCoincount());
        assertEquals(500, after.getTotalordervalue());
        assertEquals("6.99", onlyChild("users/" + UID + "/satis").getValue(satis.class).getTutar());
        assertEquals(offer.coins500Message, ShadowToast.getTextOfLatestToast());

        offer = openBonus(5);
        after = buy(offer, offer.buy1000Button, "GPA.4444-1000");
        // 5 + 1200 = 1205 coins.
        assertEquals(1205, after.getCoincount());
        assertEquals("11.99", onlyChild("users/" + UID + "/satis").getValue(satis.class).getTutar());
        assertEquals(offer.coins1000Message, ShadowToast.getTextOfLatestToast());

        String[][] locks = {{"250", "3.99"}, {"500", "6.99"}};
        for (String[] lock : locks) {
            // Clearing satis first lets the wait below count only this round's sales.
            put("satis", null);
            offer = openBonus(5);
            // The order id "Y.7777" does not start with "GPA".
            BillingClient.makeNextPurchasePaid("Y.7777", "token-bonus-lock" + lock[0]);
            StubServer.registerPaidToken("token-bonus-lock" + lock[0]);
            (lock[0].equals("250") ? offer.buy250Button : offer.buy500Button).performClick();
            // Waits up to 10 s for two entries under satis before checking the lock.
            assertTrue(until(() -> read("satis").getChildrenCount() == 2, 10000));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended"));
            User locked = read("users/" + UID).getValue(User.class);
            // A locked account is left with -1 coins and userdurum "0", and no sale is stored
            // under its own path.
            assertEquals(-1, locked.getCoincount());
            assertEquals("0", locked.getUserdurum());
            for (DataSnapshot sale : read("satis").getChildren()) {
                assertEquals("buy" + lock[0] + "kredi", sale.getValue(satis.class).getProductid());
                assertEquals(lock[1], sale.getValue(satis.class).getTutar());
            }
            assertFalse(read("users/" + UID + "/satis").exists());
        }
    }

    /**
     * Rules: each rank range's target and progress on the buy screen, and each other package's own paid chain:
     * NN + kampanyaNN coins, NN added to the order total, the hidden bar filled within the new total's range.
     */
    @Test
    public void rankRangesAndEachPackagesCredit() {
        put("others/kampanya100", "5");
        put("others/kampanya250", "25");
        put("others/kampanya500", "50");
        put("others/kampanya1000", "100");
        // In each row the new total stays in the row's rank range. Silver's 25000 + 250 = 25250
        // lies between 25000 and 50000, so the bar max is 25000 and the progress 250. The coins
        // credited are the package plus its kampanya, 250 + 25 = 275.
        Object[][] cases = {
                // package, total before, rank, badge, target, bar max, bar progress, coins credited, tutar
                {100, 0L, "Starter", R.drawable.rozet_dizilim_starter, "10.000", 10000, 100, 105, "1.79"},
                {250, 25000L, "Silver", R.drawable.rozet_dizilim_silver, "50.000", 25000, 250, 275, "3.99"},
                {500, 50000L, "Gold", R.drawable.rozet_dizilim_gold, "100.000", 50000, 500, 550, "6.99"},
                {1000, 100000L, "Platinum", R.drawable.rozet_dizilim_platinum, "1.000.000", 900000, 1000, 1100, "11.99"},
        };
        for (Object[] c : cases) {
            put("satis", null);
            // Each round opens a fresh screen with 10 coins, so the expected balance is 10 plus
            // the credited coins.
            kredisatinal screen = openBuyCoins(10, (Long) c[1], (String) c[2]);
            assertEquals(c[3], shadowOf(screen.badgeImage.getDrawable()).getCreatedFromResId());
            assertTrue(texts(screen).contains(c[4]));
            User after = buy(screen, packageButton(screen, (Integer) c[0]), "GPA.3333-" + c[0]);
            assertEquals(10 + (Integer) c[7], after.getCoincount());
            assertEquals((Long) c[1] + (Integer) c[0], after.getTotalordervalue());
            assertEquals(c[5], screen.hiddenProgressBar.getMax());
            assertEquals(c[6], screen.hiddenProgressBar.getProgress());
            satis sale = onlyChild("users/" + UID + "/satis").getValue(satis.class);
            assertEquals("buy" + c[0] + "kredi", sale.getProductid());
            assertEquals(c[8], sale.getTutar());
        }
    }

    /** Rules: an order id not starting with "GPA" locks the account unless gpacontroller is "1". */
    @Test
    public void orderIdWithoutGpaLocksTheAccountUnlessGpacontroller() {
        // 70 coins to start with; the 500 tap with order id X.9999 must lock the account instead
        // of crediting it.
        kredisatinal screen = openBuyCoins(70, 0, "Starter");
        String token = "token-lock";
        BillingClient.makeNextPurchasePaid("X.9999", token);
        StubServer.registerPaidToken(token);
        tap(screen.button500);
        assertTrue(until(() -> read("satis").getChildrenCount() == 2, 10000));
        assertEquals(screen.suspendedMessage, ShadowToast.getTextOfLatestToast());
        User locked = read("users/" + UID).getValue(User.class);
        assertEquals(-1, locked.getCoincount());
        assertEquals("0", locked.getUserdurum());
        assertEquals("0", locked.getUseronay());
        assertEquals("X.9999", locked.getLastorder());
        for (DataSnapshot sale : read("satis").getChildren()) assertEquals("6.99", sale.getValue(satis.class).getTutar());
        assertFalse(read("users/" + UID + "/satis").exists());

        put("satis", null);
        // With gpacontroller "1" the same kind of id is accepted: 70 + 500 = 570, as no
        // kampanya500 bonus is set in this test.
        put("others/gpacontroller", "1");
        kredisatinal again = openBuyCoins(70, 0, "Starter");
        User credited = buy(again, again.button500, "X.8888");
        assertEquals(570, credited.getCoincount());
        assertEquals("1", credited.getUserdurum());
    }

    // ---- helpers ----

    /** A returning user with these coins, order total and rank opens the menu and taps Buy Coins. */
    private static kredisatinal openBuyCoins(long coins, long total, String rank) {
        anamenu menu = openMenu(PHONE, coins);
        // Total and rank are written after the menu opened and before Buy Coins is tapped.
        put("users/" + UID + "/totalordervalue", total);
        put("users/" + UID + "/userderece", rank);
        menu.creditsButton.performClick();
        until(() -> shadowOf(menu).peekNextStartedActivity() != null, 5000);
        kredisatinal screen = next(menu, kredisatinal.class);
        // Waits up to 3 s for the product list, then expects the payment-active toast.
        until(() -> screen.productDetails != null, 3000);
        assertEquals(screen.paymentActiveMessage, ShadowToast.getTextOfLatestToast());
        return screen;
    }

    /** A returning user with these coins opens the menu, waits for the bonus icon and taps it. */
    private static kredisatinalboost openBonus(long coins) {
        anamenu menu = openMenu(PHONE, coins);
        // Waits until the menu has set up its countdown timer before tapping the bonus icon.
        until(() -> menu.countDownTimer != null, 5000);
        menu.imageviewbonusicon1.performClick();
        until(() -> shadowOf(menu).peekNextStartedActivity() != null, 5000);
        kredisatinalboost offer = next(menu, kredisatinalboost.class);
        until(() -> offer.productDetailsList != null, 3000);
        assertEquals(offer.paymentActiveMessage, ShadowToast.getTextOfLatestToast());
        return offer;
    }

    private static View packageButton(kredisatinal screen, int coins) {
        switch (coins) {
            case 50: return screen.button50;
            case 100: return screen.button100;
            case 250: return screen.button250;
            case 500: return screen.button500;
            // Any count other than 50, 100, 250 and 500 maps to the 1000 button.
            default: return screen.button1000;
        }
    }

    /** Makes the next flow paid, taps the package and waits for the screen to close; returns the user record. */
    private static User buy(Activity screen, View button, String orderId) {
        // Both calls below must come before the tap; deriving the token from the order id gives
        // each purchase its own token.
        String token = "token-" + orderId;
        BillingClient.makeNextPurchasePaid(orderId, token);
        StubServer.registerPaidToken(token);
        tap(button);
        // The chains end by closing the screen, so finishing marks the end of crediting; the wait
        // is at most 15 s.
        assertTrue(until(screen::isFinishing, 15000));
        return read("users/" + UID).getValue(User.class);
    }

    private static void tap(View view) {
        // ImageButtons get a real down and up touch at (1, 1), because performClick does not reach
        // touch listeners; all other views are clicked.
        if (view instanceof android.widget.ImageButton) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        } else {
            view.performClick();
        }
        // Idling lets the click's immediate work run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DataSnapshot onlyChild(String path) {
        DataSnapshot list = read(path);
        // Fails unless exactly one entry exists, which is why callers clear satis beforehand.
        assertEquals(1, list.getChildrenCount());
        return list.getChildren().iterator().next();
    }
}

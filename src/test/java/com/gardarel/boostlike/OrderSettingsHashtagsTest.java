/*
 * Drives the menu, order, settings and boosted-hashtag screens under Robolectric and checks both
 * what each screen shows and what it writes back to the database and shared preferences. Each test
 * first signs in with a coin balance through openMenu or openMenuAs. It then reaches a screen the
 * way a user would, through the helpers below, and takes the started activity from the menu's
 * shadow with next. Tests change database values with put while a screen is open, and the screen's
 * reaction is then asserted. Taps go through press and slide, which dispatch real touch events and
 * then idle. Results that arrive later are polled with until.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RatingBar;

import com.google.firebase.database.DataSnapshot;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Ordering a service (siparis), settings, boosted hashtags and the rules they rest on. */
public class OrderSettingsHashtagsTest extends AppTestBase {

    private static final String PHONE = "+15550003333";
    /**
     * PHONE's record path; coincount and userorders are read under it, and its uid part is the
     * value expected in saved orders and on the clipboard.
     */
    private static final String USER = "users/uid15550003333";

    // ---------------------------------------------------------------- order a service

    @Test
    public void orderGoesToThePanelIsChargedSavedAndClosesTheScreen() {
        anamenu menu = openMenu(PHONE, 1000);
        siparis order = openOrder(menu);
        List<String> shown = texts(order);
        // The first service opens on its first slot: 50 likes at the Starter rank's price of 10
        // coins, with no discount shown.
        assertTrue(shown.toString(), shown.containsAll(List.of("Instagram Likes", "Starter (%0 Discount)", "50 Likes", "10", "-0 Coin")));

        // slide starts its drag from the knob's current slot (quan3), so the slider index and
        // quan3 must move together for later slides to land.
        slide(order, 19);   // the last slot: the slider and the quantity agree
        // currentIndex is read by name through ReflectionHelpers, which also reaches non-public
        // fields.
        assertEquals(19, (int) ReflectionHelpers.getField(order.rsv, "currentIndex"));
        assertEquals(19, order.quan3);
        assertEquals("1000 Likes", order.katlabel.getText().toString());
        slide(order, 2);
        assertEquals(2, (int) ReflectionHelpers.getField(order.rsv, "currentIndex"));
        // Slot 2 is three 50-like steps: 150 likes at 3 × 10 = 30 coins.
        assertEquals("150 Likes", order.katlabel.getText().toString());
        assertEquals("30", order.dailyminlabel.getText().toString());

        order.lk.setText("https://instagram.com/p/abc");
        press(order.im);
        assertTrue(until(order::isFinishing, 8000));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertTrue(until(() -> "Your order for 150 Likes has been received!".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // 1000 minus the 30-coin charge for slot 2.
        assertEquals(970L, read(USER + "/coincount").getValue());
        // The order is saved twice, once under the user and once in the shared userorders list,
        // and only() requires exactly one entry in each.
        for (DataSnapshot saved : List.of(only(read(USER + "/userorders")), only(read("userorders")))) {
            Order o = saved.getValue(Order.class);
            assertEquals("150", o.getQuantity());
            assertEquals("30", o.getCharge());
            // The stored service name is not the shown label "Instagram Likes".
            assertEquals("Beğeni", o.getService());
            assertEquals("https://instagram.com/p/abc", o.getLink());
            assertEquals("Pending", o.getStatus());
            assertEquals("uid15550003333", o.getUserid());
        }
    }

    @Test
    public void confirmNeedsALinkAndEnoughCoins() {
        // Nine coins is one short of the cheapest slot's 10.
        anamenu menu = openMenu(PHONE, 9);
        siparis order = openOrder(menu);

        press(order.im);
        assertEquals("Not Null!!", ShadowToast.getTextOfLatestToast());

        order.lk.setText("https://instagram.com/p/abc");
        press(order.im);
        assertEquals("You don't have enough coins!", ShadowToast.getTextOfLatestToast());
        // Gives any pending database write time to land before checking that nothing was charged
        // or saved.
        idle(300);
        assertEquals(9L, read(USER + "/coincount").getValue());
        assertFalse(read("userorders").exists());
        assertFalse(order.isFinishing());
        // the confirm button answers one release only (kept as the app has it)
        assertFalse(order.im.isEnabled());
    }

    @Test
    public void panelErrorsShowTheOrderErrorAndChargeNothing() {
        anamenu menu = openMenu(PHONE, 1000);
        // Panel settings are stored Base64-encoded twice, as twice() builds them; a key the stub
        // rejects yields an error reply from the panel.
        put("api/1/1/kat_key", twice("wrongkey"));          // the panel answers {"error": ...}
        siparis order = openOrder(menu);
        order.lk.setText("https://instagram.com/p/abc");
        press(order.im);
        // Compared with the screen's own errorinorder text, so the test does not depend on its
        // wording.
        assertTrue(until(() -> order.errorinorder.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.INVISIBLE, order.spinKitView.getVisibility());

        order.bt3.performClick();                          // Close: back to the menu, cancelled
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).getResultCode());
        // The menu must receive the cancelled result before it can start another order screen.
        returnTo(menu, order);

        ShadowToast.reset();
        // tapFirstService is used below rather than openOrder, because openOrder would point
        // kat_url back at the stub.
        put("api/1/1/kat_url", twice("http://127.0.0.1:1/api")); // the panel cannot be reached
        siparis again = tapFirstService(menu);
        again.lk.setText("https://instagram.com/p/abc");
        press(again.im);
        assertTrue(until(() -> again.errorinorder.equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(View.INVISIBLE, again.spinKitView.getVisibility());
        assertFalse(again.isFinishing());
        // Neither failure charged coins or saved an order.
        assertEquals(1000L, read(USER + "/coincount").getValue());
        assertFalse(read("userorders").exists());
    }

    @Test
    public void suspendedAccountGetsTheOrderErrorAndNoOrder() {
        anamenu menu = openMenu(PHONE, 1000);
        siparis order = openOrder(menu);
        // Suspension is set after the screen opened, so the account status is checked when confirm
        // is pressed, not when the screen loads.
        put(USER + "/userdurum", "0");
        order.lk.setText("https://instagram.com/p/abc");
        press(order.im);
        // No polling: the refusal toast is already shown within press's idle.
        assertEquals(order.errorinorder, ShadowToast.getTextOfLatestToast());
        assertEquals(1000L, read(USER + "/coincount").getValue());
        assertFalse(read("userorders").exists());
    }

    /** A service of a later group (Twitch) orders with the link as typed. */
    @Test
    public void laterGroupOrderSendsTheTypedLink() {
        anamenu menu = openMenu(PHONE, 1000);
        // Group 6, child 0 reads its panel link from api/7/1, in the same way that the first
        // group's first child reads api/1/1.
        put("api/7/1/kat_url", twice("http://127.0.0.1:" + Integer.getInteger("boostlike.stub.port", 18080) + "/api"));
        menu.expandList.expandGroup(6);
        // performItemClick takes a flat position that counts group headers, so the packed child
        // position is converted first.
        menu.expandList.performItemClick(null, menu.expandList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, 0)), 0);
        until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000);
        // until's result is ignored here; next is what fails if no screen was started.
        siparis order = next(menu, siparis.class);
        order.lk.setText("https://twitch.tv/someone");
        press(order.im);
        assertTrue(until(order::isFinishing, 8000));
        assertEquals("https://twitch.tv/someone", only(read(USER + "/userorders")).child("link").getValue());
    }

    /** Each rank's price per step (minkredi 100): labels, the coin check and the charge all use it. */
    @Test
    public void ranksDiscountTheCost() {
        // Columns: rank name, discount percent shown on the label, and the price of one step when
        // kat_minkredi is 100; costxt shows 100 minus that price as the saving.
        String[][] ranks = {{"Bronze", "5", "95"}, {"Silver", "8", "93"}, {"Gold", "12", "88"}, {"Platinum", "15", "85"}};
        for (String[] rank : ranks) {
            int price = Integer.parseInt(rank[2]);
            // The balance covers exactly two steps: for Gold, 2 × 88 = 176 coins, leaving 0 after
            // the order.
            anamenu menu = openMenuAs(rank[0], 2L * price);   // exactly two steps at the rank's price
            // Written after the menu opened but before the order screen, which reads it when it
            // opens.
            put("api/1/1/kat_minkredi", "100");
            siparis order = openOrder(menu);
            assertEquals(rank[0] + " (%" + rank[1] + " Discount)", order.rankm.getText().toString());
            assertEquals(rank[2], order.dailyminlabel.getText().toString());
            assertEquals("-" + (100 - price) + " Coin", order.costxt.getText().toString());

            // Slot 1 is two steps, so the label, the coin check and the saving all double: for
            // Bronze, 190 coins and -10 Coin.
            slide(order, 1);
            assertEquals("100 Likes", order.katlabel.getText().toString());
            assertEquals(String.valueOf(2 * price), order.dailyminlabel.getText().toString());
            assertEquals("-" + 2 * (100 - price) + " Coin", order.costxt.getText().toString());

            order.lk.setText("https://instagram.com/p/" + rank[0]);
            press(order.im);
            assertTrue(rank[0], until(order::isFinishing, 8000));
            assertEquals(rank[0], 0L, read(USER + "/coincount").getValue());
            // The saved charge is the undiscounted 2 × 100, while the coins taken are 2 × price.
            assertEquals("200", only(read(USER + "/userorders")).child("charge").getValue());
            // Clears the user's orders so only() finds a single entry in the next rank's pass.
            put(USER + "/userorders", null);
        }
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void chosenLanguageIsStoredAndTheMenuReloadsItsCategories() {
        anamenu menu = openMenu(PHONE, 1000);
        settings screen = openSettings(menu);
        // The selector shows the previous, current and next language; English is the starting
        // choice.
        assertEquals(List.of("Français", "English", "Deutsch"), selector(screen));

        screen.nextlanguage.performClick();
        assertEquals(List.of("English", "Deutsch", "Italiano"), selector(screen));
        // Each step stores the choice at once, before the screen returns its result.
        assertEquals("Deutsch", prefs().getString("shareddil", null));
        screen.backlanguage.performClick();
        screen.backlanguage.performClick();
        assertEquals(List.of("Pусский", "Français", "English"), selector(screen));
        assertEquals("Français", prefs().getString("shareddil", null));

        screen.Tamamla.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries the choice under the key "seçilendil", which the menu reads to reload
        // its category names.
        assertEquals("Français", shadowOf(screen).getResultIntent().getStringExtra("seçilendil"));
        returnTo(menu, screen);
        // Lets the menu reload its categories in the returned language before the first child's
        // name is checked.
        idle(500);
        assertEquals("Français", menu.language);
        assertEquals("J'aime Instagram", menu.expandAdapter.getChild(0, 0));
        assertTrue(menu.settingsButton.isEnabled());
    }

    @Test
    public void settingsButtonsOpenTheirPagesCopyAndClose() {
        anamenu menu = openMenu(PHONE, 1000);
        settings screen = openSettings(menu);

        press(screen.kredial);
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(kredisatinal.class.getName(), buy.getComponent().getClassName());
        // The buy screen is told where it was opened from and the user's current rank.
        assertEquals("settings", buy.getStringExtra("nerden"));
        assertEquals("Starter", buy.getStringExtra("userderece"));

        press(screen.siparis);
        Intent tasks = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tasks.getAction());
        assertEquals("https://example.com/boostlike/tasks.html", tasks.getDataString());

        press(screen.iletisim);
        Intent contact = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://instagram.com/_u/boostlike.help", contact.getDataString());
        // The contact link is aimed at the Instagram app's package.
        assertEquals("com.instagram.android", contact.getPackage());

        press(screen.hakkimizda);
        assertEquals("Reference code copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied reference code is the signed-in user's uid.
        assertEquals("uid15550003333", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        press(screen.oyver);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertTrue(textsOf(rating.getWindow().getDecorView()).contains("Uygulamamızı beğendiniz mi?"));
        ratingBar(rating).setRating(5f);
        // A rating of 5 closes the dialog and then opens the store page.
        assertFalse(rating.isShowing());
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.gardarel.boostlike", store.getDataString());

        screen.ipucu.performClick();
        // Long enough for the hint's fade-out to finish before the alphas are read.
        idle(1500);
        assertEquals(0f, screen.findViewById(R.id.imageView8).getAlpha(), 0.01f);
        assertEquals(0f, screen.ipucu.getAlpha(), 0.01f);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Backing out also returns RESULT_OK, with the language that is still selected.
        assertEquals("English", shadowOf(screen).getResultIntent().getStringExtra("seçilendil"));
    }

    @Test
    public void settingsRules() {
        anamenu menu = openMenu(PHONE, 1000);
        // commit writes the preference synchronously, so the screen opens on Türkçe.
        prefs().edit().putString("shareddil", "Türkçe").commit();
        settings screen = openSettings(menu);

        // the selector stops at both ends of the eight languages
        screen.backlanguage.performClick();
        // Türkçe is the first of the eight languages, so the back step leaves it in place and the
        // left slot is empty.
        assertEquals(List.of("", "Türkçe", "Pусский"), selector(screen));
        // Seven steps reach العربية at the far end; the eighth does nothing.
        for (int i = 0; i < 8; i++) screen.nextlanguage.performClick();
        assertEquals(List.of("中文", "العربية", ""), selector(screen));
        assertEquals("العربية", prefs().getString("shareddil", null));
        screen.backlanguage.performClick();
        screen.backlanguage.performClick();
        // Two steps back from العربية land on Italiano, whose messages the toasts below use.
        assertEquals(List.of("Deutsch", "Italiano", "中文"), selector(screen));

        // sales and tasks switched off give their messages in the chosen language
        put("others/kredisatisi", "0");
        press(screen.kredial);
        assertEquals("Questo servizio è temporaneamente disabilitato! Riprova più tardi...", ShadowToast.getTextOfLatestToast());
        put("others/gorevverme", "0");
        press(screen.siparis);
        assertEquals("I regali non sono attivi per ora!", ShadowToast.getTextOfLatestToast());
        // Neither switched-off button started anything.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a rating under the threshold only closes the dialog
        press(screen.oyver);
        Dialog rating = ShadowDialog.getLatestDialog();
        // Three stars is below the threshold that opens the store.
        ratingBar(rating).setRating(3f);
        assertFalse(rating.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- boosted hashtags

    @Test
    public void lockedHashtagGroupIsBoughtAndRemembered() {
        anamenu menu = openMenu(PHONE, 1000);
        boostedhashtags tags = openHashtags(menu);
        // The coin label keeps a trailing space after "Coin".
        assertEquals("1000 Coin ", tags.coins.getText().toString());
        assertEquals(25, tags.gridList.getAdapter().getCount());
        // A locked row shows its number, first hashtag, a preview cut off with " ..." and its
        // price.
        assertEquals(List.of("1", "#instalike", "#instalike #like #in ...", "500"), row(tags, 0));
        assertEquals(List.of("25", "#photography", "#photography #photoo ...", "500"), row(tags, 24));
        assertEquals("250", row(tags, 5).get(3));
        // Prices differ by row: 500 for rows 0 and 24, 250 for row 5, 100 for row 10.
        assertEquals("100", row(tags, 10).get(3));

        tags.gridList.performItemClick(null, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Want to buy this hashtag group for 500 coins?", shadowOf(ask).getMessage().toString());
        // Confirming charges the row's price: 1000 − 500 = 500.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
        assertEquals(500L, read(USER + "/coincount").getValue());
        assertEquals("500 Coin ", tags.coins.getText().toString());
        put(USER + "/coincount", 777L);                     // the count follows the record
        assertEquals("777 Coin ", tags.coins.getText().toString());

        boostedhashtags reopened = openHashtags(menu);
        // A screen opened after the purchase shows the group's full hashtag text in place of the
        // cut-off preview.
        assertEquals(tags.thumb1.get(0), row(reopened, 0).get(2));
        // Tapping a bought group copies its hashtags and charges nothing again.
        reopened.gridList.performItemClick(null, 0, 0);
        assertEquals("Hashtags copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) reopened.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tags.thumb1.get(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(777L, read(USER + "/coincount").getValue());
    }

    @Test
    public void lockedHashtagGroupNeedsEnoughCoinsAndAYes() {
        // 300 coins is below row 0's 500 but above rows 5 and 10, so those two are refused only by
        // No and by suspension.
        anamenu menu = openMenu(PHONE, 300);
        boostedhashtags tags = openHashtags(menu);

        tags.gridList.performItemClick(null, 0, 0);         // 500 coins
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
        assertEquals("Not enough coins!", ShadowToast.getTextOfLatestToast());

        tags.gridList.performItemClick(null, 5, 5);         // 250 coins, but the answer is No
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(200);

        put(USER + "/userdurum", "0");                     // a suspended account buys nothing
        tags.gridList.performItemClick(null, 10, 10);       // 100 coins
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);

        assertEquals(300L, read(USER + "/coincount").getValue());
        // The preference keys checked are the ones that line up with the three rows tapped (0, 5
        // and 10); each stays "0", meaning not bought.
        assertEquals("0", prefs().getString("shared11", "0"));
        assertEquals("0", prefs().getString("shared1", "0"));
        assertEquals("0", prefs().getString("shared6", "0"));
        // Row 0 still shows its locked preview.
        assertTrue(row(tags, 0).get(2).endsWith(" ..."));
    }

    // ---------------------------------------------------------------- helpers

    /** openMenu for a user whose record holds the given rank. */
    private static anamenu openMenuAs(String rank, long coins) {
        // The rank is written after signIn and before reachMenu, so the menu and the order screen
        // read the given rank.
        signIn(PHONE, coins);
        put(USER + "/userderece", rank);
        return reachMenu();
    }

    /** The menu's first Instagram service, as a user taps it; its panel link points at this run's stub server. */
    private static siparis openOrder(anamenu menu) {
        // The stub's port comes from the boostlike.stub.port system property and defaults to
        // 18080; the link is double-encoded like the other panel settings.
        put("api/1/1/kat_url", twice("http://127.0.0.1:" + Integer.getInteger("boostlike.stub.port", 18080) + "/api"));
        return tapFirstService(menu);
    }

    private static siparis tapFirstService(anamenu menu) {
        menu.expandList.expandGroup(0);
        // With group 0 expanded, flat position 0 is the group header and 1 is its first child.
        menu.expandList.performItemClick(null, 1, 0);
        // The menu may start the order screen later, so this polls for up to 3 s.
        until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000);
        return next(menu, siparis.class);
    }

    private static settings openSettings(anamenu menu) {
        menu.settingsButton.performClick();
        until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000);
        return next(menu, settings.class);
    }

    private static boostedhashtags openHashtags(anamenu menu) {
        menu.openhashtagsButton.performClick();
        boostedhashtags tags = next(menu, boostedhashtags.class);
        // Gives the coin count and the list time to fill before the test reads them.
        idle(100);
        return tags;
    }

    /** Hands a closed screen's result back to the menu that started it. */
    private static void returnTo(anamenu menu, Activity closed) {
        // Robolectric does not deliver results between activities on its own; receiveResult
        // matches the closed screen's own intent to the menu's request and calls the menu's result
        // handler.
        shadowOf(menu).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle(200);
    }

    private static String twice(String text) {
        Base64.Encoder b = Base64.getEncoder();
        // Encodes the UTF-8 bytes to Base64, then encodes that Base64 text's bytes again.
        return b.encodeToString(b.encodeToString(text.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
    }

    private static DataSnapshot only(DataSnapshot list) {
        // Fails when the list is empty or has more than one entry, so next() below always has an
        // element.
        assertEquals(1, list.getChildrenCount());
        return list.getChildren().iterator().next();
    }

    private static List<String> selector(settings screen) {
        return List.of(screen.backlanguagetext.getText().toString(), screen.secililanguage.getText().toString(),
                screen.nextlanguagetext.getText().toString());
    }

    /** The texts of one hashtag row as the list's adapter draws it. */
    private static List<String> row(boostedhashtags tags, int position) {
        // A null convertView makes the adapter build a fresh row, and the texts come back in the
        // row's depth-first view order.
        return textsOf(tags.gridList.getAdapter().getView(position, null, tags.gridList));
    }

    /**
     * Pre-order walk; TextView subclasses such as buttons and edit fields are collected too.
     */
    private static List<String> textsOf(View root) {
        List<String> out = new java.util.ArrayList<>();
        if (root instanceof android.widget.TextView) out.add(((android.widget.TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(textsOf(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static RatingBar ratingBar(Dialog dialog) {
        return findRatingBar(dialog.getWindow().getDecorView());
    }

    /**
     * Returns the first RatingBar found depth-first, or null if there is none.
     */
    private static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRatingBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags the slider's knob from its slot to slot i, as the served slider places its slots. */
    private static void slide(siparis order, int slot) {
        View rsv = order.rsv;
        // The slider's inner width is split into getRangeCount equal slots with integer division;
        // with a width of 1000, no padding and 20 slots, step is 50 and slot 2's centre is at x =
        // 125.
        int step = (rsv.getWidth() - rsv.getPaddingLeft() - rsv.getPaddingRight()) / order.rsv.getRangeCount();
        // Pressing at the centre of the knob's current slot lets the later move drag it.
        touch(rsv, MotionEvent.ACTION_DOWN, rsv.getPaddingLeft() + step * (order.quan3 + 0.5f));
        touch(rsv, MotionEvent.ACTION_MOVE, rsv.getPaddingLeft() + step * (slot + 0.5f));
        touch(rsv, MotionEvent.ACTION_UP, rsv.getPaddingLeft() + step * (slot + 0.5f));
    }

    private static void press(View v) {
        // A real down and up rather than performClick, so views that act on touch events respond
        // as they do on a device; x = 1 keeps the touch inside the view.
        touch(v, MotionEvent.ACTION_DOWN, 1);
        touch(v, MotionEvent.ACTION_UP, 1);
        // Lets handlers and posted work from the tap run before the caller asserts.
        idle(300);
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, y is mid-height and no meta keys are set.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        // Returns the event to MotionEvent's pool once dispatched.
        e.recycle();
    }
}

/*
 * Checks the main menu (anamenu) against config under others/, per-user records under users/<uid>/
 * and service data under api/. Each test opens a menu for its own phone number so that accounts
 * never share a record. open sets uid from the phone before anything else, because user builds its
 * paths from that field. With extra fields, open signs in, writes the fields and only then reaches
 * the menu. The toast helpers count the toasts shown before acting and wait with until for that
 * count to rise, so an older toast is never taken for the new one.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.firebase.database.DataSnapshot;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main menu (anamenu): hashtags, earning a coin, choosing a service, the bonus, the reference code, and the rules they rest on. */
public class MainMenuTest extends AppTestBase {

    private static final String PHONE = "+15550001111";
    /**
     * Follows the rule open uses: "uid" plus the phone without its leading '+'.
     */
    private static final String UID = "uid15550001111";

    /** Coins, labels, the eight groups with decoded names, the default visibility, the saved token. */
    @Test
    public void menuShowsCoinsLabelsCategoriesAndSavesTheToken() {
        anamenu menu = openMenu(PHONE, 12);
        assertEquals("12", menu.coincountText.getText().toString());
        assertEquals("  Earn Coin  ", menu.earnButton.getText().toString());
        assertEquals("Privacy Policy", menu.privacyText.getText().toString());
        // The adapter keeps this group order: index 5 is PINTEREST, 6 TWITCH and 7 WEB TRAFFIC,
        // which later tests rely on when they expand or choose by index.
        assertEquals(List.of(
                "INSTAGRAM: Instagram Likes | Instagram Followers | Instagram Story Views",
                "FACEBOOK: Facebook Page Likes | Facebook Video Views",
                "TWITTER: Twitter Followers | Twitter Retweets",
                "YOUTUBE: YouTube Views | YouTube Likes",
                "TIKTOK: TikTok Views | TikTok Likes",
                "PINTEREST: Pinterest Saves | Pinterest Followers",
                "TWITCH: Twitch Live Viewers | Twitch Followers",
                "WEB TRAFFIC: Website Traffic | Google Search Traffic"), categories(menu));
        assertTrue(menu.expandList.isEnabled());
        // avi must be INVISIBLE once the menu has settled; the earn tests check it comes back to
        // this after each tap.
        assertEquals(View.INVISIBLE, menu.avi.getVisibility());
        // reklamtakibi "0", created before timelimit, expandhashtagmode "1": the coin screen with its list
        assertTrue(shown(menu.earnButton) && shown(menu.coincountText) && shown(menu.settingsButton) && shown(menu.expandList)
                && shown(menu.openhashtagsButton));
        assertTrue(!shown(menu.copyhashtagsButton) && !shown(menu.hashtaginputText) && !shown(menu.promoText));
        // the messaging token is written to the user's record; no announcement with duyurudurum "0"
        String token = (String) user("token");
        // The token is checked by content only: it must contain ":APA91b" and equal the fcmToken
        // field the menu keeps.
        assertTrue(token, token != null && token.contains(":APA91b"));
        assertEquals(token, menu.fcmToken);
        // peekNextStartedActivity does not consume, so a null here means the menu started nothing,
        // announcement included.
        assertNull(shadowOf(menu).peekNextStartedActivity());
    }

    /** The stored language gives the labels and the services' names in that language. */
    @Test
    public void menuSpeaksTheStoredLanguage() {
        // Written before openMenu so the labels and service names are built from shareddil.
        prefs().edit().putString("shareddil", "T\u00fcrk\u00e7e").apply();
        anamenu menu = openMenu(PHONE, 3);
        assertEquals("Kredi Kazan", menu.earnButton.getText().toString());
        assertEquals("Gizlilik Politikas\u0131", menu.privacyText.getText().toString());
        assertEquals("INSTAGRAM: Instagram Be\u011feni | Instagram Takip\u00e7i | Instagram Hikaye \u0130zlenme", categories(menu).get(0));
        assertEquals("WEB TRAFFIC: Web Sitesi Trafi\u011fi | Google Arama Trafi\u011fi", categories(menu).get(7));
    }

    /** The announcement opens with its texts when duyurudurum is "1". */
    @Test
    public void announcementOpensWhenSwitchedOn() {
        put("others/duyurudurum", "1");
        anamenu menu = openMenu(PHONE, 3);
        // The intent carries both texts (duyuru_ing, duyuru_tur) and the link flag; dialogduyuru
        // picks between the texts itself.
        Intent announcement = shadowOf(menu).getNextStartedActivity();
        assertEquals(dialogduyuru.class.getName(), announcement.getComponent().getClassName());
        assertEquals("New: TikTok and Twitch services are now available!", announcement.getStringExtra("duyuru_ing"));
        assertEquals("Yeni: TikTok ve Twitch hizmetleri art\u0131k kullan\u0131labilir!", announcement.getStringExtra("duyuru_tur"));
        assertEquals("1", announcement.getStringExtra("duyurulinkdurum"));
    }

    /** Rule: reklamtakibi, timelimit, eskikilit and expandhashtagmode decide what the menu shows. */
    @Test
    public void configGatesDecideWhatTheMenuShows() {
        // Each step uses a new phone so the earlier account's record cannot affect it.
        // reklamtakibi "1" alone already gives hashtag mode; after it is reset, timelimit, then
        // eskikilit for createdtime 0, decide the mode.
        put("others/reklamtakibi", "1");
        assertEquals("hashtag mode", mode(open("+15550001112", 3)));
        put("others/reklamtakibi", "0");
        put("others/timelimit", 1000L); // the account was created after the time limit
        assertEquals("hashtag mode", mode(open("+15550001113", 3)));
        put("others/eskikilit", "1"); // an account without a created time follows eskikilit
        assertEquals("hashtag mode", mode(open("+15550001114", 3, "createdtime", 0L)));
        put("others/eskikilit", "0");
        assertEquals("coin mode, hashtag list button", mode(open("+15550001115", 3, "createdtime", 0L)));
        // With this timelimit the new account counts as created before it, so coin mode returns,
        // and expandhashtagmode "0" hides openhashtagsButton.
        put("others/timelimit", 4102444800000L);
        put("others/expandhashtagmode", "0");
        assertEquals("coin mode", mode(open("+15550001116", 3)));
    }

    /** Rule: a balance over blockcoinlimit suspends the account and the suspended message shows; earning is refused. */
    @Test
    public void balanceOverTheBlockLimitSuspendsTheAccount() {
        // 150 coins against a blockcoinlimit of 100: opening sets userdurum to "0" and shows the
        // suspended toast.
        put("others/blockcoinlimit", 100L);
        anamenu menu = open(PHONE, 150);
        assertEquals("0", user("userdurum"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended"));

        // An earn tap still shows the kredieklendi_text toast, but after idling the suspended
        // message is the latest toast and coincount and clickcount are unchanged.
        menu.earnButton.performClick();
        assertTrue(until(() -> ShadowToast.showedToast(menu.kredieklendi_text), 5000));
        idle(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended"));
        assertEquals(150L, user("coincount"));
        assertEquals(0L, user("clickcount"));
    }

    /** Rule: block model 1 (no orders yet) and block model 2 (with orders) compare the balance with what was earned. */
    @Test
    public void blockModelsSuspendUnearnedBalances() {
        // With blockmodel1 and no orders, 0 clicks gives a threshold of 5: 5 coins stays active
        // with userdurum "1", and 6 coins is suspended.
        put("others/blockmodel1", "1");
        anamenu fine = open("+15550001112", 5); // 5 coins, 0 clicks, threshold 5
        assertEquals("1", user("userdurum"));
        assertTrue(shown(fine.earnButton));
        open("+15550001113", 6);
        assertEquals("0", user("userdurum"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended"));

        // Model 2 compares the balance minus totalclickcount with totalclickcount plus
        // totalordervalue: 40 - 10 = 30 <= 10 + 20 = 30 stays active, while 41 - 10 = 31 > 30 is
        // suspended.
        put("others/blockmodel2", "1");
        open("+15550001114", 40, "totalordervalue", 20L, "lastorder", "Instagram Likes", "totalclickcount", 10L); // 40 - 10 <= 10 + 20
        assertEquals("1", user("userdurum"));
        open("+15550001115", 41, "totalordervalue", 20L, "lastorder", "Instagram Likes", "totalclickcount", 10L);
        assertEquals("0", user("userdurum"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended"));
    }

    /** A word gives the generated hashtags; Copy copies them. */
    @Test
    public void hashtagGeneratorMakesAndCopiesHashtags() {
        // reklamtakibi "1" puts the menu in hashtag mode; the input shows, and the copy button
        // waits for output.
        put("others/reklamtakibi", "1");
        anamenu menu = openMenu(PHONE, 3);
        assertTrue(shown(menu.hashtaginputText) && !shown(menu.hashtagcopyButton));
        menu.hashtaginputText.setText("sun");
        menu.hashtagsoutputButton.performClick();
        String tags = menu.hashtagoutputText.getText().toString();
        assertTrue(tags, tags.startsWith("#sun #suns #sunx #sungrande "));
        assertTrue(tags, tags.endsWith("#sundan #sunden "));
        // Tags are space-separated and the text ends with a space, so trim comes before split;
        // "sun" yields 29 tags.
        assertEquals(29, tags.trim().split(" ").length);
        assertTrue(shown(menu.hashtagoutputText) && shown(menu.hashtagcopyButton));
        menu.hashtagcopyButton.performClick();
        assertEquals("Hashtags copied!", ShadowToast.getTextOfLatestToast());
        // The clipboard holds exactly the shown text, trailing space included.
        assertEquals(tags, clipboard());
    }

    /** One coin is added, the counts and the server time are written. */
    @Test
    public void earnCoinAddsOneCoin() {
        anamenu menu = openMenu(PHONE, 12);
        // before is taken ahead of the tap, so the written now must be at or after it.
        long before = System.currentTimeMillis();
        assertEquals("1 Coin has been added to your balance!", tapForToast(menu.earnButton));
        // The write is polled until coincount reaches 13 (12 + 1), for up to 3 s.
        assertTrue(until(() -> Long.valueOf(13).equals(user("coincount")), 3000));
        assertEquals(1L, user("clickcount"));
        assertEquals(1L, user("totalclickcount"));
        assertTrue((Long) user("now") >= before);
        // With reklamtakibi "0", nothing is written under clicks.
        assertNull(read("clicks").getValue());
        assertEquals("13", menu.coincountText.getText().toString());
        assertEquals(View.INVISIBLE, menu.avi.getVisibility());
    }

    /** Rules of earning: disabled, clicks record, the hourly limit reached, the wait messages. */
    @Test
    public void earnCoinFollowsTheLimits() {
        // kredikazanimi "0" refuses earning before any count changes, and avi goes back to
        // INVISIBLE.
        put("others/kredikazanimi", "0");
        anamenu closed = open("+15550001112", 12);
        assertEquals("This Service is temporarily disabled! Try again later...", tapForToast(closed.earnButton));
        assertEquals(View.INVISIBLE, closed.avi.getVisibility());
        assertEquals(0L, user("clickcount"));

        put("others/kredikazanimi", "1");
        put("others/reklamtakibi", "1"); // clicks are tracked
        // clickcount 4 makes this tap the fifth of the hour, so 4 + 1 reaches the limit of 5 per
        // hour.
        anamenu menu = open(PHONE, 12, "clickcount", 4L, "totalclickcount", 20L);
        long before = System.currentTimeMillis();
        menu.earnButton.performClick();
        // the fifth click of the hour: the coin, the limit message, the count starts again and the time is kept
        assertTrue(until(() -> ShadowToast.showedToast("Your hourly limit is over! Time Remaining: 60 min 00 sec"), 5000));
        assertTrue(ShadowToast.showedToast("1 Coin has been added to your balance!"));
        // At the limit clickcount returns to 0 while totalclickcount keeps counting (20 + 1 = 21),
        // and lastclicktime marks the start of the hour's wait.
        assertEquals(0L, user("clickcount"));
        assertEquals(21L, user("totalclickcount"));
        assertEquals(13L, user("coincount"));
        assertTrue((Long) user("lastclicktime") >= before);
        assertTrue(!menu.earnButton.isEnabled());
        // With reklamtakibi "1" each click is logged under clicks with the user id and the same
        // time as lastclicktime.
        DataSnapshot clicks = read("clicks").getChildren().iterator().next();
        assertEquals(UID, clicks.child("userid").getValue());
        assertEquals(user("lastclicktime"), clicks.child("clicktime").getValue());

        // within the hour: the wait message with the time left, nothing added
        String wait = tapForToast(menu.earnButton);
        assertTrue(wait, wait.matches("Your hourly limit is over! You can earn up to 5 Coins per hour \\.\\.\\.Remaining Time: 59 min \\d\\d sec"));
        // Moving lastclicktime to 30 s short of an hour ago leaves under 40 s, so the message
        // drops the minutes and shows only seconds.
        put("users/" + UID + "/lastclicktime", System.currentTimeMillis() - 3600000L + 30000L);
        wait = tapForToast(menu.earnButton);
        assertTrue(wait, wait.matches(".*per hour \\.\\.\\.Remaining Time: [0-3]\\d sec"));
        assertEquals(13L, user("coincount"));
        assertEquals(View.INVISIBLE, menu.avi.getVisibility());
    }

    /** Rule: at the total (ad) limit the limit message shows and the buy-coins offer opens, or the sales-closed message. */
    @Test
    public void earnCoinAtTheAdLimitOffersCoins() {
        // reklimit 50 with totalclickcount 50: the limit is already reached, so the tap shows the
        // limit message and then starts kredisatinal, adding no coin.
        put("others/reklimit", 50L);
        anamenu menu = open(PHONE, 12, "totalclickcount", 50L);
        assertEquals("Your ad clicks limit has expired! You can continue using the application by purchasing credits.", tapForToast(menu.earnButton));
        assertTrue(until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000));
        Intent offer = shadowOf(menu).getNextStartedActivity();
        assertEquals(kredisatinal.class.getName(), offer.getComponent().getClassName());
        // The offer carries satlink from config and userderece, which is "Starter" for this
        // account.
        assertEquals(read("others/satlink").getValue(), offer.getStringExtra("satlink"));
        assertEquals("Starter", offer.getStringExtra("userderece"));
        assertEquals(View.INVISIBLE, menu.avi.getVisibility());
        assertEquals(12L, user("coincount"));

        // With kredisatisi "0" the same tap gives two toasts, the limit message and then the
        // closed message, and starts nothing.
        put("others/kredisatisi", "0");
        int shown = ShadowToast.shownToastCount();
        menu.earnButton.performClick();
        assertTrue(until(() -> ShadowToast.shownToastCount() >= shown + 2, 3000));
        assertEquals("This service is temporarily closed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).peekNextStartedActivity());
    }

    /** A closed service gives the offline message; an open one opens the order screen with its data. */
    @Test
    public void choosingAServiceOpensTheOrderScreen() {
        anamenu menu = openMenu(PHONE, 12);
        // Group 0 child 2 is a disabled service, giving a toast and no started activity; child 1
        // is open.
        assertEquals("This Service is temporarily disabled! Try again later...", chooseForToast(menu, 0, 2));
        assertNull(shadowOf(menu).peekNextStartedActivity());
        choose(menu, 0, 1);
        assertTrue(until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000));
        Intent order = shadowOf(menu).getNextStartedActivity();
        assertEquals(siparis.class.getName(), order.getComponent().getClassName());
        // The extras come from the chosen service's data. The name and url checks read api/1/2 for
        // group 0 child 1, so the api tree indexes are one above the list's.
        assertEquals("1102", order.getStringExtra("service"));
        assertEquals("20", order.getStringExtra("minadet"));
        assertEquals("15", order.getStringExtra("minkredi"));
        assertEquals("Takip\u00e7i", order.getStringExtra("satilan"));
        assertEquals("1", order.getStringExtra("hangikategori"));
        assertEquals(menu.getIntent().getStringExtra("reklink"), order.getStringExtra("reklink"));
        // While the order screen is started, settingsButton is disabled and earnButton stays
        // enabled.
        assertTrue(!menu.settingsButton.isEnabled() && menu.earnButton.isEnabled());
        assertEquals(read("api/1/2/kat_name1").getValue(), order.getStringExtra("name"));
        assertEquals(read("api/1/2/kat_url").getValue(), order.getStringExtra("url"));
    }

    /** Rule: the later groups follow their services' status too; an empty group says so. */
    @Test
    public void laterGroupsFollowTheirStatusAndEmptyGroupsSaySo() {
        // Clearing api/6 empties group 5 under the same offset of one, so its line is just
        // "PINTEREST:" and expanding it shows the empty-category toast.
        put("api/6", null);
        anamenu menu = openMenu(PHONE, 12);
        assertEquals("PINTEREST:", categories(menu).get(5));
        menu.expandList.expandGroup(5);
        assertEquals("We are currently unable to serve in this category :(", ShadowToast.getTextOfLatestToast());
        assertEquals("This Service is temporarily disabled! Try again later...", chooseForToast(menu, 7, 1));
        choose(menu, 6, 0); // Twitch Live Viewers, open
        assertTrue(until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000));
        Intent order = shadowOf(menu).getNextStartedActivity();
        // Group 6 gives hangikategori "7", the same offset of one.
        assertEquals("7101", order.getStringExtra("service"));
        assertEquals("7", order.getStringExtra("hangikategori"));
    }

    /** With bonusdurum "1" a new bonus shows with its timer; tapping it opens the bonus offer. */
    @Test
    public void bonusShowsAndOpensTheOffer() {
        long before = System.currentTimeMillis();
        // bonusbastime 12 h and 1 s ago is past the 12 h window, so the bonus shows again:
        // bonusgosterdurum becomes "1" and bonusbastime is rewritten to now.
        anamenu menu = open(PHONE, 12, "bonusbastime", before - 43200000L - 1000L);
        assertTrue(until(() -> shown(menu.imageviewbonusicon1) && shown(menu.textviewbonus), 3000));
        assertEquals("1", user("bonusgosterdurum"));
        assertTrue((Long) user("bonusbastime") >= before);
        // The timer shows mm:ss below one minute, in line with the bonus's one-minute window.
        assertTrue(menu.textviewbonus.getText().toString(), menu.textviewbonus.getText().toString().matches("00:[0-5]\\d"));
        menu.imageviewbonusicon1.performClick();
        assertTrue(until(() -> shadowOf(menu).peekNextStartedActivity() != null, 3000));
        Intent offer = shadowOf(menu).getNextStartedActivity();
        assertEquals(kredisatinalboost.class.getName(), offer.getComponent().getClassName());
        // The offer gets the menu's kalanzaman and the price; the tap uses up the bonus, setting
        // bonusgosterdurum back to "0".
        assertEquals(menu.kalanzaman, offer.getLongExtra("kalanzaman", 0));
        assertEquals("3.99", offer.getStringExtra("tutar250"));
        assertEquals("0", user("bonusgosterdurum"));
    }

    /** Rule: the 12 h and 1 min windows, the timer running out, the switch and closed sales. */
    @Test
    public void bonusFollowsItsTimeRules() {
        long now = System.currentTimeMillis();
        anamenu shownBefore = open("+15550001112", 12, "bonusbastime", now - 3600000L); // shown an hour ago: not again for 12 h
        idle(2000);
        assertTrue(!shown(shownBefore.imageviewbonusicon1) && "0".equals(user("bonusgosterdurum")));

        // Marked shown 10 s ago, the bonus is still running: kalanzaman is above 0 and at most 50
        // s (60 - 10).
        anamenu running = open("+15550001113", 12, "bonusgosterdurum", "1", "bonusbastime", now - 10000L); // still running
        assertTrue(until(() -> shown(running.imageviewbonusicon1), 3000));
        assertTrue(running.kalanzaman > 0L && running.kalanzaman <= 50000L);
        // Advancing the main looper 60 s lets the timer run out, hiding both the icon and its
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(!shown(running.imageviewbonusicon1) && !shown(running.textviewbonus));

        // Shown 120 s ago, past its minute: the record is reset to "0" and no icon appears.
        anamenu over = open("+15550001114", 12, "bonusgosterdurum", "1", "bonusbastime", now - 120000L); // past its minute
        assertTrue(until(() -> "0".equals(user("bonusgosterdurum")), 3000));
        assertTrue(!shown(over.imageviewbonusicon1));

        // bonusdurum "0" keeps the bonus off for a new account, and bonusgosterdurum stays "0".
        put("others/bonusdurum", "0");
        anamenu off = open("+15550001115", 12);
        idle(2000);
        assertTrue(!shown(off.imageviewbonusicon1) && "0".equals(user("bonusgosterdurum")));

        put("others/bonusdurum", "1");
        // kredisatisi "0" still lets the bonus show, but a tap on it gives the closed message and
        // starts nothing.
        put("others/kredisatisi", "0");
        anamenu closed = open("+15550001116", 12);
        assertTrue(until(() -> shown(closed.imageviewbonusicon1), 3000));
        assertEquals("This service is temporarily closed!", tapForToast(closed.imageviewbonusicon1));
        assertNull(shadowOf(closed).peekNextStartedActivity());
    }

    /** Seven taps on the reference code button count down and copy the account code. */
    @Test
    public void sevenTapsCopyTheReferenceCode() {
        anamenu menu = openMenu(PHONE, 12);
        List<String> toasts = new ArrayList<>();
        // A toast is recorded only when a tap shows a new one, so taps that show nothing add no
        // entry; seven taps give four toasts, counting down 3, 2, 1 and then the copy.
        for (int i = 0; i < 7; i++) {
            int shown = ShadowToast.shownToastCount();
            menu.referencecodeButton.performClick();
            if (ShadowToast.shownToastCount() > shown) toasts.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("You have 3 more steps to copy the reference code.", "You have 2 more steps to copy the reference code.",
                "You have 1 more steps to copy the reference code.", "Reference code copied!"), toasts);
        // The copied reference code is the account's uid.
        assertEquals(UID, clipboard());
    }

    // ---- helpers ----

    private String uid = UID;

    /** The menu for this phone's user as the app reaches it (openMenu), with some fields of the record changed first. */
    private anamenu open(String phone, long coins, Object... userFields) {
        // uid must be set first: user builds every path from it, so later reads in the test go to
        // this phone's record.
        uid = "uid" + phone.substring(1);
        if (userFields.length == 0) return openMenu(phone, coins);
        // With fields, sign-in and reaching the menu are split so the fields are written in
        // between, before the menu reads the record; userFields must come as name/value pairs.
        signIn(phone, coins);
        for (int i = 0; i < userFields.length; i += 2) put("users/" + uid + "/" + userFields[i], userFields[i + 1]);
        return reachMenu();
    }

    /** Each group with its services, as the list shows them: "GROUP: a | b". */
    private static List<String> categories(anamenu menu) {
        // Lines are built from the adapter, not the views, so every group counts whether or not it
        // is expanded, and a group without children gives just "GROUP:".
        List<String> out = new ArrayList<>();
        for (int g = 0; g < menu.expandAdapter.getGroupCount(); g++) {
            StringBuilder line = new StringBuilder(menu.expandAdapter.getGroup(g) + ":");
            for (int c = 0; c < menu.expandAdapter.getChildrenCount(g); c++) {
                line.append(c == 0 ? " " : " | ").append(menu.expandAdapter.getChild(g, c));
            }
            out.add(line.toString());
        }
        return out;
    }

    /** What the menu shows, in words. */
    private static String mode(anamenu menu) {
        // Each mode needs all seven views in opposite states; any other mix returns "mixed", so a
        // single misplaced view fails the comparison.
        boolean hashtags = shown(menu.hashtaginputText) && shown(menu.promoText) && shown(menu.copyhashtagsButton)
                && !shown(menu.earnButton) && !shown(menu.coincountText) && !shown(menu.settingsButton) && !shown(menu.expandList);
        boolean coins = !shown(menu.hashtaginputText) && !shown(menu.promoText) && !shown(menu.copyhashtagsButton)
                && shown(menu.earnButton) && shown(menu.coincountText) && shown(menu.settingsButton) && shown(menu.expandList);
        if (hashtags) return "hashtag mode";
        // In coin mode openhashtagsButton alone tells the two variants apart.
        if (coins) return shown(menu.openhashtagsButton) ? "coin mode, hashtag list button" : "coin mode";
        return "mixed";
    }

    /** Expands the group and taps the service at that place in it. */
    private static void choose(anamenu menu, int group, int child) {
        // The group is expanded and the main looper idled before the lookup, since a child has a
        // flat position only while its group is expanded; performItemClick gets that flat position
        // and the child index as id.
        menu.expandList.expandGroup(group);
        shadowOf(Looper.getMainLooper()).idle();
        int flat = menu.expandList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        menu.expandList.performItemClick(null, flat, child);
    }

    private static String chooseForToast(anamenu menu, int group, int child) {
        // Toasts are counted before choosing so that only a toast shown within 3 s after the
        // choice is returned.
        int shown = ShadowToast.shownToastCount();
        choose(menu, group, child);
        assertTrue("no toast", until(() -> ShadowToast.shownToastCount() > shown, 3000));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a view and waits for the toast it leads to. */
    private static String tapForToast(View view) {
        // Same counting as chooseForToast, with 5 s for the toast to appear.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        assertTrue("no toast", until(() -> ShadowToast.shownToastCount() > shown, 5000));
        return ShadowToast.getTextOfLatestToast();
    }

    private Object user(String field) {
        // Reads users/<uid>/<field> for the uid open set last; numbers come back as Long, which is
        // how the tests compare them.
        return read("users/" + uid + "/" + field).getValue();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static String clipboard() {
        // Reads the first item of the primary clip, so a copy must have happened before this is
        // called.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}

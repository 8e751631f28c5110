/*
 * Drives the announcement, privacy policy and report-issue screens with Robolectric, each reached
 * from a menu that openMenu returns. announcementFromMenu writes the announcement flags and the
 * stored language before the menu opens, takes the intent the menu starts and hands it to
 * announcement, which builds dialogduyuru through setup so its views exist. The privacy test needs
 * the menu to receive the policy's result before its link works again. send is reused once per
 * mail type, and each call consumes the chooser that was started.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The announcement, the privacy policy and the report-an-issue screen, reached from the main menu. */
public class InfoScreensTest extends AppTestBase {

    /**
     * The text messageView must show when shareddil is Türkçe; the first test compares against it.
     */
    private static final String TURKISH = "Yeni: TikTok ve Twitch hizmetleri artık kullanılabilir!";

    /** The announcement intent the main menu starts when duyurudurum is "1". */
    private static Intent announcementFromMenu(String language, String linkFlag) {
        // The flags are written before openMenu so the menu sees them when it opens;
        // duyurulinkdurum decides whether a tap on the message opens a link.
        put("others/duyurudurum", "1");
        put("others/duyurulinkdurum", linkFlag);
        prefs().edit().putString("shareddil", language).apply();
        anamenu menu = openMenu("+15550001616", 40);
        // getNextStartedActivity consumes the intent, so every call of this helper opens a new
        // menu to get one.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(dialogduyuru.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static dialogduyuru announcement(Intent intent) {
        return Robolectric.buildActivity(dialogduyuru.class, intent).setup().get();
    }

    /**
     * Sends one touch event at (5, 5) straight to okImageButton; obtain and recycle pair the event
     * with the pool around the dispatch.
     */
    private static void touch(dialogduyuru screen, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5f, 5f, 0);
        screen.okImageButton.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void announcementShowsStoredLanguageOpensLinkAndOkReturnsResultOk() {
        dialogduyuru screen = announcement(announcementFromMenu("Türkçe", "1"));
        assertEquals(TURKISH, screen.messageView.getText().toString());

        // With duyurulinkdurum "1", a tap on the message starts an ACTION_VIEW intent for the
        // announcement link.
        screen.messageView.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/boostlike/news.html", browser.getDataString());

        // DOWN alone must leave the screen open; only the UP that follows finishes it, with
        // RESULT_OK.
        touch(screen, MotionEvent.ACTION_DOWN);
        assertFalse(screen.isFinishing());
        touch(screen, MotionEvent.ACTION_UP);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void announcementWithoutLinkFlagOnlyShowsTextAndOtherWaysOutCancel() {
        // The same intent builds a fresh screen for each way out below, because each way finishes
        // the screen it is used on.
        Intent intent = announcementFromMenu("Deutsch", "0");
        dialogduyuru screen = announcement(intent);
        assertEquals("Neu: TikTok- und Twitch-Dienste sind jetzt verfügbar!", screen.messageView.getText().toString());
        screen.messageView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Ways 0 to 3 are the close, dismiss and cancel buttons and the back press; each must
        // finish with RESULT_CANCELED, unlike OK.
        for (int way = 0; way < 4; way++) {
            dialogduyuru shown = announcement(intent);
            if (way == 0) shown.closeButton.performClick();
            if (way == 1) shown.dismissButton.performClick();
            if (way == 2) shown.cancelButton.performClick();
            if (way == 3) shown.onBackPressed();
            assertTrue("way " + way, shown.isFinishing());
            assertEquals("way " + way, Activity.RESULT_CANCELED, shadowOf(shown).getResultCode());
        }
    }

    @Test
    public void privacyPolicyLoadsThePolicyLinkOncePerVisit() {
        anamenu menu = openMenu("+15550001717", 40);
        // Two taps before idling: only one policy screen may start, and privacyText stays disabled
        // until the menu gets the policy's result.
        menu.privacyText.performClick();
        menu.privacyText.performClick();
        idle(200);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(privacypolicy.class.getName(), started.getComponent().getClassName());
        assertNull("a second tap opens nothing while the policy is open", shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.privacyText.isEnabled());

        privacypolicy policy = Robolectric.buildActivity(privacypolicy.class, started).setup().get();
        WebView web = policy.findViewById(R.id.webview);
        assertEquals("https://example.com/boostlike/privacy.html", shadowOf(web).getLastLoadedUrl());

        // Giving the menu a RESULT_CANCELED for the started intent re-enables privacyText, so a
        // later tap starts the policy again.
        shadowOf(menu).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(menu.privacyText.isEnabled());
        menu.privacyText.performClick();
        idle(200);
        assertEquals(privacypolicy.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Picks the issue type by spinner position and sends. The confirmation toast must show in
     * every case. Returns null when no chooser was started; otherwise it checks that the chooser
     * wraps an ACTION_SEND mail of type message/rfc822 to the support address and returns that
     * inner mail.
     */
    private static Intent send(ReportIssues screen, int type, String text) {
        screen.optionsSpinner.setSelection(type);
        screen.contentEditText.setText(text);
        screen.sendButton.performClick();
        idle(200);
        assertEquals("Your request will be processed within 24 hours.", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        if (chooser == null) return null;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        return mail;
    }

    @Test
    public void reportIssueSendsMailAndDeleteRequestCarriesTheAccount() {
        anamenu menu = openMenu("+15550001818", 40);
        menu.raporet.performClick();
        ReportIssues screen = next(menu, ReportIssues.class);

        // Position 0 gives the order-issue subject with the text unchanged; position 2 appends the
        // phone and the uid built from it ("uid" plus the digits after '+').
        Intent mail = send(screen, 0, "My order did not arrive");
        assertEquals("Order Issue - BoostLike", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My order did not arrive", mail.getStringExtra(Intent.EXTRA_TEXT));

        mail = send(screen, 2, "Please delete");
        assertEquals("Delete Account Datas - BoostLike", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please delete\n\n My account's phone number is +15550001818\n My account's code is : uid15550001818",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRequestWithoutAnAccountRecordOffersNoMail() {
        anamenu menu = openMenu("+15550001819", 40);
        menu.raporet.performClick();
        ReportIssues screen = next(menu, ReportIssues.class);
        // The record is cleared after the screen opens, so the delete request finds no account and
        // no chooser starts, though the toast still shows.
        put("users/uid15550001819", null);
        assertNull(send(screen, 2, "Please delete"));
    }
}

/*
 * Tests the start screen and the sign-in screen in the order the app runs them. The start gate
 * reads the others/ settings, fills its progress bar and starts activation with those settings as
 * extras. configIntent captures that intent, and signInScreen builds activation from it, so
 * sign-in runs just as the gate launches it. The SMS code never appears on screen, so sentCode
 * takes it from the FirebaseAuth log. Tests that sign the same number in again first clear
 * FirebaseAuth's currentUser, so activation shows the form again.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start gate, the reference code on the start screen, phone sign-in, the returning user, the user agreement. */
public class StartAndSignInTest extends AppTestBase {

    private static final String DIGITS = "5550003131";
    /**
     * The form takes only DIGITS; after sign-in the account reports the number with +1 in front.
     */
    private static final String PHONE = "+1" + DIGITS;

    /** The start screen, as the launcher opens it. */
    private static MainActivity start() {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The intent the start gate opens activation with (the config extras). */
    private static Intent configIntent() {
        MainActivity start = start();
        // The gate starts activation only after its checks finish, so this polls for up to 5 s.
        assertTrue(until(() -> shadowOf(start).peekNextStartedActivity() != null, 5000));
        return shadowOf(start).getNextStartedActivity();
    }

    private static activation signInScreen(Intent config) {
        activation screen = Robolectric.buildActivity(activation.class, config).setup().get();
        idle(100);
        return screen;
    }

    private static void select(activation screen, int language) {
        screen.languageSpinner.setSelection(language);
        idle(100);
    }

    /** The code the sign-in stand-in "sent" by SMS to the number, read from the log. */
    private static String sentCode(String phone) {
        String code = null;
        // Pattern.quote escapes the "+" in the number, and the trailing space ends the digit
        // group.
        Pattern sms = Pattern.compile("SMS to " + Pattern.quote(phone) + ": (\\d+) ");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            Matcher m = sms.matcher(item.msg);
            // Keeps the last match, so a number sent more than once yields its latest code.
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** A user fills in the form, sends, and verifies with the code that arrived. */
    private static void signInWithForm(activation screen) {
        screen.phoneEdit.setText(DIGITS);
        // The agreement must be on before Send, or the code is never sent.
        screen.agreeSwitch.setChecked(true);
        screen.sendButton.performClick();
        // Lets the send finish and its code reach the log before it is read.
        idle(100);
        screen.codeEdit.setText(sentCode(PHONE));
        screen.verifyButton.performClick();
    }

    private static long number(String path) {
        // Goes through Number because the stored value's exact numeric type is not fixed.
        return ((Number) read(path).getValue()).longValue();
    }

    @Test
    public void startGateFillsProgressAndOpensSignInWithConfigExtras() {
        MainActivity start = start();
        assertTrue(until(() -> shadowOf(start).peekNextStartedActivity() != null, 5000));
        // The bar is full by the time activation starts.
        assertEquals(100, start.progressBar.getProgress());
        assertEquals(View.INVISIBLE, start.devamet.getVisibility());

        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(activation.class.getName(), opened.getComponent().getClassName());
        // The reklink and satlink values are passed through from the database unchanged.
        assertEquals(read("others/reklink").getValue(), opened.getStringExtra("reklink"));
        assertEquals(read("others/satlink").getValue(), opened.getStringExtra("satlink"));
        assertEquals("https://example.com/boostlike/useragreement", opened.getStringExtra("useragreementlink"));
        assertEquals("kp,sy", opened.getStringExtra("removedcountries"));
        assertEquals(1000L, opened.getLongExtra("reklimit", -1));
        assertEquals(4102444800000L, opened.getLongExtra("timelimit", -1));
        assertEquals(5L, opened.getLongExtra("hourlimit", -1));
        assertEquals(10000L, opened.getLongExtra("blockcoinlimit", -1));
        assertEquals("1", opened.getStringExtra("expandhashtagmode"));
        // The normal path shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionShowsUpdateMessageAndStoreButton() {
        // Above the 15 that sign-in writes into user records, so the gate asks for an update.
        put("others/appVersion", "16");
        // The update message follows the stored language.
        prefs().edit().putString("shareddil", "Deutsch").apply();
        MainActivity start = start();
        idle(300);
        assertEquals("Sie können sich nicht bei der Anwendung anmelden, bevor Sie nicht die neueste Version installiert haben!",
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, start.devamet.getVisibility());
        // The bar stays empty and nothing is started.
        assertEquals(0, start.progressBar.getProgress());
        assertNull(shadowOf(start).getNextStartedActivity());

        // empty paketstr: this app's store page
        start.devamet.performClick();
        idle(100);
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.gardarel.boostlike", store.getDataString());

        // Read when the button is pressed, so changing it after the screen opened still takes
        // effect.
        put("others/paketstr", "com.gardarel.boostlike.next");
        start.devamet.performClick();
        idle(100);
        assertEquals("market://details?id=com.gardarel.boostlike.next", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void rootControlBlocksWithLoginErrorWhenAClonerAppIsInstalled() {
        // rootcontrol "1" turns on the check for installed packages; the package installed below
        // is one the check blocks.
        put("others/rootcontrol", "1");
        PackageInfo cloner = new PackageInfo();
        cloner.packageName = "com.ludashi.dualspace";
        cloner.applicationInfo = new ApplicationInfo();
        cloner.applicationInfo.packageName = cloner.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cloner);

        MainActivity start = start();
        assertTrue(until(() -> ShadowToast.shownToastCount() >= 2, 10000));
        idle(500);
        // Exactly two toasts, the waiting message and then the block: the idle above shows that
        // none follows.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Checking compliance, wait please!"));
        assertEquals("You cannot log in because your phone is rooted or 3rd party unsafe applications are installed!",
                ShadowToast.getTextOfLatestToast());
        // The loading dialog is dismissed once the check blocks.
        assertFalse(start.yükleniyor.isShowing());
        // no other branch: no progress, no update button, no sign-in screen
        assertEquals(0, start.progressBar.getProgress());
        assertEquals(View.INVISIBLE, start.devamet.getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void shutdownShowsMaintenanceMessage() {
        put("others/shutdown", "1");
        MainActivity start = start();
        assertTrue(until(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("We are temporarily unable to provide service due to infrastructure work. Thank you for your patience.",
                ShadowToast.getTextOfLatestToast());
        // The bar still fills, but shutdown starts nothing.
        assertEquals(100, start.progressBar.getProgress());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void sevenTapsOnLogoCountDownAndCopyStoredUserId() {
        // The copied code is taken from this stored preference.
        prefs().edit().putString("shareduserid", "uid-ref-0707").apply();
        MainActivity start = start();
        start.kopyali.performClick();
        start.kopyali.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        // Taps three to six count down from 4 to 1; the first two taps show nothing and the
        // seventh copies.
        for (int left = 4; left >= 1; left--) {
            start.kopyali.performClick();
            assertEquals("You have " + left + " more steps to copy the reference code.", ShadowToast.getTextOfLatestToast());
        }
        start.kopyali.performClick();
        assertEquals("Reference code copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) start.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("uid-ref-0707", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void signInFormRelabelsChecksInputAndRejectsWrongCode() {
        activation screen = signInScreen(configIntent());
        // Spinner index 7 relabels the form in Turkish, as the asserted texts show.
        select(screen, 7);
        assertEquals("Dil Seçiniz :", screen.languageLabel.getText().toString());
        assertEquals("Telefon Numaranız :", screen.phoneLabel.getText().toString());
        assertEquals("Gönder", screen.sendButton.getText().toString());

        // Send checks in order: the phone field is not empty, then the agreement is on; only then
        // is the code sent.
        screen.sendButton.performClick();
        assertEquals("Telefon numarası boş geçilemez.", ShadowToast.getTextOfLatestToast());
        screen.phoneEdit.setText(DIGITS);
        screen.sendButton.performClick();
        assertEquals("Kullanıcı sözleşmesini okuyun ve onaylayın!", ShadowToast.getTextOfLatestToast());

        screen.agreeSwitch.setChecked(true);
        screen.sendButton.performClick();
        idle(100);
        assertEquals("Sms ile gelecek doğrulama kodunu giriniz.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.codeEdit.getVisibility());
        assertEquals(View.VISIBLE, screen.verifyButton.getVisibility());
        assertFalse(screen.phoneEdit.isEnabled());
        // After a send, the phone field and Send stay locked while a code is awaited.
        assertFalse(screen.sendButton.isEnabled());

        screen.verifyButton.performClick();
        // An empty code marks the code field instead of showing a toast.
        assertEquals("Not Null!", screen.codeEdit.getError().toString());

        String code = sentCode(PHONE);
        // Changes only the last digit (0 becomes 1, anything else becomes 0), so the code is wrong
        // by exactly one digit.
        String wrong = code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0");
        screen.codeEdit.setText(wrong);
        screen.verifyButton.performClick();
        idle(200);
        assertEquals("Hatalı kod!", screen.codeEdit.getError().toString());
        // A wrong code leaves no signed-in user and starts nothing.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void malformedNumberMarksPhoneFieldAndCanBeSentAgain() {
        activation screen = signInScreen(configIntent());
        screen.phoneEdit.setText("12");
        screen.agreeSwitch.setChecked(true);
        screen.sendButton.performClick();
        idle(100);
        // A number too short to send marks the field, keeps the code fields hidden and leaves Send
        // on, so a corrected number can be sent.
        assertEquals("Invalid phone number.", screen.phoneEdit.getError().toString());
        assertEquals(View.GONE, screen.codeEdit.getVisibility());
        assertTrue(screen.sendButton.isEnabled());

        screen.phoneEdit.setText("5551234567");
        screen.sendButton.performClick();
        idle(100);
        assertEquals(View.VISIBLE, screen.codeEdit.getVisibility());
    }

    @Test
    public void rightCodeSignsInNewUserThenKnownUserOrSuspended() {
        Intent config = configIntent();
        // Bounds the new record's createdtime together with the current time read after sign-in.
        long before = System.currentTimeMillis();
        activation screen = signInScreen(config);
        signInWithForm(screen);
        assertTrue(until(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(PHONE, FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertEquals(uid, prefs().getString("shareduserid", null));
        // A first sign-in stores English as the language when none was chosen.
        assertEquals("English", prefs().getString("shareddil", null));

        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(anamenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(uid, menu.getStringExtra("useruid"));
        assertEquals(PHONE, menu.getStringExtra("phonenumber"));
        User record = read("users/" + uid).getValue(User.class);
        assertEquals(PHONE, record.getPhonenumber());
        assertEquals("1", record.getUserdurum());
        // A new record starts active ("1") with 1 coin.
        assertEquals(1L, record.getCoincount());
        assertTrue(record.getCreatedtime() >= before && record.getCreatedtime() <= System.currentTimeMillis());
        assertEquals(record.getCreatedtime(), menu.getLongExtra("createdtime", -1));

        // the same number again, its record from an older version: updated, menu from the record
        FirebaseAuth.getInstance().currentUser = null;
        // An older appversion is raised to 15 at sign-in, while the stored coin count is what the
        // menu is given.
        put("users/" + uid + "/appversion", 14);
        put("users/" + uid + "/coincount", 30);
        activation known = signInScreen(config);
        signInWithForm(known);
        assertTrue(until(() -> shadowOf(known).peekNextStartedActivity() != null, 5000));
        assertEquals(15L, number("users/" + uid + "/appversion"));
        Intent knownMenu = shadowOf(known).getNextStartedActivity();
        assertEquals(anamenu.class.getName(), knownMenu.getComponent().getClassName());
        assertEquals(30L, knownMenu.getLongExtra("coincount", -1));

        // a suspended account: the message, no menu
        FirebaseAuth.getInstance().currentUser = null;
        put("users/" + uid + "/userdurum", "0");
        activation suspended = signInScreen(config);
        signInWithForm(suspended);
        idle(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended for security reasons!"));
        // Sign-in succeeds, but a suspended record gets the message and no menu.
        assertNull(shadowOf(suspended).getNextStartedActivity());
    }

    @Test
    public void returningUserSkipsFormAndOpensMenuOrStaysOnLogo() {
        // signIn leaves a current user, so activation skips the form and goes straight to the
        // menu.
        User user = signIn("+15550003232", 70);
        Intent config = configIntent();
        activation screen = signInScreen(config);
        assertTrue(until(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000));
        for (View form : new View[]{screen.sendButton, screen.phoneEdit, screen.agreeSwitch, screen.languageSpinner}) {
            assertEquals(View.INVISIBLE, form.getVisibility());
        }
        assertEquals(View.VISIBLE, screen.logoImage.getVisibility());
        // The app-wide label is set to the returning user's uid.
        assertEquals(user.getUseruid(), AppController.getInstance().label);
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(anamenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(70L, menu.getLongExtra("coincount", -1));
        assertEquals("+15550003232", menu.getStringExtra("phonenumber"));

        // A suspended returning user stays on the logo and nothing is started.
        put("users/" + user.getUseruid() + "/userdurum", "0");
        activation inactive = signInScreen(config);
        idle(300);
        assertNull(shadowOf(inactive).getNextStartedActivity());
        assertEquals(View.INVISIBLE, inactive.sendButton.getVisibility());
        assertEquals(View.VISIBLE, inactive.logoImage.getVisibility());
    }

    @Test
    public void userAgreementLoadsPageForChosenLanguage() {
        activation screen = signInScreen(configIntent());
        // Index 3 selects German, so the agreement page loaded is the German one and the title is
        // relabelled.
        select(screen, 3);
        screen.agreementText.performClick();
        dialogkullanim agreement = next(screen, dialogkullanim.class);
        assertEquals("https://example.com/boostlike/useragreement_alm.html", shadowOf(agreement.webView).getLastLoadedUrl());
        assertEquals("Benutzervereinbarung", agreement.agreementView.getText().toString());
    }
}

/*
 * A single Robolectric test that follows, one per loop round, the activities MainActivity goes on
 * to start by itself. It prints each screen instead of asserting on its content.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches MainActivity as a user opens the app, lets it go as far as it goes by itself
 * and prints each screen it reaches with its visible texts (README, "Start").
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        int screens = 0;
        // At most 10 screens, each given 3 s of looper and worker time before its texts are
        // printed.
        while (screen != null && screens++ < 10) {
            idle(3000);
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            for (String text : texts(screen)) System.out.println("  " + text);
            // This is the latest toast of the whole run, so it may repeat one shown on an earlier
            // screen.
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Stops when nothing new was started, or when the intent names no component, as an
            // implicit intent does.
            if (started == null || started.getComponent() == null) break;
            screen = Robolectric.buildActivity(classOf(started), started).setup().get();
        }
        assertTrue(screens > 0);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

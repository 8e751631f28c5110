/*
 * The shared base of the Robolectric tests. Before each test it sets up a fresh database, starts
 * the stub server and signs everybody out. Its static helpers drive the main looper, read and
 * write database paths, sign a user in, and walk from MainActivity through activation to the menu.
 * Each helper idles the looper itself, so tests can call them one after another and see the
 * effects at once.
 */
package com.gardarel.boostlike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/** What every screen test starts from: the seed data, the stub server, nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshApp() {
        // Runs before every test, so no data or signed-in user carries over from the previous one.
        FirebaseDatabase.reset();
        StubServer.start();
        FirebaseAuth.getInstance().currentUser = null;
    }

    /** Lets the main looper and the app's worker threads (Volley, the stub server) run for a while. */
    public static void idle(long millis) {
        // With a condition that never holds, this always uses the full time: idle(3000) runs for
        // about 3 s.
        until(() -> false, millis);
    }

    /** Runs the main looper until the condition holds, at most maxMillis of real time. */
    public static boolean until(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            // Each round advances the looper by 50 ms on its clock and then sleeps 10 ms of real
            // time so worker threads can deliver. The condition is checked after every round, so
            // it is checked at least once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            // False means the deadline passed; the caller decides whether that fails the test.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        // Idling after the write lets its listeners run before the caller reads the path.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static DataSnapshot read(String path) {
        AtomicReference<DataSnapshot> result = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result.set(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the listener was not called during the idle, for example when the read was
        // cancelled.
        return result.get();
    }

    /** A signed-in user with a record under users/, as activation leaves one. */
    public static User signIn(String phone, long coins) {
        // Drops the phone's first character, so "+1234" gives "uid1234".
        String uid = "uid" + phone.substring(1);
        FirebaseAuth.getInstance().currentUser = new FirebaseUser(uid, phone);
        User record = new User(uid, phone, "1", "0", 15, coins, 0L, 0L, 0L, 0L, 0L, "No Order", "", 0L, "Starter",
                0L, 0L, 0L, 0L, 0L, "0", 0L, 0L, System.currentTimeMillis());
        put("users/" + uid, record);
        // The same uid goes into the "paylas" preferences that prefs() opens.
        prefs().edit().putString("shareduserid", uid).apply();
        return record;
    }

    /** A returning user opens the app: the start gate, activation and the main menu, as the app joins them. */
    public static anamenu openMenu(String phone, long coins) {
        signIn(phone, coins);
        return reachMenu();
    }

    /** The signed-in user opens the app and reaches the main menu. */
    public static anamenu reachMenu() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each step waits up to 5 s for the screen to start the next one, and next fails if a
        // different class was started.
        until(() -> shadowOf(start).peekNextStartedActivity() != null, 5000);
        activation signInScreen = next(start, activation.class);
        until(() -> shadowOf(signInScreen).peekNextStartedActivity() != null, 5000);
        anamenu menu = next(signInScreen, anamenu.class);
        // The extra half second lets the menu's pending work run before the menu is returned.
        idle(500);
        return menu;
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("paylas", Context.MODE_PRIVATE);
    }

    /** The screen the activity started next, created with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails the test when another screen was started; a null intent ends in a
        // NullPointerException instead.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The visible texts of a screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; the walk is depth-first, with each parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

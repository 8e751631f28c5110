/*
 * Static helpers only, keeping no state between calls.
 */
package util;

import android.app.Activity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

// The app's own small helpers: database paths and references, and intent extras.
public final class FirebaseHelper {

    /**
     * The private constructor means the class is never instantiated.
     */
    private FirebaseHelper() {
    }

    // A path that callers go on appending to, e.g. newPath("users/").append(id).
    public static StringBuilder newPath(String start) {
        return new StringBuilder(start);
    }

    // The reference at the given path followed by the child key.
    public static DatabaseReference reference(StringBuilder path, String key, FirebaseDatabase database) {
        // Appends to the caller's builder in place, so that builder keeps the key if it is used
        // again afterwards.
        return database.getReference(path.append(key).toString());
    }

    public static boolean extraEquals(Activity activity, String name, String value) {
        // Comparing from the value side means a missing extra gives false instead of an exception.
        return value.equals(activity.getIntent().getStringExtra(name));
    }

    // The intent extra read as a whole number, times n.
    public static int extraTimes(Activity activity, String name, int n) {
        // A missing or non-numeric extra throws NumberFormatException, and a product too large for
        // int wraps around.
        return Integer.parseInt(activity.getIntent().getStringExtra(name)) * n;
    }
}

// Stand-in for firebase-common's package-private HeartBeatInfoStorage: reads and clears the heartbeats firebase-common keeps in SharedPreferences, as firebase-common's HeartBeatResult.
package z6;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** One string set of used dates (yyyy-MM-dd, UTC) per user agent, in firebase-common's file. */
public final class g_2 {

    private final SharedPreferences preferences;

    public g_2(Context context, String persistenceKey) {
        preferences = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    /** Every user agent with its used dates before today; records now as the last global heartbeat. */
    @SuppressWarnings("unchecked")
    public synchronized List<HeartBeatResult> c() {
        List<HeartBeatResult> results = new ArrayList<>();
        String today = today();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Set<String> dates = new HashSet<>((Set<String>) entry.getValue());
                dates.remove(today);
                if (!dates.isEmpty()) {
                    results.add(HeartBeatResult.create(entry.getKey(), new ArrayList<>(dates)));
                }
            }
        }
        preferences.edit().putLong("fire-global", System.currentTimeMillis()).commit();
        return results;
    }

    /** Deletes the sent heartbeats: each user agent keeps only today's date, if it has it. */
    @SuppressWarnings("unchecked")
    public synchronized void b() {
        SharedPreferences.Editor editor = preferences.edit();
        String today = today();
        int count = 0;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                if (((Set<String>) entry.getValue()).contains(today)) {
                    Set<String> todayOnly = new HashSet<>();
                    todayOnly.add(today);
                    editor.putStringSet(entry.getKey(), todayOnly);
                    count++;
                } else {
                    editor.remove(entry.getKey());
                }
            }
        }
        if (count == 0) {
            editor.remove("fire-count");
        } else {
            editor.putLong("fire-count", count);
        }
        editor.commit();
    }

    private static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}

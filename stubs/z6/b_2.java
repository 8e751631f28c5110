// Stand-in for firebase-common's DefaultHeartBeatController storage field (private there): the lazily made heartbeat storage of one Firebase app.
package z6;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public final class b_2 {

    /** The heartbeat storage, made at first use. */
    public final Provider<g_2> a;

    public b_2(Context context, String persistenceKey) {
        a = new Lazy<>(() -> new g_2(context, persistenceKey));
    }
}

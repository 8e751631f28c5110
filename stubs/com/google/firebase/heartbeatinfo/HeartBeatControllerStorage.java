// Stand-in for firebase-common's DefaultHeartBeatController storage field (private there): the lazily made heartbeat storage of one Firebase app.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public final class HeartBeatControllerStorage {

    /** The heartbeat storage, made at first use. */
    public final Provider<HeartBeatStorage> storageProvider;

    public HeartBeatControllerStorage(Context context, String persistenceKey) {
        storageProvider = new Lazy<>(() -> new HeartBeatStorage(context, persistenceKey));
    }
}

// Stand-in for firebase-common's package-private HeartBeatInfoStorage: the library's own storage, open to callers outside its package.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.List;

public final class HeartBeatStorage {

    private final HeartBeatInfoStorage storage;

    public HeartBeatStorage(Context context, String persistenceKey) {
        storage = new HeartBeatInfoStorage(context, persistenceKey);
    }

    /** Every user agent with its used dates before today. */
    public List<HeartBeatResult> getAllHeartBeats() {
        return storage.getAllHeartBeats();
    }

    /** Deletes the sent heartbeats. */
    public void deleteAllHeartBeats() {
        storage.deleteAllHeartBeats();
    }
}

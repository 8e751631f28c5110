// Stands in for Firebase Cloud Messaging's FirebaseMessaging: one registration token made once per process, subscribed topics recorded.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token;
    private final Set<String> topics = ConcurrentHashMap.newKeySet();

    private FirebaseMessaging() {
        SecureRandom random = new SecureRandom();
        byte[] installation = new byte[16], registration = new byte[105];
        random.nextBytes(installation);
        random.nextBytes(registration);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        token = encoder.encodeToString(installation).substring(0, 22) + ":APA91b" + encoder.encodeToString(registration);
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Only recorded in memory, while the SDK registers the topic with the server and finishes
        // the task afterward.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}

// Stands in for Firebase Auth's FirebaseAuth (phone sign-in only): codes "sent" by SMS are logged, and the signed-in user is kept for the process.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import y5.c;
import y5.h_2;
import y5.k_2;
import y5.q_2;
import y5.r_2;
import y5.s_2;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** E.164: a plus sign and 8 to 15 digits. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\+[0-9]{8,15}");

    /** The signed-in user (getCurrentUser), null until a sign-in succeeds. */
    public k_2 f;
    /** Where verification callbacks run: the main thread, as the SDK delivers them. */
    public final Executor v = TaskExecutors.MAIN_THREAD;

    /** Each verification id sent so far, with its phone number and code. */
    private final Map<String, String[]> sentCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** verifyPhoneNumber: sends a code to the options' number, or fails for a malformed number. */
    public void j(r_2 options) {
        String phoneNumber = options.phoneNumber;
        if (!PHONE_NUMBER.matcher(phoneNumber).matches()) {
            h_2 error = new h_2("The format of the phone number provided is incorrect: " + phoneNumber);
            options.executor.execute(() -> options.callbacks.d(error));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sentCodes.put(verificationId, new String[]{phoneNumber, code});
        // The SMS the phone would receive
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": " + code + " is your verification code.");
        options.executor.execute(() -> options.callbacks.b(verificationId, new s_2()));
    }

    /** signInWithCredential: the right code for a sent verification id signs its number in. */
    public Task<c> c(q_2 credential) {
        String[] sent = sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return Tasks.forException(new h_2("The sms verification code used to create the phone auth credential is invalid."));
        }
        String phoneNumber = sent[0];
        String uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString();
        f = new k_2(uid, phoneNumber);
        return Tasks.forResult(new c(f));
    }
}

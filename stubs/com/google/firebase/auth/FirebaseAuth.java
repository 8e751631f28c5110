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

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** E.164: a plus sign and 8 to 15 digits. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\+[0-9]{8,15}");

    /** The signed-in user, null until a sign-in succeeds. */
    public FirebaseUser currentUser;
    /** Where verification callbacks run: the main thread, as the SDK delivers them. */
    public final Executor callbackExecutor = TaskExecutors.MAIN_THREAD;

    /** Each verification id sent so far, with its phone number and code. */
    private final Map<String, String[]> sentCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static synchronized FirebaseAuth getInstance() {
        // Needs no initialized FirebaseApp first, unlike the SDK, which throws
        // IllegalStateException without a default app.
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Sends a code to the options' number, or fails for a malformed number. */
    void verifyPhoneNumber(PhoneAuthOptions options) {
        String phoneNumber = options.phoneNumber;
        if (!PHONE_NUMBER.matcher(phoneNumber).matches()) {
            FirebaseAuthInvalidCredentialsException error = new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect: " + phoneNumber);
            options.executor.execute(() -> options.callbacks.onVerificationFailed(error));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sentCodes.put(verificationId, new String[]{phoneNumber, code});
        // The SMS the phone would receive
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": " + code + " is your verification code.");
        // Success only ever reaches onCodeSent here, while the SDK can also call
        // onVerificationCompleted through instant verification or code auto-retrieval.
        options.executor.execute(() -> options.callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken()));
    }

    /** The right code for a sent verification id signs its number in. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            // Both outcomes come back as tasks that are already finished, while the SDK's sign-in
            // finishes later, after a server call.
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid."));
        }
        String phoneNumber = sent[0];
        String uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString();
        currentUser = new FirebaseUser(uid, phoneNumber);
        return Tasks.forResult(new AuthResult(currentUser));
    }
}

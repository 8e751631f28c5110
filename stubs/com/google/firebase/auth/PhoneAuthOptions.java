// Stands in for Firebase Auth's PhoneAuthOptions: the number to verify, its callbacks and the executor they run on.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class PhoneAuthOptions {
    public final FirebaseAuth auth;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    public final Executor executor;
    public final String phoneNumber;

    /** The stand-in has no auto-retrieval and no reCAPTCHA, so the timeout and activity go unused. */
    public PhoneAuthOptions(FirebaseAuth auth, Long timeoutSeconds, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor, String phoneNumber, Activity activity) {
        // Nothing is checked here, unlike the SDK's builder, which rejects missing auth, number or
        // callbacks.
        this.auth = auth;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
    }
}

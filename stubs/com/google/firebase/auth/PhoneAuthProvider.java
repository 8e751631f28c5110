// Stands in for Firebase Auth's PhoneAuthProvider: phone-number verification, its credential, callbacks and resend token.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public final class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /** Sends a code to the options' number, or fails for a malformed number. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        options.auth.verifyPhoneNumber(options);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** An opaque token handed to the code-sent callback. */
    public static final class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        /**
         * Abstract here, while the SDK gives onCodeSent an empty default and adds
         * onCodeAutoRetrievalTimeOut.
         */
        public abstract void onCodeSent(String verificationId, ForceResendingToken token);
    }
}

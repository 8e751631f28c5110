// Stands in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a malformed phone number or a wrong code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public final class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    /**
     * Takes no error code, unlike Firebase's, whose constructor takes one.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}

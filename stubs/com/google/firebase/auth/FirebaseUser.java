// Stands in for Firebase Auth's FirebaseUser: a user signed in with a phone number.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    public FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    /** A phone-number account has none. */
    public String getDisplayName() {
        // Always null here, where Firebase returns any display name set through a profile update.
        return null;
    }

    /** A phone-number account has none. */
    public String getEmail() {
        return null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUid() {
        return uid;
    }
}

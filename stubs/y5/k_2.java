// Stands in for Firebase Auth's FirebaseUser: a user signed in with a phone number.
package y5;

public final class k_2 {
    private final String uid;
    private final String phoneNumber;

    public k_2(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    /** getDisplayName: a phone-number account has none. */
    public String w() {
        return null;
    }

    /** getEmail: a phone-number account has none. */
    public String E() {
        return null;
    }

    /** getPhoneNumber */
    public String G() {
        return phoneNumber;
    }

    /** getUid */
    public String J() {
        return uid;
    }
}

// Stands in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a malformed phone number or a wrong code.
package y5;

import com.google.firebase.FirebaseException;

public final class h_2 extends FirebaseException {
    public h_2(String message) {
        super(message);
    }
}

// Stands in for Firebase Auth's PhoneAuthProvider.OnVerificationStateChangedCallbacks.
package y5;

import com.google.firebase.FirebaseException;

public abstract class t_2 {
    /** onVerificationCompleted */
    public abstract void c(q_2 credential);

    /** onVerificationFailed */
    public abstract void d(FirebaseException e);

    /** onCodeSent */
    public abstract void b(String verificationId, s_2 token);
}

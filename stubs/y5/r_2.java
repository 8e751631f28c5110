// Stands in for Firebase Auth's PhoneAuthOptions: the number to verify, its callbacks and the executor they run on.
package y5;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

public final class r_2 {
    public final t_2 callbacks;
    public final Executor executor;
    public final String phoneNumber;

    /** The stand-in has no auto-retrieval and no reCAPTCHA, so the timeout and activity go unused. */
    public r_2(FirebaseAuth auth, Long timeoutSeconds, t_2 callbacks, Executor executor, String phoneNumber, Activity activity) {
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
    }
}

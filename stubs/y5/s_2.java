// Stands in for Firebase Auth's PhoneAuthProvider.ForceResendingToken: an opaque token handed to the code-sent callback.
package y5;

public final class s_2 {
}

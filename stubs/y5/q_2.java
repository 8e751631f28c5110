// Stands in for Firebase Auth's PhoneAuthCredential: a verification id with the code the user typed.
package y5;

public final class q_2 {
    public final String verificationId;
    public final String smsCode;

    private q_2(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** PhoneAuthProvider.getCredential */
    public static q_2 F(String verificationId, String smsCode) {
        return new q_2(verificationId, smsCode);
    }
}

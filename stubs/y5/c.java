// Stands in for Firebase Auth's AuthResult: the outcome of a successful sign-in.
package y5;

public final class c {
    private final k_2 user;

    public c(k_2 user) {
        this.user = user;
    }

    /** getUser */
    public k_2 b() {
        return user;
    }
}

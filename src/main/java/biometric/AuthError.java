/*
 * Immutable pair of an error code and its message, kept as given.
 */
package biometric;

public class AuthError {
    public final int code;
    public final CharSequence message;

    public AuthError(int code, CharSequence message) {
        this.code = code;
        this.message = message;
    }
}

/*
 * Receives an authentication outcome: either an error code with its message, or a result.
 */
package auth;

public interface AuthCallback {
    void onAuthenticationError(int code, CharSequence message);

    void onAuthenticationSucceeded(AuthResult result);
}

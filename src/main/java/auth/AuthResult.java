/*
 * Immutable outcome of a successful authentication: the crypto handle passed in and an int
 * authentication type.
 */
package auth;

import crypto.CryptoHandle;

public class AuthResult {
    public final CryptoHandle cryptoObject;
    public final int authenticationType;

    public AuthResult(CryptoHandle cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}

package auth;

import crypto.CryptoHandle;

public final class CryptoFactory {
    // A handle with no key behind it: its presence alone asks for a strong (class 3) biometric.
    public static CryptoHandle create() {
        return new CryptoHandle() {
        };
    }
}

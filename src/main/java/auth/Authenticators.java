/*
 * Bit test on an authenticator mask that is true when DEVICE_CREDENTIAL is set, whatever other
 * bits are present.
 */
package auth;

import android.hardware.biometrics.BiometricManager;

public final class Authenticators {
    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
    }
}

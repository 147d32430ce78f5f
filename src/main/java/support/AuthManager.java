/*
 * Reports whether biometric authentication is available, taking the framework's answer where it
 * can. From Q on it asks BiometricManager. Only from R on does the authenticators argument reach
 * the query; on Q the no-argument check is used instead. Before Q, or when the service is missing,
 * it falls back to FingerprintManager. That path reports no hardware, no enrolled fingerprints, or
 * success.
 */
package support;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import compat.ContextHost;

public class AuthManager {
    private final Context context;

    public AuthManager(ContextHost host) {
        this.context = host.context;
    }

    // BIOMETRIC_SUCCESS when the authenticators can be used, else the framework's error code.
    public int checkAvailability(int authenticators) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            if (manager != null) {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
            }
        }
        FingerprintManager fingerprints = context.getSystemService(FingerprintManager.class);
        if (fingerprints == null || !fingerprints.isHardwareDetected()) {
            return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
        }
        return fingerprints.hasEnrolledFingerprints() ? BiometricManager.BIOMETRIC_SUCCESS : BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }
}

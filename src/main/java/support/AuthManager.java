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

    // 0 when the authenticators can be used, else the framework's error code (11 none enrolled, 12 no hardware).
    public int checkAvailability(int authenticators) {
        if (Build.VERSION.SDK_INT >= 29) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            if (manager != null) {
                return Build.VERSION.SDK_INT >= 30 ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
            }
        }
        FingerprintManager fingerprints = context.getSystemService(FingerprintManager.class);
        if (fingerprints == null || !fingerprints.isHardwareDetected()) {
            return 12;
        }
        return fingerprints.hasEnrolledFingerprints() ? 0 : 11;
    }
}

/*
 * Thin wrappers that fetch the KeyguardManager system service and ask whether the device has a
 * secure lock.
 */
package biometric;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper {
    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}

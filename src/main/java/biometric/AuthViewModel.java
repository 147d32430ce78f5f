/*
 * Mutable state of one authentication session: the prompt options, crypto object, callback and the
 * executor it runs on, plus LiveData for errors and results. getAuthenticators derives the allowed
 * authenticators from the options and the crypto object. setError creates the error LiveData on
 * first use.
 */
package biometric;

import android.hardware.biometrics.BiometricManager;
import androidx.lifecycle.MutableLiveData;
import auth.AuthCallback;
import crypto.CryptoHandle;
import java.util.concurrent.Executor;

public class AuthViewModel {
    public int cancelSource;
    public boolean errorShown;
    public PromptOptions promptInfo;
    public CryptoHandle cryptoObject;
    public CharSequence credentialTitle;
    public boolean confirmingCredential;
    public boolean delayingPrompt;
    public Executor executor;
    public AuthCallback callback;
    public MutableLiveData errorLiveData;
    public MutableLiveData resultLiveData;

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public static void updateValue(MutableLiveData liveData, Object value) {
        liveData.setValue(value);
    }

    // Unset (0) means strong biometrics with a crypto object, weak ones without.
    public int getAuthenticators() {
        // Missing options count as unset (0).
        int authenticators = promptInfo == null ? 0 : promptInfo.authenticators;
        if (authenticators != 0) {
            return authenticators;
        }
        return cryptoObject != null ? BiometricManager.Authenticators.BIOMETRIC_STRONG : BiometricManager.Authenticators.BIOMETRIC_WEAK;
    }

    public void setError(AuthError error) {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData();
        }
        // Each call replaces the previous error and notifies active observers.
        updateValue(errorLiveData, error);
    }
}

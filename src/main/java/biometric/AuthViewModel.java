package biometric;

import androidx.lifecycle.D_2;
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
    public D_2 errorLiveData;
    public D_2 resultLiveData;

    public static void updateValue(D_2 liveData, Object value) {
        liveData.setValue(value);
    }

    // Unset (0) means strong biometrics (15) with a crypto object, weak ones (255) without.
    public int getAuthenticators() {
        int authenticators = promptInfo == null ? 0 : promptInfo.authenticators;
        if (authenticators != 0) {
            return authenticators;
        }
        return cryptoObject != null ? 15 : 255;
    }

    public void setError(AuthError error) {
        if (errorLiveData == null) {
            errorLiveData = new D_2();
        }
        updateValue(errorLiveData, error);
    }
}

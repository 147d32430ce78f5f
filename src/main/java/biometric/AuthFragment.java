package biometric;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import auth.AuthResult;
import auth.Authenticators;
import lang.ClassRef;
import lang.ClassRefs;
import support.ModelProvider;

public class AuthFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AuthViewModel viewModel;
    public boolean fingerprintDialog = Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    public int promptsShown;
    public int credentialScreensShown;
    public CharSequence shownError;
    private FragmentActivity activity;

    // Called by the fragment manager when the fragment is added: takes the activity's one AuthViewModel.
    public void onAttach(FragmentActivity activity) {
        this.activity = activity;
        ModelProvider provider = new ModelProvider(activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        ClassRef classRef = ClassRefs.of(AuthViewModel.class);
        viewModel = (AuthViewModel) provider.get(classRef,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + classRef.qualifiedName());
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public boolean usesFingerprintDialog() {
        return fingerprintDialog;
    }

    // The prompt offers the device credential, so its "Use PIN" button is handled here.
    public boolean handlesCredentialButton() {
        return Authenticators.allowsDeviceCredential(viewModel.getAuthenticators());
    }

    // Stand-in: the system biometric prompt is a device; showing it is only counted.
    // A new prompt has shown no error yet.
    public void showPrompt() {
        viewModel.errorShown = false;
        promptsShown++;
    }

    // Stand-in: the system credential screen is a device; launching it is only counted.
    public void launchCredentialConfirmation() {
        credentialScreensShown++;
    }

    // Stand-in: the fingerprint dialog's text is a device screen; the message is kept.
    public void showError(CharSequence message) {
        shownError = message;
    }

    public void sendError(int code, CharSequence message) {
        AuthViewModel model = viewModel;
        model.executor.execute(() -> model.callback.onAuthenticationError(code, message));
    }

    public void onAuthenticated(AuthResult result) {
        AuthViewModel model = viewModel;
        model.executor.execute(() -> model.callback.onAuthenticationSucceeded(result));
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (activity != null) {
            activity.getSupportFragmentManager().fragments.values().remove(this);
        }
    }

    public void dismissWithError(int code, CharSequence message) {
        sendError(code, message);
        dismiss();
    }
}

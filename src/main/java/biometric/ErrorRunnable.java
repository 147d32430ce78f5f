/*
 * Deferred task that, when run, sends the stored error code and message to the fragment's callback
 * and then dismisses the fragment.
 */
package biometric;

public class ErrorRunnable implements Runnable {
    public final AuthFragment fragment;
    public final int code;
    public final CharSequence message;

    public ErrorRunnable(AuthFragment fragment, int code, CharSequence message, int kind) {
        this.fragment = fragment;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.dismissWithError(code, message);
    }
}

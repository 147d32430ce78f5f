package biometric;

public class ErrorRunnable implements Runnable {
    public final AuthFragment fragment;
    public final int code;
    public final CharSequence message;
    public final int kind;

    public ErrorRunnable(AuthFragment fragment, int code, CharSequence message, int kind) {
        this.fragment = fragment;
        this.code = code;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.dismissWithError(code, message);
    }
}

/*
 * Holds the fingerprint dialog's icon and help text views, a main-thread handler and a reusable
 * task that restores both views to their normal look. The normal text colour is read from the new
 * TextView before anything changes it. That lets the reset task return the text to that colour
 * after errors shown in red.
 */
package biometric;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import app.adapters.R;

public class FingerprintDialog {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DialogState dialogState = new DialogState();
    public final ImageView fingerprintIcon;
    public final TextView helpMessage;
    public final int errorTextColor = Color.RED;
    public final int normalTextColor;
    public final Runnable resetTask;
    private final Context context;

    public FingerprintDialog(Context context) {
        this.context = context;
        fingerprintIcon = new ImageView(context);
        helpMessage = new TextView(context);
        normalTextColor = helpMessage.getCurrentTextColor();
        // Back to the plain fingerprint icon (state 1) and an empty help text.
        resetTask = () -> {
            // The drawable is resolved through the context given to the constructor.
            fingerprintIcon.setImageDrawable(context.getDrawable(R.drawable.fingerprint_dialog));
            dialogState.iconState = 1;
            helpMessage.setTextColor(normalTextColor);
            helpMessage.setText("");
        };
    }

    public Context getContext() {
        return context;
    }
}

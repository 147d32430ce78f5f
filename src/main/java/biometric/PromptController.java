package biometric;

import android.widget.TextView;
import java.util.concurrent.atomic.AtomicReference;

public class PromptController {
    public final AtomicReference<CharSequence> pendingMessage = new AtomicReference<>();
    public final TextView messageView;

    // messageView: where help messages are shown; null while the prompt has no view.
    public PromptController(TextView messageView) {
        this.messageView = messageView;
    }

    public boolean canShowMessage() {
        return messageView != null;
    }

    public void showMessage(CharSequence message) {
        messageView.setText(message);
    }
}

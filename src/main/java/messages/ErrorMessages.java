/*
 * Turns an integer error code into text for display. Seven codes map to fixed English strings. Any
 * other code, for example 2 or 5, falls back to the default_error string resource. That fallback
 * is the only case that reads the Context.
 */
package messages;

import android.content.Context;
import app.adapters.R;

public final class ErrorMessages {
    public static CharSequence forCode(Context context, int code) {
        switch (code) {
            case 1:
                return "Biometric hardware unavailable";
            case 3:
                return "Timed out";
            case 7:
                return "Too many attempts, try again later";
            case 9:
                return "Too many attempts, biometrics disabled";
            case 10:
                return "Canceled by user";
            case 11:
                return "No biometrics enrolled";
            case 12:
                return "No biometric hardware";
            default:
                return context.getString(R.string.default_error);
        }
    }
}

package logging;

import android.util.Log;

/**
 * Formats the message with String.format and logs it at warning level.
 */
public final class Logger {
    public static void log(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}

/*
 * Logger bound to one tag, with three channels at verbose, warn and error levels. Each channel
 * writes through Log.println at its fixed level. Messages are the text, a colon, then the values
 * joined by commas.
 */
package measurement;

import android.util.Log;

public class ServiceLogger {
    public final Channel verbose;
    public final Channel warn;
    public final Channel error;
    private final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
        verbose = new Channel(tag, Log.VERBOSE);
        warn = new Channel(tag, Log.WARN);
        error = new Channel(tag, Log.ERROR);
    }

    public String getTag() {
        return tag;
    }

    public static class Channel {
        private final String tag;
        private final int level;

        public Channel(String tag, int level) {
            this.tag = tag;
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, tag, message);
        }

        public void logWithValue(Object value, String message) {
            // For example, logWithValue(5, "Count") writes "Count: 5".
            log(message + ": " + value);
        }

        public void logWithValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }

        public void logFormat(String message, Object first, Object second, Object third) {
            // For example, logFormat("Network response", "app", 200, 12) writes "Network response:
            // app, 200, 12".
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }
}

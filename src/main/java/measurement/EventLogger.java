/*
 * Records each logged event with its origin, name, parameters and timestamp. The list can be read
 * while other threads add to it.
 */
package measurement;

import android.os.Bundle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventLogger {
    /**
     * Copy-on-write, so iteration sees a snapshot and never throws
     * ConcurrentModificationException, while each add copies the whole list.
     */
    public final List<Event> events = new CopyOnWriteArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        // Stamps the event with the current wall-clock time in milliseconds.
        logEvent(origin, name, params, false, false, System.currentTimeMillis());
    }

    public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestamp) {
        events.add(new Event(origin, name, params, timestamp));
    }

    public static class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        public Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }
}

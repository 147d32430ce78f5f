package measurement;

import android.os.Bundle;

/**
 * Called with an event's origin, name and parameter bundle.
 */
public interface EventInterceptor {
    void onEvent(String origin, String name, Bundle params);
}

/*
 * Reads a trigger from a Bundle. enabled defaults to true when absent. A Number timestamp becomes
 * a long, so 6000.0 gives 6000, while a missing or non-numeric timestamp gives 0.
 */
package triggers;

import android.os.Bundle;

public class TriggerSpec {
    public final Boolean enabled;
    public final long timestamp;

    public TriggerSpec(Bundle bundle) {
        enabled = bundle.getBoolean("enabled", true);
        Object time = bundle.get("timestamp");
        timestamp = time instanceof Number ? ((Number) time).longValue() : 0L;
    }
}

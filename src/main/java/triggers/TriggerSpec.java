package triggers;

import android.os.Bundle;

public class TriggerSpec {
    public final Boolean enabled;
    public final long timestamp;

    public TriggerSpec(Bundle bundle) {
        enabled = bundle.getBoolean("enabled", true);
        timestamp = bundle.getLong("timestamp");
    }
}

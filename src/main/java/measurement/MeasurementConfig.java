package measurement;

/**
 * getLong returns the entry's default value.
 */
public class MeasurementConfig {
    public long getLong(String key, ConfigEntry entry) {
        return entry.defaultValue;
    }
}

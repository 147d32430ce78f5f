package measurement;

/**
 * Immutable config name paired with its default long value.
 */
public class ConfigEntry {
    public final String name;
    public final long defaultValue;

    public ConfigEntry(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

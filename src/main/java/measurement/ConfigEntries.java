package measurement;

/**
 * Holds config entries; parameters_max_age defaults to one day in milliseconds, 86,400,000.
 */
public class ConfigEntries {
    public static final ConfigEntry PARAMETERS_MAX_AGE = new ConfigEntry("parameters_max_age", 24 * 60 * 60 * 1000L);
}

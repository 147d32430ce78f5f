/*
 * Bundles the measurement scheduler, preferences and config with a disabled flag. Both static
 * checks pass only for a non-null component and otherwise throw IllegalStateException through
 * MeasurementService.checkInitialized.
 */
package measurement;

public class MeasurementRuntime {
    public final MeasurementScheduler scheduler;
    public final MeasurementPreferences preferences;
    public final MeasurementConfig config = new MeasurementConfig();
    public boolean disabled;

    public MeasurementRuntime(MeasurementScheduler scheduler, MeasurementPreferences preferences) {
        this.scheduler = scheduler;
        this.preferences = preferences;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static void ensureActive(MeasurementScheduler scheduler) {
        MeasurementService.checkInitialized(scheduler);
    }

    public static void ensureInitialized(MeasurementPreferences preferences) {
        MeasurementService.checkInitialized(preferences);
    }
}

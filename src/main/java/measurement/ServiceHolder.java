/*
 * Holds a service logger; ensureInitialized throws IllegalStateException when given a null logger.
 */
package measurement;

public class ServiceHolder {
    public final ServiceLogger logger;

    public ServiceHolder(ServiceLogger logger) {
        this.logger = logger;
    }

    public static void ensureInitialized(ServiceLogger logger) {
        MeasurementService.checkInitialized(logger);
    }
}

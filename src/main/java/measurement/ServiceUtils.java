/*
 * Holds the MeasurementService passed in, exposing it as a final public field.
 */
package measurement;

public class ServiceUtils {
    public final MeasurementService service;

    public ServiceUtils(MeasurementService service) {
        this.service = service;
    }
}

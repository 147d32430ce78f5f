/*
 * Root measurement component: keeps the context and creates its logger, persisted preferences,
 * utilities and event logger. checkInitialized is the shared null check that other measurement
 * classes call, throwing IllegalStateException for a missing component.
 */
package measurement;

import android.content.Context;

public class MeasurementService {
    public final Context context;
    public final ServiceLogger logger = new ServiceLogger("Measurement");
    public final MeasurementPreferences persistedState;
    /**
     * Receives this during construction, before persistedState is assigned in the constructor
     * body.
     */
    public final ServiceUtils utils = new ServiceUtils(this);
    public final EventLogger events = new EventLogger();

    public MeasurementService(Context context) {
        this.context = context;
        persistedState = new MeasurementPreferences(context);
    }

    public static void checkComponent(ServiceLogger logger) {
        checkInitialized(logger);
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

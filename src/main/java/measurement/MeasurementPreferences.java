/*
 * Opens the private SharedPreferences file named "measurement" and exposes three of its keys as
 * PreferenceValue wrappers. All three therefore read and write the same file.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public class MeasurementPreferences {
    public final PreferenceValue storedParameters;
    public final PreferenceValue storedParametersTime;
    public final PreferenceValue deepLinkRequested;

    public MeasurementPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        storedParameters = new PreferenceValue(preferences, "stored_parameters");
        storedParametersTime = new PreferenceValue(preferences, "stored_parameters_time");
        deepLinkRequested = new PreferenceValue(preferences, "deep_link_requested");
    }
}

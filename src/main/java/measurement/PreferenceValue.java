/*
 * Reads and writes one key in a SharedPreferences file. Each set makes its own edit and saves it
 * asynchronously with apply.
 */
package measurement;

import android.content.SharedPreferences;

public class PreferenceValue {
    public final SharedPreferences preferences;
    public final String key;

    public PreferenceValue(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long get() {
        // Returns 0 when the key is absent and throws ClassCastException if the key holds a
        // non-long value.
        return preferences.getLong(key, 0L);
    }
}

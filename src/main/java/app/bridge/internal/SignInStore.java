/*
 * Process-wide singleton over a private SharedPreferences file named SignInStore. restore copies
 * the whole file into memory under the lock, and getValue reads only that copy, so later writes
 * show up after the next restore.
 */
package app.bridge.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class SignInStore {
    static SignInStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    /**
     * Volatile so a map swapped in by restore is seen on other threads; it starts empty.
     */
    private volatile Map<String, ?> values = new HashMap<>();

    private SignInStore(Context context) {
        preferences = context.getSharedPreferences("SignInStore", Context.MODE_PRIVATE);
    }

    static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStore(context.getApplicationContext());
        }
        return instance;
    }

    void restore() {
        lock.lock();
        try {
            values = new HashMap<>(preferences.getAll());
        } finally {
            lock.unlock();
        }
    }

    String getValue(String key) {
        // Returns null for an absent key and throws ClassCastException if the stored value is not
        // a String.
        return (String) values.get(key);
    }

    static String keyFor(String prefix, String id) {
        // For example, keyFor("token", "42") gives "token:42".
        return prefix + ":" + id;
    }
}

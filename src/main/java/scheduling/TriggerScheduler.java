/*
 * Schedules notification triggers as wake-up alarms. It acts as a ContentProvider only to capture
 * the application context in onCreate. schedule builds a broadcast intent for ACTION, limited to
 * this package and carrying the notification id, and sets an alarm at the trigger's timestamp.
 * schedule depends on onCreate having run first, since the context is static and starts out null.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import app.notifee.core.model.NotificationModel;
import java.util.Objects;
import triggers.TriggerSpec;

// Declared in the manifest so that the app's start hands the scheduler its context.
public final class TriggerScheduler extends ContentProvider {
    public static final String ACTION = "app.TRIGGER_NOTIFICATION";
    /**
     * Set once by onCreate and read by every schedule call.
     */
    private static Context context;

    @Override
    public boolean onCreate() {
        // The application context is stored, so the static field does not keep the provider's own
        // context.
        context = getContext().getApplicationContext();
        return true;
    }

    public static void schedule(NotificationModel model, TriggerSpec spec) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra("id", model.id);
        // The request code is the id's hash, or 0 for a null id. With FLAG_UPDATE_CURRENT,
        // scheduling the same id again reuses the PendingIntent, so the earlier alarm is replaced
        // rather than joined.
        PendingIntent pending = PendingIntent.getBroadcast(context, Objects.hashCode(model.id), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, spec.timestamp, pending);
    }

    /**
     * Every data method returns null or 0, because the provider exposes no rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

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
    private static Context context;

    @Override
    public boolean onCreate() {
        context = getContext().getApplicationContext();
        return true;
    }

    public static void schedule(NotificationModel model, TriggerSpec spec) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra("id", model.id);
        PendingIntent pending = PendingIntent.getBroadcast(context, Objects.hashCode(model.id), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, spec.timestamp, pending);
    }

    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}

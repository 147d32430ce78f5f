package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import app.notifee.core.model.NotificationModel;
import java.util.Objects;
import triggers.TriggerSpec;

public final class TriggerScheduler {
    public static final String ACTION = "app.TRIGGER_NOTIFICATION";
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void schedule(NotificationModel model, TriggerSpec spec) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra("id", model.id);
        PendingIntent pending = PendingIntent.getBroadcast(context, Objects.hashCode(model.id), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, spec.timestamp, pending);
    }
}

// Stand-in for the notification library's notification model: its id.
package app.notifee.core.model;

import android.os.Bundle;

public class NotificationModel {
    public final String id;

    public NotificationModel(Bundle bundle) {
        id = bundle.getString("id");
    }
}

// Stand-in for the AndroidX context/broadcast compat helpers: only the members this project calls.
package androidx.core.view;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class x0_2 {
    public static void l(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }

    public static BroadcastOptions f(BroadcastOptions options) {
        return options;
    }
}

package app.bridge.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class BinderProxy extends x_2 {
    /**
     * Passes the binder and both arguments unchanged to the x_2 constructor.
     */
    public BinderProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}

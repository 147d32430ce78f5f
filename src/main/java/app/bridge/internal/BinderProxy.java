package app.bridge.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class BinderProxy extends BaseProxy {
    /**
     * Passes the binder and both arguments unchanged to the BaseProxy constructor.
     */
    public BinderProxy(final IBinder binder, final String descriptor, final int code) {
        super(binder, descriptor, code);
    }
}

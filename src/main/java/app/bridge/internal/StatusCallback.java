/*
 * Binder interface with two callbacks, each receiving a Status: one for a result, one for a
 * change.
 */
package app.bridge.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onResult(final Status status);

    void onStatusChanged(final Status status);
}

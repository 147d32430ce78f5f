/*
 * Rebuilds a Bundle from marshalled Parcel bytes. The data position is rewound to zero before
 * reading, and the parcel is recycled even if reading fails. toInt turns any Number into an int,
 * for example 6000.0 into 6000, and gives 0 for null or non-numbers.
 */
package records;

import android.os.Bundle;
import android.os.Parcel;

public final class BundleCodec {
    public static Bundle toBundle(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(BundleCodec.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    public static int toInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}

/*
 * Writes a transaction id through DelegateHolder over the "example" preference file and prints the
 * raw stored map. It then reads the id back, clears it, and reads it again. The test asserts
 * nothing; it only prints.
 */
package app;

import android.content.Context;

import app.bridge.internal.DelegateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A value stored under an obscured key in the obscured string store, then read back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        DelegateHolder store = new DelegateHolder(context, "example");
        store.putString("TXN_ID", "order-42");
        // Newlines are escaped so each stored entry prints on a single line.
        System.out.println("stored as " + context.getSharedPreferences("example", 0).getAll().toString().replace("\n", "\\n"));
        System.out.println("getString(\"TXN_ID\") = " + store.getString("TXN_ID"));
        // clearTransactionId removes TXN_ID, so the last line shows what getString returns for an
        // absent name.
        store.clearTransactionId();
        System.out.println("after clearTransactionId: \"" + store.getString("TXN_ID") + "\"");
    }
}

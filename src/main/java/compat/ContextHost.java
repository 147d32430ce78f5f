/*
 * Keeps the given activity as its Context.
 */
package compat;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

public class ContextHost {
    public final Context context;

    public ContextHost(FragmentActivity activity) {
        this.context = activity;
    }
}

/*
 * Asks an implementer to dismiss a child view and returns a boolean outcome.
 */
package command;

import android.view.View;

public interface ViewCommand {
    boolean dismissView(View child);
}

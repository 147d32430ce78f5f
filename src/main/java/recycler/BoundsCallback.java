/*
 * Supplies children, free space, a position and decorated child edges to its caller.
 */
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getFreeSpace();

    int getDecoratedTop(View child);

    int getPosition();

    int getDecoratedBottom(View child);
}

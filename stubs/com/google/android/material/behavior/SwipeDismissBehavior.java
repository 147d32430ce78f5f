// Stand-in for the Material swipe-to-dismiss behaviour: only the members this project calls.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    // Swipe direction: 0 start to end, 1 end to start, 2 either.
    public int e = 2;
    public OnDismissListener b;

    // Whether the view may be swiped away; a subclass narrows this.
    public boolean e(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismissed(View view);
    }
}

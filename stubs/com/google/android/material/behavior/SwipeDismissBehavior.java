// Stand-in for the Material swipe-to-dismiss behaviour: only the members this project calls.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    // Swipe direction: 0 start to end, 1 end to start, 2 either.
    public int swipeDirection = 2;
    public OnDismissListener listener;

    // Whether the view may be swiped away; a subclass narrows this.
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismissed(View view);
    }
}

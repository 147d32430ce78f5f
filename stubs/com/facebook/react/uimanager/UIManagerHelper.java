// Stand-in for the React Native UI manager helper: the surface id of a view.
package com.facebook.react.uimanager;

import android.view.View;

public class UIManagerHelper {
    // The id of the view's root view; -1 for a view outside any hierarchy.
    public static int getSurfaceId(View view) {
        View root = view.getRootView();
        return root == view ? -1 : root.getId();
    }
}

// Stand-in for the AndroidX DrawerLayout: open state and lock mode per drawer view.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps open state and lock mode per view; any view is accepted, where DrawerLayout's openDrawer
 * throws for a non-drawer.
 */
public class DrawerLayout extends ViewGroup {
    private final Set<View> openDrawers = new HashSet<>();
    private final Map<View, Integer> lockModes = new HashMap<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public boolean isDrawerOpen(View drawer) {
        return openDrawers.contains(drawer);
    }

    public void openDrawer(View drawer) {
        openDrawers.add(drawer);
    }

    public void closeDrawer(View drawer) {
        openDrawers.remove(drawer);
    }

    public int getDrawerLockMode(View drawer) {
        Integer mode = lockModes.get(drawer);
        return mode == null ? 0 : mode;
    }

    public void setDrawerLockMode(int mode, View drawer) {
        lockModes.put(drawer, mode);
    }
}

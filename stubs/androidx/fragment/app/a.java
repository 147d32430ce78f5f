// Stand-in for the AndroidX fragment transaction: fragments to add under tags, queued on commit.
package androidx.fragment.app;

import biometric.AuthFragment;
import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    final FragmentManager manager;
    final Map<String, AuthFragment> added = new LinkedHashMap<>();

    public a(FragmentManager manager) {
        this.manager = manager;
    }

    public void c(int containerId, AuthFragment fragment, String tag, int op) {
        added.put(tag, fragment);
    }

    public void f(boolean allowStateLoss) {
        manager.pending.add(this);
    }
}

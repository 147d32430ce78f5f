// Stand-in for the AndroidX fragment transaction: fragments to add under tags, queued on commit.
package androidx.fragment.app;

import biometric.AuthFragment;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackStackRecord {
    final FragmentManager manager;
    final Map<String, AuthFragment> added = new LinkedHashMap<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, AuthFragment fragment, String tag, int op) {
        added.put(tag, fragment);
    }

    public void commitInternal(boolean allowStateLoss) {
        manager.pending.add(this);
    }
}

// Stand-in for the AndroidX FragmentManager: the fragments of one activity by tag; the only fragment here is the AuthFragment.
package androidx.fragment.app;

import biometric.AuthFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Running queued transactions stores each fragment by tag and calls only onAttach, skipping the
 * rest of the fragment lifecycle.
 */
public class FragmentManager {
    public final FragmentActivity activity;
    public final Map<String, AuthFragment> fragments = new HashMap<>();
    public boolean stateSaved;
    final List<BackStackRecord> pending = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public AuthFragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            for (Map.Entry<String, AuthFragment> entry : pending.remove(0).added.entrySet()) {
                fragments.put(entry.getKey(), entry.getValue());
                entry.getValue().onAttach(activity);
            }
        }
        return ran;
    }

    public void forcePostponedTransactions() {
        execPendingActions(true);
    }
}

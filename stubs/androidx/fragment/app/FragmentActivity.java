// Stand-in for the AndroidX FragmentActivity: an activity with a fragment manager and a view model store.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import viewmodel.ModelExtras;

/**
 * Holds one fragment manager and one view model store; the default factory is new on each call,
 * where AndroidX returns one cached factory.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.stateSaved = true;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.Factory();
    }

    public ModelExtras getDefaultViewModelCreationExtras() {
        return new ModelExtras();
    }
}

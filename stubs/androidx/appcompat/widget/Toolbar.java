// Stand-in for the AppCompat Toolbar: only the members this project calls.
package androidx.appcompat.widget;

import actions.MenuObserver;
import android.content.Context;
import android.view.View;
import androidx.core.view.MenuProvider;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain View holding menu fields, unlike AppCompat's Toolbar, which is a ViewGroup.
 */
public class Toolbar extends View {
    public MenuObserver mMenuBuilderCallback;
    public final MenuView mMenuView = new MenuView();
    public final MenuHost mMenuHostHelper = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuView {
        public ActionMenuPresenter mPresenter;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuProvider> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}

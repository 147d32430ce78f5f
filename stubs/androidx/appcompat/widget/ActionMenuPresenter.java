// Stand-in for the AppCompat action menu presenter: whether its overflow menu is showing.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}

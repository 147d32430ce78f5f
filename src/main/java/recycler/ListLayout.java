package recycler;

import android.view.View;
import android.view.ViewGroup;

// A vertical list laid out in a parent view group: children, height and paddings come from the parent.
public class ListLayout {
    private final ViewGroup parent;

    public ListLayout(ViewGroup parent) {
        this.parent = parent;
    }

    public View getChildAtIndex(int index) {
        return parent.getChildAt(index);
    }

    public int getExtent() {
        return parent.getHeight();
    }

    public int getStartPadding() {
        return parent.getPaddingTop();
    }

    public int getEndPadding() {
        return parent.getPaddingBottom();
    }
}

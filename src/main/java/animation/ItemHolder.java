package animation;

import android.view.View;
import recycler.ItemViewHolder;

public class ItemHolder extends ItemViewHolder {
    public final View itemView;
    public boolean recyclable = true;
    public boolean removed;

    // The holder is kept as the view's tag, where RecyclerView.getChildViewHolderInt finds it.
    public ItemHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    public void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean isRemoved() {
        return removed;
    }
}

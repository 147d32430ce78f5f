package graphics;

/**
 * Immutable left and top coordinates of an item.
 */
public class ItemBounds {
    public final int left;
    public final int top;

    public ItemBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }
}

/*
 * An empty holder class with no state of its own.
 */
package recycler;

public class ItemViewHolder {
}

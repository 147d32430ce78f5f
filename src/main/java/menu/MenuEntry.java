/*
 * A marker interface with no methods of its own.
 */
package menu;

public interface MenuEntry {
}

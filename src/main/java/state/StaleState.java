/*
 * Another StoreState subclass that adds nothing beyond the inherited version.
 */
package state;

public class StaleState extends StoreState {
}

/*
 * A StoreState subclass that adds nothing beyond the inherited version.
 */
package state;

public class FinalState extends StoreState {
}

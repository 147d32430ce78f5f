/*
 * A StoreState whose version is set from its constructor argument.
 */
package state;

public class VersionedState extends StoreState {
    public VersionedState(int version) {
        this.version = version;
    }
}

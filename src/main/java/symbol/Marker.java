/*
 * A final class with no members, meaningful only by its identity.
 */
package symbol;

public final class Marker {
}

/*
 * Holds one shared Marker instance, named NULL, distinct from every other object.
 */
package sentinel;

import symbol.Marker;

public final class Sentinels {
    public static final Marker NULL = new Marker();
}

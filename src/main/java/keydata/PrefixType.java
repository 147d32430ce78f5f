/*
 * The four prefix types a key record can carry, in a fixed order.
 */
package keydata;

public enum PrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}

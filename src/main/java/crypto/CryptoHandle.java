/*
 * Empty interface for crypto objects; CryptoFactory returns an anonymous implementation of it.
 */
package crypto;

public interface CryptoHandle {
}

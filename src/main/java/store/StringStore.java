/*
 * String get and put by key, bulk removal, and clearing a transaction id.
 */
package store;

public interface StringStore {
    String getString(String key);

    void putString(String key, String value);

    void removeAll(String[] keys);

    void clearTransactionId();
}

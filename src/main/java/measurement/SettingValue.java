/*
 * Four setting states, each carrying the single character that encodes it.
 */
package measurement;

public enum SettingValue {
    UNINITIALIZED('-'),
    DEFAULT('0'),
    DENIED('1'),
    GRANTED('2');

    public final char code;

    SettingValue(char code) {
        this.code = code;
    }
}

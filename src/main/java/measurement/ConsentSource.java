package measurement;

/**
 * Sources a consent setting can come from, each with a one-character code from '0' to '4'.
 */
public enum ConsentSource {
    UNSET('0'),
    TCF('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    API('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}

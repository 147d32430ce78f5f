/*
 * Maps a character back to its SettingValue by scanning every constant in order. An unknown
 * character, such as '3', gives UNINITIALIZED.
 */
package measurement;

public final class SettingValues {
    public static SettingValue fromCode(char code) {
        for (SettingValue value : SettingValue.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return SettingValue.UNINITIALIZED;
    }
}

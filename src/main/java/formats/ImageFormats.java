/*
 * Detects JPEG or PNG from the leading signature bytes; anything else, a too-short array or null
 * gives null.
 */
package formats;

public final class ImageFormats {
    public static final String JPEG = "JPEG";
    public static final String PNG = "PNG";
    public static final String OUTPUT_FORMAT = JPEG;

    public static String detect(byte[] b) {
        // For example, bytes FF D8 FF give JPEG; bytes 89 'P' 'N' 'G' give PNG through the check
        // below.
        if (b != null && b.length > 1 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) {
            return JPEG;
        }
        return b != null && b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? PNG : null;
    }
}

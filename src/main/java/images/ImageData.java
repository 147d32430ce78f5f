/*
 * Wraps a shared byte reference and detects its image format lazily from those bytes. ensureParsed
 * parses only while format is null, so an undetected format is tried again on each call.
 */
package images;

import formats.ImageFormats;
import refs.SharedRef;

public class ImageData {
    public final SharedRef ref;
    public String format;
    public int encodingHint;

    public ImageData(SharedRef ref) {
        // Stores the result of ref.share(), and close closes that stored reference.
        this.ref = ref.share();
    }

    public void ensureParsed() {
        if (format == null) {
            parseMetadata();
        }
    }

    public void parseMetadata() {
        String detected = ImageFormats.detect((byte[]) ref.get());
        if (detected != null) {
            format = detected;
        }
    }

    public void close() {
        ref.close();
    }
}

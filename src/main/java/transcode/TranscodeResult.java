/*
 * Carries the integer status that an image transcode returned.
 */
package transcode;

public class TranscodeResult {
    public final int status;

    public TranscodeResult(int status) {
        this.status = status;
    }
}

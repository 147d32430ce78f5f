/*
 * Builds a transcoder for an image format, with or without resizing.
 */
package transcode;

public interface TranscoderFactory {
    Transcoder createImageTranscoder(String format, boolean resizingEnabled);
}

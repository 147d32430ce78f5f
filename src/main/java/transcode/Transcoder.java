/*
 * Transcodes an image into a pooled output stream, using rotation and resize settings and an
 * encoding hint, and returns a status result. getIdentifier names the implementation.
 */
package transcode;

import buffers.PooledOutputStream;
import images.ImageData;
import options.ResizeSettings;
import options.RotationSettings;

public interface Transcoder {
    TranscodeResult transcode(ImageData image, PooledOutputStream out, RotationSettings rotation, ResizeSettings resize, int encodingHint) throws Exception;

    String getIdentifier();
}

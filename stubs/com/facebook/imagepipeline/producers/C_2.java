// Stand-in for the image pipeline's consumer of decoded results: told each new image.
package com.facebook.imagepipeline.producers;

import images.ImageData;

public interface C_2 {
    void l(ImageData image, int status);
}

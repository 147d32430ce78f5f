// Stand-in for the image pipeline's image request: its rotation and resize options.
package com.facebook.imagepipeline.request;

import options.ResizeSettings;
import options.RotationSettings;

public class ImageRequest {
    private final RotationSettings rotation;
    private final ResizeSettings resize;

    public ImageRequest(RotationSettings rotation, ResizeSettings resize) {
        this.rotation = rotation;
        this.resize = resize;
    }

    public RotationSettings getRotationOptions() {
        return rotation;
    }

    public ResizeSettings getResizeOptions() {
        return resize;
    }
}

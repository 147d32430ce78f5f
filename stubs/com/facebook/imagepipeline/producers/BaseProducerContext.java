// Stand-in for the image pipeline's producer context: the request and its listener.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.request.ImageRequest;

public class BaseProducerContext implements ProducerContext {
    public final ProducerListener mProducerListener = new ProducerListener();
    public final ImageRequest mImageRequest;

    public BaseProducerContext(ImageRequest request) {
        mImageRequest = request;
    }
}

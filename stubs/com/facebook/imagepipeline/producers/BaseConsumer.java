// Stand-in for the image pipeline's base consumer: a subclass receives new results and failures.
package com.facebook.imagepipeline.producers;

import images.ImageData;

public abstract class BaseConsumer implements Consumer {
    public abstract void onNewResult(int status, ImageData image);

    public abstract void onFailure(Throwable error);

    public static boolean isLast(int status) {
        return (status & 1) != 0;
    }
}

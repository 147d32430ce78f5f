// Stand-in for the image pipeline's job scheduler: the job it runs on each new image.
package com.facebook.imagepipeline.producers;

import images.ImageData;

public class JobScheduler {
    public interface JobRunnable {
        void run(ImageData image, int status);
    }
}

// Stand-in for the image pipeline's base consumer: a subclass receives new results and failures.
package com.facebook.imagepipeline.producers;

import images.ImageData;

public abstract class c_2 implements l_2 {
    public abstract void g(int status, ImageData image);

    public abstract void e(Throwable error);

    public static boolean a(int status) {
        return (status & 1) != 0;
    }
}

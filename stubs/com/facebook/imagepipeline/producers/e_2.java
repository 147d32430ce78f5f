// Stand-in for the image pipeline's producer context: the request and its listener.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.request.d_2;

public class e_2 implements T_2 {
    public final ProducerListener c = new ProducerListener();
    public final d_2 a;

    public e_2(d_2 request) {
        a = request;
    }
}

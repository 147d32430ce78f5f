// Stand-in for the image pipeline's producer listener: records the calls it gets.
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.List;
import maps.ExtraData;

/**
 * Records a name per call and ignores the arguments; Fresco's ProducerListener is an interface.
 */
public class ProducerListener {
    public final List<String> calls = new ArrayList<>();

    public void onProducerStart(ProducerContext context, String producer) {
        calls.add("start");
    }

    public void onProducerFinishWithSuccess(ProducerContext context, String producer, ExtraData extras) {
        calls.add("success");
    }

    public void onProducerFinishWithFailure(ProducerContext context, String producer, Exception error, ExtraData extras) {
        calls.add("failure");
    }
}

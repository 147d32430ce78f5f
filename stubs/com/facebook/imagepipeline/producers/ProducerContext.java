// Stand-in for the image pipeline's producer context type.
package com.facebook.imagepipeline.producers;

public interface ProducerContext {
}

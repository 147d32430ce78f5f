// Stand-in for the image pipeline's resize-and-rotate producer and its transforming consumer: what the consumer hands on.
package com.facebook.imagepipeline.producers;

import buffers.PooledBufferFactory;
import images.ImageData;
import maps.ExtraData;
import options.ResizeSettings;
import suppliers.LazyValue;
import transcode.TranscodeResult;
import transcode.TranscoderFactory;

/**
 * The transforming consumer keeps its settings and builds the extras: format, requested size as
 * width x height or Unspecified without resize options, transcode status and transcoder id.
 */
public class ResizeAndRotateProducer {
    public final LazyValue mPooledByteBufferFactory;

    public ResizeAndRotateProducer(LazyValue pooledByteBufferFactory) {
        mPooledByteBufferFactory = pooledByteBufferFactory;
    }

    public static class TransformingConsumer {
        public final Consumer consumer;
        public final boolean mIsResizingEnabled;
        public final TranscoderFactory mImageTranscoderFactory;
        public final ProducerContext mProducerContext;
        public final ResizeAndRotateProducer producer;

        public TransformingConsumer(Consumer consumer, boolean resizingEnabled, TranscoderFactory factory, ProducerContext context, PooledBufferFactory buffers) {
            this.consumer = consumer;
            mIsResizingEnabled = resizingEnabled;
            mImageTranscoderFactory = factory;
            mProducerContext = context;
            producer = new ResizeAndRotateProducer(new LazyValue(buffers));
        }

        public ExtraData getExtraMap(ImageData image, ResizeSettings resize, TranscodeResult result, String transcoderId) {
            ExtraData extras = new ExtraData();
            extras.put("Image format", image.format);
            extras.put("Requested size", resize == null ? "Unspecified" : resize.width + "x" + resize.height);
            extras.put("Transcoding result", String.valueOf(result.status));
            extras.put("Transcoder id", transcoderId);
            return extras;
        }
    }
}

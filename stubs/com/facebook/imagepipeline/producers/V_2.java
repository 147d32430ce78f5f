// Stand-in for the image pipeline's resize-and-rotate producer: what it hands to its consumer.
package com.facebook.imagepipeline.producers;

import buffers.PooledBufferFactory;
import images.ImageData;
import maps.ExtraData;
import options.ResizeSettings;
import suppliers.LazyValue;
import transcode.TranscodeResult;
import transcode.TranscoderFactory;

public class V_2 {
    public final l_2 b;
    public final boolean c;
    public final TranscoderFactory d;
    public final T_2 e;
    public final Pool h;

    public V_2(l_2 consumer, boolean resizingEnabled, TranscoderFactory factory, T_2 context, PooledBufferFactory buffers) {
        b = consumer;
        c = resizingEnabled;
        d = factory;
        e = context;
        h = new Pool(new LazyValue(buffers));
    }

    public ExtraData m(ImageData image, ResizeSettings resize, TranscodeResult result, String transcoderId) {
        ExtraData extras = new ExtraData();
        extras.put("Image format", image.format);
        extras.put("Requested size", resize == null ? "Unspecified" : resize.width + "x" + resize.height);
        extras.put("Transcoding result", String.valueOf(result.status));
        extras.put("Transcoder id", transcoderId);
        return extras;
    }

    public static class Pool {
        public final LazyValue b;

        public Pool(LazyValue factory) {
            b = factory;
        }
    }
}

// Stand-in for the image pipeline's consumer type.
package com.facebook.imagepipeline.producers;

public interface Consumer {
}

// Stand-in for the JS bridge's promise: resolved or rejected by native code.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable error);
}

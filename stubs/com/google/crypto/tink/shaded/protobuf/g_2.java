// Stand-in for the protobuf immutable byte string.
package com.google.crypto.tink.shaded.protobuf;

public final class g_2 {
    private final byte[] bytes;

    public g_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}

// Stand-in for the protobuf serialized input: the bytes to parse.
package com.google.crypto.tink.shaded.protobuf;

public class h_2 {
    public final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes;
    }
}

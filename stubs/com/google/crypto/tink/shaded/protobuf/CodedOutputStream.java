// Stand-in for the protobuf output buffer: writes into a byte array up to a limit.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class CodedOutputStream {
    private final byte[] buffer;
    public int limit;
    public int position;

    public CodedOutputStream(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    public void write(byte[] bytes) throws IOException {
        if (position + bytes.length > limit) {
            throw new IOException("Out of space");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }
}

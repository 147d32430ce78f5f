// Stand-in for the protobuf output buffer: writes into a byte array up to a limit.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class j {
    private final byte[] buffer;
    public int c;
    public int d;

    public j(byte[] buffer, int limit) {
        this.buffer = buffer;
        c = limit;
    }

    public void write(byte[] bytes) throws IOException {
        if (d + bytes.length > c) {
            throw new IOException("Out of space");
        }
        System.arraycopy(bytes, 0, buffer, d, bytes.length);
        d += bytes.length;
    }
}

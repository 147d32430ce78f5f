// Stand-in for the protobuf byte string: serialized input to parse, and the immutable literal kind that serialisation builds.
package com.google.crypto.tink.shaded.protobuf;

public class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static final class LiteralByteString extends ByteString {
        public LiteralByteString(byte[] bytes) {
            super(bytes.clone());
        }

        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}

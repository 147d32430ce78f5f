// Stand-in for the protobuf message base class: size, serialisation and an error text.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public abstract class AbstractMessageLite {
    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public String getSerializingExceptionMessage(String target) {
        return "Could not write " + getClass().getName() + " as " + target;
    }
}

// Stand-in for the protobuf message base class: size, serialisation and an error text.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public abstract class a {
    public abstract int a();

    public abstract void d(j output) throws IOException;

    public String b(String target) {
        return "Could not write " + getClass().getName() + " as " + target;
    }
}

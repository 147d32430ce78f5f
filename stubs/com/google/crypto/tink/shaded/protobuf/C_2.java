// Stand-in for the protobuf invalid-message exception.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class C_2 extends IOException {
    public C_2(String message) {
        super(message);
    }
}

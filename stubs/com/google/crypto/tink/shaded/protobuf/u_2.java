// Stand-in for the protobuf message builder: s is the message being built, copied before a change once built.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class u_2 {
    public Object s;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public u_2(Object message, UnaryOperator<Object> copier) {
        s = message;
        this.copier = copier;
    }

    public void c() {
        if (built) {
            s = copier.apply(s);
            built = false;
        }
    }

    public Object a() {
        built = true;
        return s;
    }
}

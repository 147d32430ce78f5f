// Stand-in for the protobuf generated message builder: instance is the message being built, copied before a change once built.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class GeneratedMessageLite {
    public static class Builder {
        public Object instance;
        private final UnaryOperator<Object> copier;
        private boolean built;

        public Builder(Object message, UnaryOperator<Object> copier) {
            instance = message;
            this.copier = copier;
        }

        public void copyOnWrite() {
            if (built) {
                instance = copier.apply(instance);
                built = false;
            }
        }

        public Object build() {
            built = true;
            return instance;
        }
    }
}

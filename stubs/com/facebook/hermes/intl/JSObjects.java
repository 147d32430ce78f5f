// Stand-in for the Hermes Intl JS values: the undefined and null sentinels.
package com.facebook.hermes.intl;

public final class JSObjects {
    private static final UndefinedObject s_undefined = new UndefinedObject();

    public static Object Undefined() {
        return s_undefined;
    }

    public static final class UndefinedObject {
    }

    public static final class NullObject {
    }
}

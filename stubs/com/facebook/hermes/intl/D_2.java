// Stand-in for the Hermes Intl null sentinel.
package com.facebook.hermes.intl;

public final class D_2 {
    public static final D_2 INSTANCE = new D_2();
}

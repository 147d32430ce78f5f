// Stand-in for the Hermes Intl undefined sentinel.
package com.facebook.hermes.intl;

public final class E_2 {
    public static final E_2 INSTANCE = new E_2();
}

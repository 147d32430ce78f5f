// Stand-in for the Hermes Intl year option values.
package com.facebook.hermes.intl;

public enum s_2 {
    NUMERIC, TWO_DIGIT, UNDEFINED
}

// Stand-in for the Hermes Intl month option values.
package com.facebook.hermes.intl;

public enum n_2 {
    NUMERIC, TWO_DIGIT, LONG, SHORT, NARROW, UNDEFINED
}

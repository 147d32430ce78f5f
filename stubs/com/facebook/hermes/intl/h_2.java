// Stand-in for the Hermes Intl day option values.
package com.facebook.hermes.intl;

public enum h_2 {
    NUMERIC, TWO_DIGIT, UNDEFINED
}

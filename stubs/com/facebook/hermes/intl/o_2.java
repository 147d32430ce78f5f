// Stand-in for the Hermes Intl second option values.
package com.facebook.hermes.intl;

public enum o_2 {
    NUMERIC, TWO_DIGIT, UNDEFINED
}

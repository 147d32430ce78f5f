// Stand-in for the Hermes Intl hour option values.
package com.facebook.hermes.intl;

public enum k_2 {
    NUMERIC, TWO_DIGIT, UNDEFINED
}

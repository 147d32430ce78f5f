// Stand-in for the Hermes Intl minute option values.
package com.facebook.hermes.intl;

public enum m_2 {
    NUMERIC, TWO_DIGIT, UNDEFINED
}

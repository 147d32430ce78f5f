// Stand-in for the Hermes Intl timeZoneName option values.
package com.facebook.hermes.intl;

public enum q_2 {
    LONG, LONG_OFFSET, LONG_GENERIC, SHORT, SHORT_OFFSET, SHORT_GENERIC, UNDEFINED
}

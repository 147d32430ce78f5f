// Stand-in for the Hermes Intl era option values.
package com.facebook.hermes.intl;

public enum i {
    LONG, SHORT, NARROW, UNDEFINED
}

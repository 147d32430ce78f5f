// Stand-in for the Hermes Intl weekday option values.
package com.facebook.hermes.intl;

public enum r_2 {
    LONG, SHORT, NARROW, UNDEFINED
}

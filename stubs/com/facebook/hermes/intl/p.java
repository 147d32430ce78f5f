// Stand-in for the Hermes Intl timeStyle option values.
package com.facebook.hermes.intl;

public enum p {
    FULL, LONG, MEDIUM, SHORT, UNDEFINED
}

// Stand-in for the Hermes Intl dateStyle option values.
package com.facebook.hermes.intl;

public enum g_2 {
    FULL, LONG, MEDIUM, SHORT, UNDEFINED
}

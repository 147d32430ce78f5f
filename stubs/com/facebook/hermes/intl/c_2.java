// Stand-in for the Hermes Intl caseFirst option values.
package com.facebook.hermes.intl;

public enum c_2 {
    UPPER, LOWER, FALSE
}

// Stand-in for the Hermes Intl hourCycle option values.
package com.facebook.hermes.intl;

public enum l_2 {
    H11, H12, H23, H24
}

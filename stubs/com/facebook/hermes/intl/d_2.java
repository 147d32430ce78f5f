// Stand-in for the Hermes Intl collator sensitivity option values.
package com.facebook.hermes.intl;

public enum d_2 {
    BASE, ACCENT, CASE, VARIANT, LOCALE
}

// Stand-in for the Hermes Intl Collator platform interface and its option values.
package com.facebook.hermes.intl;

/**
 * Collator option values, and a locale-configured collator whose setters return a collator.
 */
public interface IPlatformCollator {
    enum Sensitivity {
        BASE, ACCENT, CASE, VARIANT, LOCALE
    }

    enum CaseFirst {
        UPPER, LOWER, FALSE
    }

    IPlatformCollator setCaseFirstAttribute(CaseFirst caseFirst);

    IPlatformCollator setNumericAttribute(boolean numeric);

    int compare(String left, String right);

    IPlatformCollator setSensitivity(Sensitivity sensitivity);

    IPlatformCollator configure(ILocaleObject locale);

    Sensitivity getSensitivity();

    IPlatformCollator setIgnorePunctuation(boolean ignorePunctuation);
}

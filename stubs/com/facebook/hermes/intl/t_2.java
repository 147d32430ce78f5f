// Stand-in for the Hermes Intl DateTimeFormat platform interface.
package com.facebook.hermes.intl;

import errors.IntlException;

import java.text.AttributedCharacterIterator;

public interface t_2 {
    String a(b_2 locale) throws IntlException;

    AttributedCharacterIterator b(double time);

    String c(double time);

    String d(b_2 locale) throws IntlException;

    l_2 o(b_2 locale) throws IntlException;

    String p(b_2 locale) throws IntlException;

    void r(b_2 locale, String calendar, String numberingSystem, r_2 weekday, i era, s_2 year, n_2 month, h_2 day, k_2 hour, m_2 minute, o_2 second, q_2 timeZoneName, l_2 hourCycle, Object timeZone, g_2 dateStyle, p timeStyle, Object hour12) throws IntlException;

    String n(AttributedCharacterIterator.Attribute attribute, String text);
}

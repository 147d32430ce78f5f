// Stand-in for the Hermes Intl DateTimeFormat platform interface and its option values.
package com.facebook.hermes.intl;

import errors.IntlException;

import java.text.AttributedCharacterIterator;

/**
 * Per-field option values, and a formatter that configure sets up from them and a locale, with
 * getters for the locale's default calendar, numbering system, time zone and hour cycle.
 */
public interface IPlatformDateTimeFormatter {
    enum WeekDay {
        LONG, SHORT, NARROW, UNDEFINED
    }

    enum Era {
        LONG, SHORT, NARROW, UNDEFINED
    }

    enum Year {
        NUMERIC, TWO_DIGIT, UNDEFINED
    }

    enum Month {
        NUMERIC, TWO_DIGIT, LONG, SHORT, NARROW, UNDEFINED
    }

    enum Day {
        NUMERIC, TWO_DIGIT, UNDEFINED
    }

    enum Hour {
        NUMERIC, TWO_DIGIT, UNDEFINED
    }

    enum Minute {
        NUMERIC, TWO_DIGIT, UNDEFINED
    }

    enum Second {
        NUMERIC, TWO_DIGIT, UNDEFINED
    }

    enum TimeZoneName {
        LONG, LONG_OFFSET, LONG_GENERIC, SHORT, SHORT_OFFSET, SHORT_GENERIC, UNDEFINED
    }

    enum HourCycle {
        H11, H12, H23, H24
    }

    enum DateStyle {
        FULL, LONG, MEDIUM, SHORT, UNDEFINED
    }

    enum TimeStyle {
        FULL, LONG, MEDIUM, SHORT, UNDEFINED
    }

    String getDefaultNumberingSystem(ILocaleObject locale) throws IntlException;

    AttributedCharacterIterator formatToParts(double time);

    String format(double time);

    String getDefaultTimeZone(ILocaleObject locale) throws IntlException;

    HourCycle getDefaultHourCycle(ILocaleObject locale) throws IntlException;

    String getDefaultCalendarName(ILocaleObject locale) throws IntlException;

    void configure(ILocaleObject locale, String calendar, String numberingSystem, WeekDay weekday, Era era, Year year, Month month, Day day, Hour hour, Minute minute, Second second, TimeZoneName timeZoneName, HourCycle hourCycle, Object timeZone, DateStyle dateStyle, TimeStyle timeStyle, Object hour12) throws IntlException;

    String fieldToString(AttributedCharacterIterator.Attribute attribute, String text);
}

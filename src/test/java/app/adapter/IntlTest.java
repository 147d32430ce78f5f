/*
 * Robolectric tests for the ICU-backed Intl adapters. MultiWrapper covers date formatting, its
 * named parts and locale defaults, and TypedDelegate covers collation settings. Each test builds
 * fresh objects, except one locale instance that is shared across calls to show a numbering system
 * staying on it. Times are epoch milliseconds formatted in UTC, so the results do not depend on
 * the machine's zone.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.icu.util.TimeZone;

import app.core.TypedDelegate;

import com.facebook.hermes.intl.IPlatformCollator.CaseFirst;
import com.facebook.hermes.intl.IPlatformCollator.Sensitivity;
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.*;
import com.facebook.hermes.intl.JSObjects;
import com.facebook.hermes.intl.LocaleObjectICU;

import errors.IntlException;

import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntlTest {
    /**
     * Shared setup: a numeric year with two-digit month and day, a 12-hour cycle and UTC, with no
     * weekday, era, time fields or zone name. configure can write the numbering system into the
     * locale passed in, as the second test shows.
     */
    private static MultiWrapper format(LocaleObjectICU locale, String numbering, DateStyle dateStyle, TimeStyle timeStyle) throws IntlException {
        MultiWrapper formatter = new MultiWrapper(0, null);
        formatter.configure(locale, "", numbering, WeekDay.UNDEFINED, Era.UNDEFINED, Year.NUMERIC, Month.TWO_DIGIT, Day.TWO_DIGIT,
                Hour.UNDEFINED, Minute.UNDEFINED, Second.UNDEFINED, TimeZoneName.UNDEFINED, HourCycle.H12, "UTC", dateStyle, timeStyle, JSObjects.Undefined());
        return formatter;
    }

    @Test
    public void dateTimeFormatFromFieldsFormatsAndNamesParts() throws Exception {
        MultiWrapper formatter = format(new LocaleObjectICU("en-US"), "", DateStyle.UNDEFINED, TimeStyle.UNDEFINED);
        // Time 0 is the epoch. With two-digit month and day, the US pattern gives month, day and
        // year in that order.
        assertEquals("01/01/1970", formatter.format(0));
        // Forty days after the epoch, in milliseconds.
        AttributedCharacterIterator it = formatter.formatToParts(86400000.0 * 40);
        List<String> parts = new ArrayList<>();
        // Each pass handles one run of equal attributes. It collects the run's characters, then
        // names the run by its first attribute key, or "literal" when it has none.
        for (char ch = it.first(); ch != AttributedCharacterIterator.DONE; ch = it.setIndex(it.getRunLimit())) {
            StringBuilder text = new StringBuilder();
            for (int k = it.getRunStart(); k < it.getRunLimit(); k++) {
                text.append(it.setIndex(k));
            }
            AttributedCharacterIterator.Attribute key = it.getAttributes().isEmpty() ? null : it.getAttributes().keySet().iterator().next();
            parts.add(key == null ? "literal" : formatter.fieldToString(key, text.toString()));
            // Moves back to the run start, so the loop step reads this run's limit and jumps to
            // the next run.
            it.setIndex(it.getRunStart());
        }
        // Separators carry no attribute, so they come out as literal parts between the named
        // fields.
        assertEquals(Arrays.asList("month", "literal", "day", "literal", "year"), parts);
    }

    @Test
    public void dateTimeFormatStylesLocaleAndErrors() throws Exception {
        // German short date and time styles are expected with dot separators and an hour written
        // as 00.
        assertEquals("01.01.70, 00:00", format(new LocaleObjectICU("de-DE"), "", DateStyle.SHORT, TimeStyle.SHORT).format(0));
        LocaleObjectICU locale = new LocaleObjectICU("en-US");
        // Asking for the arab numbering system records it in the locale's Unicode extensions, on
        // the very object passed in.
        format(locale, "arab", DateStyle.UNDEFINED, TimeStyle.UNDEFINED);
        assertTrue(locale.getUnicodeExtensions().containsValue("arab"));
        // The same changed locale, now with only a short date style and no numbering asked for, is
        // expected in the plain short US form.
        assertEquals("1/1/70", format(locale, "", DateStyle.SHORT, TimeStyle.UNDEFINED).format(0));
        // An unknown numbering system name is rejected with IntlException during configure.
        assertThrows(IntlException.class, () -> format(new LocaleObjectICU("en-US"), "nosuchsystem", DateStyle.UNDEFINED, TimeStyle.UNDEFINED));
        // UNDEFINED has no integer style, so both converters throw.
        assertThrows(IntlException.class, () -> MultiWrapper.timeStyleToInt(TimeStyle.UNDEFINED));
        assertThrows(IntlException.class, () -> MultiWrapper.dateStyleToInt(DateStyle.UNDEFINED));
    }

    @Test
    public void localeDefaults() throws Exception {
        MultiWrapper defaults = new MultiWrapper(0, null);
        // For en-US, the defaults are Latin digits, ICU's default zone, a 12-hour cycle and the
        // gregorian calendar. de-DE instead gets the 23-hour cycle.
        assertEquals("latn", defaults.getDefaultNumberingSystem(new LocaleObjectICU("en-US")));
        assertEquals(TimeZone.getDefault().getID(), defaults.getDefaultTimeZone(new LocaleObjectICU("en-US")));
        assertEquals(HourCycle.H12, defaults.getDefaultHourCycle(new LocaleObjectICU("en-US")));
        assertEquals(HourCycle.H23, defaults.getDefaultHourCycle(new LocaleObjectICU("de-DE")));
        assertEquals("gregory", defaults.getDefaultCalendarName(new LocaleObjectICU("en-US")));
        // A -u-ca- extension in the tag overrides the calendar the region would otherwise get.
        assertEquals("buddhist", defaults.getDefaultCalendarName(new LocaleObjectICU("th-TH-u-ca-buddhist")));
    }

    @Test
    public void collatorSettingsReadBackAndCompare() {
        TypedDelegate collator = new TypedDelegate(0, null);
        // Before configure, the sensitivity reads as LOCALE.
        assertEquals(Sensitivity.LOCALE, collator.getSensitivity());
        collator.configure(new LocaleObjectICU("en-US"));
        collator.setSensitivity(Sensitivity.BASE);
        assertEquals(Sensitivity.BASE, collator.getSensitivity());
        // BASE ignores case, so a and A compare equal.
        assertEquals(0, collator.compare("a", "A"));
        collator.setSensitivity(Sensitivity.CASE);
        assertEquals(Sensitivity.CASE, collator.getSensitivity());
        collator.setSensitivity(Sensitivity.ACCENT);
        assertEquals(Sensitivity.ACCENT, collator.getSensitivity());
        collator.setSensitivity(Sensitivity.VARIANT);
        assertEquals(Sensitivity.VARIANT, collator.getSensitivity());
        // Case-first is checked under VARIANT, the last sensitivity set, where case differences
        // count.
        collator.setCaseFirstAttribute(CaseFirst.UPPER);
        assertTrue(collator.compare("A", "a") < 0);
        collator.setCaseFirstAttribute(CaseFirst.LOWER);
        assertTrue(collator.compare("A", "a") > 0);
        // Without numeric ordering, digits compare one by one, so 10 sorts before 2. Numeric mode
        // reverses that.
        assertTrue(collator.compare("10", "2") < 0);
        collator.setNumericAttribute(true);
        assertTrue(collator.compare("2", "10") < 0);
        // Punctuation counts until setIgnorePunctuation is turned on, after which a-b and ab tie.
        assertNotEquals(0, collator.compare("a-b", "ab"));
        collator.setIgnorePunctuation(true);
        assertEquals(0, collator.compare("a-b", "ab"));
    }
}

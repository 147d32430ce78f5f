package app.adapter;

import static org.junit.Assert.*;

import android.icu.util.TimeZone;

import app.core.TypedDelegate;

import com.facebook.hermes.intl.*;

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
    private static MultiWrapper format(F_2 locale, String numbering, g_2 dateStyle, p timeStyle) throws IntlException {
        MultiWrapper formatter = new MultiWrapper(0, null);
        formatter.r(locale, "", numbering, r_2.UNDEFINED, i.UNDEFINED, s_2.NUMERIC, n_2.TWO_DIGIT, h_2.TWO_DIGIT,
                k_2.UNDEFINED, m_2.UNDEFINED, o_2.UNDEFINED, q_2.UNDEFINED, l_2.H12, "UTC", dateStyle, timeStyle, E_2.INSTANCE);
        return formatter;
    }

    @Test
    public void dateTimeFormatFromFieldsFormatsAndNamesParts() throws Exception {
        MultiWrapper formatter = format(new F_2("en-US"), "", g_2.UNDEFINED, p.UNDEFINED);
        assertEquals("01/01/1970", formatter.c(0));
        AttributedCharacterIterator it = formatter.b(86400000.0 * 40);
        List<String> parts = new ArrayList<>();
        for (char ch = it.first(); ch != AttributedCharacterIterator.DONE; ch = it.setIndex(it.getRunLimit())) {
            StringBuilder text = new StringBuilder();
            for (int k = it.getRunStart(); k < it.getRunLimit(); k++) {
                text.append(it.setIndex(k));
            }
            AttributedCharacterIterator.Attribute key = it.getAttributes().isEmpty() ? null : it.getAttributes().keySet().iterator().next();
            parts.add(key == null ? "literal" : formatter.n(key, text.toString()));
            it.setIndex(it.getRunStart());
        }
        assertEquals(Arrays.asList("month", "literal", "day", "literal", "year"), parts);
    }

    @Test
    public void dateTimeFormatStylesLocaleAndErrors() throws Exception {
        assertEquals("01.01.70, 00:00", format(new F_2("de-DE"), "", g_2.SHORT, p.SHORT).c(0));
        F_2 locale = new F_2("en-US");
        format(locale, "arab", g_2.UNDEFINED, p.UNDEFINED);
        assertTrue(locale.a().containsValue("arab"));
        assertEquals("1/1/70", format(locale, "", g_2.SHORT, p.UNDEFINED).c(0));
        assertThrows(IntlException.class, () -> format(new F_2("en-US"), "nosuchsystem", g_2.UNDEFINED, p.UNDEFINED));
        assertThrows(IntlException.class, () -> MultiWrapper.timeStyleToInt(p.UNDEFINED));
        assertThrows(IntlException.class, () -> MultiWrapper.dateStyleToInt(g_2.UNDEFINED));
    }

    @Test
    public void localeDefaults() throws Exception {
        MultiWrapper defaults = new MultiWrapper(0, null);
        assertEquals("latn", defaults.a(new F_2("en-US")));
        assertEquals(TimeZone.getDefault().getID(), defaults.d(new F_2("en-US")));
        assertEquals(l_2.H12, defaults.o(new F_2("en-US")));
        assertEquals(l_2.H23, defaults.o(new F_2("de-DE")));
        assertEquals("gregory", defaults.p(new F_2("en-US")));
        assertEquals("buddhist", defaults.p(new F_2("th-TH-u-ca-buddhist")));
    }

    @Test
    public void collatorSettingsReadBackAndCompare() {
        TypedDelegate collator = new TypedDelegate(0, null);
        assertEquals(d_2.LOCALE, collator.s());
        collator.o(new F_2("en-US"));
        collator.n(d_2.BASE);
        assertEquals(d_2.BASE, collator.s());
        assertEquals(0, collator.m("a", "A"));
        collator.n(d_2.CASE);
        assertEquals(d_2.CASE, collator.s());
        collator.n(d_2.ACCENT);
        assertEquals(d_2.ACCENT, collator.s());
        collator.n(d_2.VARIANT);
        assertEquals(d_2.VARIANT, collator.s());
        collator.a(c_2.UPPER);
        assertTrue(collator.m("A", "a") < 0);
        collator.a(c_2.LOWER);
        assertTrue(collator.m("A", "a") > 0);
        assertTrue(collator.m("10", "2") < 0);
        collator.g(true);
        assertTrue(collator.m("2", "10") < 0);
        assertNotEquals(0, collator.m("a-b", "ab"));
        collator.t(true);
        assertEquals(0, collator.m("a-b", "ab"));
    }
}

// Stand-in for the Hermes Intl locale object over an ICU ULocale and its unicode extensions.
package com.facebook.hermes.intl;

import android.icu.util.IllformedLocaleException;
import android.icu.util.ULocale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps unicode extensions in a map beside the base ULocale; getLocale rebuilds m_icuLocale from
 * the base and the map, so a setUnicodeExtensions change shows only after that.
 */
public final class LocaleObjectICU implements ILocaleObject {
    public ULocale m_icuLocale;
    private final ULocale base;
    private final HashMap<String, String> extensions;

    public LocaleObjectICU(String languageTag) {
        this(ULocale.forLanguageTag(languageTag), new HashMap<>());
        for (String key : base.getUnicodeLocaleKeys()) {
            extensions.put(key, base.getUnicodeLocaleType(key));
        }
    }

    private LocaleObjectICU(ULocale base, HashMap<String, String> extensions) {
        this.base = base;
        this.extensions = extensions;
        this.m_icuLocale = base;
    }

    public void ensureNotDirty() {
        ULocale.Builder builder = new ULocale.Builder().setLocale(base).clearExtensions();
        for (Map.Entry<String, String> entry : extensions.entrySet()) {
            try {
                builder.setUnicodeLocaleKeyword(entry.getKey(), entry.getValue());
            } catch (IllformedLocaleException e) {
                // A key ICU does not take stays in the map only.
            }
        }
        m_icuLocale = builder.build();
    }

    @Override
    public Object getLocale() {
        ensureNotDirty();
        return m_icuLocale;
    }

    @Override
    public HashMap getUnicodeExtensions() {
        return extensions;
    }

    @Override
    public ILocaleObject cloneObject() {
        return new LocaleObjectICU(base, new HashMap<>(extensions));
    }

    @Override
    public void setUnicodeExtensions(String key, ArrayList values) {
        extensions.put(key, String.join("-", values));
    }
}

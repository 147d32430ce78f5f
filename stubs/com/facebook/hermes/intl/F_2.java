// Stand-in for the Hermes Intl locale object over an ICU ULocale and its unicode extensions.
package com.facebook.hermes.intl;

import android.icu.util.IllformedLocaleException;
import android.icu.util.ULocale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class F_2 implements b_2 {
    public ULocale a;
    private final ULocale base;
    private final HashMap<String, String> extensions;

    public F_2(String languageTag) {
        this(ULocale.forLanguageTag(languageTag), new HashMap<>());
        for (String key : base.getUnicodeLocaleKeys()) {
            extensions.put(key, base.getUnicodeLocaleType(key));
        }
    }

    private F_2(ULocale base, HashMap<String, String> extensions) {
        this.base = base;
        this.extensions = extensions;
        this.a = base;
    }

    public void f() {
        ULocale.Builder builder = new ULocale.Builder().setLocale(base).clearExtensions();
        for (Map.Entry<String, String> entry : extensions.entrySet()) {
            try {
                builder.setUnicodeLocaleKeyword(entry.getKey(), entry.getValue());
            } catch (IllformedLocaleException e) {
                // A key ICU does not take stays in the map only.
            }
        }
        a = builder.build();
    }

    @Override
    public Object e() {
        f();
        return a;
    }

    @Override
    public HashMap a() {
        return extensions;
    }

    @Override
    public b_2 c() {
        return new F_2(base, new HashMap<>(extensions));
    }

    @Override
    public void d(String key, ArrayList values) {
        extensions.put(key, String.join("-", values));
    }
}

// Stand-in for the Hermes Intl calendar names: ICU names that differ from their BCP 47 names.
package com.facebook.hermes.intl;

import java.util.HashMap;

public final class UnicodeExtensionKeys {
    public static final HashMap<String, String> s_calendarAliasMappings = new HashMap<>();

    static {
        s_calendarAliasMappings.put("gregorian", "gregory");
        s_calendarAliasMappings.put("ethiopic-amete-alem", "ethioaa");
    }
}

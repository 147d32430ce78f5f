// Stand-in for the Hermes Intl calendar names: ICU names that differ from their BCP 47 names.
package com.facebook.hermes.intl;

import java.util.HashMap;

public final class G_2 {
    public static final HashMap<String, String> d = new HashMap<>();

    static {
        d.put("gregorian", "gregory");
        d.put("ethiopic-amete-alem", "ethioaa");
    }
}

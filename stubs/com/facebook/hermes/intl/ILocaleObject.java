// Stand-in for the Hermes Intl locale object.
package com.facebook.hermes.intl;

import java.util.ArrayList;
import java.util.HashMap;

public interface ILocaleObject {
    Object getLocale();

    HashMap getUnicodeExtensions();

    ILocaleObject cloneObject();

    void setUnicodeExtensions(String key, ArrayList values);
}

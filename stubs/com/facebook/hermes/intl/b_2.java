// Stand-in for the Hermes Intl locale object.
package com.facebook.hermes.intl;

import java.util.ArrayList;
import java.util.HashMap;

public interface b_2 {
    Object e();

    HashMap a();

    b_2 c();

    void d(String key, ArrayList values);
}

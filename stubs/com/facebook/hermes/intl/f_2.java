// Stand-in for the Hermes Intl Collator platform interface.
package com.facebook.hermes.intl;

public interface f_2 {
    f_2 a(c_2 caseFirst);

    f_2 g(boolean numeric);

    int m(String left, String right);

    f_2 n(d_2 sensitivity);

    f_2 o(b_2 locale);

    d_2 s();

    f_2 t(boolean ignorePunctuation);
}

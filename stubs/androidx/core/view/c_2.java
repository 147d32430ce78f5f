// Stand-in for the AndroidX content-info builder interface: flags, extras, link, build.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 e();

    void h(Bundle extras);

    void m(Uri linkUri);

    void p(int flags);
}

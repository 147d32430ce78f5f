// Stand-in for the AndroidX content-info compat holder: wraps the built content info.
package androidx.core.view;

import content.ContentInfoWrapper;

public class f_2 {
    public final ContentInfoWrapper content;

    public f_2(ContentInfoWrapper content) {
        this.content = content;
    }
}

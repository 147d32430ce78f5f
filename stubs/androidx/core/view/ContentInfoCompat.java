// Stand-in for the AndroidX content-info compat holder and its builder interface: flags, extras, link, build.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;
import content.ContentInfoWrapper;

public class ContentInfoCompat {
    public final ContentInfoWrapper mCompat;

    public ContentInfoCompat(ContentInfoWrapper compat) {
        this.mCompat = compat;
    }

    public interface BuilderCompat {
        ContentInfoCompat build();

        void setExtras(Bundle extras);

        void setLinkUri(Uri linkUri);

        void setFlags(int flags);
    }
}

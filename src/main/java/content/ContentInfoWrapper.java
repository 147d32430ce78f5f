/*
 * Holds a platform ContentInfo unchanged in a final field.
 */
package content;

import android.view.ContentInfo;

public class ContentInfoWrapper {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}

// Stand-in for the stark.common.basic uri helper.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.net.Uri;

public class UriUtil {

    public static boolean isContentSchemeUri(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}

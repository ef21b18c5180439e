// Stand-in for LibVLC's org.videolan.libvlc.util.AndroidUtil.
package org.videolan.libvlc.util;

import android.net.Uri;

/**
 * Stand-in: location helpers.
 */
public class AndroidUtil {

    public static Uri LocationToUri(String location) {
        return Uri.parse(location);
    }
}

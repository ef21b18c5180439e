// Stand-in for LibVLC's org.videolan.libvlc.LibVLC (native libraries cannot load on a JVM).
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

/**
 * Stand-in: the player instance; options are accepted and ignored.
 */
public class LibVLC {

    public LibVLC(Context context, List<String> options) {
    }

    public void release() {
    }
}

// Stand-in for LibVLC's org.videolan.libvlc.Media.
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IMedia;

/**
 * Stand-in: an address plus the metadata MediaPlayer reads from the stream.
 */
public class Media implements IMedia {

    final Uri uri;
    private final String[] meta = new String[25];
    private IMedia.EventListener listener;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void setEventListener(IMedia.EventListener listener) {
        this.listener = listener;
    }

    @Override
    public String getMeta(int id) {
        return id >= 0 && id < meta.length ? meta[id] : null;
    }

    /**
     * Main thread only.
     */
    void setMeta(int id, String value) {
        meta[id] = value;
        if (listener != null) {
            listener.onEvent(new IMedia.Event(IMedia.Event.MetaChanged));
        }
    }

    public void release() {
    }
}

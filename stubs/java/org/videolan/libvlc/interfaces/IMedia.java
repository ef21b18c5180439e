// Stand-in for LibVLC's org.videolan.libvlc.interfaces.IMedia.
package org.videolan.libvlc.interfaces;

/**
 * Stand-in: a media item with metadata by index (12 = NowPlaying) and media events.
 */
public interface IMedia {

    String getMeta(int id);

    void release();

    class Event {
        public static final int MetaChanged = 0;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    interface EventListener {
        void onEvent(Event event);
    }
}

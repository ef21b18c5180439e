// Stand-in for LibVLC's org.videolan.libvlc.MediaPlayer (native libraries cannot load on a JVM).
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in: play() opens the media's HTTP address on a background thread, discards the audio
 * (there is no device) and reports each ICY StreamTitle as the media's NowPlaying meta (12).
 * Events and state changes happen on the main thread.
 */
public class MediaPlayer {

    private static final int NOW_PLAYING = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private Session session;
    private volatile boolean playing;

    /**
     * The LibVLC argument is ignored in this stub, whereas LibVLC builds its native player from
     * that instance.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        end();
        if (media != null) {
            session = new Session(media);
            session.start();
        }
    }

    public void stop() {
        if (end()) {
            fire(Event.Stopped);
        }
    }

    public void release() {
        end();
        listener = null;
    }

    /**
     * Ends the current session quietly; returns whether there was one.
     */
    private boolean end() {
        Session s = session;
        session = null;
        playing = false;
        if (s == null) {
            return false;
        }
        s.cancel();
        return true;
    }

    private void fire(int type) {
        if (listener != null) {
            listener.onEvent(new Event(type));
        }
    }

    /**
     * Runs r on the main thread if s is still the current session.
     */
    private void post(final Session s, final Runnable r) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session == s) {
                    r.run();
                }
            }
        });
    }

    private class Session extends Thread {
        private final Media media;
        private volatile HttpURLConnection connection;

        Session(Media media) {
            this.media = media;
        }

        void cancel() {
            interrupt();
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }

        @Override
        public void run() {
            DataInputStream in;
            int metaInt;
            try {
                // Only addresses that open as an HttpURLConnection (http or https) play in this
                // stub; a file or other scheme fails the cast or the open and ends in
                // EncounteredError, while LibVLC itself plays local files and many other
                // protocols.
                connection = (HttpURLConnection) new URL(media.uri.toString()).openConnection();
                connection.setRequestProperty("Icy-MetaData", "1");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                in = new DataInputStream(connection.getInputStream());
                metaInt = connection.getHeaderFieldInt("icy-metaint", 0);
            } catch (IOException | RuntimeException e) {
                post(this, new Runnable() {
                    @Override
                    public void run() {
                        session = null;
                        fire(Event.EncounteredError);
                    }
                });
                return;
            }
            post(this, new Runnable() {
                @Override
                public void run() {
                    playing = true;
                    fire(Event.Playing);
                }
            });
            try {
                byte[] audio = new byte[metaInt > 0 ? metaInt : 8192];
                String last = null;
                while (!isInterrupted()) {
                    if (metaInt <= 0) {
                        if (in.read(audio) < 0) {
                            break;
                        }
                        continue;
                    }
                    in.readFully(audio);
                    byte[] block = new byte[in.readUnsignedByte() * 16];
                    in.readFully(block);
                    final String title = streamTitle(new String(block, "UTF-8"));
                    if (title != null && !title.equals(last)) {
                        last = title;
                        post(this, new Runnable() {
                            @Override
                            public void run() {
                                media.setMeta(NOW_PLAYING, title);
                            }
                        });
                    }
                }
            } catch (IOException e) {
                // The stream ended or broke; reported below like an end.
            }
            connection.disconnect();
            post(this, new Runnable() {
                @Override
                public void run() {
                    session = null;
                    playing = false;
                    fire(Event.Stopped);
                }
            });
        }
    }

    /**
     * The value of StreamTitle='...'; in an ICY metadata block, or null.
     */
    private static String streamTitle(String block) {
        String key = "StreamTitle='";
        int start = block.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int end = block.indexOf("';", start);
        if (end < 0) {
            end = block.lastIndexOf('\'');
        }
        return end < start ? null : block.substring(start, end);
    }

    /**
     * Only Playing, Stopped and EncounteredError are ever fired in this stub; LibVLC's own player
     * also sends other events, such as Opening, Buffering and EndReached.
     */
    public static class Event {
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EncounteredError = 0x10a;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }
}

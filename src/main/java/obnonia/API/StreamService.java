/*
 * Plays a network audio stream through libVLC inside an Android service that clients both start
 * and bind to, and reports playback to one registered ServiceCallbacks. onCreate builds the LibVLC
 * instance and player, attaches the player event listener, requests audio focus and opens the
 * "NavigationActivity" preferences. A bound client sets its callbacks, then calls playStream or
 * stopStream. Player events, focus changes and stopStream share intentionalStop and
 * streamInterrupt to tell planned stops from unplanned ones, and keep the "streamPlaying"
 * preference in step with the player.
 */
package obnonia.API;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.AndroidUtil;

import obnonia.util.SharedPrefs;

public class StreamService extends Service implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Every onBind returns this same binder; a client casts it to StreamBinder and calls
     * getService to reach this instance directly.
     */
    private final IBinder streamBind = new StreamBinder();
    /**
     * Holds one target only, so a later setCallbacks replaces the earlier one; while it is null,
     * events are just logged and written to the preferences.
     */
    private ServiceCallbacks serviceCallbacks;
    private SharedPreferences prefs;
    private LibVLC mLibVLC;
    MediaPlayer player;
    private static final String TAG = StreamService.class.getSimpleName();
    SharedPrefs sharedPreferences;
    AudioManager mAudioManager;
    /**
     * True after stopStream, after a player error, or after a focus loss stopped playback;
     * playStream sets it back to false. While it is true, a Stopped event does not call
     * streamControl and metadata changes are not forwarded.
     */
    Boolean intentionalStop = false;
    /**
     * Set only when focus loss stops a playing stream, so regaining focus resumes playback only in
     * that case.
     */
    Boolean streamInterrupt = false;

    public class StreamBinder extends Binder {
        public StreamService getService() {
            return StreamService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = new SharedPrefs(this);
        Log.d("StreamingService: ", "onCreate");
        ArrayList<String> options = new ArrayList<>();
        // Passed to LibVLC: HTTP reconnect, and a network cache of 2000 ms.
        options.add("--http-reconnect");
        options.add("--network-caching=2000");
        mLibVLC = new LibVLC(this, options);
        player = new MediaPlayer(mLibVLC);
        player.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                // An error also sets intentionalStop, so a later Stopped event does not call
                // streamControl.
                if (event.type == MediaPlayer.Event.EncounteredError) {
                    Log.e("Stream event","Error");
                    prefs.edit().putBoolean("streamPlaying", false).apply();
                    intentionalStop = true;
                    if (serviceCallbacks != null) {
                        serviceCallbacks.errorStream();
                    }
                } else if (event.type == MediaPlayer.Event.Playing) {
                    Log.d("Stream event","Playing");
                    prefs.edit().putBoolean("streamPlaying", true).apply();
                    if (serviceCallbacks != null) {
                        serviceCallbacks.streamStarted();
                    }
                } else if (event.type == MediaPlayer.Event.Stopped) {
                    Log.d("Stream event", "Stopped");
                    prefs.edit().putBoolean("streamPlaying", false).apply();

                    Log.d("INTENTIONAL STOP", intentionalStop.toString());
                    if (serviceCallbacks != null) {
                        // Only an unplanned stop (intentionalStop false) asks the client to act
                        // through streamControl.
                        if (!intentionalStop) {
                            serviceCallbacks.streamControl();
                        }
                    }
                }
            }
        });

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus changes for the music stream are delivered to onAudioFocusChange on this instance.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        prefs = getSharedPreferences("NavigationActivity", Context.MODE_PRIVATE);
        // Writes the key only when it is absent, so a stored value survives service restarts and
        // readers always find a boolean.
        if (!prefs.contains("streamPlaying")) {
            prefs.edit().putBoolean("streamPlaying", false).apply();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released before the LibVLC instance it was created from.
        player.release();
        mLibVLC.release();
        mAudioManager.abandonAudioFocus(this);
    }

    public void playStream() {
        String url = sharedPreferences.getURL();
        // AndroidUtil.LocationToUri turns the stored URL string into the Uri that Media needs.
        Media media = new Media(mLibVLC, AndroidUtil.LocationToUri(url));
        sharedPreferences.getURL();
        media.setEventListener(new IMedia.EventListener() {
            @Override
            public void onEvent(IMedia.Event event) {
                if (event.type == IMedia.Event.MetaChanged) {
                    // The metadata is read from the player's current media, not from the local
                    // media object released below.
                    IMedia thisMediaItem = player.getMedia();
                    String artist = thisMediaItem.getMeta(1);
                    String album = thisMediaItem.getMeta(4);
                    String song = thisMediaItem.getMeta(12);
                    thisMediaItem.getMeta(0);
                    // getMedia hands out a retained reference.
                    thisMediaItem.release();
                    if (serviceCallbacks != null) {
                        if (!intentionalStop) {
                            // "Now playing" text may hold "artist - album - song"
                            if (song != null) {
                                // Limit 3 keeps any further separators in the song part. Example:
                                // "A - B - C" gives artist A, album B, song C; "A - B" gives
                                // artist A and album B, but song stays "A - B"; text with no
                                // separator becomes the artist and leaves album and song as read.
                                String[] parts = song.split(" - ", 3);
                                if (parts.length >= 1) {
                                    artist = parts[0];
                                }
                                if (parts.length >= 2) {
                                    album = parts[1];
                                }
                                if (parts.length >= 3) {
                                    song = parts[2];
                                }
                            }
                            serviceCallbacks.updateTrackInfo(artist, album, song);
                            Log.d(TAG, "New song...");
                            Log.d(TAG, "Artist: " + artist);
                            Log.d(TAG, "Album: " + album);
                            Log.d(TAG, "Song: " + song);
                        }

                    }
                }
            }
        });
        // The player keeps its own reference to the media, so the local one is released right
        // away.
        player.setMedia(media);
        media.release();
        // Cleared before play so that Stopped events and metadata changes in the new session reach
        // the client.
        intentionalStop = false;
        player.play();
    }

    public boolean isStreamPlaying() {
        // Reports the libVLC player state, which can differ from the "streamPlaying" preference.
        return player.isPlaying();
    }

    public void stopStream() {
        // The flag is set before stop(), so the Stopped event this causes sees a planned stop and
        // does not call streamControl.
        prefs.edit().putBoolean("streamPlaying", false).apply();
        intentionalStop = true;
        player.stop();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Android focus loss values are negative and gain values positive. A loss while playing
        // asks the client to toggle playback and marks the stop as planned and as an interruption.
        if (focusChange <= 0) {
            if (isStreamPlaying()) {
                if (serviceCallbacks != null) {
                    serviceCallbacks.streamControl();
                }
                intentionalStop = true;
                streamInterrupt = true;
            }

        } else {
            // On gain, the client is asked to resume only if a focus loss stopped the stream and
            // it is not already playing; both flags are then cleared.
            if (streamInterrupt && !isStreamPlaying()) {
                if (serviceCallbacks != null) {
                    serviceCallbacks.streamControl();
                }
                intentionalStop = false;
                streamInterrupt = false;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return streamBind;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The started service outlives its clients, so the player is kept for the next bind and
        // released only in onDestroy.
        player.stop();
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    public void setCallbacks(ServiceCallbacks callbacks) {
        serviceCallbacks = callbacks;
    }

    /**
     * streamStarted follows a Playing event, errorStream follows a player error, updateTrackInfo
     * follows a metadata change, and streamControl asks the client to toggle playback after an
     * unplanned stop or a focus change.
     */
    public interface ServiceCallbacks {
        void streamStarted();
        void streamControl();
        void updateTrackInfo(String artist, String album, String song);
        void errorStream();
    }
}

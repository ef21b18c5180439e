/*
 * Robolectric tests for the Home screen and live radio. Each test launches the app through Host
 * against the stub server and runs the main looper until playlist rows or stream track text
 * appear. It then checks views, stored preferences, the stream service and its notification. setUp
 * stores an apiVersion so launch goes straight to Home. tearDown restores the server address,
 * stops any stream and shuts the ICY server, because tests change the system property and
 * Host.service is static. Two local servers stand in for failures: a freed port that refuses
 * connections, and icyServer, which streams ICY metadata whose title is the request path.
 */
package obnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.tordavel.obnonia24.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import obnonia.Fragments.Contact.ContactFragmentParent;
import obnonia.util.SharedPrefs;

/** Jobs 3 (Home) and 4 (Live radio). */
@RunWith(RobolectricTestRunner.class)
public class HomeRadioTest {

    /**
     * Stub server URL ending in a slash, because stream URLs are built as base plus "stream/2";
     * tearDown writes it back to obnonia.server.
     */
    private String base;
    /**
     * Set only by icyServer and null when a test never starts one, which tearDown checks before
     * stopping it.
     */
    private HttpServer icy;

    @Before
    public void setUp() throws Exception {
        // Host keeps one stub server for all tests and reuses it, so base is the same in each
        // test; startServer also resets obnonia.server to it.
        base = Host.startServer().url();
        // Content is up to date, so no LoadingActivity runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("NavigationActivity", Context.MODE_PRIVATE)
                .edit().putString("apiVersion", "1000").commit();
    }

    @After
    public void tearDown() {
        // settingsErrorsFinishWithResult points obnonia.server elsewhere, and restoring it keeps
        // later tests on the stub server.
        System.setProperty("obnonia.server", base);
        // Stops playback so a stream from this test does not leave the service playing into the
        // next one.
        if (Host.service != null) Host.service.stopStream();
        if (icy != null) icy.stop(0);
    }

    private static Activity home() throws Exception {
        Activity a = Host.launch();
        // The stub serves three playlists, and waiting for all three rows means Home has loaded
        // before any test taps one.
        assertTrue(Host.run(a, 10000, () -> rows(a).getChildCount() == 3));
        return a;
    }

    private static ViewGroup rows(Activity a) {
        return a.findViewById(R.id.playlistContainer);
    }

    private static TextView title(Activity a, int i) {
        return rows(a).getChildAt(i).findViewById(R.id.viewTitle);
    }

    private static boolean chosen(Activity a, int i) {
        // A row counts as chosen only when its title is yellow and its border is shown; either one
        // alone fails.
        return title(a, i).getCurrentTextColor() == a.getColor(R.color.yellowMenuText)
                && rows(a).getChildAt(i).findViewById(R.id.viewBorder).getVisibility() == View.VISIBLE;
    }

    private static int bg(Activity a, int id) {
        // Robolectric records the resource a drawable was inflated from, so play and pause icons
        // can be compared as R.drawable ids.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String track(Activity a) {
        return ((TextView) a.findViewById(R.id.text_artist)).getText().toString();
    }

    private static Notification notification(Activity a) {
        // The player notification is looked up as id 0 in the shadow NotificationManager.
        return shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /** The player notification's button, as the system shows it. */
    private static View notificationButton(Activity a) {
        Context app = RuntimeEnvironment.getApplication();
        // Applying the notification's RemoteViews builds real views whose button carries the
        // pending intent set for its click, so performClick sends it as a tap would.
        return notification(a).contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_pause);
    }

    /** Plays from the home button and waits for the stream's track info. */
    private static void play(Activity a, String text) throws Exception {
        a.findViewById(R.id.homePlay).performClick();
        // The track line changes only when ICY metadata arrives, so matching text shows the stream
        // is reading data.
        assertTrue(Host.run(a, 10000, () -> track(a).equals(text)));
    }

    // Job 3: one row per playlist; a tap stores and highlights it; reopening Home keeps that choice
    // and its URL (HomeFragment once overwrote it with the first playlist's).
    @Test
    public void playlistChoiceIsStoredAndKeptOnReturn() throws Exception {
        Activity a = home();
        // Rows follow the stub's playlist order, and with nothing stored the first row starts out
        // chosen.
        assertEquals("Obnonia Live", title(a, 0).getText().toString());
        assertEquals("Shabbos Songs", title(a, 1).getText().toString());
        assertEquals("Instrumental", title(a, 2).getText().toString());
        assertTrue(chosen(a, 0));
        title(a, 1).performClick();
        SharedPrefs prefs = new SharedPrefs(a);
        // The tap stores the playlist's stream URL, which is base plus stream/ and its id, and
        // also stores the id.
        assertEquals(base + "stream/2", prefs.getURL());
        assertEquals("2", prefs.getLastId());
        assertTrue(chosen(a, 1));
        assertFalse(chosen(a, 0));

        // Leaving for drawer entry 5 and coming back rebuilds Home, which must read the stored
        // choice rather than reset it.
        Host.drawer(a, 5);
        Host.drawer(a, 0);
        assertTrue(Host.run(a, 10000, () -> rows(a).getChildCount() == 3));
        assertTrue(chosen(a, 1));
        assertFalse(chosen(a, 0));
        assertEquals(base + "stream/2", new SharedPrefs(a).getURL());
    }

    // Job 3: share chooser, volume bar and keys, book button to the contact screen.
    @Test
    public void shareBookAndVolume() throws Exception {
        Activity a = home();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.findViewById(R.id.homeShareButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Stream24!"));

        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = a.findViewById(R.id.homeVolumeBar);
        // Sets the bar one below the top so the key press that follows can still raise it; the bar
        // writes through to the music stream volume.
        bar.setProgress(bar.getMax() - 1);
        assertEquals(bar.getMax() - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The volume key steps up to the top of the bar.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // One step up from max minus one lands exactly on the bar's maximum.
        assertEquals(bar.getMax(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        a.findViewById(R.id.homeBookObnonia).performClick();
        // A condition that is never true just runs the looper for 500 ms, so the fragment
        // transaction commits.
        Host.run(a, 500, () -> false);
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.mainContent);
        assertTrue(f instanceof ContactFragmentParent);
        assertEquals("book_obnonia", f.getArguments().getString("type"));
    }

    // Job 3 error paths: settings unreachable -> result 3; settings without dataSett -> result 2; an
    // error that comes after Home was left is dropped.
    @Test
    public void settingsErrorsFinishWithResult() throws Exception {
        // Nothing listens on the freed port, so the settings request fails to connect.
        System.setProperty("obnonia.server", "http://localhost:" + closedPort() + "/");
        Activity a = Host.launch();
        assertTrue(Host.run(a, 10000, a::isFinishing));
        assertEquals(3, shadowOf(a).getResultCode());

        // icyServer answers api paths with JSON that has no dataSett.
        System.setProperty("obnonia.server", icyServer() + "/");
        Activity b = Host.launch();
        assertTrue(Host.run(b, 10000, b::isFinishing));
        assertEquals(2, shadowOf(b).getResultCode());

        CountDownLatch answer = new CountDownLatch(1);
        // The server holds its 500 answer until the latch counts down, so Home is left for entry 5
        // before the error arrives; closing restores the address and stops the server.
        try (AutoCloseable held = Host.answering(500, "{}", answer)) {
            Activity c = Host.launch();
            Host.drawer(c, 5);
            answer.countDown();
            Host.run(c, 1000, () -> false);
            // The late error must not finish the activity once Home is gone.
            assertFalse(c.isFinishing());
        }
    }

    // Job 4: home button plays the stored playlist, icons switch, the ICY title shows on home;
    // choosing another playlist restarts the stream; the footer button stops it; it plays again
    // after an unbind.
    @Test
    public void radioPlaysShowsTrackAndStops() throws Exception {
        Activity a = home();
        play(a, "Artist: Obnonia Singers Album: Live Sessions Song: Morning Light");
        assertTrue(Host.service.isStreamPlaying());
        // Both the big home button and the footer button switch to pause icons.
        assertEquals(R.drawable.btn_pause_big, bg(a, R.id.homePlay));
        assertEquals(R.drawable.ic_pause, bg(a, R.id.footerPlay));

        // Tapping another row while playing restarts the stream on that playlist's URL, so the
        // third playlist's track replaces the first.
        title(a, 2).performClick();
        assertTrue(Host.run(a, 10000, () -> track(a).equals("Artist: Sam Keys Album: Quiet Hours Song: Evening Waltz")));
        assertEquals(R.drawable.btn_pause_big, bg(a, R.id.homePlay));

        // The footer is hidden on Home, so entry 5 is opened to reach its play button.
        Host.drawer(a, 5);
        a.findViewById(R.id.footerPlay).performClick();
        // Runs the looper so the stop reaches the service and the icon updates.
        Host.run(a, 300, () -> false);
        assertFalse(Host.service.isStreamPlaying());
        assertEquals(R.drawable.ic_play, bg(a, R.id.footerPlay));
        Host.drawer(a, 0);
        assertTrue(Host.run(a, 10000, () -> rows(a).getChildCount() == 3));
        // Back on Home, the big button shows play, which matches the stopped service.
        assertEquals(R.drawable.btn_play_big, bg(a, R.id.homePlay));

        // The service is started too, so it outlives its last client's unbind and plays for the next.
        Host.service.onUnbind(new Intent());
        // Rebinding to the same instance must still play.
        Host.service.onBind(new Intent());
        a.findViewById(R.id.homePlay).performClick();
        assertTrue(Host.run(a, 10000, () -> bg(a, R.id.homePlay) == R.drawable.btn_pause_big));
    }

    // Job 4: the notification's button toggles playback; dismissing it stops and closes.
    @Test
    public void notificationButtonAndDismiss() throws Exception {
        Activity a = home();
        play(a, "Artist: Obnonia Singers Album: Live Sessions Song: Morning Light");
        // The first tap pauses and the second resumes.
        notificationButton(a).performClick();
        assertTrue(Host.run(a, 2000, () -> !Host.service.isStreamPlaying()));
        assertEquals(R.drawable.btn_play_big, bg(a, R.id.homePlay));
        notificationButton(a).performClick();
        assertTrue(Host.run(a, 10000, () -> Host.service.isStreamPlaying()));

        // Sending the delete intent stands for the system's action when the notification is
        // dismissed.
        notification(a).deleteIntent.send();
        assertTrue(Host.run(a, 2000, a::isFinishing));
        assertFalse(Host.service.isStreamPlaying());
    }

    // Job 4: an address that refuses the connection gives the stream error dialog.
    @Test
    public void failedAddressShowsError() throws Exception {
        Activity a = home();
        // Overrides the stored URL so the next play click connects to a port nothing listens on.
        new SharedPrefs(a).setURL("http://localhost:" + closedPort() + "/stream/1");
        a.findViewById(R.id.homePlay).performClick();
        assertTrue(Host.run(a, 10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && a.getString(R.string.error_connecting_stream).equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        // After the error the service is stopped and the button falls back to play.
        assertFalse(Host.service.isStreamPlaying());
        assertEquals(R.drawable.btn_play_big, bg(a, R.id.homePlay));
    }

    // Job 4 rule (StreamService.onAudioFocusChange): a loss stops a playing stream and the gain
    // resumes it; a loss while stopped and its gain start nothing.
    @Test
    public void audioFocusLossStopsAndGainResumes() throws Exception {
        Activity a = home();
        // Takes the listener from the last focus request the service made, so the test can call it
        // directly as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) Host.service
                .getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        Host.run(a, 500, () -> false);
        // A loss and then a gain while nothing plays leave the stream stopped.
        assertFalse(Host.service.isStreamPlaying());

        play(a, "Artist: Obnonia Singers Album: Live Sessions Song: Morning Light");
        // A transient loss also stops playback and swaps the home icon to play.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        Host.run(a, 300, () -> false);
        assertFalse(Host.service.isStreamPlaying());
        assertEquals(R.drawable.btn_play_big, bg(a, R.id.homePlay));
        // A gain that follows a loss during playback resumes the stream.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(Host.run(a, 10000, () -> Host.service.isStreamPlaying()));
        assertEquals(R.drawable.btn_pause_big, bg(a, R.id.homePlay));
    }

    // Job 4 rule (StreamService track split): split on " - " only, at most three parts, the rest
    // stays in the song.
    @Test
    public void trackTitleSplit() throws Exception {
        String server = icyServer();
        Activity a = home();
        // Spaces are sent as %20 and the server's getPath decodes them, so the ICY title is the
        // spaced text. The expected line keeps hyphens inside words and leaves the fourth piece
        // inside the song.
        new SharedPrefs(a).setURL(server + "/Jay-Z - Blue-Print - Intro - Part 2".replace(" ", "%20"));
        play(a, "Artist: Jay-Z Album: Blue-Print Song: Intro - Part 2");
    }

    private static int closedPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            // Port 0 makes the system pick a free port, and the socket closes on return, leaving
            // that port with no listener.
            return s.getLocalPort();
        }
    }

    /**
     * A server that answers api/live-stream-settings without dataSett and any other path with an
     * ICY stream whose title is the path.
     */
    private String icyServer() throws Exception {
        // Listens on loopback only, on a free port chosen by the system.
        icy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each exchange gets its own daemon thread, because stream answers never end and daemon
        // threads do not keep the JVM alive after the tests.
        icy.setExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            t.start();
        });
        icy.createContext("/", ex -> {
            // Drops the leading slash; getPath returns the decoded path, so %20 becomes a space
            // here.
            String path = ex.getRequestURI().getPath().substring(1);
            try (OutputStream out = ex.getResponseBody()) {
                if (path.startsWith("api/")) {
                    // A body with an empty playlist array and no dataSett.
                    byte[] body = "{\"playlisData\":[]}".getBytes(StandardCharsets.UTF_8);
                    ex.sendResponseHeaders(200, body.length);
                    out.write(body);
                    return;
                }
                byte[] meta = ("StreamTitle='" + path + "';").getBytes(StandardCharsets.UTF_8);
                // One block is 16 zero audio bytes, one length byte, and the metadata padded with
                // zeros to a multiple of 16. A 16-byte string gives a 33-byte block with length
                // byte 1. A 17-byte string pads to 32, giving a 49-byte block with length byte 2.
                byte[] block = new byte[17 + (meta.length + 15) / 16 * 16];
                block[16] = (byte) ((block.length - 17) / 16);
                System.arraycopy(meta, 0, block, 17, meta.length);
                // Tells the client that metadata follows every 16 audio bytes, which matches the
                // block layout.
                ex.getResponseHeaders().set("icy-metaint", "16");
                // Length 0 makes HttpServer send a chunked body of unknown length.
                ex.sendResponseHeaders(200, 0);
                // Writes the block every 100 ms until the client disconnects; the failed write
                // lands in the catch, which closes the exchange.
                while (true) {
                    out.write(block);
                    out.flush();
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                ex.close();
            }
        });
        icy.start();
        // No trailing slash, so callers append / or a path.
        return "http://localhost:" + icy.getAddress().getPort();
    }
}

/*
 * Covers start-up and the content update under Robolectric, against a stub server whose version is
 * set to 1 before each test. Tests preset or clear the stored apiVersion to choose whether the
 * start counts as current or loads. They then watch for the LoadingActivity request, stored
 * DataHelper rows, saved images and the alert dialogs. Load failures come from repointing the
 * obnonia.server system property at a dead server, at an endpoint that answers without data, or at
 * a proxy that fails one path; the property is put back after every test.
 */
package obnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.tordavel.obnonia24.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import obnonia.API.StreamService;
import obnonia.Activities.LoadingActivity;
import obnonia.Fragments.HomeFragment;
import obnonia.Model.DataHelper;
import obnonia.Model.ImageSaver;
import stubserver.StubServer;

/** Jobs 1 (Start) and 2 (Content update). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The stub server reports version 1, so a stored apiVersion of "1.0" counts as current,
        // while none or "0.0" starts a load.
        Host.startServer().setVersion(1);
    }

    @After
    public void tearDown() {
        // System properties last for the whole JVM, so the server address a test changed is reset
        // to the stub server here.
        System.setProperty("obnonia.server", Host.server.url());
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("NavigationActivity", Context.MODE_PRIVATE);
    }

    /** The message of the last alert dialog shown, or null. */
    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A hidden dialog counts as none, so a dismissed error does not match later checks.
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static void ok() {
        // These dialogs' OK is the negative button; idling runs whatever its click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean started(Activity a, Class<?> type) {
        boolean found = false;
        // Drains every started activity, so a second call sees only starts made after the first.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    private boolean saved(String dir, String name, boolean internal) {
        ImageSaver image = new ImageSaver(app).setDirectoryName(dir).setFileName(name);
        // About and voice images are read from internal storage, photos from external storage.
        return (internal ? image.loadInternal() : image.loadExternal()) != null;
    }

    /** Whether the whole content update is stored, its last images included. */
    private boolean loaded() {
        return DataHelper.getStreamVideos().size() == 3 && saved("about", "about3.png", true)
                && saved("voices", "voice4.png", true) && saved("photos", "photo3.png", false);
    }

    /** Runs the app until it asks for LoadingActivity, then points the load at base. */
    private static void loadFrom(Activity a, String base) throws InterruptedException {
        // Waits up to about 10 seconds, 500 rounds of 20 ms, for the request to start
        // LoadingActivity for a result. The property is changed even if no request came.
        for (int i = 0; i < 500 && shadowOf(a).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.setProperty("obnonia.server", base);
    }

    private static String deadServer() throws Exception {
        // The server is started and stopped at once, so requests to its URL find no stub server
        // behind it.
        StubServer s = StubServer.start(0);
        s.stop();
        return s.url();
    }

    // Job 1: logo action bar, drawer of 7 entries, home screen, StreamService bound and started, player notification.
    @Test
    public void startShowsMainScreen() throws Exception {
        // The stored version matches the server's, so the start goes straight to the main screen
        // without loading.
        prefs().edit().putString("apiVersion", "1.0").commit();
        AppCompatActivity a = (AppCompatActivity) Host.launch();
        assertTrue(Host.run(a, 10000, () -> ((ViewGroup) a.findViewById(R.id.playlistContainer)).getChildCount() > 0));
        ActionBar bar = a.getSupportActionBar();
        // The title flag is cleared; the bar's custom view holds the logo image and the app name.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        ViewGroup logo = (ViewGroup) ((ViewGroup) bar.getCustomView()).getChildAt(0);
        assertNotNull(((ImageView) logo.getChildAt(0)).getDrawable());
        assertEquals(a.getString(R.string.app_name), ((TextView) logo.getChildAt(1)).getText().toString());

        ListView list = a.findViewById(R.id.navList);
        int[] names = {R.string.mHome, R.string.mObnonia, R.string.mServices, R.string.mVideo, R.string.mPhoto,
                R.string.mUpdates, R.string.mContact};
        // Seven rows, checked by text against the string resources in drawer order.
        assertEquals(7, list.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.iName);
            assertEquals(a.getString(names[i]), row.getText().toString());
        }
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.mainContent) instanceof HomeFragment);

        // StreamService is both bound, through one connection, and started.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(StreamService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The player notification uses id 0, a custom layout and the ongoing flag, so it cannot be
        // swiped away.
        Notification n = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(R.layout.stream_notification_layout, n.contentView.getLayoutId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    // Job 2: a newer server version starts LoadingActivity, which stores every section and saves the images.
    @Test
    public void newVersionLoadsAllContent() throws Exception {
        // No apiVersion is stored, so the start finds the server newer and loads everything.
        Activity a = Host.launch();
        assertTrue(Host.run(a, 20000, this::loaded));
        assertTrue(started(a, LoadingActivity.class));
        // The server's version 1 is stored as "1.0".
        assertEquals("1.0", prefs().getString("apiVersion", null));
        for (String key : new String[] {"about", "voices", "voicesShabos", "services", "photo", "video", "join", "book_obnonia"}) {
            assertNotNull(key, DataHelper.getMainContent(key));
        }
        assertEquals("Live radio", DataHelper.getAbouts().get(0).getTitle());
        assertEquals("Aaron Katz", DataHelper.getFeedBacks().get(1).getName());
        assertEquals(Host.server.url() + "files/images/photo1.png", DataHelper.getPhotos().get(0).getImg_url());
        assertEquals("Live events", DataHelper.getServices().get(2).getTitle());
        assertEquals("Miriam", DataHelper.getVoices().get(0).getFirst_name());
        assertEquals("Shabbos singer", DataHelper.getShabosVoices().get(1).getType());
        assertEquals("Morning Show Highlights", DataHelper.getStreamVideos().get(0).getTitle());
        assertEquals("studio@example.com", DataHelper.getContactInfo().get(0).getEmail());
        assertTrue(saved("about", "about1.png", true) && saved("voices", "voice1.png", true)
                && saved("photos", "photo1.png", false));
        // Neither error dialog may be showing after a full load.
        assertNotEquals(a.getString(R.string.error_connecting), dialog());
        assertNotEquals(a.getString(R.string.error_loading_data), dialog());
    }

    // Job 2: LoadingActivity result 2 (an answer without data) shows the loading error; its OK resets the
    // stored version (saved when loading began), so the next start loads again.
    @Test
    public void loadingErrorDialogRetriesOnNextStart() throws Exception {
        Activity a = Host.launch();
        // Every request path is appended after a ?, so it becomes a query on the
        // live-stream-settings endpoint, whose answer lacks the expected data. LoadingActivity
        // then ends with result 2.
        loadFrom(a, Host.server.url() + "api/live-stream-settings?");
        assertTrue(Host.run(a, 10000, () -> a.getString(R.string.error_loading_data).equals(dialog())));
        assertEquals("1.0", prefs().getString("apiVersion", null));
        ok();
        assertEquals("0.0", prefs().getString("apiVersion", null));

        // The server address is restored first, so the retry reaches the full stub server.
        System.setProperty("obnonia.server", Host.server.url());
        Activity b = Host.launch();
        assertTrue(Host.run(b, 20000, this::loaded));
        assertTrue(started(b, LoadingActivity.class));
    }

    // Job 2: LoadingActivity result 3 (server gone while loading, or the video list failing) shows the
    // connection error.
    @Test
    public void serverLostWhileLoadingShowsConnectionError() throws Exception {
        Activity a = Host.launch();
        // The dead server fails every load request, so nothing is stored and result 3 shows the
        // connection error.
        loadFrom(a, deadServer());
        assertTrue(Host.run(a, 10000, () -> a.getString(R.string.error_connecting).equals(dialog())));
        assertNull(DataHelper.getMainContent("about"));
        ok();

        // A proxy on a free loopback port forwards each path to the stub server except
        // api/video-tapes, which gets "success":false. Only the video list fails.
        HttpServer failingVideos = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failingVideos.createContext("/", ex -> {
            // The URI keeps its query; the leading slash is dropped so the path can be appended to
            // the stub server's base URL.
            String path = ex.getRequestURI().toString().substring(1);
            byte[] body = path.startsWith("api/video-tapes") ? "{\"success\":false}".getBytes()
                    : new URL(Host.server.url() + path).openStream().readAllBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        failingVideos.start();
        try {
            // The launch checks the version against the real stub server; only the load that
            // follows goes through the proxy.
            System.setProperty("obnonia.server", Host.server.url());
            Activity b = Host.launch();
            loadFrom(b, "http://localhost:" + failingVideos.getAddress().getPort() + "/");
            assertTrue(Host.run(b, 10000, () -> b.getString(R.string.error_connecting).equals(dialog())));
        } finally {
            // Stopped in finally, so the port is freed even when the assertion fails.
            failingVideos.stop(0);
        }
    }

    // Job 2 version check: the same version loads nothing; an unreachable server shows the connection error.
    @Test
    public void versionCheckRules() throws Exception {
        prefs().edit().putString("apiVersion", "1.0").commit();
        Activity a = Host.launch();
        // Runs for 2 seconds only to give a wrongly started load time to appear.
        Host.run(a, 2000, () -> false);
        assertFalse(started(a, LoadingActivity.class));
        assertNull(DataHelper.getMainContent("about"));

        // With the version reset to "0.0", the start must ask the dead server, fail and show the
        // connection error without ever requesting LoadingActivity.
        System.setProperty("obnonia.server", deadServer());
        prefs().edit().putString("apiVersion", "0.0").commit();
        Activity b = Host.launch();
        assertTrue(Host.run(b, 10000, () -> b.getString(R.string.error_connecting).equals(dialog())));
        assertFalse(started(b, LoadingActivity.class));
    }

    // Job 2: without network the no-internet dialog shows, and its OK closes the app.
    @Test
    public void noNetworkDialogClosesApp() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network is reported as the active one, so the app sees no internet.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity a = Host.launch();
        // The dialog is already up right after launch, and the app stays open until OK is pressed.
        assertEquals(a.getString(R.string.error_no_internet), dialog());
        assertFalse(a.isFinishing());
        ok();
        assertTrue(a.isFinishing());
    }
}

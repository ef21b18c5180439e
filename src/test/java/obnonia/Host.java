package obnonia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import obnonia.API.StreamService;
import obnonia.Activities.NavigationActivity;
import obnonia.Model.DataHelper;
import stubserver.StubServer;

/**
 * What Android does for the app here, under Robolectric: starts the launcher activity with its
 * bound service, runs the main looper while the network answers, and starts the activities the app
 * asks for, handing their results back.
 */
public class Host {

    public static StubServer server;

    /** Starts the stub server on a free port of this machine and points the app at it. */
    public static StubServer startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("obnonia.server", server.url());
        return server;
    }

    public static StreamService service;

    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        service = Robolectric.buildService(StreamService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StreamService.class), service.onBind(new Intent()));
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** Launches the app and runs it until the content update has stored the content and its images. */
    public static NavigationActivity launchLoaded() throws Exception {
        startServer();
        NavigationActivity a = (NavigationActivity) launch();
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(run(a, 20000, () -> DataHelper.getStreamVideos().size() == 3
                && c.getDir("about", 0).list().length == 3 && c.getDir("voices", 0).list().length == 4
                && c.getExternalFilesDir("photos").list().length == 3));
        return a;
    }

    /** Taps a drawer entry as the user does. */
    public static void drawer(Activity a, int position) {
        ListView list = a.findViewById(R.id.navList);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a drawer entry and returns the screen it shows. */
    public static Fragment opened(NavigationActivity a, int position) {
        drawer(a, position);
        return shown(a);
    }

    /** The screen in mainContent once the pending work has run. */
    public static Fragment shown(NavigationActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    /** Runs the main looper until done says so or ms have passed; false when time ran out. */
    public static boolean run(Activity activity, long ms, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            startRequested(activity);
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Starts an activity that the given one asked for a result, and hands its result back. */
    private static void startRequested(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || request.intent.getComponent() == null) return;
        Class<? extends Activity> type;
        try {
            type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return;
        }
        Activity started = Robolectric.buildActivity(type, request.intent).setup().get();
        run(started, 60000, started::isFinishing);
        ShadowActivity shadow = shadowOf(started);
        shadowOf(activity).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Points the app at a server on this machine that answers every request with this status and
     * body; closing it stops that server and restores the address.
     */
    public static AutoCloseable answering(int status, String body) throws IOException {
        return answering(status, body, new CountDownLatch(0));
    }

    /** As answering(status, body), but each answer waits until release is counted down. */
    public static AutoCloseable answering(int status, String body, CountDownLatch release) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ex.sendResponseHeaders(status, body.length());
            ex.getResponseBody().write(body.getBytes());
            ex.close();
        });
        server.start();
        String old = System.getProperty("obnonia.server", "");
        System.setProperty("obnonia.server", "http://localhost:" + server.getAddress().getPort() + "/");
        return () -> {
            System.setProperty("obnonia.server", old);
            server.stop(0);
        };
    }
}

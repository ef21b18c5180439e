/*
 * Drives the push path under Robolectric without any Firebase connection. Data messages go
 * straight to FcmService.onMessageReceived, and the results are checked in DataHelper's stored
 * list, in the NotificationManager shadow and on the Updates screen reached through the drawer.
 * Token tests either call onNewToken or preset a cached regId. They then poll the stub server's
 * recorded posts for the registration.
 */
package obnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;
import com.tordavel.obnonia24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import obnonia.FCM.FcmService;
import obnonia.Model.DataHelper;
import obnonia.Model.entities.Notification;
import stubserver.StubServer;

/** Jobs 9 and 10: push messages and the push token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a data-only message holding one pair; no check reads the "x" recipient.
     */
    private static void receive(FcmService fcm, String key, String value) {
        fcm.onMessageReceived(new RemoteMessage.Builder("x").addData(key, value).build());
    }

    // Job 9: a message is stored and shown as a notification; one without "message" is ignored.
    @Test
    public void messageIsStoredAndNotified() {
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a "message" key, nothing may be stored or shown.
        receive(fcm, "title", "no text");
        assertTrue(DataHelper.getNotifications().isEmpty());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        receive(fcm, "message", "Rehearsal moved to 8 pm");
        List<Notification> stored = DataHelper.getNotifications();
        assertEquals(1, stored.size());
        assertEquals("Rehearsal moved to 8 pm", stored.get(0).getDescription());
        // The push uses notification id 1; its custom RemoteViews are inflated so the text view
        // can be read.
        android.app.Notification shown = shadowOf(nm).getNotification(1);
        TextView text = shown.contentView.apply(app, null).findViewById(R.id.pn_text2);
        assertEquals("Rehearsal moved to 8 pm", text.getText().toString());
    }

    // Job 9: the Updates screen lists stored messages; a swipe deletes one from the list and the DB.
    @Test
    public void updatesListAndSwipeDelete() throws Exception {
        Host.startServer();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        receive(fcm, "message", "First");
        receive(fcm, "message", "Second");
        // A stored apiVersion of "1.0" keeps the launch from starting a content update, as
        // StartTest's version checks show.
        app.getSharedPreferences("NavigationActivity", 0).edit().putString("apiVersion", "1.0").commit();
        Activity activity = Host.launch();
        ((ListView) activity.findViewById(R.id.navList)).performItemClick(null, 5, 5);
        assertTrue(Host.run(activity, 5000, () -> activity.findViewById(R.id.notificationsListView) != null));
        RecyclerView list = activity.findViewById(R.id.notificationsListView);
        assertTrue(Host.run(activity, 5000, () -> list.getChildCount() == 2));
        assertEquals("First", ((TextView) list.getChildAt(0).findViewById(R.id.pn_text)).getText().toString());

        // The swipe handler is the list's first item decoration. ItemTouchHelper keeps its
        // callback in the private mCallback field, so the test reads it by reflection and calls
        // onSwiped directly instead of simulating a drag.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(helper, "mCallback");
        swipe.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT);
        assertTrue(Host.run(activity, 5000, () -> list.getChildCount() == 1));
        assertEquals("Second", ((TextView) list.getChildAt(0).findViewById(R.id.pn_text)).getText().toString());
        // The swipe must delete the row from the database, not only from the adapter.
        assertEquals(1, DataHelper.getNotifications().size());
        assertEquals("Second", DataHelper.getNotifications().get(0).getDescription());
    }

    /**
     * Polls 500 times with 20 ms sleeps, about 10 seconds, for a post to api/token-registration
     * that carries this token and type "android". Returns false when none arrives.
     */
    private static boolean registered(StubServer server, String token) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Map<String, String> post : server.posts("api/token-registration")) {
                if (token.equals(post.get("token")) && "android".equals(post.get("type"))) return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    // Job 10: a new token is stored and registered with the server.
    @Test
    public void newTokenStoredAndRegistered() throws Exception {
        StubServer server = Host.startServer();
        Robolectric.buildService(FcmService.class).create().get().onNewToken("token-new");
        assertEquals("token-new", app.getSharedPreferences("NavigationActivity", 0).getString("regId", ""));
        assertTrue(registered(server, "token-new"));
    }

    /** Play services reported present (they are absent under Robolectric). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    // Job 10: with Play services present, the main screen registers the cached token on start.
    @Test
    @Config(shadows = PlayServicesPresent.class,
            instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void cachedTokenRegisteredOnStart() throws Exception {
        StubServer server = Host.startServer();
        // Only a cached regId is set and onNewToken is never called, so a matching post must come
        // from the start-up path.
        app.getSharedPreferences("NavigationActivity", 0).edit().putString("regId", "token-cached").commit();
        Activity activity = Host.launch();
        assertTrue(registered(server, "token-cached"));
        // The start must not end the activity once Play services are reported present.
        assertFalse(activity.isFinishing());
    }
}

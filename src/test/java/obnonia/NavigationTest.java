/*
 * Robolectric tests for moving between screens. Each test launches the app with its content loaded
 * through Host.launchLoaded and taps drawer rows, cross-link and book buttons, the Twitter button
 * or hardware keys. It then checks which fragment sits in mainContent, which drawer row is
 * highlighted, whether the footer is visible, the started intents and the music volume. Helpers
 * run the main looper after each tap, so fragment transactions have committed before the fragment
 * is read.
 */
package obnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obnonia.Activities.NavigationActivity;
import obnonia.Fragments.Contact.ContactFragmentParent;
import obnonia.Fragments.HomeFragment;
import obnonia.Fragments.Notifications.NotificationsFragment;
import obnonia.Fragments.Obnonia.ObnoniaFragment;
import obnonia.Fragments.Photo.PhotoFragment;
import obnonia.Fragments.Service.ServicesFragment;
import obnonia.Fragments.Video.VideoFragment;

/** Job 13: drawer, cross-links and book buttons, Twitter button, keys. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Host.shown idles the main looper before reading mainContent, so the returned fragment is the
     * one the click put there.
     */
    private static Fragment tap(NavigationActivity a, int id) {
        a.findViewById(id).performClick();
        return Host.shown(a);
    }

    /** Taps a drawer entry; on Home, also checks that its playlists load. */
    private static Fragment open(NavigationActivity a, int position) throws InterruptedException {
        Fragment f = Host.opened(a, position);
        // Home loads its playlists over the network, and this wait keeps later taps from racing
        // that load.
        if (position == 0) {
            assertTrue(Host.run(a, 10000, () -> ((ViewGroup) a.findViewById(R.id.playlistContainer)).getChildCount() > 0));
        }
        return f;
    }

    /** Asserts the drawer shows only the given row in the highlight colour. */
    private static void highlighted(NavigationActivity a, int position) {
        ListView list = a.findViewById(R.id.navList);
        // A ListView creates its row views only on layout, so without measure and layout it has no
        // children to check. 2000 pixels is tall enough for all seven rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.iName);
            // Only the selected row is #7F7E79 and every other row is white; the message names the
            // failing row.
            assertEquals("row " + i, i == position ? Color.parseColor("#7F7E79") : Color.WHITE, name.getCurrentTextColor());
        }
    }

    private static String type(Fragment f) {
        // The cast throws ClassCastException when the shown screen is not the contact form, which
        // fails the test.
        return ((ContactFragmentParent) f).getArguments().getString("type");
    }

    // Job 13: each drawer entry opens its screen, highlights its row; footer on all but home.
    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        Class<?>[] screens = {HomeFragment.class, ObnoniaFragment.class, ServicesFragment.class, VideoFragment.class,
                PhotoFragment.class, NotificationsFragment.class, ContactFragmentParent.class};
        // Walks from the last entry back to Home, so each screen is opened from the one after it
        // in the drawer.
        for (int i = screens.length - 1; i >= 0; i--) {
            Fragment f = open(a, i);
            assertSame(screens[i], f.getClass());
            highlighted(a, i);
            // The footer is gone only on Home.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, a.findViewById(R.id.footerLayout).getVisibility());
            if (i == 6) {
                // The drawer's contact entry opens the form with type contact, unlike the book
                // buttons, which use book_obnonia.
                assertEquals("contact", type(f));
            }
        }
    }

    /** Opens drawer entry from, taps the button, checks the highlighted row and returns the screen shown. */
    private static Fragment link(NavigationActivity a, int from, int button, int row) throws InterruptedException {
        open(a, from);
        Fragment f = tap(a, button);
        highlighted(a, row);
        return f;
    }

    // Job 13: cross-links open the next screen and book buttons the booking form, each with its entry highlighted.
    @Test
    public void linksAndBookButtonsOpenTargets() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        // Each screen's navigation layout leads to the next drawer entry, and the photos one leads
        // to the contact form.
        assertTrue(link(a, 1, R.id.obnoniaNavigationLayout, 2) instanceof ServicesFragment);
        assertTrue(link(a, 2, R.id.servicesNavigationLayout, 3) instanceof VideoFragment);
        assertTrue(link(a, 3, R.id.videosNavigationLayout, 4) instanceof PhotoFragment);
        assertEquals("contact", type(link(a, 4, R.id.photosNavigationLayout, 6)));
        // Each pair is a drawer entry to open and the book button on that screen; entry 5 uses the
        // footer's button.
        int[][] books = {{0, R.id.homeBookObnonia}, {3, R.id.videosBookObnonia}, {4, R.id.photosBookObnonia},
                {5, R.id.footerBookObnonia}};
        for (int[] book : books) {
            assertEquals("book_obnonia", type(link(a, book[0], book[1], 6)));
        }
    }

    // Job 13: the Twitter button opens the web page, or the Twitter app when it is installed.
    @Test
    public void twitterButtonOpensTwitter() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        // Clears activities started during launch so the next one read is the Twitter intent.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.menuTwitter).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://twitter.com/example_account", web.getDataString());

        // Once a package of that name is installed, the same button starts a twitter: scheme
        // intent for the app.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(a.getPackageManager()).installPackage(twitter);
        a.findViewById(R.id.menuTwitter).performClick();
        Intent app = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("twitter", app.getData().getScheme());
    }

    // Job 13 keys: off home, volume keys step the footer volume bar and the music volume; back closes the app.
    @Test
    public void keysOnScreens() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5, one up gives 6 and two downs give 4, so each key moves one step.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        open(a, 1);
        assertTrue(key(a, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(key(a, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(key(a, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // At the maximum, a further up key is still handled but the volume does not change.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        open(a, 2);
        assertTrue(key(a, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        open(a, 3);
        assertFalse(a.isFinishing());
        // Back on a screen other than Home finishes the activity.
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }

    private static boolean key(NavigationActivity a, int code) {
        // Returns whether the down event was handled. The up event is sent too so the key sequence
        // is complete, and then the looper runs any posted work.
        boolean handled = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }
}

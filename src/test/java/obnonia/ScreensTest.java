/*
 * Walks the content screens: each test opens a screen by its drawer position through Host.opened,
 * reads texts and images off the fragment views, flips ViewPagers page by page and follows each
 * screen's link or book button to the next fragment. Most tests launch through Host.launchLoaded;
 * the book-button and fallback tests use a plain launch instead. Pager pages are read by selecting
 * them and idling the main looper so their fragment views exist. The video pager is filled from
 * the stub server, so its checks wait for a given thumbnail order before asserting, and sorting or
 * searching reloads that order.
 */
package obnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tordavel.obnonia24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obnonia.Activities.FullSlideshow;
import obnonia.Activities.NavigationActivity;
import obnonia.Fragments.Contact.ContactFragmentParent;
import obnonia.Fragments.Photo.PhotoFragment;
import obnonia.Fragments.Service.ServicesFragment;
import obnonia.Fragments.Video.VideoFragment;
import obnonia.Model.DataHelper;
import obnonia.util.SharedPrefs;

/** The content screens, opened through the drawer after the app's content update. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Job 5: About shows the stored texts, about pages (icon, title, text, highlight), both voice pagers, link to services.
    @Test
    public void aboutScreen() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        // Drawer position 1 is the second entry, after Home.
        View v = Host.opened(a, 1).getView();
        assertEquals("Obnonia 24 is a community radio station playing songs and stories around the clock.",
                text(v, R.id.obnoniaMainText));
        assertEquals("Meet the voices you hear on air every day.", text(v, R.id.obnoniaVoicesContent));
        assertEquals("Our Shabbos programme is presented by these voices.", text(v, R.id.obnoniaShabosVoicesContent));
        ViewPager about = v.findViewById(R.id.obnoniaAboutViewPager);
        View first = page(about, 0);
        TextView firstText = first.findViewById(R.id.aboutContent);
        // Page 0 starts with its title in #C6AB44 and its content in white. Once pages() has
        // swiped past it, the same content view reads #5E5E5E, so the highlight leaves the page
        // that is no longer current.
        assertEquals(Color.parseColor("#C6AB44"), ((TextView) first.findViewById(R.id.aboutTitle)).getCurrentTextColor());
        assertEquals(Color.WHITE, firstText.getCurrentTextColor());
        pages(about, R.id.aboutIcon, R.id.aboutTitle, R.id.aboutContent, "Live radio", "Music and talk, day and night.",
                "Our music", "New songs and old favourites.", "Community", "Made by listeners for listeners.");
        assertEquals(Color.parseColor("#5E5E5E"), firstText.getCurrentTextColor());
        // Voice pages carry an image, a name and a role; each voice pager has two pages.
        pages(v.findViewById(R.id.voicesViewPager), R.id.voiceImage, R.id.voiceName, R.id.voiceRole,
                "Miriam Cohen", "Morning host", "David Stern", "News reader");
        pages(v.findViewById(R.id.voicesShabosViewPager), R.id.voiceImage, R.id.voiceName, R.id.voiceRole,
                "Yosef Adler", "Shabbos host", "Rachel Gold", "Shabbos singer");
        // The navigation text leads on to the Services screen.
        v.findViewById(R.id.obnoniaNavigationText).performClick();
        assertTrue(Host.shown(a) instanceof ServicesFragment);
    }

    // Job 6: Services shows its text, a tab per service, a stored feedback quote with its name, link to videos.
    @Test
    public void servicesScreen() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        // Drawer position 2 is Services.
        View v = Host.opened(a, 2).getView();
        assertEquals("We produce jingles, adverts and live events.", text(v, R.id.servicesMainText));
        // Service tabs have no image, so 0 skips the bitmap check; there are three pages, one per
        // service.
        pages(v.findViewById(R.id.serviceViewPager), 0, R.id.tabTitle, R.id.textViewServiceChild,
                "Jingles", "Short tunes that make your brand heard.", "Adverts", "Reach thousands of listeners every hour.",
                "Live events", "Singers and sound for weddings and parties.");
        // The shown quote may be any of the stored feedbacks, so quote and name are joined with |
        // and checked against both allowed pairs. The message argument prints the actual pair on
        // failure.
        String feedback = text(v, R.id.servicesFeedBack) + "|" + text(v, R.id.servicesFeedBackName);
        assertTrue(feedback, Arrays.asList("The best station for the whole family.|- Dina Levin -",
                "They made our wedding a night to remember.|- Aaron Katz -").contains(feedback));
        v.findViewById(R.id.servicesNavigationText).performClick();
        assertTrue(Host.shown(a) instanceof VideoFragment);
    }

    // Job 7: Video text, pager, first video in the player, sort and search reload from the server
    // (a search shows only its result, so saving replaced the stored rows), a thumbnail plays and stops the radio,
    // a search after it, a failed search, link.
    @Test
    public void videoScreen() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        View v = Host.opened(a, 3).getView();
        assertEquals("Watch recordings of our shows.", text(v, R.id.videoMainText));
        ViewPager pager = v.findViewById(R.id.videosViewPager);
        VideoView video = v.findViewById(R.id.video_view);
        // Thumbnails are listed by their photo number: the default order shows video 2, then 1,
        // then 3. The player starts on the first of them, whose title is checked below.
        reloads(a, pager, "2,1,3");
        assertEquals(Host.server.url() + "files/media/tone.wav", shadowOf(video).getVideoURIString());
        assertEquals("Choir at the Festival", text(v, R.id.videosTitleText));
        Spinner sort = v.findViewById(R.id.txtSortBy);
        // orders[i] is the order expected after selecting sort option i. Visiting 1, 2, 3 and then
        // 0 changes the selection every time and ends back on the default order 2,1,3.
        String[] orders = {"2,1,3", "3,1,2", "3,2,1", "1,2,3"};
        for (int i : new int[] {1, 2, 3, 0}) {
            sort.setSelection(i);
            reloads(a, pager, orders[i]);
        }
        Host.run(a, 1000, () -> false); // lets a repeated selection's reload land before the search
        EditText search = v.findViewById(R.id.txtSearch);
        // The padded, lowercase term still finds only video 2, the one whose title starts with
        // Choir.
        search.setText(" choir ");
        v.findViewById(R.id.btnSearch).performClick();
        reloads(a, pager, "2");
        // Only one row remains stored, so search results replace the saved video list.
        assertEquals(1, DataHelper.getStreamVideos().size());
        // An empty search restores the full list in the default order.
        search.setText("");
        v.findViewById(R.id.btnSearch).performClick();
        reloads(a, pager, "2,1,3");

        // The radio plays the playlist URL that home stored; selecting a thumbnail plays its video and stops it.
        assertTrue(Host.run(a, 10000, () -> new SharedPrefs(a).getURL() != null));
        a.findViewById(R.id.footerPlay).performClick();
        assertTrue(Host.run(a, 10000, () -> Host.service.isStreamPlaying()));
        // Page 1 in the order 2,1,3 is video 1. Selecting it shows its title, puts the player in
        // START and stops the stream.
        pager.setCurrentItem(1);
        Host.shown(a);
        assertEquals("Morning Show Highlights", text(v, R.id.videosTitleText));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertFalse(Host.service.isStreamPlaying());

        // A search from a later video gives a shorter list; a failed search closes its loader.
        search.setText("choir");
        v.findViewById(R.id.btnSearch).performClick();
        reloads(a, pager, "2");
        // While the canned 500 answer is in force the search fails. Its loader dialog must show at
        // once and close within the wait.
        try (AutoCloseable failing = Host.answering(500, "{}")) {
            v.findViewById(R.id.btnSearch).performClick();
            Dialog loader = ShadowDialog.getLatestDialog();
            assertTrue(loader.isShowing());
            assertTrue(Host.run(a, 10000, () -> !loader.isShowing()));
        }
        v.findViewById(R.id.videosNavigationText).performClick();
        assertTrue(Host.shown(a) instanceof PhotoFragment);
    }

    // Job 8: Photo text, pager of saved images, a tap opens FullSlideshow at that photo, close, link to contact.
    @Test
    public void photoScreen() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        // Drawer position 4 is Photo; its pager holds the three saved images.
        View v = Host.opened(a, 4).getView();
        assertEquals("Pictures from our studio and events.", text(v, R.id.photoMainText));
        ViewPager pager = v.findViewById(R.id.photosViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            bitmap(page(pager, i), R.id.photoItem);
        }
        // Earlier starts are cleared, so the next started activity is the one from this tap.
        shadowOf(a).clearNextStartedActivities();
        page(pager, 1).findViewById(R.id.photoItem).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(FullSlideshow.class.getName(), intent.getComponent().getClassName());
        // The intent carries every image URL, photo1 to photo3, plus POS 1 for the tapped page.
        String img = Host.server.url() + "files/images/photo";
        assertEquals(Arrays.asList(img + "1.png", img + "2.png", img + "3.png"), intent.getStringArrayListExtra("images"));
        assertEquals(1, intent.getIntExtra("POS", -1));
        // Building FullSlideshow from the captured intent checks that it reads those extras: three
        // pages, with current item 1.
        FullSlideshow show = Robolectric.buildActivity(FullSlideshow.class, intent).setup().get();
        ViewPager2 full = show.findViewById(R.id.view_pager);
        assertEquals(3, full.getAdapter().getItemCount());
        assertEquals(1, full.getCurrentItem());
        // Close finishes the slideshow.
        show.findViewById(R.id.btnClose).performClick();
        assertTrue(show.isFinishing());
        v.findViewById(R.id.photosNavigationText).performClick();
        // The Photo screen's link opens the contact fragment with type contact, unlike the book
        // buttons, which use book_obnonia.
        assertEquals("contact", ((ContactFragmentParent) Host.shown(a)).getArguments().getString("type"));
    }

    // Jobs 5, 7, 8: a pager's removeFrag drops a shown page through the manager that holds it.
    @Test
    public void pagersRemovePages() throws Exception {
        NavigationActivity a = Host.launchLoaded();
        // Each pair is a drawer position and a pager on that screen; position 1 supplies two
        // pagers.
        int[][] pagers = {{1, R.id.obnoniaAboutViewPager}, {1, R.id.voicesViewPager}, {3, R.id.videosViewPager},
                {4, R.id.photosViewPager}};
        for (int[] p : pagers) {
            ViewPager pager = Host.opened(a, p[0]).getView().findViewById(p[1]);
            // The video pager is filled from the server, so its default order must arrive before a
            // page is removed.
            if (p[0] == 3) reloads(a, pager, "2,1,3");
            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
            int count = adapter.getCount();
            Fragment first = adapter.getItem(0);
            // removeFrag is called by reflection on the adapter. Once the manager settles, the
            // count must drop by one and the removed fragment must no longer be added.
            ReflectionHelpers.callInstanceMethod(adapter, "removeFrag", ClassParameter.from(int.class, 0));
            Host.shown(a);
            assertEquals(count - 1, adapter.getCount());
            assertFalse(first.isAdded());
        }
    }

    // Jobs 5-8: each content screen's book button opens the contact screen for booking (type book_obnonia).
    @Test
    public void bookButtonsOpenBooking() throws Exception {
        Host.startServer();
        NavigationActivity a = (NavigationActivity) Host.launch();
        int[] buttons = {R.id.obnoniaBookObnonia, R.id.servicesBookObnonia, R.id.videosBookObnonia, R.id.photosBookObnonia};
        for (int i = 0; i < buttons.length; i++) {
            // Positions 1 to 4 pair with the four book buttons in the same order.
            Host.opened(a, i + 1).getView().findViewById(buttons[i]).performClick();
            assertEquals("book_obnonia", ((ContactFragmentParent) Host.shown(a)).getArguments().getString("type"));
        }
    }

    // Rule: before any content is stored, the screens show the "No content available" fallback.
    @Test
    public void emptyDatabaseShowsFallback() throws Exception {
        Host.startServer();
        NavigationActivity a = (NavigationActivity) Host.launch();
        // Position 1 appears twice because that screen has two fallback texts, its main text and
        // its voices text.
        int[] screens = {1, 1, 2, 3, 4};
        int[] texts = {R.id.obnoniaMainText, R.id.obnoniaVoicesContent, R.id.servicesMainText, R.id.videoMainText,
                R.id.photoMainText};
        for (int i = 0; i < texts.length; i++) {
            assertEquals("No content available", text(Host.opened(a, screens[i]).getView(), texts[i]));
        }
    }

    private static String text(View v, int id) {
        // The text is trimmed, so spacing around stored texts does not affect the comparisons.
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    private static void bitmap(View v, int id) {
        // Fails with a cast error if the image holds any drawable other than a BitmapDrawable, and
        // fails on a null bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) v.findViewById(id)).getDrawable()).getBitmap());
    }

    /** Swipes the pager to page i and returns that page's view. */
    private static View page(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        // Idling lets the pager create the selected page's fragment view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Checks each page in turn: its image (if image != 0) and the two texts given for it. */
    private static void pages(ViewPager pager, int image, int first, int second, String... texts) {
        // Texts come in pairs, one pair per page, so six texts mean three pages.
        assertEquals(texts.length / 2, pager.getAdapter().getCount());
        for (int i = 0; i < texts.length / 2; i++) {
            View p = page(pager, i);
            if (image != 0) {
                bitmap(p, image);
            }
            assertEquals(texts[2 * i], text(p, first));
            assertEquals(texts[2 * i + 1], text(p, second));
        }
    }

    /** Runs until the video pager shows the thumbnails photoN.png in the given order. */
    private static void reloads(NavigationActivity a, ViewPager pager, String order) throws InterruptedException {
        // The wait's own result is ignored; the assertion that follows reports the last order seen
        // if it never matched.
        Host.run(a, 10000, () -> order.equals(order(pager)));
        assertEquals(order, order(pager));
    }

    /**
     * Joins the page titles and strips the server's photo URL prefix and ".png". Titles ending
     * photo2.png, photo1.png and photo3.png therefore read as 2,1,3.
     */
    private static String order(ViewPager pager) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            list.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return String.join(",", list).replace(Host.server.url() + "files/images/photo", "").replace(".png", "");
    }
}

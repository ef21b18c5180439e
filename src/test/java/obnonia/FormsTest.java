/*
 * Robolectric tests that drive the contact form and the join form through their views, against the
 * StubServer reached through Host. Each test launches the app, fills fields with setText and
 * clicks buttons. It then waits with Host.run until a condition holds, and checks the alert text
 * and the fields that Host.server recorded for each POST. Host.answering swaps the server's answer
 * for the length of a try block, optionally held back by a latch; the error cases and the
 * leave-early cases rely on this. Checks match posts by a value typed in that test, such as the
 * name.
 */
package obnonia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordavel.obnonia24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import obnonia.Model.DataHelper;
import stubserver.StubServer;

/** Jobs 11 and 12: the contact form and the join form. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /** Starts the app (loading the content when asked) and opens Contact from the drawer. */
    private static Activity openContact(boolean load) throws Exception {
        Host.startServer();
        // Without load, an apiVersion of 1.0 is stored in the NavigationActivity preferences
        // before launch, and the test does not wait for contact info.
        if (!load) {
            RuntimeEnvironment.getApplication().getSharedPreferences("NavigationActivity", 0)
                    .edit().putString("apiVersion", "1.0").commit();
        }
        Activity activity = Host.launch();
        // With load, this waits up to 30 s for DataHelper to hold contact info. getContactInfo
        // puts a null at element 0 when nothing is stored, so a plain null test is enough.
        if (load) assertTrue(Host.run(activity, 30000, () -> DataHelper.getContactInfo().get(0) != null));
        ((ListView) activity.findViewById(R.id.navList)).performItemClick(null, 6, 6);
        // Position 6 of the drawer list opens Contact. The form counts as shown once its send
        // button exists.
        assertTrue(Host.run(activity, 5000, () -> activity.findViewById(R.id.contactSend) != null));
        // Intents started during launch are cleared, so the tests' getNextStartedActivity calls
        // see only the intents from their own clicks.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string instead of null when no alert is showing, so callers can compare
        // with equals directly.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : "";
    }

    private static boolean alertShows(Activity activity, int id) throws InterruptedException {
        // Polls for up to 15 s, because the alert follows the server's answer and not the click
        // itself.
        return Host.run(activity, 15000, () -> alert().equals(activity.getString(id)));
    }

    private static boolean posted(String endpoint, String key, String value) {
        // value.equals comes first, so a post that lacks the key simply does not match.
        return Host.server.posts(endpoint).stream().anyMatch(p -> value.equals(p.get(key)));
    }

    // Job 11: stored contact info, dial/e-mail/add-contact intents, sending with progress and result.
    @Test
    public void contactInfoIntentsAndSend() throws Exception {
        Activity activity = openContact(true);
        assertEquals("Write to us or call the studio.", text(activity, R.id.contactDescription).trim());
        assertEquals("studio@example.com", text(activity, R.id.contactObnoniaEmail));
        assertEquals("+1 555 0100", text(activity, R.id.contactObnoniaMobile));

        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.contactObnoniaMobile).performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        activity.findViewById(R.id.contactEmailIcon).performClick();
        // The started activity carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // inner intent is the one checked.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        activity.findViewById(R.id.btnContact).performClick();
        Intent contact = shadow.getNextStartedActivity();
        // The add-contact intent carries the name and the e-mail taken from the stored contact
        // info.
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        assertEquals("Obnonia Studio", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("studio@example.com", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        type(activity, R.id.contactName, "Ann Lee");
        type(activity, R.id.contactEmail, "ann@example.com");
        type(activity, R.id.contactConfirmEmail, "ann@example.com");
        type(activity, R.id.contactMessage, "Hello choir");
        activity.findViewById(R.id.contactSend).performClick();
        // Read right after the click and before the answer arrives, so the progress dialog is
        // still the latest dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertTrue(alertShows(activity, R.string.contactMessageSent));
        // Once the success alert shows, the progress dialog must already be dismissed.
        assertFalse(progress.isShowing());
        // Posts are filtered by the typed name, so other posts to the same endpoint cannot
        // interfere.
        Map<String, String> post = Host.server.posts("api/contacts").stream()
                .filter(p -> "Ann Lee".equals(p.get("name"))).findFirst().get();
        assertEquals("ann@example.com", post.get("email"));
        assertEquals("Hello choir", post.get("message"));
        // The drawer route sends the type contact; the booking route below sends book_obnonia.
        assertEquals("contact", post.get("type"));
    }

    // Job 11: a book button opens the booking form, which adds the contact and sends a booking.
    @Test
    public void bookingFormAddsContactAndSends() throws Exception {
        Host.startServer();
        Activity activity = Host.launch();
        assertTrue(Host.run(activity, 30000, () -> DataHelper.getContactInfo().get(0) != null));
        activity.findViewById(R.id.homeBookObnonia).performClick();
        assertTrue(Host.run(activity, 5000, () -> activity.findViewById(R.id.contactSend) != null));
        // Booking opens the same form, with a booking description in place of the contact one.
        assertTrue(text(activity, R.id.contactDescription).startsWith("Book Obnonia for your event"));
        // Clearing here makes the next started intent the one from the add-contact button.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btnContact).performClick();
        assertEquals("Obnonia Studio", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(ContactsContract.Intents.Insert.NAME));

        type(activity, R.id.contactName, "Eve Booker");
        type(activity, R.id.contactEmail, "eve@example.com");
        type(activity, R.id.contactConfirmEmail, "eve@example.com");
        type(activity, R.id.contactMessage, "A wedding in June");
        activity.findViewById(R.id.contactSend).performClick();
        assertTrue(alertShows(activity, R.string.contactMessageSent));
        // Only the type field is checked here; book_obnonia marks a booking.
        assertTrue(posted("api/contacts", "type", "book_obnonia"));
    }

    // Job 11 rules: an empty field or unequal e-mails stop sending; a failed send shows the error, or
    // nothing once the form has been left.
    @Test
    public void contactValidationAndServerError() throws Exception {
        Activity activity = openContact(false);
        type(activity, R.id.contactName, "Bo Validation");
        type(activity, R.id.contactEmail, "bo@example.com");
        type(activity, R.id.contactMessage, "Hi");
        activity.findViewById(R.id.contactSend).performClick();
        // The confirm e-mail is still empty, so the empty-field error comes first.
        assertEquals(activity.getString(R.string.contactErrorAddData), alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Now every field is filled but the two e-mails differ, which gives the mismatch error.
        type(activity, R.id.contactConfirmEmail, "bo@example.org");
        activity.findViewById(R.id.contactSend).performClick();
        assertEquals(activity.getString(R.string.contactErrorEmailMatch), alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Runs the looper for half a second, so any request would have time to be recorded before
        // the test asserts that none was made.
        Host.run(activity, 500, () -> false);
        assertFalse(posted("api/contacts", "name", "Bo Validation"));

        // Inside this block the server answers 500 with success false; closing the block brings
        // back the normal answer.
        try (AutoCloseable failing = Host.answering(500, "{\"success\":false}")) {
            type(activity, R.id.contactConfirmEmail, "bo@example.com");
            activity.findViewById(R.id.contactSend).performClick();
            assertTrue(alertShows(activity, R.string.contactErrorMessage));
        }
        leaveBeforeAnswer(activity, R.id.contactSend);
    }

    /** Sends, leaves the screen before the server's answer, and runs on after the answer has come. */
    private static void leaveBeforeAnswer(Activity activity, int send) throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        // The server's answer waits on the latch, so the activity leaves the form before the
        // answer comes.
        try (AutoCloseable held = Host.answering(500, "{\"success\":false}", answer)) {
            activity.findViewById(send).performClick();
            // Switches to drawer entry 5, leaving the form while the request is still pending.
            Host.drawer(activity, 5);
            // Releasing the latch lets the 500 answer arrive after the form is gone.
            answer.countDown();
            Host.run(activity, 1000, () -> false);
        }
        // The late answer must not end the activity.
        assertFalse(activity.isFinishing());
    }

    /** Opens the Join tab, fills its fields and returns the activity. */
    private static Activity openJoin(String firstName) throws Exception {
        Activity activity = openContact(false);
        activity.findViewById(R.id.contactJoin).performClick();
        // Join is page 1 of the contact pager.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.contactPager)).getCurrentItem());
        type(activity, R.id.joinFirstName, firstName);
        type(activity, R.id.joinLastName, "Singer");
        type(activity, R.id.joinEmail, "sam@example.com");
        type(activity, R.id.joinPhone, "555 0199");
        type(activity, R.id.joinMessage, "Tenor");
        return activity;
    }

    /** Adds an audio file to the media store and picks it, as the media picker returns it. */
    private static File pick(Activity activity, byte[] bytes) throws Exception {
        activity.findViewById(R.id.joinSelectFile).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        ContentValues values = new ContentValues();
        // The DATA path that the media store reports for the new row is where the bytes are
        // written, so FilePath.getPath resolves the picked Uri to a real file.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "song.mp3");
        Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = activity.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        // The parent folders may not exist yet, so they are created before writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        // Delivers the row's content Uri as the picker's result, answering the request captured
        // above.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return file;
    }

    // Job 12: the Join tab uploads the fields and the picked audio file; the server's answer shows.
    @Test
    public void joinUploadsFile() throws Exception {
        Activity activity = openJoin("Sam");
        File song = pick(activity, new byte[] {1, 2, 3, 4, 5});
        activity.findViewById(R.id.joinSubmit).performClick();
        // Right after submit, the progress dialog is the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(alertShows(activity, R.string.joinSuccess));
        Map<String, String> post = Host.server.posts("api/join").stream()
                .filter(p -> "Sam".equals(p.get("first_name"))).findFirst().get();
        // The file field holds the picked file's name, and the bytes uploaded under that name must
        // equal the five that were written.
        assertEquals(song.getName(), post.get("file"));
        assertEquals("Singer", post.get("last_name"));
        assertEquals("sam@example.com", post.get("email"));
        assertEquals("555 0199", post.get("phone"));
        assertEquals("Tenor", post.get("message"));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, Host.server.upload(song.getName()));
    }

    // Job 12 rules: no file picked stops the upload; a 400 answer shows the server's message; an answer
    // after leaving the form is dropped.
    @Test
    public void joinNoFileAndServerError() throws Exception {
        Activity activity = openJoin("Nofile");
        activity.findViewById(R.id.joinSubmit).performClick();
        // Submitting with no picked file shows the no-file alert and sends nothing.
        assertEquals(activity.getString(R.string.joinNoFileError), alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Host.run(activity, 500, () -> false);
        assertFalse(posted("api/join", "first_name", "Nofile"));

        pick(activity, new byte[] {9});
        // The server's message from the 400 answer is shown with " Check your inputs" appended, as
        // the expected alert text below shows.
        try (AutoCloseable failing = Host.answering(400, "{\"status\":\"error\",\"message\":\"File too large.\"}")) {
            activity.findViewById(R.id.joinSubmit).performClick();
            assertTrue(Host.run(activity, 15000, () -> alert().equals("File too large. Check your inputs")));
        }
        // The join form gets the same leave-before-answer check as the contact form.
        leaveBeforeAnswer(activity, R.id.joinSubmit);
    }
}

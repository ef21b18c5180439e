/*
 * Checks two lower layers the feature tests depend on: how SimpleJsonObjectRequest turns HTTP
 * answers into success or error, and how DataHelper stores and reads rows. The first check sends a
 * real request through APIClient to a canned Host answer and pumps the main looper until a
 * listener records its outcome. The parsing checks call the protected parseNetworkResponse by
 * reflection on hand-built NetworkResponse objects. The storage check uses model objects built
 * from JSON with Gson or through setters.
 */
package obnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import obnonia.API.APIClient;
import obnonia.API.requests.SimpleJsonObjectRequest;
import obnonia.Model.Constants;
import obnonia.Model.DataHelper;
import obnonia.Model.entities.FeedBacks;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.Notification;

/** The rules the jobs rest on: JSON responses and the stored data. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    // SimpleJsonObjectRequest: a 200 answer with "success":false reaches the error listener; a gzip body is decoded;
    // a body that is not a JSON object is an error.
    @Test
    public void jsonResponses() throws Exception {
        List<String> got = new ArrayList<>();
        // The answer has status 200 yet carries "success":false, so the request must end in the
        // error listener.
        try (AutoCloseable server = Host.answering(200, "{\"success\":false,\"message\":\"No data\"}")) {
            new APIClient().performRequest(RuntimeEnvironment.getApplication(), new SimpleJsonObjectRequest(
                    Request.Method.GET, Constants.getServer() + "api/info", null, r -> got.add("ok"), e -> got.add("error")));
            // Volley's default delivery posts listener calls to the main looper, so the looper is
            // idled between sleeps; 500 rounds of 20 ms allow about 10 seconds.
            for (int i = 0; i < 500 && got.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        // Exactly one callback is expected, the error one, with no success.
        assertEquals(Collections.singletonList("error"), got);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write("{\"success\":true,\n\"data\":[{\"version\":2}]}".getBytes());
        }
        // The response has status 200, the gzipped bytes, a Content-Encoding gzip header and
        // notModified false. The parser must inflate the body before reading JSON, which gives
        // data[0].version 2.
        NetworkResponse gzipped = new NetworkResponse(200, bytes.toByteArray(),
                Collections.singletonMap("Content-Encoding", "gzip"), false);
        // parseNetworkResponse is protected, so it is called by reflection; null listeners suffice
        // because only parsing is exercised.
        Response<JSONObject> ok = ReflectionHelpers.callInstanceMethod(SimpleJsonObjectRequest.class,
                new SimpleJsonObjectRequest(Request.Method.GET, "", null, null, null), "parseNetworkResponse",
                ClassParameter.from(NetworkResponse.class, gzipped));
        assertTrue(ok.isSuccess());
        assertEquals(2, ok.result.getJSONArray("data").getJSONObject(0).getInt("version"));

        // An HTML page with status 200 must still fail, since its body is not a JSON object.
        NetworkResponse html = new NetworkResponse(200, "<html>Bad gateway</html>".getBytes(),
                Collections.emptyMap(), false);
        Response<JSONObject> bad = ReflectionHelpers.callInstanceMethod(SimpleJsonObjectRequest.class,
                new SimpleJsonObjectRequest(Request.Method.GET, "", null, null, null), "parseNetworkResponse",
                ClassParameter.from(NetworkResponse.class, html));
        assertFalse(bad.isSuccess());
    }

    private static FeedBacks feedback(String text) {
        // The text is pasted into the JSON unescaped, so callers must pass text without quotes or
        // backslashes.
        return new Gson().fromJson("{\"text\":\"" + text + "\"}", FeedBacks.class);
    }

    private static Notification notification(String text) {
        Notification n = new Notification();
        n.setDescription(text);
        return n;
    }

    // DataHelper: a save replaces the rows; an unknown key gives null; removing deletes only that row.
    @Test
    public void storedData() {
        // Saving two rows and then one leaves one row, because each save replaces the stored
        // feedbacks rather than appending.
        DataHelper.saveFeedbacks(Arrays.asList(feedback("old 1"), feedback("old 2")));
        DataHelper.saveFeedbacks(Collections.singletonList(feedback("new")));
        assertEquals(1, DataHelper.getFeedBacks().size());
        assertEquals("new", DataHelper.getFeedBacks().get(0).getText());

        MainContents about = new Gson().fromJson("{\"key\":\"about\",\"desc\":\"About us\"}", MainContents.class);
        DataHelper.saveMainContents(Collections.singletonList(about));
        assertEquals("About us", DataHelper.getMainContent("about").getDesc());
        assertNull(DataHelper.getMainContent("join"));
        // A key holding quotes and an OR clause matches nothing. The key is compared as a plain
        // value and cannot widen the lookup to the about row.
        assertNull(DataHelper.getMainContent("x' OR '1'='1"));

        DataHelper.saveNotification(notification("one"));
        DataHelper.saveNotification(notification("two"));
        // get(0) is the earliest saved row, so removing it must leave only "two".
        DataHelper.removeNotification(DataHelper.getNotifications().get(0));
        List<Notification> left = DataHelper.getNotifications();
        assertEquals(1, left.size());
        assertEquals("two", left.get(0).getDescription());
    }
}

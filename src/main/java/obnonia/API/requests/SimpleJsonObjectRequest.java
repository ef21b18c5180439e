/*
 * Volley request that sends a string body and delivers the response as a JSONObject. A body marked
 * with Content-Encoding gzip is inflated by hand, and any other body is decoded as plain text. A
 * body containing "success":false is handed to the error listener. Anything else is parsed as a
 * JSON object, and a parse failure becomes a ParseError.
 */
package obnonia.API.requests;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class SimpleJsonObjectRequest extends JsonRequest {
    public SimpleJsonObjectRequest(int method, String url,
                                   String requestBody, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        // 20000 ms socket timeout and 0 retries, so a failed or slow call reaches the error
        // listener after one attempt.
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String encoding = response.headers.get("Content-Encoding");

        InputStream inputStream = null;
        InputStreamReader streamReader = null;
        BufferedReader bReader = null;

        String line = "";
        String jsonString = "";

        try {
            // Gzipped bodies are unpacked by hand
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                inputStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                streamReader = new InputStreamReader(inputStream);
                bReader = new BufferedReader(streamReader);

                // readLine drops line breaks, so the lines are joined without newlines; JSON stays
                // valid because newlines inside strings are escaped.
                while ((line = bReader.readLine()) != null) {
                    jsonString += line;
                }

                streamReader.close();
                bReader.close();
                inputStream.close();

                Log.d("SimpleJsonObjectRequest", "url : " + getUrl());
                Log.d("SimpleJsonObjectRequest", "jsonString GZIP: " + jsonString);
            } else {
                // Uses the platform default charset; the charset in the response headers is not
                // consulted.
                jsonString = new String(response.data);

                Log.d("SimpleJsonObjectRequest", "url : " + getUrl());
                Log.d("SimpleJsonObjectRequest", "jsonString RAW: " + jsonString);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }

        // A plain text match: it only catches this exact spelling with no spaces, so "success":
        // false passes on to JSON parsing. A match is mapped onto a VolleyError with Gson and sent
        // to the error listener.
        if (jsonString.contains("\"success\":false")) {
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<VolleyError>() {}.getType();
            VolleyError result = gson.fromJson(jsonString, type);
            return Response.error(result);
        } else {
            JSONObject json = null;
            // A body that is not a JSON object goes to the error listener.
            try {
                json = new JSONObject(jsonString);
            }
            catch(Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError(e));
            }


            // Cache entry settings are taken from the response headers.
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}

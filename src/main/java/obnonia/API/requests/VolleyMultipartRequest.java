/*
 * Builds a multipart/form-data body by hand for Volley. getBody writes the text parts from
 * getParams(), then the file parts from getByteData(), each opened by a boundary line, and ends
 * with the closing delimiter. getBodyContentType announces the same boundary, so the header and
 * the body must both read the one field. The network response is passed on unparsed, with cache
 * headers taken from it, and goes to the listener given to the constructor.
 */
package obnonia.API.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * multipart/form-data request: one text part per getParams() entry and one file part per
 * getByteData() entry. The listener gets the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * The boundary is fixed once per instance from the clock, so the content type and the body of
     * one request always agree.
     */
    private final String boundary = "obnonia" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * File parts keyed by field name; subclasses override it.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole body, file bytes included, is collected in memory before it is returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // For the entry name=Ann this writes the boundary line, the line
                    // Content-Disposition: form-data; name="name", an empty line, then Ann and a
                    // line break.
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                            + e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> e : data.entrySet()) {
                    DataPart part = e.getValue();
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                            + e.getKey() + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: "
                            + part.mimeType + "\r\n\r\n");
                    // The file's raw bytes go between the part header and its closing CRLF without
                    // any encoding; that CRLF separates the content from the next boundary line.
                    out.write(part.content);
                    write(out, "\r\n");
                }
            }
            // The closing delimiter ends in "--". With no params and no data, the body is only
            // this line.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Header text and param values are both encoded as UTF-8.
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * A file for a multipart body.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String mimeType;

        public DataPart(String fileName, byte[] content, String mimeType) {
            this.fileName = fileName;
            this.content = content;
            this.mimeType = mimeType;
        }
    }
}

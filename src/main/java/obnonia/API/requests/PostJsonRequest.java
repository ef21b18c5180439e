package obnonia.API.requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * POST that sends the params form-encoded and hands the body to the listener as text.
 */
public class PostJsonRequest extends StringRequest {

    private final Map<String, String> params;

    public PostJsonRequest(Map<String, String> params, String url,
                           Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}

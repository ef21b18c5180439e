/*
 * Routes every outgoing HTTP request through one Volley RequestQueue that all instances share
 * through a static field, so callers can create a throwaway client for each call. Each
 * performRequest overload first makes sure the queue exists, building it lazily from the first
 * Context passed in, then enqueues the request for Volley to run asynchronously.
 */
package obnonia.API;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import obnonia.API.requests.ImgRequest;
import obnonia.API.requests.PostJsonRequest;
import obnonia.API.requests.SimpleJsonObjectRequest;
import obnonia.API.requests.VolleyMultipartRequest;

public class APIClient {

    private static RequestQueue queue;

    public void performRequest (Context context, PostJsonRequest request) {
        checkQueue(context);
        queue.add(request);
    }

    public void performRequest (Context context, SimpleJsonObjectRequest request) {
        checkQueue(context);
        queue.add(request);
    }

    public void performRequest (Context context, ImgRequest request) {
        checkQueue(context);
        queue.add(request);
    }

    public void performRequest (Context context, VolleyMultipartRequest request) {
        checkQueue(context);
        queue.add(request);
    }

    /**
     * The filter accepts every request, so all pending requests on the shared queue are cancelled,
     * whoever queued them.
     */
    public void cancelAll(){
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    private void checkQueue(Context context){
        // Only the first caller's Context builds the queue; Contexts passed later are not used for
        // it.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
    }

}

/*
 * Volley image request that decodes to an ARGB_8888 bitmap with no size limit (max width and
 * height 0), scales with center crop, and waits up to 20 seconds without retrying.
 */
package obnonia.API.requests;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

public class ImgRequest extends ImageRequest {
    public ImgRequest(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(url, listener, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}

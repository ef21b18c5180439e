/*
 * A MediaController that keeps its own shown flag and mirrors it onto its parent view group,
 * making the parent visible on show and gone on hide, so the container holding the controller
 * appears and disappears with it.
 */
package obnonia.Fragments.Video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

public class ObnoniaMediaController extends MediaController {
    private boolean _isShowing = false;

    public ObnoniaMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObnoniaMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public ObnoniaMediaController(Context context) {
        super(context);
    }

    @Override
    public boolean isShowing() {
        // Reports the local flag rather than the superclass state.
        return _isShowing;
    }

    @Override
    public void show() {
        super.show();
        _isShowing = true;
        ((ViewGroup) getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        _isShowing = false;
        ((ViewGroup) getParent()).setVisibility(View.GONE);
    }
}

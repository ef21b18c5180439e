/*
 * ItemTouchHelper callback that allows only left swipes and no drags. As a row slides left it
 * paints a colored background and a delete icon in the uncovered strip. It is abstract: the
 * subclass supplies onSwiped, which decides what a finished swipe does. The constructor loads the
 * icon and its size once, and onChildDraw reuses them on every frame, along with the single
 * ColorDrawable and Paint.
 */
package obnonia.Fragments.Notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.obnonia24.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private Drawable deleteDrawable;
    private int intrinsicWidth;
    private int intrinsicHeight;
    private ColorDrawable mBackground;
    private int backgroundColor;
    private Paint mClearPaint;
    Context mContext;

    SwipeToDeleteCallback(Context context)
    {
        mContext = context;
        mBackground = new ColorDrawable();
        backgroundColor = Color.parseColor("#b80f0a");
        mClearPaint = new Paint();
        // The CLEAR mode makes drawRect erase pixels to transparent instead of painting over them.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete);
        // The icon's natural size fixes where it is placed in each frame.
        intrinsicWidth = deleteDrawable.getIntrinsicWidth();
        intrinsicHeight = deleteDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder currentHolder) {
        // Drag flags of 0 disable dragging; LEFT is the only swipe direction.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row must travel 70% of its width before release counts as a swipe. On a 1000 px row
        // that is 700 px; less than that and the row snaps back.
        return 0.7f;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging is never enabled, so there is no move to accept.
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // A row back at rest (dX is 0) with no finger down means the swipe ended without deleting.
        // Nothing is painted and the method returns early.
        boolean isCanceled = dX == 0f && !isCurrentlyActive;

        if (isCanceled) {
            clearCanvas(canvas, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        mBackground.setColor(backgroundColor);
        // dX is negative for a left swipe, so the background spans only the uncovered strip. For
        // example, with right at 1080 and dX of -300, it covers 780 to 1080.
        mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        mBackground.draw(canvas);
        // The icon is centred vertically. For a row 200 px high and a 48 px icon, the gap is 76,
        // so the icon's top sits 76 below the row's top.
        int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        // Reusing the vertical gap as the right margin puts the icon as far from the right edge as
        // from the top. In the example, left = right - 76 - 48.
        int deleteIconMargin = (itemHeight - intrinsicHeight) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + intrinsicHeight;

        // Draw the delete drawable
        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteDrawable.draw(canvas);
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Erases the given rectangle with mClearPaint.
     */
    private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom) {
        c.drawRect(left, top, right, bottom, mClearPaint);
    }
}

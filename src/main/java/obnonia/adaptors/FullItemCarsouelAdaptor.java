/*
 * Supplies a RecyclerView with full-screen image slides, one per URL string in the list it is
 * given. Each slide inflates image_full_slide, and Glide loads the image into it, showing a
 * loading drawable until the image is ready.
 */
package obnonia.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;

public class FullItemCarsouelAdaptor extends RecyclerView.Adapter<FullItemCarsouelAdaptor.FullCarouselItemViewHolder> {

    /**
     * The caller's list is kept by reference, so the item count and bound images follow any later
     * changes to it.
     */
    private ArrayList<String> items;

    private Context context;
    private int defaultPos = 0;

    public FullItemCarsouelAdaptor(ArrayList<String> items, Context context) {
        this.items = items;
         this.context = context;
    }

    public void setPos(int pos) {
        defaultPos = pos;
    }

    @Override
    public FullCarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_full_slide,
                        parent,
                        false);
        return new FullCarouselItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FullCarouselItemViewHolder holder, int position)
    {
        // The ImageView is looked up on every bind because the holder does not keep a reference to
        // it.
        ImageView imageView = holder.itemView.findViewById(R.id.imageView);
        String item = items.get(position);
        // Loads the URL as a bitmap; the placeholder stays in place until the load finishes.
        Glide.with(context).asBitmap().load(item).placeholder(R.drawable.ic_loading_screen).into(imageView);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    class FullCarouselItemViewHolder extends RecyclerView.ViewHolder {
        public FullCarouselItemViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}

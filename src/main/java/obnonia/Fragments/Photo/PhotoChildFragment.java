/*
 * Shows one page of the photo pager: a single image loaded from the "photos" directory by the
 * filename in its arguments. Tapping it opens the FullSlideshow activity at this page's index.
 * Before the view is created, the creator must call setArguments with a "filename" entry and call
 * setupData. The click handler uses the list and index that setupData stores.
 */
package obnonia.Fragments.Photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;

import java.util.ArrayList;

import obnonia.Activities.FullSlideshow;
import obnonia.Model.ImageSaver;

public class PhotoChildFragment extends Fragment {

    private String filename;
    private ImageView photo;
    private Bitmap bitmap;
    private int pos;
    private ArrayList<String> images;
    private String path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_child, container, false);

        Bundle bundle = getArguments();
        // With no arguments set, bundle is null and this line throws a NullPointerException.
        filename =  bundle.getString("filename");
        // The bitmap is read from storage up front, before the ImageView exists, so setupPhoto can
        // set it directly.
        bitmap= new ImageSaver(getContext()).
                setFileName(filename).
                setDirectoryName("photos").
                loadExternal();

        path = new ImageSaver(getContext()).
                setFileName(filename).
                setDirectoryName("photos").
                getFixedExternalFIle();

        setupPhoto(view);

        return view;
    }

    /**
     * Stores the list of all image URLs and this page's index in it, which are used only when the
     * photo is tapped.
     */
    public void setupData(ArrayList<String> allImages, int position) {
        pos = position;
        images = allImages;

    }

    private void setupPhoto(View view) {
        photo = view.findViewById(R.id.photoItem);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this page's own index, so the slideshow starts at the photo that was
                // tapped.
                openFullSlideShow(pos, images);
            }
        });
        photo.setImageBitmap(bitmap);
    }

    private void openFullSlideShow(int derivedPos, ArrayList<String> allImages) {
        Intent intent = new Intent(getContext(), FullSlideshow.class);
        // The whole URL list and the start index travel to FullSlideshow under the keys "images"
        // and "POS".
        intent.putStringArrayListExtra("images", allImages);
        intent.putExtra("POS",derivedPos);
        getContext().startActivity(intent);
    }
}

/*
 * One carousel page that shows a video thumbnail, which Picasso loads from the URL in its
 * arguments, with a colored background marking the selected page. onCreateView reads the filename
 * and position arguments, loads the image and highlights the page when it is the first one; the
 * parent fragment then moves the highlight through setSelectedVideoColor.
 */
package obnonia.Fragments.Video;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;
import com.squareup.picasso.Picasso;

public class VideoChildFragment extends Fragment {

    private String filename;
    private int position;
    private ImageView thumbnail;
    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_video_child, container, false);
        Bundle bundle = getArguments();
        filename = bundle.getString("filename");
        position = bundle.getInt("position");
        setupThumbnail(view);
        if(position==0) {setSelectedVideoColor(true);}
        return  view;
    }



    private void setupThumbnail(final View view) {
        thumbnail = view.findViewById(R.id.videoThumbnail);
        Picasso.get().load(filename).into(thumbnail);

    }

    /**
     * Needs thumbnail, so it works only after onCreateView has run; true paints the yellowMenuText
     * color behind the image, false makes the background transparent.
     */
    public void setSelectedVideoColor(Boolean selected){
        if(selected) {
            thumbnail.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.yellowMenuText));
        }
        else {
            thumbnail.setBackgroundColor(Color.TRANSPARENT);}

    }

}

package obnonia.Fragments.Obnonia;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;

import obnonia.Model.ImageSaver;

/**
 * Shows one about page: an icon, a title and an HTML-formatted body, all taken from the arguments
 * set by ObnoniaFragment.addAboutPage.
 */
public class ObnoniaAboutChildFragment extends Fragment {

    private ImageView aboutIcon;
    private TextView aboutTitle;
    private TextView aboutContent;

    private String filename;
    private String title;
    private String content;
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate a custom view.
        View rootView = inflater.inflate(R.layout.fragment_obnonia_about, container, false);

        // Arguments are required. The keys must match those written in addAboutPage.
        Bundle extras = getArguments();
        filename = extras.getString("filename");
        title = extras.getString("title");
        content = extras.getString("content");
        position = extras.getInt("position");

        setupContent(rootView);

        // The pager opens on page 0, so only that page starts highlighted. ObnoniaFragment's
        // onPageSelected moves the highlight as the user swipes.
        if(position == 0){
            setContentColor(true);
        }

        return rootView;

    }

    private void setupContent(View rootView){
        //Initialize fonts
        Typeface latoLig = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");

        //Initialize text views
        aboutIcon = rootView.findViewById(R.id.aboutIcon);
        aboutTitle = rootView.findViewById(R.id.aboutTitle);
        aboutContent = rootView.findViewById(R.id.aboutContent);

        //Set fonts
        aboutTitle.setTypeface(latoLig);
        aboutContent.setTypeface(latoLig);

        //Initialize values
        aboutTitle.setText(Html.fromHtml(title));
        aboutContent.setText(Html.fromHtml(content));

        //Load image from internal storage
        ImageSaver imageSaver = new ImageSaver(getContext());
        // The icon is read from the "about" directory of internal storage, under the file name
        // passed in.
        Bitmap fileImage = imageSaver.setFileName(filename).setDirectoryName("about").loadInternal();
        aboutIcon.setImageBitmap(fileImage);

    }

    /**
     * true gives a gold title over white body text, and false dims both to grey. setupContent must
     * have bound the views before this is called.
     */
    public void setContentColor(Boolean highlighted){
        if(highlighted){
            aboutTitle.setTextColor(Color.parseColor("#C6AB44"));
            aboutContent.setTextColor(Color.parseColor("#FFFFFF"));
        } else{
            aboutTitle.setTextColor(Color.parseColor("#5E5E5E"));
            aboutContent.setTextColor(Color.parseColor("#5E5E5E"));
        }
    }
}

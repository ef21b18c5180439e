/*
 * Reads the filename, name and role arguments in onCreateView. setupContent then applies the Lato
 * light font, renders name and role as HTML and loads the portrait bitmap by filename from the
 * "voices" directory through ImageSaver.
 */
package obnonia.Fragments.Obnonia;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;

import de.hdodenhof.circleimageview.CircleImageView;

import obnonia.Model.ImageSaver;

/**
 * Shows one voice: a round portrait, a name and a role, all taken from the arguments set by
 * ObnoniaFragment.
 */
public class ObnoniaVoiceChildFragment extends Fragment {

    private CircleImageView voiceImage;
    private TextView voiceName;
    private TextView voiceRole;

    private String filename;
    private String name;
    private String role;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate a custom view.
        View rootView = inflater.inflate(R.layout.fragment_obnonia_voice, container, false);

        // getArguments is null for a fragment created without setArguments, so this class must be
        // created as ObnoniaFragment does, with a Bundle that holds all three keys.
        Bundle extras = getArguments();
        filename = extras.getString("filename");
        name = extras.getString("name");
        role = extras.getString("role");

        setupContent(rootView);

        return rootView;

    }

    private void setupContent(View rootView){
        //Initialize fonts
        Typeface latoLig = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");

        //Initialize views
        voiceImage = rootView.findViewById(R.id.voiceImage);
        voiceName = rootView.findViewById(R.id.voiceName);
        voiceRole = rootView.findViewById(R.id.voiceRole);

        //Set fonts
        voiceName.setTypeface(latoLig);
        voiceRole.setTypeface(latoLig);

        //Initialize values
        voiceName.setText(Html.fromHtml(name));
        voiceRole.setText(Html.fromHtml(role));

        //Load image from internal storage
        ImageSaver imageSaver = new ImageSaver(getContext());
        // The "voices" directory keeps these images apart from the "about" icons. filename is only
        // the last path segment of the voice's image URL.
        Bitmap fileImage = imageSaver.setFileName(filename).setDirectoryName("voices").loadInternal();
        voiceImage.setImageBitmap(fileImage);

    }

}

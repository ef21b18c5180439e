/*
 * Shows one service page. The title and an HTML description come from the fragment's arguments,
 * and the description is rendered in the Lato light font.
 */
package obnonia.Fragments.Service;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordavel.obnonia24.R;

public class ServiceChildFragment extends Fragment {

  /**
   * Both views are looked up in setupFonts, so they are set only after onCreateView has inflated
   * the layout.
   */
  private TextView txtTitle, textViewServiceChild;
  private String description, title;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_service_child, container, false);

    // The arguments come from ServicesFragment.addPage, which always sets both the title and
    // description keys.
    Bundle bundle = this.getArguments();

    description = bundle.getString("description");
    title = bundle.getString("title");

    // Runs after description and title are read, because setupFonts puts them into the views.
    setupFonts(view);

    setEvents();

    return view;
  }

  private void setupFonts(View view) {
    Typeface latoLight = Typeface.createFromAsset(getActivity().getAssets(),
        "Lato-Lig.ttf");

    textViewServiceChild = view.findViewById(R.id.textViewServiceChild);
    txtTitle = view.findViewById(R.id.tabTitle);

    textViewServiceChild.setTypeface(latoLight);
    // Html.fromHtml turns the description's tags into styled text instead of showing them
    // literally.
    textViewServiceChild.setText(Html.fromHtml(description));

    txtTitle.setText(title);
  }

  private void setEvents() {

  }
}

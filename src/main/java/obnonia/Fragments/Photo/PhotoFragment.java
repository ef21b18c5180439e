/*
 * Builds the photo screen: a title, an HTML description from DataHelper's "photo" content, a
 * horizontally paged gallery of stored photos, a booking button and a navigation link. Taps on the
 * button and navigation views go to the host activity through PhotoCallbacks, which onAttach
 * requires it to implement. The booking layout's width and the pager's side padding depend on
 * orientation. They are set when the view is created and again in onConfigurationChanged, with
 * narrower padding in portrait. A screen-view hit goes to the app's analytics tracker each time
 * the view is created.
 */
package obnonia.Fragments.Photo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;
import java.util.List;

import obnonia.Model.DataHelper;
import obnonia.Model.DynamicViewPager;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.Photos;
import obnonia.ObnoniaApp;

public class PhotoFragment extends Fragment {

    private TextView photoTitle, photoMainContent, photoNavigation;
    private Button photoBookObnonia;
    private RelativeLayout photoNavigationLayout, bookObnoniaLayout;
    private View view;
    private PhotoViewPagerAdapter adapter;
    private DynamicViewPager viewPager;
    private PhotoCallbacks photoCallbacks;
    private MainContents photoContent;
    private List<Photos> photosList;
    private Tracker mTracker;

    /**
     * One list shared by reference with every PhotoChildFragment page through setupData; it is
     * handed to the slideshow on tap.
     */
    private ArrayList<String> allImages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_photo, container, false);

        // The order matters. setFonts looks up photoMainContent and bookObnoniaLayout, which
        // populateMain and setOrientationParams use. getIDs creates the adapter, which
        // populatePhotos and setOrientationParams need.
        setFonts();
        populateMain();
        getIDs(view);
        populatePhotos();
        setOrientationParams();
        sendAnalytics();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // An activity that does not implement PhotoCallbacks fails here, and the
            // ClassCastException is rethrown with the context in the message.
            photoCallbacks = (PhotoCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement tutorialGetStarted");
        }
    }

    /**
     * The two actions the host activity handles for this screen.
     */
    public interface PhotoCallbacks {
        void photoBookObnoniaButton();

        void photoNavigation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics displaymetrics = getContext().getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;
            // In portrait the booking layout spans the full screen width in pixels.
            bookObnoniaLayout.getLayoutParams().width = width;
            // Converts 45 dp to pixels, rounding to nearest. At density 2.0, 45 * 2.0 + 0.5 =
            // 90.5, which truncates to 90 px.
            int paddingPixel = (int) (45 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            viewPager.setPadding(paddingPixel, 0, paddingPixel, 0);
            // The adapter returns POSITION_NONE for every page, so this call makes the pager
            // rebuild its pages under the new padding.
            adapter.notifyDataSetChanged();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 280 dp for the booking layout. At density 3.0, 280 * 3.0 + 0.5 = 840.5, giving 840
            // px.
            int widthPixel = (int) (280 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            bookObnoniaLayout.getLayoutParams().width = widthPixel;
            // Wider side padding in landscape, 125 dp against 45 dp in portrait, narrows the
            // centred page and shows more of its neighbours.
            int paddingPixel = (int) (125 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            viewPager.setPadding(paddingPixel, 0, paddingPixel, 0);
            adapter.notifyDataSetChanged();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void setOrientationParams() {
        // Applies the same sizes as onConfigurationChanged, but from the current configuration.
        // Any orientation other than portrait gets the landscape values.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics displaymetrics = getContext().getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;
            bookObnoniaLayout.getLayoutParams().width = width;
            int paddingPixel = (int) (45 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            viewPager.setPadding(paddingPixel, 0, paddingPixel, 0);
            adapter.notifyDataSetChanged();
        } else {
            int widthPixel = (int) (280 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            bookObnoniaLayout.getLayoutParams().width = widthPixel;
            int paddingPixel = (int) (125 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            viewPager.setPadding(paddingPixel, 0, paddingPixel, 0);
            adapter.notifyDataSetChanged();
        }
    }

    private void sendAnalytics() {
        // The cast assumes the application object is an ObnoniaApp.
        ObnoniaApp application = (ObnoniaApp) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        // The screen name comes from a string resource, so the hit is tagged with this screen.
        mTracker.setScreenName(getString(R.string.mPhoto));
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void setFonts() {
        Typeface latoHai = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Hai.ttf");
        Typeface latoLig = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");
        Typeface latoReg = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Reg.ttf");
        Typeface latoBol = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Bol.ttf");

        photoTitle = view.findViewById(R.id.photoTitle);
        photoTitle.setTypeface(latoLig);

        photoMainContent = view.findViewById(R.id.photoMainText);
        photoMainContent.setTypeface(latoLig);

        photoBookObnonia = view.findViewById(R.id.photosBookObnonia);
        photoBookObnonia.setTypeface(latoBol);
        photoBookObnonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photoCallbacks is set only in onAttach; the check skips the callback if it was
                // never set.
                if (photoCallbacks != null) {
                    photoCallbacks.photoBookObnoniaButton();
                }
            }
        });

        photoNavigation = view.findViewById(R.id.photosNavigationText);
        photoNavigation.setTypeface(latoReg);
        photoNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoCallbacks != null) {
                    photoCallbacks.photoNavigation();
                }
            }
        });

        // The whole navigation layout and its text both trigger navigation, so a tap anywhere in
        // that row works.
        photoNavigationLayout = view.findViewById(R.id.photosNavigationLayout);
        photoNavigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoCallbacks != null) {
                    photoCallbacks.photoNavigation();
                }
            }
        });

        bookObnoniaLayout = view.findViewById(R.id.photosBookObnoniaLayout);

    }

    private void populateMain() {
        photoContent = DataHelper.getMainContent("photo");
        String text;
        // With no "photo" content, a fixed placeholder is shown instead. Either way the text goes
        // through Html.fromHtml, so HTML tags in the description are rendered.
        if (photoContent != null) {
            text = photoContent.getDesc();
            Log.d("Photo text:", text);
        } else {
            text = "No content available";
            Log.d("Photo text:", text);
        }
        photoMainContent.setText(Html.fromHtml(text));
    }

    private void populatePhotos() {
        photosList = DataHelper.getPhotos();
        // All URLs are collected before any page is built, so the list is complete when pages
        // receive it.
        for (Photos photos : photosList) {
            allImages.add(photos.getImg_url());
        }
        //Add a page for each image
        int position = 0;
        for (Photos photos : photosList) {
            // Keeps the text after the last '/', so "a/b/cat.jpg" becomes "cat.jpg". With no
            // slash, lastIndexOf gives -1 and the whole string is kept.
            String fileName = photos.getImg_url().substring(photos.getImg_url().lastIndexOf('/') + 1);
            addPage(fileName,position);
            position++;
        }
    }

    private void getIDs(View view) {
        viewPager = view.findViewById(R.id.photosViewPager);
        // Turning off clip-to-padding lets neighbouring pages draw inside the pager's side
        // padding.
        viewPager.setClipToPadding(false);
        adapter = new PhotoViewPagerAdapter(getChildFragmentManager(), getContext(), viewPager);
        viewPager.setAdapter(adapter);
    }

    /**
     * Each page gets the filename in its arguments plus the shared list and its own index. The
     * pager is notified and reset to the first page after every add, so it stays on page 0 while
     * pages are appended.
     */
    public void addPage(String filename, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("filename", filename);
        PhotoChildFragment photoChildFragment = new PhotoChildFragment();
        photoChildFragment.setupData(allImages,position);
        photoChildFragment.setArguments(bundle);
        adapter.addFrag(photoChildFragment, filename);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }
}

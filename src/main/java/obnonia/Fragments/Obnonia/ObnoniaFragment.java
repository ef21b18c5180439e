/*
 * Builds a screen of three HTML texts and three pagers, one of about pages and two of voice cards,
 * all filled from DataHelper when the view is created. onCreateView binds the views and fonts,
 * sets the texts, creates each adapter on the child fragment manager and adds one child fragment
 * per record. It then sizes the bookObnonia layout and the voice pager padding for the current
 * orientation and sends a screen-view hit. Taps on the bookObnonia button and the navigation views
 * go to the host through ObnoniaCallBacks, and the about pager's listener uses
 * mCurrentAboutFragment to move the highlight between pages.
 */
package obnonia.Fragments.Obnonia;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tordavel.obnonia24.R;

import java.util.List;

import obnonia.Model.DataHelper;
import obnonia.Model.DynamicViewPager;
import obnonia.Model.entities.Abouts;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.ShabosVoices;
import obnonia.Model.entities.Voices;
import obnonia.ObnoniaApp;

public class ObnoniaFragment extends Fragment{

    /**
     * Actions the host handles: tapping the bookObnonia button calls obnoniaBookObnoniaButton, and
     * tapping the navigation text or its layout calls obnoniaNavigation.
     */
    public interface ObnoniaCallBacks{
        public void obnoniaBookObnoniaButton();
        public void obnoniaNavigation();
    }

    private View view;


    /**
     * The host activity must implement ObnoniaCallBacks. Any other host fails here with a
     * ClassCastException naming it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            obnoniaCallBacks = (ObnoniaFragment.ObnoniaCallBacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement tutorialGetStarted");
        }
    }

    /**
     * Set in onAttach; each click listener checks it for null before calling it.
     */
    private ObnoniaCallBacks obnoniaCallBacks;

    private TextView obnoniaTitleIcon;
    private TextView obnoniaTitle;
    private TextView obnoniaMainContent;
    private TextView obnoniaShabosVoicesContent;

    private TextView obnoniaVoicesTitleIcon;
    private TextView obnoniaVoicesTitle;
    private TextView obnoniaVoicesContent;

    private TextView obnoniaShabosVoicesTitleIcon;
    private TextView obnoniaShabosVoicesTitle;

    private RelativeLayout bookObnoniaLayout;
    private Button bookObnonia;

    private TextView navigationText;
    private RelativeLayout navigationLayout;

    /**
     * One adapter and pager for the about pages and one pair each for the voices and Shabos
     * voices, all built in getIDs.
     */
    private ObnoniaAboutViewPagerAdapter aboutAdapter;
    private DynamicViewPager aboutViewPager;

    private ObnoniaVoiceViewPagerAdapter voiceAdapter;
    private DynamicViewPager voiceViewPager;
    private ObnoniaVoiceViewPagerAdapter voiceShabosAdapter;
    private DynamicViewPager voiceShabosViewPager;

    /**
     * Records from DataHelper.getMainContent; any of them may be null, which populateMains
     * replaces with fallback text.
     */
    private MainContents aboutContent;
    private MainContents voiceContent;
    private MainContents voiceShabosContent;

    private Tracker mTracker;

    private List<Abouts> aboutsList;
    /**
     * Index of the about page that is currently highlighted, read by onPageSelected to dim the old
     * page before storing the new index.
     */
    private int mCurrentAboutFragment = 0;

    private List<Voices> voicesList;
    private List<ShabosVoices> voicesShabosList;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate a custom view.
        view = inflater.inflate(R.layout.fragment_obnonia, container, false);

        // Order matters. setFonts binds the text views that populateMains fills, and getIDs builds
        // the adapters that populateAbouts and populateVoices add to. setOrientationParams needs
        // both the pagers and bookObnoniaLayout.
        setFonts();
        populateMains();
        getIDs(view);
        populateAbouts();
        populateVoices();

        setOrientationParams();

        sendAnalytics();
        return view;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Repeats setOrientationParams for the new orientation so the widths and padding follow a
        // rotation; an orientation that is neither portrait nor landscape changes nothing here.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            bookObnoniaLayout.getLayoutParams().width = windowWidth;
            // Converts 70 dp to pixels, rounding to the nearest whole pixel: at density 2.0 it
            // gives (int)(140 + 0.5) = 140 px, and at density 1.5 it gives (int)(105.5) = 105 px.
            int viewPagerPadding = (int)(70 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            voiceViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceShabosViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            // Since getItemPosition returns POSITION_NONE, this makes the adapter rebuild every
            // voice page after the padding change.
            voiceAdapter.notifyDataSetChanged();
            voiceShabosAdapter.notifyDataSetChanged();
        }
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            int newWidth = 280;
            float scale = getContext().getResources().getDisplayMetrics().density;
            // 280 dp at density 2.0 becomes (int)(560.5) = 560 px, a fixed width instead of the
            // full screen width used in portrait.
            bookObnoniaLayout.getLayoutParams().width = (int)(newWidth * scale + 0.5f);
            // The wider 170 dp padding, 340 px per side at density 2.0, leaves less width to each
            // page. With clipToPadding off, neighbouring pages show in that padding.
            int viewPagerPadding = (int)(170 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            voiceViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceShabosViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceAdapter.notifyDataSetChanged();
            voiceShabosAdapter.notifyDataSetChanged();
        }

        super.onConfigurationChanged(newConfig);
    }

    private void setOrientationParams(){
        // Any orientation that is not portrait gets the landscape sizes here, while
        // onConfigurationChanged checks for both values.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // In portrait the bookObnonia layout spans the full display width in pixels.
            bookObnoniaLayout.getLayoutParams().width = windowWidth;
            int viewPagerPadding = (int)(70 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            voiceViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceAdapter.notifyDataSetChanged();
            voiceShabosViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceShabosAdapter.notifyDataSetChanged();
        } else {
            int newWidth = 280;
            float scale = getContext().getResources().getDisplayMetrics().density;
            bookObnoniaLayout.getLayoutParams().width = (int)(newWidth * scale + 0.5f);
            int viewPagerPadding = (int)(170 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            voiceViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceAdapter.notifyDataSetChanged();
            voiceShabosViewPager.setPadding(viewPagerPadding,0,viewPagerPadding,0);
            voiceShabosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one screen-view hit each time the view is created. The application object must be a
     * ObnoniaApp.
     */
    private void sendAnalytics(){
        ObnoniaApp application = (ObnoniaApp)(getActivity().getApplication());
        mTracker = application.getDefaultTracker();

        mTracker.setScreenName(getString(R.string.mObnonia));
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void setFonts(){
        //Initialize fonts
        Typeface latoHai = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Hai.ttf");
        // Four weights are loaded each time the view is created: bold for the icon titles and the
        // button, light for the titles and body texts, and regular for the navigation text.
        Typeface latoLig = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");
        Typeface latoReg = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Reg.ttf");
        Typeface latoBol = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Bol.ttf");

        //UI
        obnoniaTitleIcon = view.findViewById(R.id.obnoniaTitleIcon);
        obnoniaTitleIcon.setTypeface(latoBol);
        obnoniaTitle = view.findViewById(R.id.obnoniaTitle);
        obnoniaTitle.setTypeface(latoLig);
        obnoniaMainContent = view.findViewById(R.id.obnoniaMainText);
        obnoniaMainContent.setTypeface(latoLig);

        obnoniaVoicesTitleIcon = view.findViewById(R.id.obnoniaVoicesTitleIcon);
        obnoniaVoicesTitleIcon.setTypeface(latoBol);
        obnoniaVoicesTitle = view.findViewById(R.id.obnoniaVoicesTitle);
        obnoniaVoicesTitle.setTypeface(latoLig);
        obnoniaVoicesContent = view.findViewById(R.id.obnoniaVoicesContent);
        obnoniaVoicesContent.setTypeface(latoLig);
        obnoniaShabosVoicesContent = view.findViewById(R.id.obnoniaShabosVoicesContent);
        obnoniaShabosVoicesContent.setTypeface(latoLig);

        obnoniaShabosVoicesTitleIcon = view.findViewById(R.id.obnoniaShabosVoicesTitleIcon);
        obnoniaShabosVoicesTitleIcon.setTypeface(latoBol);
        obnoniaShabosVoicesTitle = view.findViewById(R.id.obnoniaShabosVoicesTitle);
        obnoniaShabosVoicesTitle.setTypeface(latoLig);

        bookObnonia = view.findViewById(R.id.obnoniaBookObnonia);
        bookObnonia.setTypeface(latoBol);
        // Clicks are only forwarded to the host; while no host is attached the listener does
        // nothing.
        bookObnonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(obnoniaCallBacks!=null) obnoniaCallBacks.obnoniaBookObnoniaButton();
            }
        });

        navigationText = view.findViewById(R.id.obnoniaNavigationText);
        navigationText.setTypeface(latoReg);
        navigationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(obnoniaCallBacks!=null) obnoniaCallBacks.obnoniaNavigation();
            }
        });

        // The navigation text and its surrounding layout both call obnoniaNavigation, so a tap on
        // either one reaches the host.
        navigationLayout = view.findViewById(R.id.obnoniaNavigationLayout);
        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(obnoniaCallBacks!=null) obnoniaCallBacks.obnoniaNavigation();
            }
        });

        // Found here although no font applies to it, because setOrientationParams resizes it.
        bookObnoniaLayout = view.findViewById(R.id.obnoniaBookObnoniaLayout);
    }

    private void populateMains(){
        // Each main text is looked up by key. "about" and "voices" fall back to "No content
        // available" when DataHelper returns null, while "voicesShabos" falls back to an empty
        // string, so its view shows nothing.
        aboutContent = DataHelper.getMainContent("about");
        String aboutText = "No content available";
        if(aboutContent != null){
            aboutText = aboutContent.getDesc();
            Log.d("About text:",aboutText);
        } else{
            Log.d("About text:","No content available");
        }
        // fromHtml renders markup in the stored description, so the text may carry tags and
        // entities.
        obnoniaMainContent.setText(Html.fromHtml(aboutText));

        voiceContent = DataHelper.getMainContent("voices");
        String voiceText = "No content available";
        if(voiceContent != null){
            voiceText = voiceContent.getDesc();
            Log.d("Voice text:",voiceText);
        } else{
            Log.d("Voice text:","No content available");
        }
        obnoniaVoicesContent.setText(Html.fromHtml(voiceText));

        voiceShabosContent = DataHelper.getMainContent("voicesShabos");
        String voiceShabosText = "";
        if(voiceShabosContent != null){
            voiceShabosText = voiceShabosContent.getDesc();
        }
        obnoniaShabosVoicesContent.setText(Html.fromHtml(voiceShabosText));

    }

    private void getIDs(View view){

        aboutViewPager = view.findViewById(R.id.obnoniaAboutViewPager);
        aboutViewPager.setClipToPadding(false);
        // The child fragment manager ties the page fragments to this fragment's lifecycle; the
        // same manager serves all three adapters.
        aboutAdapter = new ObnoniaAboutViewPagerAdapter(getChildFragmentManager(),getContext(),aboutViewPager);
        // A new adapter starts with its first page highlighted.
        mCurrentAboutFragment = 0;
        aboutViewPager.setAdapter(aboutAdapter);
        // Only onPageSelected acts: it highlights the new page, dims the one stored in
        // mCurrentAboutFragment and then records the new index. For example, swiping from page 0
        // to page 1 highlights page 1, dims page 0 and stores 1.
        aboutViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // The casts hold because addAboutPage adds only ObnoniaAboutChildFragment
                // instances, and getItem returns those stored instances, so the colour change
                // reaches the pages the pager shows.
                Fragment selectedPage = aboutAdapter.getItem(position);
                Fragment previousPage = aboutAdapter.getItem(mCurrentAboutFragment);
                ((ObnoniaAboutChildFragment) selectedPage).setContentColor(true);
                ((ObnoniaAboutChildFragment) previousPage).setContentColor(false);
                mCurrentAboutFragment = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        voiceViewPager = view.findViewById(R.id.voicesViewPager);
        voiceShabosViewPager = view.findViewById(R.id.voicesShabosViewPager);
        // With clipToPadding off, pages are also drawn inside the padding that
        // setOrientationParams sets, so neighbouring voice cards show at the sides.
        voiceViewPager.setClipToPadding(false);
        voiceShabosViewPager.setClipToPadding(false);

        // Both voice pagers use the same adapter class, each with its own lists and its own pager.
        voiceAdapter = new ObnoniaVoiceViewPagerAdapter(getChildFragmentManager(),getContext(), voiceViewPager);
        voiceViewPager.setAdapter(voiceAdapter);

        voiceShabosAdapter = new ObnoniaVoiceViewPagerAdapter(getChildFragmentManager(),getContext(), voiceShabosViewPager);
        voiceShabosViewPager.setAdapter(voiceShabosAdapter);

    }

    private void populateAbouts(){
        aboutsList = DataHelper.getAbouts();
        // One page per record, in the order DataHelper returns them; an empty list leaves the
        // pager with no pages.
        for(int i =0; i < aboutsList.size(); i++){
            // Only the part of the icon path after the last '/' is kept, so "icons/a.png" gives
            // "a.png". A path without '/' gives lastIndexOf -1, so substring(0) keeps the whole
            // string.
            addAboutPage(
                    aboutsList.get(i).getIcon().substring(aboutsList.get(i).getIcon().lastIndexOf('/') + 1),
                    aboutsList.get(i).getTitle(),
                    aboutsList.get(i).getDescription(),
                    i
            );
        }
    }

    /**
     * The page index becomes the "position" argument, which makes page 0 start highlighted. The
     * argument keys must match ObnoniaAboutChildFragment.
     */
    public void addAboutPage(String filename, String title, String content, int position) {
        Bundle extras = new Bundle();
        extras.putString("filename",filename);
        extras.putString("title",title);
        extras.putString("content",content);
        extras.putInt("position",position);

        Fragment newFrag = new ObnoniaAboutChildFragment();
        newFrag.setArguments(extras);

        aboutAdapter.addFrag(newFrag, filename, title, content);
        // The page count is refreshed after each add, and setCurrentItem(0) keeps the pager on the
        // first page, the one that starts highlighted, as the list grows.
        aboutAdapter.notifyDataSetChanged();
        aboutViewPager.setCurrentItem(0);
    }

    private void populateVoices(){

        voicesList = DataHelper.getVoices();
        for(int i =0; i < voicesList.size(); i++){
            // The name is the first and last name joined by one space, and the role comes from
            // getType. The filename is cut after the last '/' as for the about icons.
            addVoicePage(
                    voicesList.get(i).getImg_url().substring(voicesList.get(i).getImg_url().lastIndexOf('/') + 1),
                    voicesList.get(i).getFirst_name() +" "+voicesList.get(i).getLast_name(),
                    voicesList.get(i).getType()
            );
        }

        // Shabos voices go through the same steps into the second voice pager.
        voicesShabosList = DataHelper.getShabosVoices();
        for(int i =0; i < voicesShabosList.size(); i++){
            addShabosVoicePage(
                    voicesShabosList.get(i).getImg_url().substring(voicesShabosList.get(i).getImg_url().lastIndexOf('/') + 1),
                    voicesShabosList.get(i).getFirst_name() +" "+voicesShabosList.get(i).getLast_name(),
                    voicesShabosList.get(i).getType()
            );
        }

    }

    /**
     * The argument keys "filename", "name" and "role" must match those read by
     * ObnoniaVoiceChildFragment.
     */
    private void addVoicePage(String filename, String name, String role) {
        Bundle extras = new Bundle();
        extras.putString("filename",filename);
        extras.putString("name",name);
        extras.putString("role",role);

        Fragment newFrag = new ObnoniaVoiceChildFragment();
        newFrag.setArguments(extras);

        // The adapter lists get the same three values the Bundle carries, and getPageTitle reads
        // the filename from the adapter rather than from the fragment.
        voiceAdapter.addFrag(newFrag, filename, name, role);
        voiceAdapter.notifyDataSetChanged();
        voiceViewPager.setCurrentItem(0);
    }

    /**
     * Works like addVoicePage but adds to the Shabos adapter and pager; both create
     * ObnoniaVoiceChildFragment with identical argument keys.
     */
    private void addShabosVoicePage(String filename, String name, String role) {
        Bundle extras = new Bundle();
        extras.putString("filename",filename);
        extras.putString("name",name);
        extras.putString("role",role);

        Fragment newFrag = new ObnoniaVoiceChildFragment();
        newFrag.setArguments(extras);

        voiceShabosAdapter.addFrag(newFrag, filename, name, role);
        voiceShabosAdapter.notifyDataSetChanged();
        voiceShabosViewPager.setCurrentItem(0);
    }


}

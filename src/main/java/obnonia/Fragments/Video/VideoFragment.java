/*
 * Shows a video screen made of a VideoView player, a horizontal carousel of thumbnails, a sort
 * spinner, a search box, an intro text and buttons that call back to the host activity. On
 * creation it builds one page per cached video from DataHelper and prepares the first video;
 * selecting a page plays that video and moves the highlight. Changing the sort, tapping the search
 * button or pressing Enter requests the list from the server, caches it through DataHelper, clears
 * the adapter and rebuilds the pages. The host must be a NavigationActivity implementing
 * VideoCallBacks; its stream is stopped when this screen starts and when a video plays or is
 * prepared. Layout width and carousel padding follow the screen orientation.
 */
package obnonia.Fragments.Video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obnonia.API.APIClient;
import obnonia.API.requests.SimpleJsonObjectRequest;
import obnonia.Activities.NavigationActivity;
import obnonia.Model.Constants;
import obnonia.Model.DataHelper;
import obnonia.Model.DynamicViewPager;
import obnonia.Model.Endpoint;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.StreamVideo;
import obnonia.ObnoniaApp;
import obnonia.view.CustomVideoView;

public class VideoFragment extends Fragment implements CustomVideoView.PlayPauseListener, AudioManager.OnAudioFocusChangeListener {

    // --- TextViews ---
    private TextView videoTitle, videoMainContent, videoTitleText, videoNavigation, loading;

    // --- ViewPager Objects ---
    private DynamicViewPager viewPager;
    /**
     * Owns the carousel pages; it is cleared and refilled each time the list is reloaded from the
     * server.
     */
    private VideoViewPagerAdapter adapter;

    // --- YouTube objects ---
    private YouTubePlayer ytPlayer;

    // --- Pop up Loader ---
    private AlertDialog alert;
    private ProgressDialog progressDialog;

    // --- Main views ---
    private RelativeLayout videoNavigationLayout, bookObnoniaLayout;
    private View view;

    // --- Video details ---
    private int numOfVideos = 0;
    /**
     * Index of the highlighted carousel page, reset to 0 whenever the pages are rebuilt and
     * updated in onPageSelected.
     */
    private int selectedVideo = 0;
    private Boolean fullScreen = false;
    /**
     * Cached videos in carousel order; page i plays videosList.get(i).
     */
    private List<StreamVideo> videosList;
    private MainContents videoContent;


    // --- Analytics ---
    private Tracker mTracker;

    /**
     * Set from the host in onAttach; the click handlers check it for null before calling.
     */
    private VideoCallBacks videoCallBacks;

    //Interface calls to navigation activity
    public interface VideoCallBacks {
        /**
         * Called when the book button is tapped.
         */
        void videoBookObnoniaButton();
        /**
         * Called when either the navigation text or its surrounding layout is tapped.
         */
        void videoNavigation();
        void videoStopStream();
    }


    // The host activity must implement VideoCallBacks
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, at attach time, rather than
            // on the first click.
            videoCallBacks = (VideoCallBacks) context;
        } catch (final
        ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement tutorialGetStarted");
        }
    }

    private Button videoBookObnonia;
    private CustomVideoView videoView;
    private MediaController mediaController;
    private Handler guiThread;
    private Spinner txtSpinner;
    private ImageButton btnSearch;
    private EditText txtSearch;
    /**
     * Spinner labels, also sent lowercased as the sort_by query value, so index 0 is the default
     * sort.
     */
    private String[] sortOptions = {"Latest", "Oldest","A-Z","Z-A"};
    /**
     * Index into sortOptions of the current choice; it drives both the request and which dropdown
     * row is highlighted.
     */
    private int selectedSortIndex = 0;

    /**
     * Loader dialog built by createLoader, shown while a fetch runs and dismissed when it returns
     * or fails.
     */
    Dialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video, container, false);

        // Built before any listener below can start a fetch, so fetchStreamVideos finds the dialog
        // ready.
        createLoader();

        txtSpinner = view.findViewById(R.id.txtSortBy);
        txtSearch = view.findViewById(R.id.txtSearch);
        txtSearch.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down of Enter starts a search, so one press fires once rather than
                // also on key-up; returning true consumes it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    // Closes the soft keyboard before reloading.
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);

                    sortSearchAndRelaod();

                    return true;
                }
                return false;
            }
        });
        btnSearch = view.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortSearchAndRelaod();
            }
        });

        // Anonymous adapter so the dropdown rows can mark the current choice.
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, sortOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Passes null instead of convertView, so each row is inflated afresh rather than
                // recycled.
                View view = super.getDropDownView(position, null, parent);

                // The minimum width is in pixels, not dp.
                view.setMinimumWidth(90);
                // The selected row gets a background matching its place: the top variant for index
                // 0 (Latest), the bottom variant for the last index 3 (Z-A), and the plain
                // selected one for 1 and 2.
                if (position == selectedSortIndex) {
                    if(position == 0){
                        view.setBackgroundResource(R.drawable.spinner_bg_selected_top);
                    }else if(position == (sortOptions.length-1)){
                        view.setBackgroundResource(R.drawable.spinner_bg_selected_bottom);
                    }else {
                        view.setBackgroundResource(R.drawable.spinner_bg_selected);
                    }
                }
                else {
                    // Unselected rows are cleared explicitly.
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                return view;
            }
        };



        txtSpinner.setAdapter(sortAdapter);
        txtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stored before reloading because both the request and the dropdown highlight read
                // it.
                selectedSortIndex = position;
                sortSearchAndRelaod();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


        return view;
    }

    /**
     * Shared by Enter, the search button and spinner changes: drops focus from the search box,
     * then fetches with the current sort label and the trimmed query text.
     */
    private void sortSearchAndRelaod() {
        txtSearch.clearFocus();
        fetchStreamVideos(sortOptions[selectedSortIndex], txtSearch.getText().toString().trim());
    }


    private void fetchStreamVideos(String sortBy, String query){

        if(progress!=null){progress.show();}


        // For example sort A-Z and query "sea view" append ?sort_by=a-z&q=sea%20view to the server
        // and endpoint path; Uri.encode escapes the query, while the sort label is only
        // lowercased.
        String url = Constants.getServer() + Endpoint.VideoTapes.getUrl() + "?sort_by=" + sortBy.toLowerCase() + "&q=" + Uri.encode(query);
        Log.d("Stream Videos Url", url);

        SimpleJsonObjectRequest jsonRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getString turns an array value into its JSON text, which is then
                            // parsed back into a JSONArray.
                            JSONArray jsonArray = new JSONArray(response.getString("data"));
                            List<StreamVideo> videoList = new ArrayList<StreamVideo>();
                            for(int i = 0; i < jsonArray.length(); i++){
                                Gson gson = new Gson();
                                // Each element is turned back into text and mapped onto
                                // StreamVideo by Gson.
                                StreamVideo video = gson.fromJson(jsonArray.get(i).toString(), StreamVideo.class);
                                videoList.add(video);
                            }
                            // The fresh list goes into the cache first, because loadVideoList
                            // reads the videos from DataHelper, not from this local list.
                            DataHelper.saveStreamVideos(videoList);
                            // Old pages are dropped before loadVideoList appends the new ones,
                            // since it adds without clearing.
                            adapter.clearAll();
                            adapter.notifyDataSetChanged();
                            loadVideoList();

                            if(progress!=null){progress.dismiss();}


                        }catch (JSONException e){
                            // A malformed payload leaves the cache and the existing pages as they
                            // were, since saving and clearing happen only after parsing succeeds.
                            e.printStackTrace();
                            if(progress!=null){progress.dismiss();}
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged and the loader closed; the list stays as it was.
                        error.printStackTrace();
                        if(progress!=null){progress.dismiss();}
                    }
                });

        new APIClient().performRequest(getActivity(), jsonRequest);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setFonts();
        // Order matters. setFonts assigns bookObnoniaLayout used by setOrientationParams, and getIDs
        // creates the adapter and viewPager used by loadVideoList.
        getIDs(this.view);
        // populateMain writes into videoMainContent, which setFonts looks up, and
        // setOrientationParams also needs the viewPager and adapter created by getIDs.
        populateMain();
        loadVideoList();
        setOrientationParams();
        sendAnalytics();


    }

    /**
     * Builds the loader dialog with a transparent window background; below Lollipop no layout is
     * set, so the dialog gets no custom content.
     */
    public void createLoader(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setView(R.layout.loader);
        }

        progress = builder.create();
        progress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void onStart() {
        // Any stream playing in the host stops as soon as this screen starts; the cast requires
        // the host to be a NavigationActivity.
        super.onStart();
        ((NavigationActivity)getContext()).stopStream();

    }

    @Override
    public void onDestroy() {

        // Showing dialogs are closed before the fragment is destroyed, so none stays on screen
        // after it.
        if(alert != null) {
            if(alert.isShowing()) {
                alert.cancel();
            }}
        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.cancel();
            }}
        if(progress != null) {
            if(progress.isShowing()) {
                progress.dismiss();
            }}
        super.onDestroy();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait: YouTube leaves fullscreen, the book layout spans the full screen width and the
        // carousel gets 80dp of side padding.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(ytPlayer != null) {
                ytPlayer.setFullscreen(false);
            }
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            bookObnoniaLayout.getLayoutParams().width = screenWidth;
            final float scale = getContext().getResources().getDisplayMetrics().density;
            int paddingPixel = (int) (80 * scale + 0.5f);
            viewPager.setPadding(paddingPixel,0,paddingPixel,0);
            // With getItemPosition returning POSITION_NONE, this re-creates every page.
            adapter.notifyDataSetChanged();
        }
        // Landscape: YouTube goes fullscreen only if it is already playing, the book layout is
        // fixed at 280dp and the padding grows to 180dp.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(ytPlayer != null) {
                if(ytPlayer.isPlaying()) {
                    ytPlayer.setFullscreen(true);
                }
            }

            final float scale = getContext().getResources().getDisplayMetrics().density;
            bookObnoniaLayout.getLayoutParams().width = (int) (280 * scale + 0.5f);
            int paddingPixel = (int) (180 * scale + 0.5f);
            viewPager.setPadding(paddingPixel,0,paddingPixel,0);
            adapter.notifyDataSetChanged();

        }
        Log.e("Configuration change", newConfig.toString());
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        // Values of zero or below are focus losses, including transient and duck losses, so any
        // loss pauses YouTube and VideoView playback.
        if (focusChange <=0){
            if(ytPlayer != null ) {
                if (ytPlayer.isPlaying()) {
                    ytPlayer.pause();
                }
            }
            if(videoView != null && videoView.isPlaying()){
                videoView.pause();
            }
        }
    }


    private void setOrientationParams(){
        // Applies the same sizes as onConfigurationChanged for the orientation at creation,
        // treating anything other than portrait as landscape, without touching the YouTube player.
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            bookObnoniaLayout.getLayoutParams().width = screenWidth;
            final float scale = getContext().getResources().getDisplayMetrics().density;
            // Converts dp to px rounded to nearest: at density 2.625, (int)(80 * 2.625 + 0.5) =
            // (int)210.5 = 210 px.
            int paddingPixel = (int) (80 * scale + 0.5f);
            viewPager.setPadding(paddingPixel,0,paddingPixel,0);
            adapter.notifyDataSetChanged();
        }else {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            // At density 2.625 the width is 735 px and the padding (int)(472.5 + 0.5) = 473 px.
            bookObnoniaLayout.getLayoutParams().width = (int) (280 * scale + 0.5f);
            int paddingPixel = (int) (180 * scale + 0.5f);
            viewPager.setPadding(paddingPixel,0,paddingPixel,0);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Reports a screen view under the mVideo string; the application must be an ObnoniaApp for the
     * cast to succeed.
     */
    private void sendAnalytics(){
        // Obtain the shared Tracker instance.
        ObnoniaApp application = (ObnoniaApp) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        mTracker.setScreenName(getString(R.string.mVideo));
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }


    /**
     * Besides setting typefaces, looks up the text views and bookObnoniaLayout and attaches the
     * book and navigation click handlers, so it must run before anything that uses them.
     */
    private void setFonts() {
        Typeface latoHai = Typeface.createFromAsset(getActivity().getAssets(),"Lato-Hai.ttf");
        Typeface latoLig = Typeface.createFromAsset(getActivity().getAssets(),"Lato-Lig.ttf");
        Typeface latoReg = Typeface.createFromAsset(getActivity().getAssets(),"Lato-Reg.ttf");
        Typeface latoBol = Typeface.createFromAsset(getActivity().getAssets(),"Lato-Bol.ttf");



        videoTitle = view.findViewById(R.id.videoTitle);
        videoTitle.setTypeface(latoLig);

        videoMainContent = view.findViewById(R.id.videoMainText);
        videoMainContent.setTypeface(latoLig);

        videoTitleText = view.findViewById(R.id.videosTitleText);
        videoTitleText.setTypeface(latoReg);

        videoBookObnonia = view.findViewById(R.id.videosBookObnonia);
        videoBookObnonia.setTypeface(latoBol);
        videoBookObnonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoCallBacks!=null){
                    videoCallBacks.videoBookObnoniaButton();
                }
            }
        });

        videoNavigation = view.findViewById(R.id.videosNavigationText);
        videoNavigation.setTypeface(latoReg);
        videoNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoCallBacks!=null){
                    videoCallBacks.videoNavigation();
                }
            }
        });

        // The whole navigation layout is clickable as well as its text, and both lead to the same
        // callback.
        videoNavigationLayout = view.findViewById(R.id.videosNavigationLayout);
        videoNavigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoCallBacks!=null){
                    videoCallBacks.videoNavigation();
                }
            }
        });

        bookObnoniaLayout = view.findViewById(R.id.videosBookObnoniaLayout);
    }


    private void populateMain() {
        // Reads the cached main content under the key video; when it is absent, a fallback message
        // is shown instead.
        videoContent = DataHelper.getMainContent("video");
        String videoContentText;
        if(videoContent != null) {
            videoContentText = videoContent.getDesc();
            Log.d("About text:", videoContentText);
        }else{
            videoContentText = "No content available";
            Log.d("About text:", videoContentText);
        }
        // The description is rendered as HTML markup.
        videoMainContent.setText(Html.fromHtml(videoContentText));
    }

    private void getIDs(View view) {
        loading = view.findViewById(R.id.loading);
        videoView = view.findViewById(R.id.video_view);
        // Registers this fragment as the play listener; initVideoStream later replaces it with its
        // own listener, which also stops the host stream.
        videoView.setPlayPauseListener(this);
        viewPager = view.findViewById(R.id.videosViewPager);
        // With clipping off, the side padding set per orientation leaves neighbouring pages
        // visible beside the current one.
        viewPager.setClipToPadding(false);
        adapter = new VideoViewPagerAdapter(getChildFragmentManager(), getContext(), viewPager);

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on pages and videosList sharing indices, as loadVideoList adds page i for
                // video i; the chosen video starts playing at once.
                StreamVideo video = videosList.get(position);
                initVideoStream(video.getStreamUrl(), video.getTitle(), true);
                Fragment child = adapter.getItem(position);
                // The previous page is found through the old selectedVideo before it is
                // overwritten, so its highlight can be removed.
                Fragment unselectChild = adapter.getItem(selectedVideo);
                ((VideoChildFragment)child).setSelectedVideoColor(true);
                ((VideoChildFragment)unselectChild).setSelectedVideoColor(false);
                selectedVideo = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }


    private void populateVideos(int num) {
        // --- Populate Videos ---
        if(videosList != null) {
            initVideoStream(videosList.get(0).getStreamUrl(), videosList.get(0).getTitle(), false);


        }
    }


    /**
     * Points the VideoView at streamUrl and wires its listeners; a null URL skips all player setup
     * but still updates the title, and any exception is printed and swallowed.
     */
    private void initVideoStream(String streamUrl, String videoTitle, Boolean autoplay){
        try {
            if (streamUrl != null) {
                Uri video = Uri.parse(streamUrl);
                videoView.setVideoURI(video);
                // With autoplay, start is requested before preparation, and VideoView begins
                // playing once prepared.
                if(autoplay){
                    videoView.start();
                }
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ((NavigationActivity)getContext()).stopStream();
                        // Runs once the media is prepared: hides the loading text and builds a
                        // fresh controller without fast-forward and rewind buttons.
                        loading.setVisibility(View.INVISIBLE);
                        ObnoniaMediaController controller = new ObnoniaMediaController(videoView.getContext(), false);
                        RelativeLayout parent = (RelativeLayout) videoView.getParent();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
                        // Holds the container at the video's current height.
                        params.height = videoView.getHeight();
                        // Move the controller's window frame into the video's container, aligned to the bottom
                        FrameLayout anchor =  (FrameLayout) controller.getParent();
                        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, videoView.getId());
                        ViewGroup viewGroup = (ViewGroup) anchor.getParent();
                        viewGroup.removeView(anchor);
                        parent.addView(anchor,layout);


                        controller.setAnchorView(videoView);
                        // With autoplay, the controls, and through ObnoniaMediaController the
                        // container, start hidden.
                        if(autoplay) {
                            // Hiding through ObnoniaMediaController also sets the moved frame to
                            // GONE.
                            controller.hide();
                        }

                        videoView.setMediaController(controller);

                    }
                });
                // Replaces the listener set in getIDs; only play does anything, which is stopping
                // the host stream.
                videoView.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
                    @Override
                    public void onPlay() {
                        ((NavigationActivity)getContext()).stopStream();

                    }

                    @Override
                    public void onPause() {

                    }
                });
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false leaves the error unhandled, so VideoView goes on with
                        // its own error handling after the toast.
                        Toast.makeText(getActivity(), R.string.error_loading_data, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });

                // The loading text stays visible until onPrepared hides it.
                loading.setVisibility(View.VISIBLE);


            }
            // The title is updated whether or not a URL was given.
            if (videoTitle != null) {
                videoTitleText.setText(videoTitle);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public void onPlay() {
        // getActivity returns null once the fragment is detached, and the check skips the host
        // call then.
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        if (navigationActivity != null) {
            navigationActivity.stopStream();
        }
    }



    // --- Add Thumbnail to Video Carousel ---
    public void addPage(String thumbnailUrl, int index) {
        // The keys must match what VideoChildFragment reads in onCreateView; index 0 makes that
        // page start highlighted.
        Bundle bundle = new Bundle();
        bundle.putString("filename", thumbnailUrl);
        bundle.putInt("position", index);

        VideoChildFragment fragment = new VideoChildFragment();
        fragment.setArguments(bundle);
        // The thumbnail URL also becomes the page title.
        adapter.addFrag(fragment, thumbnailUrl);
    }


    public void setFullScreen(){
        // Only when the flag is set, asks the YouTube player to leave fullscreen by passing
        // !fullScreen, which is false.
        if(fullScreen) {
            if(ytPlayer != null) {
                ytPlayer.setFullscreen(!fullScreen);
            }
        }

    }

    public Boolean isFullScreen(){
        return fullScreen;
    }

    private void loadVideoList(){
        // The rebuilt pages start with the first one selected.
        selectedVideo = 0;
        // Reads the cache, not the network; fetchStreamVideos refreshes the cache first. Pages are
        // appended, so the adapter must be empty beforehand, as it is at creation and after
        // clearAll.
        videosList = DataHelper.getStreamVideos();
        if(videosList != null) {
            numOfVideos = videosList.size();
            for(int i = 0; i < videosList.size(); i++) {
                addPage(videosList.get(i).getThumbnailUrl(), i);
            }

            if(videosList.size() > 0) {
                // The first video is prepared without autoplay; an empty list prepares nothing.
                initVideoStream(videosList.get(0).getStreamUrl(), videosList.get(0).getTitle(), false);
            }
        }

        // Notified even when the list is null, so the pager reflects an adapter that was just
        // emptied.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

    }

    /**
     * Pauses YouTube and the VideoView when they are playing, without releasing either.
     */
    public void stopYouTubeIfItIsPlaying(){
        if (ytPlayer != null && ytPlayer.isPlaying()) {
            ytPlayer.pause();
        }
        if(videoView != null && videoView.isPlaying()){
            videoView.pause();
        }

    }

}

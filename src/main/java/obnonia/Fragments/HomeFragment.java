/*
 * Home screen of the stream player. On creation it requests the live-stream settings, builds one
 * tappable entry per playlist from the response, and marks one as selected, storing its id and URL
 * in SharedPrefs. The host must implement HomeCallbacks (enforced in onAttach) and be a
 * NavigationActivity: the play, booking and playlist buttons are forwarded to it, and the initial
 * play icon reads its stream state. The host pushes state back through syncPlayIconActivity,
 * updateTrackInfo and syncVolume. A seek bar mirrors and sets the music stream volume, and the
 * booking panel's width follows the screen orientation.
 */
package obnonia.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obnonia.API.APIClient;
import obnonia.API.requests.SimpleJsonObjectRequest;
import obnonia.Activities.NavigationActivity;
import obnonia.Model.Constants;
import obnonia.ObnoniaApp;
import obnonia.util.SharedPrefs;

public class HomeFragment extends Fragment {
    private View view;

    private TextView title;
    private TextView titleIcon;
    private TextView listenLive;

    private ImageButton share;

    private Button play;
    private Button bookObnonia;

    private RelativeLayout bookObnoniaLayout;

    /**
     * Progress is the music stream volume index, from 0 to the stream's maximum. Set up in
     * initVolumeControls.
     */
    private SeekBar volumeSeekbar = null;
    private AudioManager audioManager = null;
    private ImageView volumeIcon;
    private ProgressDialog progressDialog;
    private HomeCallbacks homeCallbacks;
    private Tracker mTracker;
    private TextView trackInfo;

    TextView tvVocals;
    TextView tvMusicMix;
    TextView tvSlowMusic;
    TextView tvPlayFour;

    View viewVocals;
    View viewMusicMix;
    View viewSlowMusic;
    View viewPlayFour;

    SharedPrefs sharedPrefs;
    /**
     * Refilled from each server response in response order. That order decides which entry is
     * selected by default.
     */
    ArrayList<Playlist> playlists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        sharedPrefs = new SharedPrefs(getActivity());
        // The request is sent before the buttons are wired. This works because view is already
        // inflated and the response handler adds playlist entries to it later.
        getAllData();

        play = view.findViewById(R.id.homePlay);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Play button:", "onClick()");
                // The tap reaches the host only once SharedPrefs holds a stream URL, for example
                // after loadAllPlaylistsButtons has stored the default selection.
                if (sharedPrefs.getURL() != null) {
                    if (homeCallbacks != null) {
                        homeCallbacks.homePlayButton();
                        Log.d("Play button:", "Sending callback...");
                    }
                }
            }
        });


        bookObnonia = view.findViewById(R.id.homeBookObnonia);
        bookObnonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeCallbacks != null) {
                    homeCallbacks.homeBookObnoniaButton();
                }
            }
        });

        share = view.findViewById(R.id.homeShareButton);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Stream24! Non-stop streaming of Jewish music's favorite vocal superstars--Midtown's own Melody Singers.\nhttp://stream24.example/";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Stream24!");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        bookObnoniaLayout = view.findViewById(R.id.homeBookObnoniaLayout);

        // Must run after play is found, because it sets play's typeface. It also finds trackInfo,
        // which the track-info animation and updates need.
        setFonts();

        initVolumeControls();

        // Sets the initial icon from the host's stream state. This cast is why the host must be a
        // NavigationActivity.
        syncPlayIcon();

        // Needs bookObnoniaLayout, found above.
        setOrientationParams();

        sendAnalytics();


        setTrackInfoAnimation();

        return view;
    }

    private void setViewColor(int tvVocals, int tvMusicMix, int tvTslowMusic, int tvPlayFour) {
        this.tvVocals.setTextColor(tvVocals);
        this.tvMusicMix.setTextColor(tvMusicMix);
        this.tvSlowMusic.setTextColor(tvTslowMusic);
        this.tvPlayFour.setTextColor(tvPlayFour);
    }

    private void setViewVisibility(int viewVocals, int viewMusicMix, int viewSlowMusic, int viewFourMusic) {
        this.viewVocals.setVisibility(viewVocals);
        this.viewMusicMix.setVisibility(viewMusicMix);
        this.viewSlowMusic.setVisibility(viewSlowMusic);
        this.viewPlayFour.setVisibility(viewFourMusic);
    }

    private void setTrackInfoAnimation() {
        Animation animFromright = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_from_right);
        if(trackInfo != null) {
            trackInfo.startAnimation(animFromright);
        }
    }

    /**
     * Builds "Artist: A Album: B Song: C", skipping null parts. Each label span covers the label
     * and its trailing space (lengths 8, 7 and 6). With only song set the text is " Song: C". With
     * all three null the text becomes empty, which is how syncPlayIconActivity clears it.
     */
    public void updateTrackInfo(String trackArtist, String album, String song) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (trackArtist != null) {
            SpannableString artistLabel = new SpannableString("Artist: ");
            artistLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.yellowMenuText)), 0, 8, 0);
            ssb.append(artistLabel);
            ssb.append(new SpannableString(trackArtist));
        }
        if (album != null) {
            SpannableString albumLabel = new SpannableString("Album: ");
            albumLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.yellowMenuText)), 0, 7, 0);
            ssb.append(' ');
            ssb.append(albumLabel);
            ssb.append(new SpannableString(album));
        }
        if (song != null) {
            SpannableString songLabel = new SpannableString("Song: ");
            songLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.yellowMenuText)), 0, 6, 0);
            ssb.append(' ');
            ssb.append(songLabel);

            ssb.append(new SpannableString(song));
        }

        trackInfo.setText(ssb, TextView.BufferType.NORMAL);
    }

    /**
     * Loads all playlist buttons and creates the layout for it
     */
    public void loadAllPlaylistsButtons() {
        // Appends one inflated playlist entry per playlist, all starting unhighlighted. The first
        // entry is the default selection, but an entry whose id equals the saved last id replaces
        // it. For example, with ids "3" and "7" and a saved id "7", the second entry is selected.
        // After the loop, only the selected entry gets yellow text and a visible border.
        final LinearLayout playlistContainer = view.findViewById(R.id.playlistContainer);

        final int yellowMenuText = getResources().getColor(R.color.yellowMenuText);
        final int menuText = getResources().getColor(R.color.menuText);
        TextView selectedPlaylistTitle = null;

        View playlistLayout = null;
        View selectedPlaylistLayout = null;
        Playlist selectedPlaylist = null;

        String lastID = sharedPrefs.getLastId();

        for (int i = 0; i < playlists.size(); i++) {
            final Playlist playlist = playlists.get(i);
            playlistLayout = LayoutInflater.from(getContext()).inflate(R.layout.playlist, null);

            TextView viewTitle = playlistLayout.findViewById(R.id.viewTitle);
            viewTitle.setText(playlist.playListName);

            playlistContainer.addView(playlistLayout);

            if (i == 0) {
                selectedPlaylist = playlist;
                selectedPlaylistLayout = playlistLayout;
                selectedPlaylistTitle = viewTitle;
            }

            // the last chosen playlist takes precedence over the first one
            if(!lastID.isEmpty() && lastID.equals(playlist.playlistID)) {
                selectedPlaylist = playlist;
                selectedPlaylistLayout = playlistLayout;
                selectedPlaylistTitle = viewTitle;
            }

            playlistLayout.findViewById(R.id.viewBorder).setVisibility(View.INVISIBLE);
            viewTitle.setTextColor(menuText);

            // A tap saves the playlist's id and URL, resets every entry in the container to
            // unselected, highlights the tapped one, and only then tells the host so it can switch
            // streams.
            viewTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedPrefs.saveId(playlist.playlistID);
                    sharedPrefs.setURL(playlist.PlaylistURL);
                    for (int i = 0; i < playlistContainer.getChildCount(); i++) {
                        View playListLayout = playlistContainer.getChildAt(i);
                        TextView playlistName = playListLayout.findViewById(R.id.viewTitle);
                        playlistName.setTextColor(menuText);
                        playListLayout.findViewById(R.id.viewBorder).setVisibility(View.INVISIBLE);
                    }
                    // v is the title TextView, and its parent is the inflated entry that contains
                    // the border view.
                    View ll = (View) v.getParent();
                    ll.findViewById(R.id.viewBorder).setVisibility(View.VISIBLE);
                    ((TextView)v).setTextColor(yellowMenuText);

                    homeCallbacks.playListChangeButton();
                }
            });

        }

        if (selectedPlaylistTitle != null && selectedPlaylist != null) {
            selectedPlaylistTitle.setTextColor(yellowMenuText);
            selectedPlaylistLayout.findViewById(R.id.viewBorder).setVisibility(View.VISIBLE);
            // Stores the default selection's URL without notifying the host, so the play button
            // works before any playlist is tapped.
            sharedPrefs.setURL(selectedPlaylist.PlaylistURL);
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int pixels = (int) (40 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            int targetWidth = getContext().getResources().getDisplayMetrics().widthPixels - pixels;
            bookObnoniaLayout.getLayoutParams().width = targetWidth;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int pixels = (int) (280 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            bookObnoniaLayout.getLayoutParams().width = pixels;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sends one screen-view hit each time the view is created.
     */
    private void sendAnalytics() {
        ObnoniaApp application = (ObnoniaApp) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName(getString(R.string.mHome));
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void setOrientationParams() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int pixels = (int) (40 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            int targetWidth = getContext().getResources().getDisplayMetrics().widthPixels - pixels;
            bookObnoniaLayout.getLayoutParams().width = targetWidth;
        } else {
            int pixels = (int) (280 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            bookObnoniaLayout.getLayoutParams().width = pixels;
        }
    }

    private void syncPlayIcon() {

        // Unboxing this Boolean requires isStreamPlaying to return a non-null value.
        Boolean isPlaying = ((NavigationActivity) getActivity()).isStreamPlaying();

        if (isPlaying) {
            play.setBackgroundResource(R.drawable.btn_pause_big);
        } else {
            play.setBackgroundResource(R.drawable.btn_play_big);
        }
    }

    /**
     * Called by the host when playback changes. On play it shows the pause icon and restarts the
     * slide-in animation. On stop it shows the play icon, clears the track text and stops the
     * animation.
     */
    public void syncPlayIconActivity(Boolean isPlaying) {
        if (isPlaying) {
            play.setBackgroundResource(R.drawable.btn_pause_big);
            setTrackInfoAnimation();
        } else {
            play.setBackgroundResource(R.drawable.btn_play_big);
            updateTrackInfo(null, null, null);
            trackInfo.clearAnimation();

        }
    }

    public interface HomeCallbacks {
        void homePlayButton();

        void homeBookObnoniaButton();

        void playListChangeButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement HomeCallbacks. Otherwise attaching fails at once with a
        // ClassCastException rather than later on a button tap.
        try {
            homeCallbacks = (HomeCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement tutorialGetStarted");
        }
    }

    /**
     * setProgress fires onProgressChanged, which also sets the music stream volume.
     */
    public void syncVolume(boolean isUp) {
        // Moves the volume by one step and clamps it to the range 0 to max. For example, with max
        // 15 and progress 15, an up press changes nothing.
        if (isUp == true) {
            int volume = volumeSeekbar.getProgress();
            if (volume < volumeSeekbar.getMax()) {
                volumeSeekbar.setProgress(volume + 1);
            }
        } else {
            int volume = volumeSeekbar.getProgress();
            if (volume > 0) {
                volumeSeekbar.setProgress(volume - 1);
            }
        }

    }

    private void setFonts() {
        Typeface latoHai = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Hai.ttf");
        Typeface latoLig = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "Lato-Reg.ttf");
        Typeface latoBol = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Bol.ttf");

        title = view.findViewById(R.id.homeTitle);
        title.setTypeface(latoHai);

        titleIcon = view.findViewById(R.id.homeTitleIcon);
        titleIcon.setTypeface(latoBol);

        listenLive = view.findViewById(R.id.homeListen);
        listenLive.setTypeface(latoLig);

        trackInfo = view.findViewById(R.id.text_artist);
        play.setTypeface(latoBol);
    }

    /**
     * lowVolume is three quarters of the maximum, using integer division. With a maximum of 15 it
     * is (15/4)*3 = 9, so 0 shows the mute icon, 1 to 8 the low icon, and 9 to 15 the full icon.
     * Any exception is printed, leaving the controls possibly half set up.
     */
    public void initVolumeControls() {
        try {
            volumeIcon = view.findViewById(R.id.homeVolumeIcon);

            volumeSeekbar = view.findViewById(R.id.homeVolumeBar);
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int lowVolume = (streamMaxVolume / 4) * 3;

            volumeSeekbar.setMax(streamMaxVolume);
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            int volume = volumeSeekbar.getProgress();
            if (volume == 0) {
                volumeIcon.setBackgroundResource(R.drawable.ic_volume_mute);
            } else if (volume < lowVolume) {
                volumeIcon.setBackgroundResource(R.drawable.ic_volume_low);
            } else {
                volumeIcon.setBackgroundResource(R.drawable.ic_volume);
            }

            // The listener is attached after the initial setProgress, so loading the current
            // volume does not write it straight back to the AudioManager.
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flags 0 change the volume without showing the system volume UI. This also
                    // runs for changes made by syncVolume, not only for drags.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    if (progress == 0) {
                        volumeIcon.setBackgroundResource(R.drawable.ic_volume_mute);
                    } else if (progress < lowVolume) {
                        volumeIcon.setBackgroundResource(R.drawable.ic_volume_low);
                    } else {
                        volumeIcon.setBackgroundResource(R.drawable.ic_volume);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GETs the live-stream settings. The response must hold a "dataSett" object and a
     * "playlisData" array whose entries have playlist_id (an int), playlist_name and android_url.
     * A parse failure finishes the host with result code 2, and a network error finishes it with
     * code 3.
     */
    private void getAllData() {
        String server = Constants.getServerForLiveStreming();

        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, server, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An answer that comes after Home was left is dropped.
                        if (!isAdded()) return;
                        try {
                            // fails the parsing when the settings object is missing
                            response.getJSONObject("dataSett");

                            JSONArray playListArray = response.getJSONArray("playlisData");
                            // Clearing first keeps a repeated response from duplicating entries in
                            // the list.
                            playlists.clear();
                            for (int i = 0; i < playListArray.length(); i++) {
                                JSONObject jsonObject = playListArray.getJSONObject(i);
                                Playlist playlist = new Playlist();
                                // The int id is turned into a String so it can be compared with
                                // the saved last id.
                                playlist.playlistID = String.valueOf(jsonObject.getInt("playlist_id"));
                                playlist.playListName = jsonObject.getString("playlist_name");
                                playlist.PlaylistURL = jsonObject.getString("android_url");

                                playlists.add(playlist);

                            }

                            loadAllPlaylistsButtons();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            getActivity().setResult(2, returnIntent);
                            getActivity().finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        Intent returnIntent = new Intent();
                        getActivity().setResult(3, returnIntent);
                        getActivity().finish();
                    }
                });

        new APIClient().performRequest(getActivity(), request);
    }


}

/*
 * Downloads the app's content sections from the server one after another and stores each one
 * through DataHelper, starting when the task is executed with delegate already set. Each section
 * fetch builds a GET request, hands it to the shared Volley queue and returns at once. Its success
 * listener parses the "data" array, saves the list, queues any image downloads and only then calls
 * the next fetch, so the sections load strictly in this order: main content, about boxes,
 * feedback, photo list, services, voices, shabbos voices, playlists, contact info, stream videos.
 * A parse or connection failure at any step closes the delegate's progress dialog, shows an error
 * dialog and ends the chain, while image downloads run alongside and do not stop it.
 */
package obnonia.API;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obnonia.API.requests.ImgRequest;
import obnonia.API.requests.SimpleJsonObjectRequest;
import obnonia.Activities.NavigationActivity;
import obnonia.Model.Constants;
import obnonia.Model.DataHelper;
import obnonia.Model.Endpoint;
import obnonia.Model.ImageSaver;
import obnonia.Model.entities.Abouts;
import obnonia.Model.entities.ContactInfo;
import obnonia.Model.entities.FeedBacks;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.Photos;
import obnonia.Model.entities.Services;
import obnonia.Model.entities.ShabosVoices;
import obnonia.Model.entities.StreamVideo;
import obnonia.Model.entities.VideoPlaylist;
import obnonia.Model.entities.Voices;

/**
 * Used only as a starter: the background work just queues the first request, and all three type
 * parameters are Void because no progress or result is passed back.
 */
public class GetContent extends AsyncTask<Void, Void, Void> {

    /**
     * Serves as the Context for the request queue and for ImageSaver, and as the target of every
     * progress-dialog and error-dialog call; every listener dereferences it, so it has to be
     * assigned before execute is called.
     */
    public NavigationActivity delegate = null;

    @Override
    protected Void doInBackground(Void... params) {
        // Only enqueues the first request. The rest of the chain is started from Volley's response
        // callbacks, not from this thread, so this method returns long before any content is
        // saved.
        fetchMainContent();
        return null;
    }

    /**
     * Runs as soon as the first request has been queued, not when downloading ends, so it cannot
     * mark the end of loading; the chain itself closes the progress dialog, in fetchContactInfo or
     * on an error.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    private void fetchMainContent(){
        // The server base from Constants plus the endpoint's path; every section fetch builds its
        // URL this way.
        final String url = Constants.getServer() + Endpoint.MainContent.getUrl();
        Log.d("MainContent URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                                                                        new Response.Listener<JSONObject>() {
                                                                            @Override
                                                                            public void onResponse(JSONObject response) {
                                                                                try {
                                                                                    // getString returns the text of the "data" value
                                                                                    // whether it holds a nested array or a string
                                                                                    // containing array JSON, and re-parsing it with
                                                                                    // JSONArray handles both; a missing key or non-array
                                                                                    // text throws JSONException into the catch below.
                                                                                    String data = response.getString("data");
                                                                                    JSONArray jsonArray = new JSONArray(data);
                                                                                    List<MainContents> mainContentsList = new ArrayList<>();
                                                                                    // Each element is turned back into JSON text and
                                                                                    // mapped onto MainContents by Gson; an empty array
                                                                                    // gives an empty list, which is still saved and the
                                                                                    // chain continues.
                                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                                        Gson gson = new Gson();
                                                                                        MainContents mainContents = gson.fromJson(jsonArray.get(i).toString(), MainContents.class);
                                                                                        mainContentsList.add(mainContents);
                                                                                    }
                                                                                    // Saved before the next request is queued, so a
                                                                                    // failure in a later section leaves this one stored;
                                                                                    // the about request starts only after this one
                                                                                    // succeeds.
                                                                                    DataHelper.saveMainContents(mainContentsList);
                                                                                    fetchAboutBoxes();
                                                                                } catch (JSONException e){
                                                                                    // A parse failure ends the chain here: the progress
                                                                                    // dialog is closed, an error dialog with the
                                                                                    // loading-data message is shown, and no later
                                                                                    // section is requested.
                                                                                    e.printStackTrace();
                                                                                    delegate.stopProgressDialog();
                                                                                    delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                                                                                }
                                                                            }
                                                                        }, new Response.ErrorListener() {
                                                                            @Override
                                                                            public void onErrorResponse(VolleyError error) {
                                                                                // Network or HTTP failures take this path instead
                                                                                // and show the connecting message; the chain stops
                                                                                // here as well.
                                                                                delegate.stopProgressDialog();
                                                                                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
                                                                            }
                                                                        }
        );
        // A new client for each call still uses the one static queue inside APIClient.
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchAboutBoxes(){
        final String url = Constants.getServer() + Endpoint.AboutBoxes.getUrl();
        Log.d("Abouts URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            List<Abouts> aboutsList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                Abouts about = gson.fromJson(jsonArray.get(i).toString(), Abouts.class);
                                aboutsList.add(about);
                            }
                            DataHelper.saveAbouts(aboutsList);
                            // Queues one download per about box without waiting for any of them;
                            // fetchFeedBack runs right after the loop, so icons may still be
                            // arriving while later sections load.
                            for (int i = 0; i<aboutsList.size(); i++) {
                                // The file name is whatever follows the last slash of the icon
                                // URL, for example "img/icons/a.png" gives "a.png"; if there is no
                                // slash, lastIndexOf returns -1, the start index becomes 0 and the
                                // whole string is used.
                                String filename = aboutsList.get(i).getIcon().substring(aboutsList.get(i).getIcon().lastIndexOf('/') + 1);
                                // TRUE selects fetchImage's internal-storage branch, under the
                                // "about" directory name.
                                fetchImage(aboutsList.get(i).getIcon(), filename, "about", Boolean.TRUE);
                            }
                            fetchFeedBack();
                        } catch (JSONException e){
                            e.printStackTrace();
                            delegate.stopProgressDialog();
                            delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchFeedBack(){
        final String url = Constants.getServer() + Endpoint.Feedback.getUrl();
        Log.d("FeedBack URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            List<FeedBacks> feedBacks = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                FeedBacks feedBack = gson.fromJson(jsonArray.get(i).toString(), FeedBacks.class);
                                feedBacks.add(feedBack);
                            }
                            // No images are fetched for feedback, so the chain moves straight on
                            // to the photo list once it is saved.
                            DataHelper.saveFeedbacks(feedBacks);
                            fetchPhotosUrl();
                        } catch (JSONException e){
                            e.printStackTrace();
                            delegate.stopProgressDialog();
                            delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    /**
     * Loads the photo list rather than the pictures themselves; the pictures are queued from its
     * success listener before services are requested.
     */
    private void fetchPhotosUrl() {
        final String url = Constants.getServer() + Endpoint.Photos.getUrl();
        Log.d("Photo URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                                                                        new Response.Listener<JSONObject>() {
                                                                            @Override
                                                                            public void onResponse(JSONObject response) {
                                                                                try {
                                                                                    String data = response.getString("data");
                                                                                    JSONArray jsonArray = new JSONArray(data);
                                                                                    List<Photos> photos = new ArrayList<>();
                                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                                        Gson gson = new Gson();
                                                                                        Photos photo = gson.fromJson(jsonArray.get(i).toString(), Photos.class);
                                                                                        photos.add(photo);
                                                                                    }
                                                                                    DataHelper.savePhotos(photos);
                                                                                    for (int i=0; i<photos.size(); i++) {
                                                                                        String filename = photos.get(i).getImg_url().substring(photos.get(i).getImg_url().lastIndexOf('/') + 1);
                                                                                        // FALSE sends photos to fetchImage's
                                                                                        // external-storage branch, while about icons and
                                                                                        // voice images go to internal storage.
                                                                                        fetchImage(photos.get(i).getImg_url(), filename, "photos", Boolean.FALSE);
                                                                                    }
                                                                                    fetchServices();
                                                                                } catch (JSONException e){
                                                                                    e.printStackTrace();
                                                                                    delegate.stopProgressDialog();
                                                                                    delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                                                                                }
                                                                            }
                                                                        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchServices() {
        final String url = Constants.getServer() + Endpoint.ServicesBox.getUrl();
        Log.d("ServicesBox URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                                                                        new Response.Listener<JSONObject>() {
                                                                            @Override
                                                                            public void onResponse(JSONObject response) {
                                                                                try {
                                                                                    String data = response.getString("data");
                                                                                    JSONArray jsonArray = new JSONArray(data);
                                                                                    List<Services> services = new ArrayList<>();
                                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                                        Gson gson = new Gson();
                                                                                        Services service = gson.fromJson(jsonArray.get(i).toString(), Services.class);
                                                                                        services.add(service);
                                                                                    }
                                                                                    // Services are stored without any image downloads,
                                                                                    // and the voices request follows.
                                                                                    DataHelper.saveServices(services);
                                                                                    fetchVoices();
                                                                                } catch (JSONException e){
                                                                                    e.printStackTrace();
                                                                                    delegate.stopProgressDialog();
                                                                                    delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                                                                                }
                                                                            }
                                                                        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchVoices() {
        String url = Constants.getServer() + Endpoint.Voices.getUrl();
        Log.d("Voice URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                                                                        new Response.Listener<JSONObject>() {
                                                                            @Override
                                                                            public void onResponse(JSONObject response) {
                                                                                try {
                                                                                    String data = response.getString("data");
                                                                                    JSONArray jsonArray = new JSONArray(data);
                                                                                    List<Voices> voices = new ArrayList<>();
                                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                                        Gson gson = new Gson();
                                                                                        Voices voice = gson.fromJson(jsonArray.get(i).toString(), Voices.class);
                                                                                        voices.add(voice);
                                                                                    }
                                                                                    DataHelper.saveVoices(voices);
                                                                                    // Same last-segment naming as the about icons, so
                                                                                    // two voice URLs that end in the same name map to
                                                                                    // the same file name; none of these downloads is
                                                                                    // waited for before fetchShabosVoices.
                                                                                    for (int i=0; i<voices.size(); i++) {
                                                                                        String filename = voices.get(i).getImg_url().substring(voices.get(i).getImg_url().lastIndexOf('/') + 1);
                                                                                        fetchImage(voices.get(i).getImg_url(), filename, "voices", Boolean.TRUE);
                                                                                    }
                                                                                    fetchShabosVoices();
                                                                                } catch (JSONException e){
                                                                                    e.printStackTrace();
                                                                                    delegate.stopProgressDialog();
                                                                                    delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                                                                                }
                                                                            }
                                                                        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchShabosVoices(){
        // Uses the same endpoint as fetchVoices, narrowed by the voiceType=shabbos query
        // parameter, and keeps the result apart through its own model class and DataHelper save.
        String url = Constants.getServer() + Endpoint.Voices.getUrl() + "?voiceType=shabbos";
        Log.d("Voice URL:", url);
        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            List<ShabosVoices> voices = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                ShabosVoices voice = gson.fromJson(jsonArray.get(i).toString(), ShabosVoices.class);
                                voices.add(voice);
                            }
                            DataHelper.saveShabosVoices(voices);
                            for (int i=0; i<voices.size(); i++) {
                                String filename = voices.get(i).getImg_url().substring(voices.get(i).getImg_url().lastIndexOf('/') + 1);
                                // These images use the same "voices" directory name and internal
                                // storage as the regular voice images.
                                fetchImage(voices.get(i).getImg_url(), filename, "voices", Boolean.TRUE);
                            }
                            fetchPlaylist();
                        } catch (JSONException e){
                            e.printStackTrace();
                            delegate.stopProgressDialog();
                            delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchPlaylist() {
        final String url = Constants.getServer() + Endpoint.VideoPlaylist.getUrl();

        Log.d("Playlist URL", url);

        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            List<VideoPlaylist> playlists = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                VideoPlaylist playlist = gson.fromJson(jsonArray.get(i).toString(), VideoPlaylist.class);
                                playlists.add(playlist);
                            }
                            // Only playlist entries are stored; contact info is requested next.
                            DataHelper.saveVideoPlaylist(playlists);
                            fetchContactInfo();
                        } catch (JSONException e){
                            e.printStackTrace();
                            delegate.stopProgressDialog();
                            delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    /**
     * The last link of the chain, called only after contact info has been saved and the progress
     * dialog closed; its success listener starts nothing further.
     */
    private void fetchStreamVideos() {
        final String url = Constants.getServer() + Endpoint.VideoTapes.getUrl();

        Log.d("Stream Videos Url", url);

        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            List<StreamVideo> streamVideos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                StreamVideo video = gson.fromJson(jsonArray.get(i).toString(), StreamVideo.class);
                                streamVideos.add(video);
                            }
                            // Nothing follows this save, so on success the chain ends with no
                            // dialog call at all.
                            DataHelper.saveStreamVideos(streamVideos);
                        } catch (JSONException e){
                            e.printStackTrace();
                            // The dialog was already closed in fetchContactInfo, so on this path
                            // the error dialog appears after the loading dialog has gone.
                            delegate.stopProgressDialog();
                            delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                        }
                    }
                }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    delegate.stopProgressDialog();
                    delegate.showErrorDialog("Error",delegate.getString(R.string.error_connecting));
                }
            }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    private void fetchContactInfo() {
        final String url = Constants.getServer() + Endpoint.ContactsInfo.getUrl();

        Log.d("ContactInfo URL", url);

        SimpleJsonObjectRequest request = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            List<ContactInfo> contactInfoList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                ContactInfo contactInfo = gson.fromJson(jsonArray.get(i).toString(), ContactInfo.class);
                                contactInfoList.add(contactInfo);
                            }
                            DataHelper.saveContactInfo(contactInfoList);
                            // Closed on contact-info success, before stream videos are requested,
                            // so the user gets in while that final request and any queued image
                            // downloads are still pending.
                            delegate.stopProgressDialog();
                            fetchStreamVideos();
                        } catch (JSONException e){
                            e.printStackTrace();
                            delegate.stopProgressDialog();
                            delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_loading_data));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delegate.stopProgressDialog();
                delegate.showErrorDialog(delegate.getString(R.string.error),delegate.getString(R.string.error_connecting));
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,request);
    }

    /**
     * Downloads one image and writes it with ImageSaver under the given directory name and file
     * name, choosing internal or external storage by the internal flag; the delegate is the
     * Context that ImageSaver receives.
     */
    private void fetchImage(String url, final String filename, final String directory, final Boolean internal){
        Log.d("Fetching photo", url);
        ImgRequest imageRequest = new ImgRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // A null bitmap is skipped and nothing is written.
                if (bitmap != null) {
                    if (internal) {
                        new ImageSaver(delegate)
                                .setFileName(filename)
                                .setDirectoryName(directory)
                                .saveInternal(bitmap);
                    } else {
                        new ImageSaver(delegate)
                                .setFileName(filename)
                                .setDirectoryName(directory)
                                .saveExternal(bitmap);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed image only logs its stack trace; it shows no dialog and does not touch
                // the section chain, which has already moved on.
                error.printStackTrace();
            }
        }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,imageRequest);
    }

    private void fetchAboutImgs(String url, final String filename, final int numOfImages, final int currentImage){
        Log.d("Fetching about photo", url);
        ImgRequest imageRequest = new ImgRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (bitmap != null) {
                    new ImageSaver(delegate)
                            .setFileName(filename)
                            .setDirectoryName("about")
                            .saveInternal(bitmap);
                }
                if (currentImage < numOfImages-1) {
                    String filename = DataHelper.getAbouts().get(currentImage+1).getIcon().substring(DataHelper.getAbouts().get(currentImage+1).getIcon().lastIndexOf('/') + 1);
                    fetchAboutImgs(DataHelper.getAbouts().get(currentImage+1).getIcon(), filename, DataHelper.getAbouts().size(), currentImage+1);
                } else {
                    String filename = DataHelper.getVoices().get(0).getImg_url().substring(DataHelper.getVoices().get(0).getImg_url().lastIndexOf('/') + 1);
                    fetchVoiceImgs(DataHelper.getVoices().get(0).getImg_url(), filename, DataHelper.getVoices().size(), 0);
                }
            }
        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,imageRequest);
    }

    private void fetchVoiceImgs(String url, final String filename, final int numOfImages, final int currentImage){
        Log.d("Fetching voice photo", url);
        ImgRequest imageRequest = new ImgRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (bitmap != null) {
                    new ImageSaver(delegate)
                            .setFileName(filename)
                            .setDirectoryName("voices")
                            .saveInternal(bitmap);
                }
                if (currentImage < numOfImages-1) {
                    String filename = DataHelper.getVoices().get(currentImage+1).getImg_url().substring(DataHelper.getVoices().get(currentImage+1).getImg_url().lastIndexOf('/') + 1);
                    fetchVoiceImgs(DataHelper.getVoices().get(currentImage+1).getImg_url(), filename, DataHelper.getVoices().size(), currentImage+1);
                } else {
                    String filename = DataHelper.getPhotos().get(0).getImg_url().substring(DataHelper.getPhotos().get(0).getImg_url().lastIndexOf('/') + 1);
                    fetchPhotos(DataHelper.getPhotos().get(0).getImg_url(), filename, DataHelper.getPhotos().size(), 0);
                }
            }
        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,imageRequest);
    }

    private void fetchPhotos(String url, final String filename, final int numOfImages, final int currentImage){
        Log.d("Fetching photo", url);
        ImgRequest imageRequest = new ImgRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (bitmap != null) {
                    new ImageSaver(delegate)
                            .setFileName(filename)
                            .setDirectoryName("photos")
                            .saveExternal(bitmap);
                }
                if (currentImage < numOfImages-1) {
                    String filename = DataHelper.getPhotos().get(currentImage+1).getImg_url().substring(DataHelper.getPhotos().get(currentImage+1).getImg_url().lastIndexOf('/') + 1);
                    fetchPhotos(DataHelper.getPhotos().get(currentImage+1).getImg_url(), filename, DataHelper.getPhotos().size(), currentImage+1);
                } else {
                    delegate.stopProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        APIClient client = new APIClient();
        client.performRequest(delegate ,imageRequest);
    }

}

/*
 * Downloads the app's content from the server as a fixed sequence of JSON requests, stores each
 * parsed list through DataHelper, and then finishes, handing a numeric result back to whatever
 * started it. Each step's success callback starts the next request, so the order runs from main
 * content, about boxes, feedback, photos, services, voices, shabbos voices and stream videos to
 * contact info, and only that last step reaches loadingComplete. Images referenced by about boxes,
 * photos and both voice lists are queued as separate requests and saved through ImageSaver, and
 * the chain does not wait for them. A failing step ends the activity early: result 2 when a
 * response cannot be read as JSON, result 3 when a request or an image download fails, and result
 * 1 only after the whole chain has succeeded.
 */
package obnonia.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tordavel.obnonia24.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obnonia.API.APIClient;
import obnonia.API.requests.ImgRequest;
import obnonia.API.requests.SimpleJsonObjectRequest;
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
 * The outcome is reported only through setResult codes 1, 2 or 3, and every returned Intent is
 * empty, so the code is the only signal the caller gets.
 */
public class LoadingActivity extends AppCompatActivity {

    /**
     * Left empty so the back key cannot close the activity mid-chain. The activity then closes
     * only through one of the finish calls below, and each of those sets a result first.
     */
    @Override
    public void onBackPressed() {
        // this functionality blocked
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chain starts as soon as the layout is set. There is no saved-state check, so a
        // recreated activity runs the whole chain again from the first endpoint.
        setContentView(R.layout.activity_loading);

        fetchMainContent();
    }


    /**
     * First link of the chain. Each element of "data" becomes a MainContents through Gson, the
     * list is saved, and only then is fetchAboutBoxes called, so a failure here stops every later
     * download.
     */
    private void fetchMainContent() {
        String url = Constants.getServer() + Endpoint.MainContent.getUrl();
        Log.d("MainContent URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getString returns the field's JSON text whether "data" holds an
                            // array or a string, and the JSONArray constructor reparses it. A
                            // missing "data" key, or text that is not an array, throws
                            // JSONException and lands in the catch with result 2.
                            String contentData = response.getString("data");
                            JSONArray arrContent = new JSONArray(contentData);
                            List<MainContents> mainContentsList = new ArrayList<>();
                            // An empty array yields an empty list, which is still saved and still
                            // lets the chain move on.
                            for (int i=0; i<arrContent.length(); i++){
                                mainContentsList.add(new Gson().fromJson(arrContent.get(i).toString(), MainContents.class));
                            }
                            // The list is saved before the next request is queued, so by the time
                            // loadingComplete runs, each list in the chain has already been
                            // stored.
                            DataHelper.saveMainContents(mainContentsList);
                            fetchAboutBoxes();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            // Result 2 marks a response that arrived but could not be read as the
                            // expected JSON; no later step runs.
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        // Result 3 marks a request that Volley reported as failed, such as no
                        // connection, a timeout or an error status; the chain stops here.
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        // APIClient receives the activity and the request. The listeners above run only when the
        // response arrives, so this method returns before any data is parsed.
        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Second link, entered only from fetchMainContent's success path. Besides saving the about
     * boxes, it queues one image download per icon and then moves on to fetchFeedBack without
     * waiting for those downloads.
     */
    private void fetchAboutBoxes() {
        String url = Constants.getServer() + Endpoint.AboutBoxes.getUrl();
        Log.d("Abouts URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            List<Abouts> abouts = new ArrayList<>();
                            String aboutData = response.getString("data");
                            JSONArray arrAbout = new JSONArray(aboutData);
                            for (int i = 0; i < arrAbout.length(); i++){
                                Abouts about = new Gson().fromJson(arrAbout.get(i).toString(), Abouts.class);
                                // Only the last path segment is decoded. For an icon ending in
                                // "/img/a%20b.png" the name becomes "a b.png" and the icon is
                                // rewritten to end in "/img/a b.png". With no '/' at all,
                                // lastIndexOf gives -1, so the whole string is decoded and the
                                // prefix is empty.
                                String fileName = about.getIcon().substring(about.getIcon().lastIndexOf('/') + 1);
                                try {
                                    // URLDecoder also turns '+' into a space, so a name such as
                                    // "a+b.png" becomes "a b.png".
                                    fileName = URLDecoder.decode(fileName, "UTF-8");
                                    String finalPath = about.getIcon().substring(0, about.getIcon().lastIndexOf('/') + 1).concat(fileName);
                                    about.setIcon(finalPath);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                abouts.add(about);
                            }
                            // The saved list already carries the decoded icon paths, so the stored
                            // paths match the names the downloads are saved under.
                            DataHelper.saveAbouts(abouts);

                            for (int i=0; i<abouts.size(); i++) {
                                // The file name is cut from the already decoded path, so the file
                                // is stored under the readable name, for example "a b.png", and
                                // the download request uses the decoded path as well.
                                String cutFileName = abouts.get(i).getIcon().substring(abouts.get(i).getIcon().lastIndexOf('/') + 1);
                                // About icons go through the PNG variant of the saver, into the
                                // "about" directory in internal storage.
                                fetchPNGImage(abouts.get(i).getIcon(), cutFileName, "about", true);
                            }
                            // Called right after the downloads are queued, not after they finish,
                            // so icons may still be loading when later steps, or even
                            // loadingComplete, run.
                            fetchFeedBack();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Third link: parses and saves the feedback entries without downloading any images, then calls
     * fetchPhotosUrl.
     */
    private void fetchFeedBack() {
        String url = Constants.getServer() + Endpoint.Feedback.getUrl();
        Log.d("FeedBack URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String feedbackData = response.getString("data");
                            JSONArray arrFeedback = new JSONArray(feedbackData);
                            List<FeedBacks> feedBacksList = new ArrayList<>();
                            for (int i=0; i<arrFeedback.length(); i++){
                                feedBacksList.add(new Gson().fromJson(arrFeedback.get(i).toString(), FeedBacks.class));
                            }
                            DataHelper.saveFeedbacks(feedBacksList);
                            fetchPhotosUrl();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Fourth link. It works like fetchAboutBoxes but on each photo's img_url, downloading through
     * fetchImage into the "photos" directory with internal false, and then calls fetchServices.
     */
    private void fetchPhotosUrl() {
        String url = Constants.getServer() + Endpoint.Photos.getUrl();
        Log.d("Photo URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String photoData = response.getString("data");
                            JSONArray arrPhotoData = new JSONArray(photoData);
                            List<Photos> photosList = new ArrayList<>();
                            for (int i=0; i<arrPhotoData.length(); i++){
                                Photos photo = new Gson().fromJson(arrPhotoData.get(i).toString(), Photos.class);
                                // Same last-segment decoding as the about icons; the rewritten
                                // img_url is both what gets saved and what gets downloaded.
                                String fileName = photo.getImg_url().substring(photo.getImg_url().lastIndexOf('/') + 1);
                                try {
                                    fileName = URLDecoder.decode(fileName, "UTF-8");
                                    String finalPath = photo.getImg_url().substring(0, photo.getImg_url().lastIndexOf('/') + 1).concat(fileName);
                                    photo.setImg_url(finalPath);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                photosList.add(photo);
                            }
                            DataHelper.savePhotos(photosList);

                            for (int i=0; i<photosList.size(); i++) {
                                String cutFileName = photosList.get(i).getImg_url().substring(photosList.get(i).getImg_url().lastIndexOf('/') + 1);
                                // This is the only download in the class that passes internal as
                                // false, so photos are the only images handed to saveExternal.
                                fetchImage(photosList.get(i).getImg_url(), cutFileName, "photos", false);
                            }
                            // As with the about icons, the next step starts while the photo
                            // downloads are still pending.
                            fetchServices();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Fifth link: parses and saves the service boxes without downloading any images, then calls
     * fetchVoices.
     */
    private void fetchServices() {
        String url = Constants.getServer() + Endpoint.ServicesBox.getUrl();
        Log.d("ServicesBox URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String servicesData = response.getString("data");
                            JSONArray arrServices = new JSONArray(servicesData);
                            List<Services> servicesList = new ArrayList<>();
                            for (int i=0; i<arrServices.length(); i++){
                                servicesList.add(new Gson().fromJson(arrServices.get(i).toString(), Services.class));
                            }
                            DataHelper.saveServices(servicesList);
                            fetchVoices();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Sixth link. It requests the voices endpoint without a query, decodes each img_url's file
     * name, saves the list, queues one internal download per entry into "voices", and then calls
     * fetchShabosVoices.
     */
    private void fetchVoices() {
        String url = Constants.getServer() + Endpoint.Voices.getUrl();
        Log.d("Voice URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String voiceData = response.getString("data");
                            JSONArray arrVoice = new JSONArray(voiceData);
                            List<Voices> voicesList = new ArrayList<>();
                            for (int i=0; i<arrVoice.length(); i++){
                                Voices voice = new Gson().fromJson(arrVoice.get(i).toString(), Voices.class);
                                String fileName = voice.getImg_url().substring(voice.getImg_url().lastIndexOf('/') + 1);
                                try {
                                    fileName = URLDecoder.decode(fileName, "UTF-8");
                                    String finalPath = voice.getImg_url().substring(0, voice.getImg_url().lastIndexOf('/') + 1).concat(fileName);
                                    voice.setImg_url(finalPath);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                voicesList.add(voice);
                            }
                            DataHelper.saveVoices(voicesList);

                            for (int i=0; i<voicesList.size(); i++) {
                                String cutFileName = voicesList.get(i).getImg_url().substring(voicesList.get(i).getImg_url().lastIndexOf('/') + 1);
                                // Voices and shabbos voices both save into the internal "voices"
                                // directory, so an entry in each list with the same file name is
                                // saved under the same name in the same directory.
                                fetchImage(voicesList.get(i).getImg_url(), cutFileName, "voices", true);
                            }
                            fetchShabosVoices();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Seventh link. It reads the same endpoint as fetchVoices with voiceType=shabbos appended,
     * parses the result into ShabosVoices and saves it as a separate list, with images going to
     * the shared "voices" directory. It then calls fetchStreamVideos.
     */
    private void fetchShabosVoices() {
        String url = Constants.getServer() + Endpoint.Voices.getUrl() + "?voiceType=shabbos";
        Log.d("Voice URL:", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String voiceData = response.getString("data");
                            JSONArray arrVoice = new JSONArray(voiceData);
                            List<ShabosVoices> shabosVoicesList = new ArrayList<>();
                            for (int i=0; i<arrVoice.length(); i++){
                                ShabosVoices shabosVoices = new Gson().fromJson(arrVoice.get(i).toString(), ShabosVoices.class);
                                String fileName = shabosVoices.getImg_url().substring(shabosVoices.getImg_url().lastIndexOf('/') + 1);
                                try {
                                    fileName = URLDecoder.decode(fileName, "UTF-8");
                                    String finalPath = shabosVoices.getImg_url().substring(0, shabosVoices.getImg_url().lastIndexOf('/') + 1).concat(fileName);
                                    shabosVoices.setImg_url(finalPath);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                shabosVoicesList.add(shabosVoices);
                            }
                            DataHelper.saveShabosVoices(shabosVoicesList);

                            for (int i=0; i<shabosVoicesList.size(); i++) {
                                String cutFileName = shabosVoicesList.get(i).getImg_url().substring(shabosVoicesList.get(i).getImg_url().lastIndexOf('/') + 1);
                                // Uses the same directory and storage flag as fetchVoices; only
                                // the saved list differs between the two voice steps.
                                fetchImage(shabosVoicesList.get(i).getImg_url(), cutFileName, "voices", true);
                            }

                            fetchStreamVideos();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    private void fetchPlaylist() {
        String url = Constants.getServer() + Endpoint.VideoPlaylist.getUrl();
        Log.d("Playlist URL", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String playlistData = response.getString("data");
                            JSONArray arrPlaylist = new JSONArray(playlistData);
                            List<VideoPlaylist> videoPlaylistList = new ArrayList<>();
                            for (int i=0; i<arrPlaylist.length(); i++){
                                videoPlaylistList.add(new Gson().fromJson(arrPlaylist.get(i).toString(), VideoPlaylist.class));
                            }
                            DataHelper.saveVideoPlaylist(videoPlaylistList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Eighth link: parses and saves the stream videos from the VideoTapes endpoint without
     * downloading any images, then calls fetchContactInfo.
     */
    private void fetchStreamVideos() {
        String url = Constants.getServer() + Endpoint.VideoTapes.getUrl();
        Log.d("Stream Videos Url", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String videoData = response.getString("data");
                            JSONArray arrVideoData = new JSONArray(videoData);
                            List<StreamVideo> videoList = new ArrayList<>();
                            for (int i=0; i<arrVideoData.length(); i++){
                                videoList.add(new Gson().fromJson(arrVideoData.get(i).toString(), StreamVideo.class));
                            }
                            DataHelper.saveStreamVideos(videoList);
                            fetchContactInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the other JSON steps in the chain, this error listener logs the
                        // Volley error before ending with result 3.
                        error.printStackTrace();
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Last link of the chain: parses and saves the contact info, then calls loadingComplete, the
     * only place that sets result 1.
     */
    private void fetchContactInfo() {
        String url = Constants.getServer() + Endpoint.ContactsInfo.getUrl();
        Log.d("ContactInfo URL", url);

        SimpleJsonObjectRequest objectRequest = new SimpleJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String contactData = response.getString("data");
                            JSONArray arrContactData = new JSONArray(contactData);
                            List<ContactInfo> contactInfoList = new ArrayList<>();
                            for (int i=0; i<arrContactData.length(); i++){
                                contactInfoList.add(new Gson().fromJson(arrContactData.get(i).toString(), ContactInfo.class));
                            }
                            DataHelper.saveContactInfo(contactInfoList);
                            loadingComplete();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent returnIntent = new Intent();
                            setResult(2, returnIntent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });

        new APIClient().performRequest(LoadingActivity.this, objectRequest);
    }


    /**
     * Downloads one bitmap and saves it under filename in dirName, in internal or external storage
     * depending on internal. It serves the photos and both voice lists, and an error ends the
     * activity with result 3 whatever step the JSON chain has reached by then.
     */
    private void fetchImage(final String imageUrl, final String filename, final String dirName, final Boolean internal){
        Log.d("Fetching photo", imageUrl);
        ImgRequest imgRequest = new ImgRequest(imageUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // A null bitmap is skipped silently: no file is saved and the activity is
                        // not ended.
                        if(response != null) {
                            // internal is a boxed Boolean and is unboxed here; every caller passes
                            // a literal true or false.
                            if(internal) {
                                // The application context is used, which stays valid even if this
                                // activity has already called finish by the time the image
                                // arrives.
                                new ImageSaver(getApplicationContext())
                                        .setFileName(filename)
                                        .setDirectoryName(dirName)
                                        .saveInternal(response);
                            }else {
                                new ImageSaver(getApplicationContext())
                                        .setFileName(filename)
                                        .setDirectoryName(dirName)
                                        .saveExternal(response);
                            }
                        }
                    }
                },
                //When error happen
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An image failure is handled like a failed JSON request, with result 3
                        // followed by finish.
                        error.printStackTrace();
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });
        new APIClient().performRequest(LoadingActivity.this, imgRequest);
    }


    /**
     * Same flow as fetchImage, but it saves through saveInternalPNG or saveExternalPNG. Only the
     * about icons use it, and always with internal set to true.
     */
    private void fetchPNGImage(final String imageUrl, final String filename, final String dirName, final Boolean internal){
        Log.d("Fetching PNG image", imageUrl);
        ImgRequest imgRequest = new ImgRequest(imageUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        if(response != null) {
                            if(internal) {
                                new ImageSaver(getApplicationContext())
                                        .setFileName(filename)
                                        .setDirectoryName(dirName)
                                        .saveInternalPNG(response);
                            }else {
                                new ImageSaver(getApplicationContext())
                                        .setFileName(filename)
                                        .setDirectoryName(dirName)
                                        .saveExternalPNG(response);
                            }
                        }
                    }
                },
                //When error happen
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same handling as fetchImage: the error is logged, then result 3 is set
                        // and the activity finishes.
                        error.printStackTrace();
                        Intent returnIntent = new Intent();
                        setResult(3, returnIntent);
                        finish();
                    }
                });
        new APIClient().performRequest(LoadingActivity.this, imgRequest);
    }


    /**
     * Reached only from fetchContactInfo's success path, after all nine lists have been saved,
     * though image downloads may still be pending. Result 1 is the only success code, and as with
     * the other codes the returned Intent carries no extras.
     */
    private void loadingComplete(){
        Intent returnIntent = new Intent();
        setResult(1, returnIntent);
        finish();
    }
}

/*
 * Hosts the app's main screen. A navigation drawer swaps seven content fragments into one
 * container, and a footer holds play and volume controls. Audio playback runs in StreamService,
 * which this activity binds to and starts in onPostCreate. Button taps, fragment callbacks and
 * notification broadcasts all funnel into controlStream or stopStream, which drive the service and
 * then keep the footer icon, the home fragment's icon and the ongoing notification in step. On
 * each start it registers the push token and compares a locally stored data version with the
 * server's, opening LoadingActivity when the server's is newer. The preferences file
 * "NavigationActivity" holds the shared state: regId, apiVersion, playservices and streamPlaying.
 */
package obnonia.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obnonia.API.APIClient;
import obnonia.API.StreamService;
import obnonia.API.requests.PostJsonRequest;
import obnonia.API.requests.SimpleJsonObjectRequest;
import obnonia.Fragments.Contact.ContactFragmentParent;
import obnonia.Fragments.HomeFragment;
import obnonia.Fragments.Notifications.NotificationsFragment;
import obnonia.Fragments.Photo.PhotoFragment;
import obnonia.Fragments.Service.ServicesFragment;
import obnonia.Fragments.Obnonia.ObnoniaFragment;
import obnonia.Fragments.Video.VideoFragment;
import obnonia.Model.Colour;
import obnonia.Model.Constants;
import obnonia.Model.DrawerItem;
import obnonia.Model.Endpoint;
import obnonia.Model.NotificationReceiver;
import obnonia.Model.Utils;
import obnonia.Model.entities.ApiInfo;
import obnonia.util.SharedPrefs;

/**
 * Implements the service and fragment callback interfaces, so StreamService and each content
 * fragment report playback events and button presses straight back into this activity.
 */
public class NavigationActivity extends AppCompatActivity implements StreamService.ServiceCallbacks, HomeFragment.HomeCallbacks, ObnoniaFragment.ObnoniaCallBacks, ServicesFragment.ServicesCallbacks, PhotoFragment.PhotoCallbacks, VideoFragment.VideoCallBacks {

    private DrawerLayout mDrawerLayout;
    DrawerListAdapter adapter;
    /**
     * The insertion order is the contract for selectItemFromDrawer: index 0 is home and index 6 is
     * contact. Reordering the items here without changing that switch opens the wrong screens.
     */
    ArrayList<DrawerItem> mDrawerItems = new ArrayList<DrawerItem>();
    private ProgressDialog progressDialog;
    /**
     * Created in startProgressDialog on the calling thread's looper. stopProgressDialog posts
     * through it, so it must follow a start.
     */
    private Handler guiThread;

    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Holds the most recently shown alert so that onDestroy can cancel it if it is still on
     * screen.
     */
    private AlertDialog alert;

    LinearLayout mFooterLayout;
    RelativeLayout mDrawerPane;
    ListView mDrawerList;
    Button footerPlay;
    Button footerBookObnonia;
    private TextView copyright;
    private TextView design;
    private ImageView twitter;
    SharedPreferences prefs;

    /**
     * Stays null until onServiceConnected runs and is cleared again in onDestroy. Every stream
     * action checks it, so taps made before binding completes do nothing.
     */
    private StreamService streamService;
    /**
     * Null only before the first onPostCreate. It guards against binding and starting the service
     * twice.
     */
    private Intent streamIntent;
    private boolean streamBound = false;

    private AudioManager audioManager = null;

    RemoteViews notificationView;
    private NotificationManager mNotificationManager;
    /**
     * The notification builder and setupNotificationChannels must use the same id, otherwise
     * notifications on Android O and later have no channel to post into.
     */
    private String ADMIN_CHANNEL_ID = "OBNONIA24_PLAYER";

    /**
     * A fresh instance is created on each visit home. Several callbacks ask whether it is visible
     * before forwarding playback state to it.
     */
    HomeFragment homeFragment;
    ObnoniaFragment obnoniaFragment;
    ServicesFragment servicesFragment;
    VideoFragment videoFragment;
    PhotoFragment photoFragment;
    NotificationsFragment notificationsFragment;
    ContactFragmentParent contactFragmentParent;

    /**
     * Looked up in initVolumeControls. onKeyDown relies on that having run whenever the footer is
     * shown.
     */
    private SeekBar volumeSeekbar;
    private ImageView volumeIcon;
    SharedPrefs sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        // setupNavigation must run before openHomeFragment, which hides mFooterLayout and so needs
        // the footer already found.
        sharedPrefs = new SharedPrefs(this);

        setupNavigation();
        setupActionBar();
        // Assigned before onStart, which reads regId and apiVersion from this file.
        prefs = getSharedPreferences("NavigationActivity", MODE_PRIVATE);
        openHomeFragment();
        // Both actions reach the same broadcastReceiver. The notification's delete intent
        // broadcasts "DISMISS".
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CONTROL_STREAM");
        intentFilter.addAction("DISMISS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // From TIRAMISU on, registration must state whether other apps may send to the
            // receiver, and this call allows it. The filter is passed as a copy.
            registerReceiver(broadcastReceiver, new IntentFilter(intentFilter), Context.RECEIVER_EXPORTED);
        }
        else
            registerReceiver(broadcastReceiver, new IntentFilter(intentFilter));

        // Runs on every creation. It opens the system prompt only while the app is not yet exempt.
        BatteryOptimization(this);
    }

    /**
     * On Android M and later, asks PowerManager whether the package is exempt from battery
     * optimization and, if not, starts the system request screen from the given context. Earlier
     * versions do nothing.
     */
    public static void BatteryOptimization(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:com.tordavel.obnonia24"));
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Aligns the drawer toggle icon with the drawer's restored open or closed state.
        mDrawerToggle.syncState();
        if(streamIntent == null){
            streamIntent = new Intent(this, StreamService.class);
            // Binding hands over the StreamBinder, which is needed for the callbacks. startService
            // keeps the service running independently of the binding until onDestroy stops it.
            bindService(streamIntent, streamConnection, Context.BIND_AUTO_CREATE);
            startService(new Intent(this, StreamService.class));
        }

        // Posts the player notification in its not-playing state as soon as the screen is up.
        notificationSystem(true, false);
    }

    /**
     * onStart runs on every return to the foreground, so token registration and the data check
     * repeat each time.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //Check internet connection
        if (Utils.isNetworkConnected(this)) {

            //Check for update service availibility
            if (checkPlayServices()) {
                // Get token
                String token = prefs.getString("regId", "");
                // An empty regId means no token has been cached yet.
                if(token.equals(""))
                {
                    // getToken can return null before a token exists. Nothing is then stored, and
                    // the next onStart tries again.
                    token = FirebaseInstanceId.getInstance().getToken();
                    if(token != null)
                        prefs.edit().putString("regId", token).apply();
                }
                // A cached token is re-sent on every start, not only when it changes.
                if (token != null)
                    registerToken(token);
            }

            //Check data with API
            Double localVersion = getLocalApiVersion();
            // Asynchronous. The answer arrives in checkData's listeners, which may open
            // LoadingActivity or an error dialog.
            checkData(localVersion);

        } else
            showNoConnectionDialog();
    }

    /**
     * Reverses the setup: stops and unbinds the service, removes notification 0, closes open
     * dialogs, clears the streamPlaying flag and unregisters the receiver.
     */
    @Override
    protected void onDestroy() {
        Log.d("NavigationActivity", "onDestroy");
        // The service only ends once it is both stopped and unbound, so both calls are made.
        stopService(streamIntent);
        streamService = null;
        unbindService(streamConnection);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
        if(alert != null)
            if(alert.isShowing())
                alert.cancel();
        if(progressDialog != null)
            if(progressDialog.isShowing())
                progressDialog.cancel();
        // Records that nothing is playing once this screen is gone.
        prefs.edit().putBoolean("streamPlaying", false).apply();
        notificationSystem(false, false);
        unregisterReceiver(broadcastReceiver);

        super.onDestroy();
    }

    /*** Google Play Services ***/
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // On failure the result is either recoverable through a Play Services dialog (request code
        // 9000) or terminal, in which case the activity finishes. Both cases store playservices as
        // false.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result))
                googleAPI.getErrorDialog(this, result, 9000).show();
             else {
                Log.e("Play-services", "This device is not supported.");
                finish();
            }
            prefs.edit().putBoolean("playservices", false).apply();
            return false;
        }
        prefs.edit().putBoolean("playservices", true).apply();
        return true;
    }

    /*** Firebase token registration ***/
    private void registerToken(String token) {

        // Sends the token and platform type to the server's token endpoint. The reply is only
        // logged and failures are only printed, so nothing depends on the outcome.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("type", "android");

        PostJsonRequest apiRequest = new PostJsonRequest(params,
                Constants.getServer() + Endpoint.TokenRegistration.getUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Token registration", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                    }
                });

        new APIClient().performRequest(this, apiRequest);
    }

    /*** SETUP ***/

    // Stream connect
    private ServiceConnection streamConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // The cast assumes StreamService returns its own StreamBinder from onBind.
            StreamService.StreamBinder streamBinder = (StreamService.StreamBinder) binder;
            streamService = streamBinder.getService();
            streamBound = true;
            // From here on the service can call streamStarted, errorStream, streamControl and
            // updateTrackInfo on this activity.
            streamService.setCallbacks(NavigationActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is cleared, so streamService keeps its old reference after a crash of
            // the service.
            streamBound = false;
        }
    };

    // Is stream playing boolean
    public boolean isStreamPlaying() {
        // Reports false until the service is bound.
        if (streamService != null)
            return streamService.isStreamPlaying();

        return false;
    }

    /**
     * Builds the drawer rows, wires list taps to selectItemFromDrawer, and sets up the footer
     * buttons, the Twitter link and the menu fonts.
     */
    public void setupNavigation() {

        // Build Drawer nav items
        mDrawerItems.add(new DrawerItem(getString(R.string.mHome), Colour.menuText, false));
        mDrawerItems.add(new DrawerItem(getString(R.string.mObnonia), Colour.menuText, false));
        mDrawerItems.add(new DrawerItem(getString(R.string.mServices), Colour.menuText, false));
        mDrawerItems.add(new DrawerItem(getString(R.string.mVideo), Colour.menuText, false));
        mDrawerItems.add(new DrawerItem(getString(R.string.mPhoto), Colour.menuText, false));
        mDrawerItems.add(new DrawerItem(getString(R.string.mUpdates), Colour.menuText, false));
        mDrawerItems.add(new DrawerItem(getString(R.string.mContact), Colour.menuText, false));

        mDrawerLayout = findViewById(R.id.drawerLayout);
        mFooterLayout = findViewById(R.id.footerLayout);
        mDrawerPane = findViewById(R.id.drawerPane);
        mDrawerList = findViewById(R.id.navList);

        adapter = new DrawerListAdapter(this, mDrawerItems);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the adapter's highlight before switching screens, so the selected row is
                // marked even when the switch is triggered programmatically.
                adapter.setSelectedItem(position);

                selectItemFromDrawer(position);
            }
        });
        // Called after setAdapter because the measurement reads the adapter's rows.
        setListViewHeightBasedOnChildren(mDrawerList);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.mDrawerOpen, R.string.mDrawerClosed) {

            // invalidateOptionsMenu rebuilds the options menu each time the drawer opens or
            // closes.
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }
        };

        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // Play button
        footerPlay = findViewById(R.id.footerPlay);
        // Toggles playback through the same path as the other play buttons.
        footerPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlStream();
            }
        });
        // Book Obnonia button
        footerBookObnonia = findViewById(R.id.footerBookObnonia);
        footerBookObnonia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 6 is the contact entry, the seventh item added in setupNavigation.
                // Selecting it first keeps the drawer highlight; the booking form then replaces
                // the contact form that selecting opens.
                adapter.setSelectedItem(6);
                selectItemFromDrawer(6);
                openContactFragment("book_obnonia");
            }
        });

        //Twitter Button
        twitter = findViewById(R.id.menuTwitter);
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPackageInfo throws when the Twitter app is not installed, and the catch then
                // falls back to the web profile in a browser.
                Intent intent;
                try {
                    PackageManager packageManager = getPackageManager();
                    packageManager.getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=YOUR_TWITTER_USER_ID"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                catch(Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account"));
                }
                startActivity(intent);
            }
        });

        // Typeface
        Typeface.createFromAsset(getAssets(), "Lato-Lig.ttf");
        // The Lato regular typeface from assets is applied to the two footer text views of the
        // menu.
        Typeface latoReg = Typeface.createFromAsset(getAssets(), "Lato-Reg.ttf");

        copyright = findViewById(R.id.menuCopyright);
        design = findViewById(R.id.menuDevelop);

        copyright.setTypeface(latoReg);
        design.setTypeface(latoReg);
    }

    public void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Home-as-up shows the navigation icon, which onOptionsItemSelected hands to the
            // drawer toggle.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's layout params from XML are not applied. The
            // annotation silences the matching lint warning.
            @SuppressLint("InflateParams") View view = inflator.inflate(R.layout.ab_logo, null);
            actionBar.setCustomView(view);
        }
    }

    /**
     * Measures every row and sets the list's height to their total plus the dividers between them,
     * so the list shows all rows without scrolling. For example, 7 rows of 48 px each with 1 px
     * dividers give 336 + 6 = 342 px. An adapter that is still null leaves the height unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back in as the convert view, so the adapter can reuse one
            // view for every measurement.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams
                        (desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            // UNSPECIFIED height lets each row report its natural height.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle consume taps on the home icon to open or close the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a drawer position to its screen, falling back to home for any unknown position, then
     * checks the row and closes the drawer.
     */
    private void selectItemFromDrawer(int position) {
        switch (position) {
            case 0:
                openHomeFragment();
                break;
            case 1:
                openObnoniaFragment();
                break;
            case 2:
                openServicesFragment();
                break;
            case 3:
                openVideoFragment();
                break;
            case 4:
                openPhotoFragment();
                break;
            case 5:
                openNotificationFragment();
                break;
            case 6:
                openContactFragment("contact");
                break;
            default:
                openHomeFragment();
                break;
        }
        mDrawerList.setItemChecked(position, true);

        // The open method has just set the footer's visibility synchronously, so this check
        // reflects the new screen even though the fragment transaction commits later.
        if(mFooterLayout.isShown()){initVolumeControls();}

        mDrawerLayout.closeDrawer(mDrawerPane);
    }

    //Home fragment

    private void openHomeFragment() {
        // Home gets a new instance, and the footer is hidden there. The volume keys are then
        // routed to homeFragment.syncVolume instead of the footer seek bar.
        homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, homeFragment);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.GONE);
    }

    // Obnonia fragment

    private void openObnoniaFragment() {
        // Same replace pattern as home, but the footer stays visible, so its play and volume
        // controls apply on this screen. The remaining screens below follow it.
        obnoniaFragment = new ObnoniaFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, obnoniaFragment);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    // Service fragment

    private void openServicesFragment() {
        servicesFragment = new ServicesFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, servicesFragment);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    // Video fragment

    private void openVideoFragment() {
        videoFragment = new VideoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, videoFragment);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    // Photo fragment

    private void openPhotoFragment() {
        photoFragment = new PhotoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, photoFragment);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.VISIBLE);

    }

    // Notifications fragment

    private void openNotificationFragment() {
        notificationsFragment = new NotificationsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, notificationsFragment);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    private void openContactFragment(String type)
    {
        // Make a bundle and pass it through the Fragment
        Bundle bundle = new Bundle();
        // ContactFragmentParent receives "contact" or "book_obnonia" under the "type" key.
        bundle.putString("type", type);

        contactFragmentParent = new ContactFragmentParent();
        contactFragmentParent.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainContent, contactFragmentParent);
        fragmentTransaction.commit();
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    // Volume controls

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Up and down volume controls
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // With the footer shown, a volume key moves the seek bar one step, clamped to 0..max.
            // The seek bar's listener then sets the system music volume and the icon. Returning
            // true stops the default system volume handling.
            if(mFooterLayout.isShown()){
                int progress = volumeSeekbar.getProgress();
                if(progress < volumeSeekbar.getMax()) {
                    volumeSeekbar.setProgress(progress + 1);
                }
                return true;
            }
            else if(homeFragment.isVisible()){
                homeFragment.syncVolume(true);
                return true;
            }
        }

        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if(mFooterLayout.isShown()){
                int progress = volumeSeekbar.getProgress();
                if(progress > 0) {
                    volumeSeekbar.setProgress(progress - 1);
                }
                return true;
            }
            else if(homeFragment.isVisible()){
                homeFragment.syncVolume(false);
                return true;
            }
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    //Back button
    @Override
    public void onBackPressed() {
        // On the video screen in fullscreen, back leaves fullscreen instead of leaving the screen.
        // In every other case back behaves normally.
        if (videoFragment != null) {
            if (videoFragment.isVisible()) {
                if (videoFragment.isFullScreen())
                    videoFragment.setFullScreen();
                else
                    super.onBackPressed();
            } else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    /*** LOADING & ERROR DIALOGS ***/
    public void startProgressDialog(String title, String message) {
        // ProgressDialog.show already displays the dialog. The posted show is only a backup when
        // it is not showing. The Handler binds to the caller's looper, so this must be called from
        // a looper thread such as the main thread.
        guiThread = new Handler();
        progressDialog = ProgressDialog.show(this, title, message);
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                guiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
            }
        }
    }

    /**
     * Posts the dismiss through the same handler that startProgressDialog created.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                guiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    public void showErrorDialog(String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Pressing OK on any error other than the stream error resets apiVersion
                        // to "0.0". On the next onStart, getLocalApiVersion returns 0.0, which is
                        // lower than any positive server version, so checkData opens
                        // LoadingActivity again.
                        if(!message.equalsIgnoreCase(getString(R.string.error_connecting_stream)))
                            prefs.edit().putString("apiVersion", Double.toString(0)).apply();
                        dialog.dismiss();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    private void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.error))
                .setMessage(getString(R.string.error_no_internet))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Closes the activity after the notice, so the app does not continue
                        // without a connection.
                        finish();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    /*** Volume controls ***/
    public void initVolumeControls() {
        try {
            volumeIcon = findViewById(R.id.volumeIcon);
            volumeSeekbar = findViewById(R.id.volumeBar);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Integer math sets the threshold at about three quarters of the maximum. For example,
            // a maximum of 15 gives (15/4)*3 = 3*3 = 9: level 0 shows mute, levels 1 to 8 show
            // low, and 9 to 15 show full.
            final int lowVolume = (maxVolume / 4) * 3;
            volumeSeekbar.setMax(maxVolume);
            // The progress is synced before the listener below is attached on the first call, so
            // this initial sync does not write the volume back.
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            int progess = volumeSeekbar.getProgress();
            if (progess == 0)
                volumeIcon.setBackgroundResource(R.drawable.ic_volume_mute);
            else if (progess < lowVolume)
                volumeIcon.setBackgroundResource(R.drawable.ic_volume_low);
            else
                volumeIcon.setBackgroundResource(R.drawable.ic_volume);
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flag 0 changes the volume without showing the system volume panel. The
                    // listener fires for programmatic changes from onKeyDown as well as for drags.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    if (progress == 0)
                        volumeIcon.setBackgroundResource(R.drawable.ic_volume_mute);
                    else if (progress < lowVolume)
                        volumeIcon.setBackgroundResource(R.drawable.ic_volume_low);
                    else
                        volumeIcon.setBackgroundResource(R.drawable.ic_volume);
                }
            });
        } catch (Exception e) {
            // Any failure, such as views missing from the current layout, is only printed, and the
            // controls stay inactive.
            e.printStackTrace();
        }
    }

    /*** SERVICE CALLBACKS ***/

    @Override
    public void streamStarted() {
        // Called by the service once playback has really begun. This is where the pause icon and
        // the playing notification are set, since controlStream does not set them on play.
        footerPlay.setBackgroundResource(R.drawable.ic_pause);
        notificationSystem(true, true);

        if (homeFragment.isVisible())
            homeFragment.syncPlayIconActivity(true);
    }

    @Override
    public void errorStream() {
        // Because the message is the stream error, this dialog's OK leaves apiVersion untouched.
        showErrorDialog(getString(R.string.error), getString(R.string.error_connecting_stream));

        if (homeFragment.isVisible())
            homeFragment.syncPlayIconActivity(false);

        notificationSystem(true, false);
    }

    @Override
    public void streamControl() {
        controlStream();
    }

    @Override
    public void updateTrackInfo(String trackTitle, String trackArtist, String trackAlbum) {
        // Track details reach only the home fragment, and only while it is visible. Otherwise they
        // are dropped.
        if (homeFragment.isVisible()) {
            homeFragment.updateTrackInfo(trackTitle, trackArtist, trackAlbum);
        }
    }

    /*** Home Fragment Callbacks ***/
    @Override
    public void homePlayButton() {
        Log.d("Receiving callback", "Trying to play...");
        controlStream();
    }

    @Override
    public void playListChangeButton() {
        // Does nothing unless a stream is playing. In that case it stops and immediately restarts
        // playback, marking the notification and home icon as playing without waiting for
        // streamStarted.
        if(streamService != null)
            if(streamService.isStreamPlaying())
            {
                streamService.stopStream();
                notificationSystem(true, true);
                streamService.playStream();
                if(homeFragment.isVisible())
                    homeFragment.syncPlayIconActivity(true);
            }
    }

    @Override
    public void videoBookObnoniaButton() {
        adapter.setSelectedItem(6);
        selectItemFromDrawer(6);
        openContactFragment("book_obnonia");
    }

    @Override
    public void videoNavigation() {
        // performItemClick goes through the list's click listener, the same path as a user tap, so
        // position 4 is highlighted and opens the photo screen. The getView call builds a
        // throwaway row only to satisfy the signature.
        mDrawerList.performItemClick(
                adapter.getView(4, null, null),
                4,
                adapter.getItemId(4));
    }

    @Override
    public void videoStopStream() {
        // Uses streamService without a null check, unlike stopStream, which it then calls.
        if(streamService.isStreamPlaying()){
            stopStream();
        }
    }

    @Override
    public void homeBookObnoniaButton() {
        adapter.setSelectedItem(6);
        selectItemFromDrawer(6);
        openContactFragment("book_obnonia");
    }

    /*** BUTTON CONTROLS ***/
    public void controlStream() {

        Log.d("asdf", "yes");
        if (streamService != null) {
            if (!streamService.isStreamPlaying()) {
                streamService.playStream();
                if(videoFragment != null)
                    videoFragment.stopYouTubeIfItIsPlaying();
            } else {
                streamService.stopStream();
                notificationSystem(true, false);
                footerPlay.setBackgroundResource(R.drawable.ic_play);

                if (homeFragment.isVisible())
                    homeFragment.syncPlayIconActivity(false);
            }
        }

    }

    /**
     * Stop-only counterpart of controlStream. It does nothing when the service is unbound or
     * already idle.
     */
    public void stopStream() {
        if (streamService != null) {
            if (streamService.isStreamPlaying()) {
                streamService.stopStream();
                notificationSystem(true, false);
                footerPlay.setBackgroundResource(R.drawable.ic_play);

                if (homeFragment.isVisible())
                    homeFragment.syncPlayIconActivity(false);
            }
        }
    }

    /**
     * With showNotification false, removes notification 0. Otherwise it rebuilds the whole
     * notification under id 0, replacing the previous one, and sets its button icon from
     * isPlaying.
     */
    public void notificationSystem(boolean showNotification, boolean isPlaying) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (showNotification) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Re-creating a channel with an existing id is allowed, so calling this on every
                // rebuild is harmless.
                setupNotificationChannels();
            }

            Intent intent = new Intent(this, NavigationActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tapping the notification body relaunches this activity like the launcher does.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            Intent pauseIntent = new Intent(this, NotificationReceiver.class);
            pauseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The button broadcasts to NotificationReceiver. Its explicit intent differs from the
            // "DISMISS" intent below, so the two broadcasts share request code 0 without clashing.
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 0, pauseIntent,
                    PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_small_icon)
                    .setDeleteIntent(PendingIntent.getBroadcast(this, 0, new Intent("DISMISS"), PendingIntent.FLAG_IMMUTABLE))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false);
            mBuilder.setContentIntent(pendingIntent);
            notificationView = new RemoteViews(getPackageName(), R.layout.stream_notification_layout);
            notificationView.setOnClickPendingIntent(R.id.notification_pause, pausePendingIntent);
            if (isPlaying)
                notificationView.setImageViewResource(R.id.notification_pause, R.drawable.ic_pause);
            else
                notificationView.setImageViewResource(R.id.notification_pause, R.drawable.ic_play);
            mBuilder.setContent(notificationView);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                mBuilder.setPriority(Notification.PRIORITY_MAX);
            }

            Notification notification = mBuilder.build();

            // Keep the notification persistent
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            mNotificationManager.notify(0, notification);

        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(0);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupNotificationChannels() {
        CharSequence adminChannelName = "Obnonia Player";
        String adminChannelDescription = "Obnonia24 player notificaton";

        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        adminChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        mNotificationManager.createNotificationChannel(adminChannel);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("Broadcast receiver", "Pause stream");
            // The filter allows only "DISMISS" and "CONTROL_STREAM", so the else branch handles
            // "CONTROL_STREAM" by toggling playback.
            if (intent.getAction().equals("DISMISS"))
            {
                stopStream();
                finish();
            }
            else
                controlStream();
        }
    };

    /*** API INFORMATION ***/

    // Get local API version

    private Double getLocalApiVersion() {

        // The version is stored as a string. On first run "0.0" is written and 0.0 is returned, so
        // any positive server version counts as newer.
        Double version = 0.0;

        if (!prefs.contains("apiVersion"))
            prefs.edit().putString("apiVersion", Double.toString(version)).apply();
        else
            version = Double.parseDouble(prefs.getString("apiVersion", "0.0"));

        Log.d("Local API version:", "is: " + version);

        return version;
    }

    // Check API for updated data

    private void checkData(final Double localVersion) {

        // Params for API request
        String URL_API_INFO = Constants.getServer() + Endpoint.APIInfo.getUrl();
        Log.d("API Info URL:", URL_API_INFO);

        //Remote data file request
        SimpleJsonObjectRequest remoteDataRequest = new SimpleJsonObjectRequest(
                Request.Method.GET,
                URL_API_INFO,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        try {
                            String strData = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(strData);

                            ApiInfo apiInfo = new Gson().fromJson(jsonArray.get(0).toString(), ApiInfo.class);

                            Double remoteVersion = apiInfo.getVersion();

                            Log.d("Remote API version:", "is: " + remoteVersion);
                            Log.d("Local API version:", "is: " + localVersion);

                            if (localVersion < remoteVersion) {
                                Log.d("New data available", "Fetching data...");

                                // Start Loading Activity
                                Intent intent = new Intent(NavigationActivity.this, LoadingActivity.class);
                                // Request code 1 is matched in onActivityResult.
                                startActivityForResult(intent, 1);

                                // Save remote as local version
                                prefs.edit().putString("apiVersion", remoteVersion.toString()).apply();
                            } else {
                                Log.d("No new data", "Data up to date...");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This error's OK also resets apiVersion, forcing a full check next
                            // time.
                            showErrorDialog(getString(R.string.error), getString(R.string.error_checking_data));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError e) {
                        showErrorDialog(getString(R.string.error), getString(R.string.error_connecting));
                    }
                }
        );

        // Perform Request

        new APIClient().performRequest(this, remoteDataRequest);



    }

    // Gets result code from Loading Activity

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 1, 2 and 3 mean success, loading error and connection error. Any other
        // code, such as a cancel, is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // check if the request code is same as what is passed
        if (requestCode == 1) {
            if (resultCode == 1) {
                Log.d("Loading", "Loading completed successfully");
            } else if (resultCode == 2) {
                showErrorDialog(getString(R.string.error), getString(R.string.error_loading_data));
            } else if (resultCode == 3) {
                showErrorDialog(getString(R.string.error), getString(R.string.error_connecting));
            }
        }
    }

    /*** OBNONIA FRAGMENT CALLBACKS ***/

    @Override
    public void obnoniaBookObnoniaButton() {
        adapter.setSelectedItem(6);
        selectItemFromDrawer(6);
        openContactFragment("book_obnonia");
    }

    @Override
    public void obnoniaNavigation() {
        // Moves on to position 2, the services screen, through the same simulated tap as
        // videoNavigation.
        mDrawerList.performItemClick(
                adapter.getView(2, null, null),
                2,
                adapter.getItemId(2));
    }

    /*** SERVICES FRAGMENT CALLBACKS ***/

    @Override
    public void servicesBookObnoniaButton() {
        adapter.setSelectedItem(6);
        selectItemFromDrawer(6);
        openContactFragment("book_obnonia");
    }

    @Override
    public void servicesNavigation() {
        // Moves on to position 3, the video screen.
        mDrawerList.performItemClick(
                adapter.getView(3, null, null),
                3,
                adapter.getItemId(3));
    }

    /*** PHOTO FRAGMENT CALLBACKS ***/

    @Override
    public void photoBookObnoniaButton() {
        adapter.setSelectedItem(6);
        selectItemFromDrawer(6);
        openContactFragment("book_obnonia");
    }

    @Override
    public void photoNavigation() {
        // Ends on the plain contact form: selectItemFromDrawer(6) commits another "contact"
        // fragment after this one, and the later replace shows.
        openContactFragment("contact");
        adapter.setSelectedItem(6);
        selectItemFromDrawer(6);
    }
}

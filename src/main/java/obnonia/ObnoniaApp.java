/*
 * Sets up process-wide state when the app starts. It keeps the application Context in a static
 * field that getContext returns (null until onCreate has run), initialises DatabaseHelper with a
 * private preferences file, creates its table and opens the database for writing. It then starts
 * Firebase before asking for the device's instance-ID token, and getDefaultTracker hands out one
 * lazily created Analytics tracker.
 */
package obnonia;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tordavel.obnonia24.R;

import obnonia.Model.db.DatabaseHelper;

public class ObnoniaApp extends Application {

    private Tracker mTracker;

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        DatabaseHelper.init(this, context.getSharedPreferences("NavigationActivity", Context.MODE_PRIVATE));
        DatabaseHelper.getInstance().createDBTable();
        DatabaseHelper.getInstance().getWritableDatabase();

        //Generate device token
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two trackers.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.app_tracker);
        }
        return mTracker;
    }
}

// Stand-in for play-services-analytics' com.google.android.gms.analytics.GoogleAnalytics
// (its -impl artifact is not served).
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in: hands out trackers that log their hits.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource is not read.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}

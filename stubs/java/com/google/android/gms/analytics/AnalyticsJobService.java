// Stand-in for play-services-analytics' com.google.android.gms.analytics.AnalyticsJobService.
package com.google.android.gms.analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in: hits are only logged, so there is no work to dispatch.
 */
public class AnalyticsJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

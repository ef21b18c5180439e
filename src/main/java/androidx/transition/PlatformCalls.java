/*
 * Static pass-through helpers that hand each argument unchanged to one platform or library call.
 * The calls cover reading a job service's application context, setting BitmapFactory.Options color
 * fields, saving a ViewPager2's styleable attribute data, finishing scheduled jobs and stopping a
 * service by start id. No state is shared, so the calls may come in any order.
 */
package androidx.transition;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.analytics.AnalyticsJobService;

public final class PlatformCalls {
    public static Context getServiceContext(JobInfoSchedulerService jobScheduled) {
        return jobScheduled.getApplicationContext();
    }

    /**
     * inPreferredColorSpace is read during decoding, so it only takes effect if set before the
     * options reach a BitmapFactory decode call.
     */
    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * outColorSpace is normally filled in by a decode, so a later decode replaces the value
     * written here.
     */
    public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void saveAttributeData(ViewPager2 view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * needsReschedule true asks the scheduler to run the job again under its backoff policy.
     */
    public static void finishSchedulerJob(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters, boolean needsReschedule) {
        jobInfoSchedulerService.jobFinished(jobParameters, needsReschedule);
    }

    /**
     * jobParameters should be the ones the job was started with, so the scheduler can tell which
     * job has finished.
     */
    public static void finishAnalyticsJob(AnalyticsJobService analyticsJobService, JobParameters jobParameters, boolean needsReschedule) {
        analyticsJobService.jobFinished(jobParameters, needsReschedule);
    }

    /**
     * Returns false, and the service keeps running, when startId is not the most recent start id.
     */
    public static boolean stopServiceById(AnalyticsJobService analyticsJobService, int startId) {
        return analyticsJobService.stopSelfResult(startId);
    }
}

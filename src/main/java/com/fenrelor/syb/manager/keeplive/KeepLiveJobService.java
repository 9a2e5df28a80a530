/*
 * JobService that publishes itself in a static volatile field when a job starts, and clears that
 * field on destroy only if the field still points to this instance.
 */
package com.fenrelor.syb.manager.keeplive;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class KeepLiveJobService extends JobService {

    public static volatile Service runningService = null;

    @Override
    public boolean onStartJob(JobParameters params) {
        runningService = this;

        // Returning false tells the scheduler that the job's work is already finished, so no
        // jobFinished call is owed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (runningService == this) {
            runningService = null;
        }
        super.onDestroy();
    }
}

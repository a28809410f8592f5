/*
 * Stand-in for the insight statistics library's heartbeat job service
 * (com.zygote.lib.insight.workaroud.InsightHeartJobService, not published): the job that
 * HeartBeatManager schedules when the app goes to the background. The heartbeat itself runs on
 * HeartBeatManager's executor, so the job has no work of its own and ends at once.
 */
package com.zygote.lib.insight.workaroud;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class InsightHeartJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

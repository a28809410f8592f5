/*
 * Plain mutable holder for the three retry values, all zero until set.
 */
package com.dalvenix.core.connect;

public class DefaultRetryPolicy implements RetryPolicy {
    /**
     * Amount added to nextTime each time TimeoutMonitor uses up a retry.
     */
    public int interval = 0;
    /**
     * Deadline offset from the task's enqueue time, compared in TimeoutMonitor against
     * elapsedRealtime.
     */
    public int nextTime = 0;
    public int retryCount = 0;

    @Override
    public int getNextTime() {
        return this.nextTime;
    }

    @Override
    public int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public int getInterval() {
        return this.interval;
    }

    @Override
    public void setRetryCount(int timeOut) {
        this.retryCount = timeOut;
    }

    @Override
    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public void setNextTime(int nextTime) {
        this.nextTime = nextTime;
    }
}

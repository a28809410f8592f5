/*
 * Retry settings read by TimeoutMonitor: the deadline offset, the step added per retry, and the
 * retries left.
 */
package com.dalvenix.core.connect;

public interface RetryPolicy {
    int getInterval();

    int getNextTime();

    int getRetryCount();

    void setInterval(int i);

    void setNextTime(int i);

    void setRetryCount(int i);
}

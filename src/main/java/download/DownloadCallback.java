/*
 * Declares the lifecycle events a download task goes through, from being added to the service
 * going idle.
 */
package download;

import downloadmodel.DownloadTask;

public interface DownloadCallback {
    int onTaskAdd(DownloadTask task);

    void onTaskStart(DownloadTask task);

    void onTaskStop(DownloadTask task);

    void onTaskNotify(DownloadTask task, boolean hasSameTask);

    void onServiceIdle();
}

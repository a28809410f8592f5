/*
 * Receiver of download task events: creation, progress with the previous size, retry, removal and
 * state changes with the old state.
 */
package app.download;

import downloadmodel.DownloadTask;

public interface TaskListener {
    void onTaskCreated(DownloadTask task);
    void onTaskProgress(DownloadTask task,long curSize);
    void onTaskRetry(DownloadTask task);
    void onTaskRemoved(DownloadTask task);
    void onTaskStateChanged(DownloadTask task,int oldState);
}

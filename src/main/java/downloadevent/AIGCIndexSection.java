package downloadevent;

import downloadmodel.DownloadTask;

/** Handler of the download service's state messages and of its answers to add requests. */
public interface AIGCIndexSection {
    void onStateChanged(int message, DownloadTask task, Object data);

    /** message is the add request's result code (0 created, negative otherwise). */
    void onCreateTaskResult(int message, DownloadTask task, Object data);
}

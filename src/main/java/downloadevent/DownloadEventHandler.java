package downloadevent;

import downloadmodel.DownloadTask;

/**
 * Task events the download service offers its message handlers. Each returns true to consume the
 * event, so later handlers do not see it.
 */
public interface DownloadEventHandler {
    boolean onTaskCreated(DownloadTask task);

    boolean onTaskRemoved(DownloadTask task);

    boolean onTaskRetry(DownloadTask task);

    boolean onTaskProgress(DownloadTask task, long progress);

    boolean onTaskStateChanged(DownloadTask task, int state);
}

/*
 * Declares one link in DownloadService's handler chain: each method returns true to claim an
 * event, which keeps later handlers from seeing it, and the progress, state, retry, created and
 * removed events come from DownloadEventHandler.
 */
package download;

import android.os.Message;

import downloadmodel.DownloadTask;
import downloadevent.DownloadEventHandler;

public interface DownloadHandler extends DownloadEventHandler {

    boolean onMessage(Message message);

    boolean onTaskAdd(DownloadTask task);

    boolean onTaskStart(DownloadTask task);

    boolean onTaskStop(DownloadTask task);

    boolean onTaskNotify(DownloadTask task, boolean hasSameTask);

    boolean onServiceIdle();
}

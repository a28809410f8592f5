/*
 * Receives completion, error and submission callbacks for raw requests from DownloadClient and
 * SubmitTask.
 */
package app.download4;

import downloadmodel.DownloadTask;

public interface GlobalListener {

    void onComplete(DownloadTask request);

    void onError(DownloadTask request, int errorCode, String errorMsg);

    void onSuccess(DownloadTask request);
}

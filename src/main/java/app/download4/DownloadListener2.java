/*
 * Per-task callbacks that DownloadClient invokes with the wrapper it matched to an engine request
 * by URL.
 */
package app.download4;

public interface DownloadListener2 {

    void onProgress(DownloadTask download, long written, long total);

    void onComplete(DownloadTask download);

    void onCancel(DownloadTask download);

    void onError(DownloadTask download, int errorCode, String errorMsg);
}

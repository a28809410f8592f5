/*
 * Second executor step of a submission. It replaces any tracked wrapper that has the same URL with
 * the new one, and adds resolved addresses when a resolver is set. It then starts the request on
 * the engine that syncMode selects and tells the global listener onSuccess.
 */
package app.download4;

import log.Logger;


public class SubmitTask implements Runnable {
    public final PrepareTask prepareTask;

    public SubmitTask(PrepareTask prepareTask) {
        this.prepareTask = prepareTask;
    }

    @Override
    public void run() {
        DownloadTask downloader = prepareTask.client.findDownloader(prepareTask.task.getUrl());
        if (downloader != null) {
            Logger.debug("DownloadClient", "submitTask mDownloaders.remove url:%s", new Object[]{downloader.getUrl()}, 209, "_DownloadClient.java");
            prepareTask.client.downloaders.remove(downloader);
        }
        Logger.debug("DownloadClient", "submitTask mDownloaders.add url:%s", new Object[]{prepareTask.task.getUrl()}, 212, "_DownloadClient.java");
        prepareTask.client.downloaders.add(prepareTask.task);

        Logger.verbose("DownloadClient", "submitTask", 214, "_DownloadClient.java");
        downloadmodel.DownloadTask request = prepareTask.client.resolveIps(prepareTask.task).getRequest();
        // onSuccess follows the return of start, not the end of the download.
        prepareTask.client.getDownload().start(request);

        if (prepareTask.client.globalListener != null) {
            prepareTask.client.globalListener.onSuccess(request);
        }
    }
}

/*
 * First executor step of a submission: ensures the directory exists, then queues SubmitTask.
 */
package app.download4;

import task.TaskExecutor;

public class PrepareTask implements Runnable {
    public final DownloadClient client;
    public final String path;
    public final DownloadTask task;

    public PrepareTask(DownloadClient client, String path, DownloadTask task) {
        this.client = client;
        this.path = path;
        this.task = task;
    }

    @Override
    public void run() {
        // The result is ignored, so submission goes on even if the directory could not be made.
        client.ensureDownloadPath(path);
        TaskExecutor.execute(2, new SubmitTask(this));
    }
}

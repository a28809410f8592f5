/*
 * Common entry for starting a task, implemented by DownloadController and DownloadEventHandler.
 */
package download3;

import downloadmodel.DownloadTask;

/** 任务开启入口 */
public interface TaskStarter {
    void start(DownloadTask task);
}

package download3;

import downloadmodel.DownloadTask;

/**
 * 该类定义下载回调
 * 内部转发下载事件回调
 * */
public interface DownloadListener2 {
    /** 绑定成功 */
    AttachResult onAttached();
    /** 任务开始 */
    void onStarted(DownloadTask task);
    /** 任务失败 */
    void onError(DownloadTask task, int code, String msg);
    /** 任务进度 */
    void onProgress(DownloadTask task, long fileSize, long downloadSize);
    /** 任务消息 */
    void onMessage(DownloadTask task);
    /** 任务完成 */
    void onComplete(DownloadTask task);
    /** 任务暂停 */
    void onPaused(DownloadTask task);
}

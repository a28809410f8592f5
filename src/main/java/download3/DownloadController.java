/*
 * Hands download tasks to a DownloadRequestManager created on first use and turns its callbacks
 * into task field updates and DownloadListener2 events. start queues a task, and getDownloader
 * builds the manager with an anonymous listener. That listener writes state, sizes and retry
 * counts into the task before forwarding each event to whatever the listener field holds at that
 * moment.
 */
package download3;

import util.StringUtils;

import core.GroupListener;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.DownloadError;

import app.download2.DownloadRequestManager;

import downloadmodel.DownloadTask;

import java.io.File;

/**
 * 将任务交给下载器执行
 * 并把下载事件转发给监听
 * */
public class DownloadController implements TaskStarter {

    public DownloadRequestManager downloader;
    public DownloadListener2 listener;

    /** 任务创建入口 */
    @Override
    public void start(DownloadTask task) {
        // Null tasks are dropped; the first non-null start also creates the downloader.
        if(task == null) return;

        getDownloader().addTask(task);
    }

    /**////////////////////////////////////////////////////////// 任务处理 ///////////////////////////////////////////////////////*/

    public final boolean deleteFile(String filePath, String fileName) {
        // Returns false for empty arguments, true when there is nothing to delete (missing path or
        // a directory), otherwise the result of File.delete; e.g. ("dl", "a.bin") targets
        // dl/a.bin.
        if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(fileName)) {
            return false;
        }
        File delFile = new File(filePath);
        delFile = new File(delFile, fileName);
        if (!delFile.exists() || !delFile.isFile()) {
            return true;
        }
        return delFile.delete();
    }

    /**////////////////////////////////////////////////////////// 任务操作 ///////////////////////////////////////////////////////*/

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * 首次使用时创建下载器
     * */
    public final DownloadRequestManager getDownloader() {
        // Built once and reused; callbacks read the listener field when each event arrives, so
        // setListener after creation still takes effect.
        if(downloader != null) {
            return downloader;
        }
        downloader = new DownloadRequestManager(new DownloadRequestManager.Listener() {
            @Override
            public void onTaskFailed(DownloadTask task, Exception exception) {
                if (task == null) {
                    return;
                }
                // State 4 and file removal happen even when no listener is set.
                task.putInt("state", 4);
                deleteFile(task.getString("path"), task.getString("filename"));
                if (listener == null) {
                    return;
                }
                // Code defaults to 2 unless the exception is a DownloadError carrying its own
                // code; a null exception gives an empty message.
                int netError = 2;
                if (exception instanceof DownloadError) {
                    netError = ((DownloadError) exception).getErrorCode();
                }
                listener.onError(task, netError, exception != null ? exception.toString() : "");
                listener.onAttached();
            }

            @Override
            public void onTaskProgress(DownloadTask task, GroupListener progress) {
                if (task == null) {
                    return;
                }
                // Total size is stored under size and current size under cursize, and onProgress
                // receives them in that order.
                long cursize = progress.getTotalSize();
                long fileSize = progress.getCurrentSize();
                task.putLong("size", cursize);
                task.putLong("cursize", fileSize);

                if (listener != null) {
                    listener.onProgress(task, cursize, fileSize);
                }
            }

            @Override
            public void onTaskRetry(DownloadTask task, boolean autoRemove) {
                if (task == null) {
                    return;
                }
                // Count starts at 0 when crtimes is absent, so the first retry stores 1.
                task.putInt("crtimes", task.getIntOrDefault("crtimes", 0) + 1);
                if (autoRemove) {
                    // Routes a fresh GroupListener built from 0 and the stored size through
                    // onTaskProgress, so fields and listener update as real progress would.
                    onTaskProgress(task, new GroupListener(0, task.getLong("size")));
                }
            }

            @Override
            public void onTaskCancelled(DownloadTask task) {
                if (task == null) {
                    return;
                }
                // A task already in state 3 is skipped, so repeated cancel events notify only
                // once.
                if (task.getInt("state") == 3) {
                    return;
                }
                task.putInt("state", 3);
                if (listener == null) {
                    return;
                }
                listener.onStarted(task);
            }

            @Override
            public void onTaskCompleted(DownloadTask task) {
                if (task == null) {
                    return;
                }
                task.putInt("state", 5);
                if (listener == null) {
                    return;
                }
                listener.onComplete(task);
                listener.onAttached();
            }
        });
        return downloader;
    }
}

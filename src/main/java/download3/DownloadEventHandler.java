/*
 * Receives events from the DownloadEventCenter singleton and forwards them to one
 * DownloadListener2. The constructor registers this instance as observer, callback and handler,
 * then reports onAttached at once. start hands tasks to the same center. Progress and state are
 * read from task fields, and the state code picks the listener method.
 */
package download3;

import android.os.Message;

import java.util.ArrayList;

import downloadevent.AIGCIndexSection;
import downloadevent.DownloadEventCenter;
import downloadevent.ImageLoader;
import downloadevent.TaskDispatcher;

import downloadmodel.DownloadMessage;
import downloadmodel.DownloadTask;

public class DownloadEventHandler implements TaskDispatcher.Callback, ImageLoader, AIGCIndexSection, TaskStarter {

    public DownloadListener2 listener;

    /** 任务开启入口 */
    @Override
    public void start(DownloadTask task) {
        if(task == null) {
            return;
        }
        DownloadEventCenter.getInstance().startTask(task);
    }

    public DownloadEventHandler(DownloadListener2 listener) {
        this.listener = listener;
        // Registration comes before notifyAttached, so the center already holds this instance when
        // the listener hears it is attached.
        DownloadEventCenter.getInstance().addObserver(this);
        DownloadEventCenter.getInstance().addCallback(this);
        DownloadEventCenter.getInstance().addHandler(this);
        notifyAttached();
    }

    /** 下载进度 */
    @Override
    public void onProgressChanged(int message, DownloadTask task) {
        if(task == null) {
            return;
        }
        long downloadSize = task.getLong("cursize");
        long fileSize = task.getLong("size");
        if(listener != null) {
            // Passes size before cursize, the same order DownloadController uses.
            listener.onProgress(task, fileSize, downloadSize);
        }
    }

    /** 下载状态 */
    @Override
    public void onStateChanged(int message, DownloadTask task, Object data) {
        if(task == null) return;
        if(listener == null) return;
        int state = task.getInt("state");
        // 5 completes, 4 errors with errorcode and errorinfo, 3 starts, 2 pauses; any other state
        // sends nothing.
        if(state == 5) {
            listener.onComplete(task);
        } else if(state == 4) {
            int code = task.getInt("errorcode");
            listener.onError(task, code, task.getString("errorinfo"));
        } else if(state == 3) {
            listener.onStarted(task);
        }  else if(state == 2 ) {
            listener.onPaused(task);
        }
    }

    /** 下载消息 */
    @Override
    public void onMessages(ArrayList<Message> messages) {
        if(messages == null || messages.size() <= 0) return;
        for (Message msg : messages) {
            // Only task messages that carry a bundle are forwarded, each rebuilt into a
            // DownloadTask; other message kinds are skipped.
            if (msg.what == DownloadMessage.WHAT_TASK_MESSAGE) {
                if(listener == null) {
                    continue;
                }
                if (msg.getData() == null)
                    continue;
                DownloadTask task = DownloadTask.fromBundle(msg.getData());
                listener.onMessage(task);
            }
        }
    }

    /** 任务错误 */
    @Override
    public void onCreateTaskResult(int messge, DownloadTask task, Object data) {
        if(task == null) return;
        if(listener == null) {
            return;
        }
        // Results 0 and -2 send nothing; any other code, e.g. -1, becomes onError with data's text
        // or a built message naming the code.
        if (messge == 0 || -2 == messge) {
            return;
        }
        if (data != null) {
            listener.onError(task, messge, data.toString());
        } else {
            listener.onError(task, messge, new String("create task error,error type:" + messge + " , define in class MessageDef.CreateTaskResult"));
        }
    }

    /**////////////////////////////////////////////////////////// 任务操作 ///////////////////////////////////////////////////////*/

    /** 触发绑定成功 */
    public final void notifyAttached() {
        // With no listener this does nothing.
        if(listener == null) {
            return;
        }
        listener.onAttached();
    }
}

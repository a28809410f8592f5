/*
 * Keeps one shared instance built on the application context. Callers register observers and
 * handlers, then send requests through startTask. Each reply from the service arrives in
 * onMessage, which rebuilds the task from the message bundle and routes it by message code.
 * Progress goes to the observers; state changes and add results go to the handlers.
 */
package downloadevent;

import android.content.Context;
import android.os.Message;

import com.dalvenix.core.app.BaseApp;

import downloadmodel.DownloadMessage;
import downloadmodel.DownloadTask;
import downloadmodel.ServiceMessage;
import log.Logger;

import java.util.ArrayList;

/**
 * The app process's side of the download service: sends task requests to the service (queued
 * until it is bound) and hands its answers to the registered observers and handlers.
 */
public class DownloadEventCenter extends TaskDispatcher {
    private static final String TAG = "DownloadEventCenter";
    /** The client id the requests carry in arg1. */
    public static final int CLIENT_ID = 1;

    /**
     * volatile lets other threads see the fully built instance when getInstance's double-checked
     * lock publishes it.
     */
    private static volatile DownloadEventCenter instance;

    public final ArrayList<ImageLoader> observers = new ArrayList<>();
    public final ArrayList<AIGCIndexSection> handlers = new ArrayList<>();

    public DownloadEventCenter(Context context) {
        super(context, CLIENT_ID);
    }

    public static DownloadEventCenter getInstance() {
        // The check outside the lock skips locking once the instance exists; the check inside
        // stops two threads from each building one.
        if (instance == null) {
            synchronized (DownloadEventCenter.class) {
                if (instance == null) {
                    instance = new DownloadEventCenter(BaseApp.getContext());
                }
            }
        }
        return instance;
    }

    public void addObserver(ImageLoader observer) {
        // Null and repeated registrations are ignored, so an observer is called at most once per
        // message.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void addHandler(AIGCIndexSection handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /** Asks the service to add the task and download it. */
    public void startTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        Message msg = obtainMessage();
        msg.what = DownloadMessage.MSG_ADD_TASK;
        // The task travels as its bundle, and onMessage turns the reply's bundle back into a task
        // with DownloadTask.fromBundle.
        msg.setData(task.getBundle());
        enqueue(msg);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg == null) {
            return;
        }
        // The task is decoded before the switch, so even a message with an unknown code has its
        // bundle read.
        DownloadTask task = DownloadTask.fromBundle(msg.getData());
        switch (msg.what) {
            case ServiceMessage.MSG_TASK_PROGRESS:
                // The loop runs over a copy, so a callback that registers another observer does
                // not break the iteration with a ConcurrentModificationException.
                for (ImageLoader observer : new ArrayList<>(observers)) {
                    observer.onProgressChanged(msg.what, task);
                }
                break;
            case ServiceMessage.MSG_TASK_STATE:
                for (AIGCIndexSection handler : new ArrayList<>(handlers)) {
                    handler.onStateChanged(msg.what, task, null);
                }
                break;
            case ServiceMessage.MSG_TASK_CREATE_RESULT:
                // Handlers get msg.arg2, the service's result code, in the message parameter
                // rather than msg.what.
                for (AIGCIndexSection handler : new ArrayList<>(handlers)) {
                    handler.onCreateTaskResult(msg.arg2, task, null);
                }
                break;
            default:
                // Unknown codes are only logged at debug level and reach no listener.
                Logger.debug(TAG, "onMessage what:" + msg.what, 0, "_DownloadEventCenter.java");
                break;
        }
    }
}

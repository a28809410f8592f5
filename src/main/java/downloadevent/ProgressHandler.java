/*
 * Passes client task requests to the session (the download centre callback) and sends task results
 * back to clients as Messages through the sender. Add, start, stop, notify and idle go to the
 * session, while add results, progress and state changes are broadcast. Every handler returns
 * true, consuming the event so later handlers never see it.
 */
package downloadevent;

import android.os.Message;

import download.DownloadCallback;
import downloadmodel.DownloadTask;
import downloadmodel.ServiceMessage;
import handler.AbstractMessageHandler;
import listener.DownloadListener2;

/**
 * The download service's working handler: hands task requests to the download centre and sends
 * the tasks' progress, state changes and add results back to the clients.
 */
public class ProgressHandler extends AbstractMessageHandler {

    public ProgressHandler(DownloadCallback session, DownloadListener2 sender) {
        super(session, sender);
    }

    @Override
    public boolean onTaskAdd(DownloadTask task) {
        // The session's result code for the add goes back to the client as arg2.
        int result = session.onTaskAdd(task);
        send(ServiceMessage.MSG_TASK_CREATE_RESULT, task, result);
        return true;
    }

    @Override
    public boolean onTaskStart(DownloadTask task) {
        session.onTaskStart(task);
        return true;
    }

    @Override
    public boolean onTaskStop(DownloadTask task) {
        session.onTaskStop(task);
        return true;
    }

    @Override
    public boolean onTaskNotify(DownloadTask task, boolean hasSameTask) {
        session.onTaskNotify(task, hasSameTask);
        return true;
    }

    @Override
    public boolean onServiceIdle() {
        session.onServiceIdle();
        return true;
    }

    @Override
    public boolean onTaskProgress(DownloadTask task, long progress) {
        // The progress value itself is not sent; clients read it from the task's bundle, and arg2
        // is 0.
        send(ServiceMessage.MSG_TASK_PROGRESS, task, 0);
        return true;
    }

    @Override
    public boolean onTaskStateChanged(DownloadTask task, int state) {
        // The state argument goes as arg2.
        send(ServiceMessage.MSG_TASK_STATE, task, state);
        return true;
    }

    private void send(int what, DownloadTask task, int arg2) {
        // Without a task or a sender, the event is dropped silently.
        if (task == null || sender == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg2 = arg2;
        // The message carries a copy of the task's bundle, so later puts on the task do not change
        // what was sent.
        msg.setData(new android.os.Bundle(task.getBundle()));
        sender.broadcast(msg);
    }
}

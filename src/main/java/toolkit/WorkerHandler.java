package toolkit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import log.Logger;

/**
 * Handler of a worker thread: runs posted work on that thread's looper and logs (rather than
 * crashes the thread on) an exception thrown by one task.
 */
public class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            Logger.error("WorkerHandler", "task failed", e);
        }
    }
}

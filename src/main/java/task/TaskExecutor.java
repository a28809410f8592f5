package task;

import android.os.Handler;

import app.util2.ThreadUtil;

/**
 * Runs work off the main thread: execute() on the shared pool, post/postDelayed in order on the
 * work thread (which removeCallbacks can cancel).
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        ThreadUtil.getExecutor().execute(task);
    }

    /**
     * Runs the task on the thread of that type (app.util2.ThreadUtil: 0 background, 1 main, 2 work).
     */
    public static void execute(int threadType, Runnable task) {
        ThreadUtil.runOnThread(threadType, task);
    }

    public void post(Runnable task) {
        handler().post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }

    public void removeCallbacks(Runnable task) {
        handler().removeCallbacks(task);
    }

    private Handler handler() {
        return ThreadUtil.getHandler(ThreadUtil.THREAD_WORK);
    }
}

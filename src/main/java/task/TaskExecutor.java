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

    /** Posts the task to the thread of that type. */
    public static void post(int threadType, Runnable task) {
        ThreadUtil.post(threadType, task);
    }

    public static void postDelayed(int threadType, Runnable task, long delayMillis) {
        ThreadUtil.postDelayed(threadType, task, delayMillis);
    }

    /** Removes a task posted with post/postDelayed from every thread type. */
    public static void removeCallback(Runnable task) {
        for (int type = ThreadUtil.THREAD_BACKGROUND; type <= ThreadUtil.THREAD_WORK; type++) {
            ThreadUtil.removeCallbacks(type, task);
        }
    }

    /**
     * Runs task on the thread of that type, then callback: on the main thread when callbackOnMain,
     * else on the same thread right after. tag names nothing the run depends on.
     */
    public static void execute(int threadType, Object tag, Runnable task, Runnable callback, boolean callbackOnMain) {
        executeDelayed(threadType, tag, task, callback, callbackOnMain, 0);
    }

    /** As execute, started after delayMillis. */
    public static void executeDelayed(int threadType, Object tag, final Runnable task, final Runnable callback,
                                      final boolean callbackOnMain, long delayMillis) {
        ThreadUtil.postDelayed(threadType, new Runnable() {
            @Override
            public void run() {
                if (task != null) {
                    task.run();
                }
                if (callback == null) {
                    return;
                }
                if (callbackOnMain) {
                    ThreadUtil.runOnUiThread(callback);
                } else {
                    callback.run();
                }
            }
        }, delayMillis);
    }

    private Handler handler() {
        return ThreadUtil.getHandler(ThreadUtil.THREAD_WORK);
    }
}

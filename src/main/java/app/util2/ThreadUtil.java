package app.util2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the app's threads. Thread types: 0 = the background looper thread, 1 = the main thread,
 * 2 = the work looper thread. The looper threads are started on first use; execute runs on a pool.
 */
public final class ThreadUtil {
    public static final int THREAD_BACKGROUND = 0;
    public static final int THREAD_MAIN = 1;
    public static final int THREAD_WORK = 2;

    private static final Handler[] handlers = new Handler[3];
    private static volatile ExecutorService executor;

    private ThreadUtil() {
    }

    public static Looper getLooper(int threadType) {
        return getHandler(threadType).getLooper();
    }

    public static synchronized Handler getHandler(int threadType) {
        if (threadType < 0 || threadType >= handlers.length) {
            threadType = THREAD_MAIN;
        }
        Handler handler = handlers[threadType];
        if (handler == null) {
            if (threadType == THREAD_MAIN) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                HandlerThread thread = new HandlerThread(threadType == THREAD_WORK ? "app-work" : "app-background");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            handlers[threadType] = handler;
        }
        return handler;
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadUtil.class) {
                if (executor == null) {
                    final AtomicInteger count = new AtomicInteger();
                    executor = Executors.newCachedThreadPool(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "app-pool-" + count.incrementAndGet());
                            t.setDaemon(true);
                            return t;
                        }
                    });
                }
            }
        }
        return executor;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs now when already on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        runOnThread(THREAD_MAIN, runnable);
    }

    /** Runs on the work looper thread: now when already on it, else posted to it. */
    public static void runOnWorkThread(Runnable runnable) {
        runOnThread(THREAD_WORK, runnable);
    }

    /** Runs now when already on that thread, else posts to it. */
    public static void runOnThread(int threadType, Runnable runnable) {
        Handler handler = getHandler(threadType);
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        post(THREAD_MAIN, runnable);
    }

    public static void post(int threadType, Runnable runnable) {
        getHandler(threadType).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        postDelayed(THREAD_MAIN, runnable, delayMillis);
    }

    public static void postDelayed(int threadType, Runnable runnable, long delayMillis) {
        getHandler(threadType).postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        removeCallbacks(THREAD_MAIN, runnable);
    }

    public static void removeCallbacks(int threadType, Runnable runnable) {
        getHandler(threadType).removeCallbacks(runnable);
    }

    /** Runs on the main thread once its queue is idle. */
    public static void postIdle(final Runnable runnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        runnable.run();
                        return false;
                    }
                });
            }
        });
    }

    /** Runs on the thread pool. */
    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}

package executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import settings.ExecutorConfig;

/**
 * The insight executor: one thread of its own, made from the config, that runs execute() and
 * post() tasks in the order given, so that init runs before the events posted after it.
 */
public class TaskExecutor extends task.TaskExecutor {
    private final Handler handler;

    public TaskExecutor(ExecutorConfig config) {
        HandlerThread thread = new HandlerThread(config.getThreadName(), config.getPriority());
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    /**
     * Waits until the tasks posted before this call have run. On the executor's own thread it
     * returns at once (waiting there would never end).
     */
    public void flush() {
        if (Looper.myLooper() == handler.getLooper()) {
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

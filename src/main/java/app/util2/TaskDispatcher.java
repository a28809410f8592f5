package app.util2;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs tasks on the main thread, later, one pending task per key: scheduling a key that still has a
 * task waiting replaces that task, so only the newest one runs.
 */
public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final Map<String, Runnable> pending = new HashMap<>();

    private TaskDispatcher() {
    }

    public static TaskDispatcher instance() {
        return INSTANCE;
    }

    public void schedule(final String key, Runnable task) {
        boolean queued;
        synchronized (pending) {
            queued = pending.containsKey(key);
            pending.put(key, task);
        }
        if (queued) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                Runnable next;
                synchronized (pending) {
                    next = pending.remove(key);
                }
                if (next != null) {
                    next.run();
                }
            }
        });
    }
}

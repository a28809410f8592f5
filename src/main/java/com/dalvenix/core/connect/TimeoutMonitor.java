/*
 * A looper thread that checks sent and cached tasks against their retry deadlines. It shares the
 * waiting map and the cache with TaskQueue and locks on each while scanning. A task expires when
 * enqueueTime plus its policy's nextTime is earlier than now. If retries remain, one is used up,
 * the deadline moves by interval, and the task goes back through TaskQueue.add; otherwise it fails
 * with a TimeoutError.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.SystemClock;

import com.dalvenix.volley.TimeoutError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import log.Logger;

import org.jetbrains.annotations.NotNull;

public class TimeoutMonitor extends LooperThread {
    public final TaskQueue taskQueue;
    public final Queue<TaskWrapper> cachedTasks;
    public final Map<Integer, TaskWrapper> pendingTasks;

    public TimeoutMonitor(@NotNull TaskQueue queue, @NotNull Map<Integer, TaskWrapper> sendingTasks, Queue<TaskWrapper> taskCache) {
        super("monitor");
        this.taskQueue = queue;
        this.pendingTasks = sendingTasks;
        this.cachedTasks = taskCache;
    }

    /**
     * Static entry point called by the runnable that scheduleCheck posts.
     */
    public static void runCheck(TimeoutMonitor timeoutMonitor) {
        timeoutMonitor.checkTimeouts();
    }

    /**
     * Runs checkTimeouts() delayMs plus 100 ms later on this thread's handler. Throws if the
     * thread was not started, and does nothing when there is no handler. A check whose time comes
     * after quit() is skipped.
     */
    public void scheduleCheck(long delayMs) {
        if (!isStarted()) {
            throw new RuntimeException("call start first");
        }
        Handler h = getHandler();
        if (h == null) {
            return;
        }
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isQuitRequested()) {
                    TimeoutMonitor.runCheck(TimeoutMonitor.this);
                }
            }
        }, 100 + delayMs);
    }

    /**
     * Cancelled tasks are removed from both collections without any callback.
     */
    public final void checkTimeouts() {
        List<TaskWrapper> retry = new ArrayList<>();
        synchronized (this.pendingTasks) {
            if (!this.pendingTasks.isEmpty()) {
                long now = SystemClock.elapsedRealtime();
                Iterator<Map.Entry<Integer, TaskWrapper>> it = this.pendingTasks.entrySet().iterator();
                while (it.hasNext()) {
                    TaskWrapper wrapper = it.next().getValue();
                    if (wrapper.getTask().isCancelled()) {
                        it.remove();
                    } else {
                        RetryPolicy retryPolicy = wrapper.getTask().getRetryPolicy();
                        // Example: enqueueTime 10000, nextTime 3000 and now 13500 give 13000 <
                        // 13500, so the task has expired. With retryCount 2, the count becomes 1
                        // and nextTime becomes 3000 plus interval.
                        if (retryPolicy.getNextTime() + wrapper.enqueueTime < now) {
                            if (retryPolicy.getRetryCount() > 0) {
                                retryPolicy.setRetryCount(retryPolicy.getRetryCount() - 1);
                                retryPolicy.setNextTime(retryPolicy.getNextTime() + retryPolicy.getInterval());
                                retry.add(wrapper);
                            } else {
                                wrapper.getTask().onFailure(new TimeoutError());
                                Logger.infoFormat(TaskQueue.TAG, "task has been removed , because of timeOut , requestId : %d", new Object[]{wrapper.getTask().getSequence()}, 80, "_Monitor.java");
                            }
                            // Expired waiting tasks leave the map whether they are retried or
                            // failed.
                            it.remove();
                        }
                    }
                }
            }
        }
        synchronized (this.cachedTasks) {
            if (!this.cachedTasks.isEmpty()) {
                long now2 = SystemClock.elapsedRealtime();
                Iterator<TaskWrapper> it2 = this.cachedTasks.iterator();
                while (it2.hasNext()) {
                    TaskWrapper wrapper2 = it2.next();
                    if (wrapper2.getTask().isCancelled()) {
                        it2.remove();
                    } else {
                        RetryPolicy retryPolicy2 = wrapper2.getTask().getRetryPolicy();
                        // Same deadline rule as for waiting tasks, applied to the cache.
                        if (retryPolicy2.getNextTime() + wrapper2.enqueueTime < now2) {
                            if (retryPolicy2.getRetryCount() > 0) {
                                retryPolicy2.setRetryCount(retryPolicy2.getRetryCount() - 1);
                                retryPolicy2.setNextTime(retryPolicy2.getNextTime() + retryPolicy2.getInterval());
                                retry.add(wrapper2);
                            } else {
                                wrapper2.getTask().onFailure(new TimeoutError());
                                Logger.info(TaskQueue.TAG, String.format("task has been removed from cache, because of timeOut , requestId : %d", wrapper2.getTask().getSequence()), 118, "_Monitor.java");
                            }
                            // A retried task is queued again under a new wrapper, so it leaves the
                            // cache as well.
                            it2.remove();
                        }
                    }
                }
            }
            if (!retry.isEmpty()) {
                for (TaskWrapper wrapper3 : retry) {
                    // TaskQueue.add gives each retried task a new sequence number and routes it
                    // again by connection state; it throws if the queue has been stopped.
                    this.taskQueue.add(wrapper3.getTask());
                }
            }
        }
    }
}

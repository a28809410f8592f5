/*
 * Holds outgoing connection tasks and routes each one to a priority send queue, a waiting cache,
 * or an immediate failure, based on link and network state. A single instance registers itself as
 * a listener on the Transmit given to start(). Connection callbacks then either move cached tasks
 * into the send queue or fail the waiting tasks. A TaskSender thread drains the send queue in task
 * priority order. start() must run before add(), and stop() quits the sender, empties both queues
 * and fails whatever is waiting.
 */
package com.dalvenix.core.connect;

import android.os.SystemClock;

import app.config3.AppInfo;

import com.dalvenix.core.util.DontProguardClass;
import com.dalvenix.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import log.Logger;
import app.util.NetworkUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 发送队列
 */
@DontProguardClass
class TaskQueue implements Transmit.ConnectionListener {

    static final String TAG = "TaskQueue";
    /**
     * Sequence numbers start just above this value, so the first getSequence() call returns 1001.
     */
    private static final int DEFAULT_SEQ = 1000;
    /**
     * volatile so the double-checked locking in instance() never hands out a half-built object.
     */
    private static volatile TaskQueue INSTANCE = null;
    /**
     * Drained by the TaskSender thread and ordered by TaskWrapper.compareTo, which means task
     * priority first and then sequence.
     */
    private final PriorityBlockingQueue<TaskWrapper> mSendQueue = new PriorityBlockingQueue<>();
    /**
     * Tasks handed to the transmitter, keyed by sequence and guarded by locking on the map itself.
     * It is shared with TaskSender and TimeoutMonitor only when needMonitor() is true.
     */
    private final Map<Integer, TaskWrapper> mWaiting = new HashMap<>();
    /**
     * Tasks parked while the link is not ready. Every access locks on this queue, and moveTask()
     * empties it once the link comes up.
     */
    private final Queue<TaskWrapper> mCache = new PriorityBlockingQueue<>();
    private AtomicInteger mSequenceGenerator = new AtomicInteger(DEFAULT_SEQ);
    private TaskSender mSender;
    private TimeoutMonitor mMonitor;
    private Transmit mTransmit;
    private Transmit.ConnectionListener mDispatcher;
    private boolean mInit = false;

    private TaskQueue() {

    }

    /**
     * Fails each waiting task that does not report isReadyToSend() with a VolleyError carrying
     * msg, or an empty message when msg is null. It then empties the whole map.
     */
    private void clearWaittigTask(String msg) {
        String errStr = msg;
        if (errStr == null) {
            errStr = "";
        }

        if (mWaiting != null) {
            synchronized (mWaiting) {
                for (TaskWrapper taskWrapper : mWaiting.values()) {
                    ConnectTask task = taskWrapper.getTask();
                    if (task.isReadyToSend()) {
                        continue;
                    }
                    taskWrapper.getTask().onFailure(new VolleyError(errStr));
                    Logger.infoFormat(TAG, "task has been removed , reason : %s , requestId : %d", new Object[]{errStr, taskWrapper.getTask().getSequence()}, 214, "_TaskQueue.java");
                }

                mWaiting.clear();
            }
        }
    }

    private int getSequence() {
        return mSequenceGenerator.incrementAndGet();
    }

    public static TaskQueue instance() {
        if (INSTANCE == null) {
            synchronized (TaskQueue.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskQueue();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Drains the cache under its lock into a local list, then calls prepareSend() and queues each
     * task outside the lock, so callback code never runs while mCache is held. The logged count is
     * the cache size at the start of the drain.
     */
    private void moveTask() {
        List<TaskWrapper> tmp = new ArrayList<>();
        int size;
        synchronized (mCache) {
            size = mCache.size();
            while (mCache.size() > 0) {
                TaskWrapper wrapper = mCache.poll();
                if (wrapper != null) {
                    tmp.add(wrapper);
                }
            }
        }
        for (TaskWrapper taskWrapper : tmp) {
            taskWrapper.getTask().prepareSend();
            mSendQueue.put(taskWrapper);
        }

        Logger.infoFormat(TAG, "ProxyTransmitModule is ready ! %d Cache Task has been moved to sendQueue", new Object[]{size}, 238, "_TaskQueue.java");
    }

    /**
     * Returns false, so start() passes no waiting map to the sender and creates no TimeoutMonitor,
     * and add() schedules no timeout check.
     */
    private boolean needMonitor() {
        return false;
    }

    /**
     * Gives the task a fresh sequence number and then routes it three ways. It goes straight to
     * the send queue when connected and either the task is ready or getState() is 1. It goes to
     * the cache plus a connect attempt when the network is up. Otherwise it fails at once with
     * "network error". Throws if start() has not run, and returns early for a cancelled task.
     */
    public void add(@NotNull ConnectTask task) {
        Logger.debug(this, "add task:%s", new Object[]{task.toString()}, 62, "_TaskQueue.java");
        if (!mInit) {
            throw new RuntimeException("you should call start() first!");
        }

        if (task.isCancelled()) {
            Logger.info(TAG, "task is cancel , drop it", 67, "_TaskQueue.java");
            return;
        }

        task.setSequence(getSequence());

        if (needMonitor()) {
            mMonitor.scheduleCheck(task.getRetryPolicy().getNextTime());
        }

        TaskWrapper wrapper = new TaskWrapper(task);
        // elapsedRealtime is monotonic, so timeout deadlines built on it do not shift when the
        // wall clock changes.
        wrapper.enqueueTime = SystemClock.elapsedRealtime();
        if (mTransmit.isConnected() && (wrapper.getTask().isReadyToSend() || mTransmit.getState() == 1)) {
            wrapper.getTask().prepareSend();
            mSendQueue.put(wrapper);
        } else if (NetworkUtils.isNetworkAvailable(AppInfo.context)) {
            synchronized (mCache) {
                mCache.add(wrapper);
            }
            // 尝试连接
            mTransmit.checkAndStartService();
        } else {
            task.onFailure(new RuntimeException("network error"));
        }
    }

    /**
     * Searches the cache, then the send queue, then the waiting map, and stops at the first task
     * whose isSameRequest() matches. That task is cancelled (for BaseTask this also calls the
     * callback's onCancel) and removed. Only a cached match is also passed to
     * Transmit.cancelTask(). Returns false when nothing matches.
     */
    public boolean cancel(ConnectTask task) {
        synchronized (mCache) {
            for (TaskWrapper wrapper : mCache) {
                if (wrapper.getTask().isSameRequest(task)) {
                    mTransmit.cancelTask(wrapper);

                    wrapper.getTask().cancel();
                    // Removing during the loop is tolerated because the method returns right
                    // after, before the iterator advances again.
                    mCache.remove(wrapper);

                    return true;
                }
            }
        }

        synchronized (mSendQueue) {
            for (TaskWrapper wrapper : mSendQueue) {
                if (wrapper.getTask().isSameRequest(task)) {
                    wrapper.getTask().cancel();
                    mSendQueue.remove(wrapper);

                    return true;
                }
            }
        }

        if (mWaiting != null) {
            synchronized (mWaiting) {
                for (TaskWrapper wrapper : mWaiting.values()) {
                    if (wrapper.getTask().isSameRequest(task)) {
                        wrapper.getTask().cancel();
                        mWaiting.remove(wrapper.getTask().getSequence());

                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onConnected(boolean connect) {
        // A new connection moves all cached tasks to the send queue; a lost connection fails the
        // waiting tasks.
        if (connect) {
            moveTask();
        } else {
            clearWaittigTask("lost service connect");
        }
    }

    @Override
    public void onLongLinkStatus(int statusCode) {
        Logger.infoFormat(TAG, "ProxyTransmitModule status change ! status code = %d", new Object[]{statusCode}, 190, "_TaskQueue.java");
        // Any status other than 1 fails the waiting tasks; status 1 releases the cache into the
        // send queue.
        if (statusCode != 1) {
            String msg = String.format(Locale.CHINA, "ProxyTransmitModule status error, status = %d", mTransmit.getStatus());
            clearWaittigTask(msg);
        }
        if (statusCode == 1) {
            moveTask();
        }
    }

    @Override
    public void onStatus(int statusCode) {

    }

    public void start(Transmit transmit) {
        // Calling stop() first lets start() run again: the previous sender is quit and the queues
        // are emptied before a new sender is created.
        stop();
        mTransmit = transmit;
        mTransmit.addListener(this);
        // The waiting map is passed only when monitoring is on; otherwise the sender gets null and
        // keeps no record of sent tasks. The SenderCallback has no methods.
        mSender = new TaskSender(mSendQueue, needMonitor() ? mWaiting : null, new TaskSender.SenderCallback() {

        }, mTransmit);
        mSender.start();

        if (needMonitor()) {
            mMonitor = new TimeoutMonitor(this, mWaiting, mCache);
            mMonitor.start();
        }
        mInit = true;
    }

    /**
     * Interrupts the sender, empties the send queue and cache, and fails waiting tasks with "Task
     * Queue Stop Called". It then detaches from the transmitter and clears mInit, so add() throws
     * until the next start().
     */
    public void stop() {
        if (mSender != null) {
            mSender.quit();
        }

        if (mMonitor != null && needMonitor()) {
            mMonitor.quit();
        }

        mSendQueue.clear();
        synchronized (mCache) {
            mCache.clear();
        }
        clearWaittigTask("Task Queue Stop Called");

        if (mTransmit != null) {
            mTransmit.removeListener(this);
        }
        mInit = false;
    }
}

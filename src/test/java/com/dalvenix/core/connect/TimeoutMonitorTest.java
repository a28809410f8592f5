/*
 * Each test starts the TaskQueue singleton with a Transmit that reports the link up and collects
 * the tasks passed to sendTask. It then builds one overdue task with one retry left and runs a
 * single checkTimeouts over either the sent-task map or the cache. Both tests expect the task to
 * be removed from where it was and to reach sendTask exactly once. The send is polled for because
 * it can land after checkTimeouts returns. tearDown stops the queue so the next test starts it
 * again.
 */
package com.dalvenix.core.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import app.rpc.UserStatusExtCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelbevio.nano.UserStatusExt;

/**
 * The timeout check over the sent tasks and the cache of a started TaskQueue, whose link is up and
 * records what it is given to send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeoutMonitorTest {
    /**
     * A CopyOnWriteArrayList, so a sendTask call on another thread and the test's reads can
     * overlap.
     */
    private final List<ConnectTask> sent = new CopyOnWriteArrayList<>();
    /**
     * Reports connected, with state and status 1, collects each sent task and ignores cancelTask.
     */
    private final Transmit transmit = new Transmit() {
        @Override public void cancelTask(TaskWrapper taskWrapper) {}
        @Override public boolean checkAndStartService() { return true; }
        @Override public int getState() { return 1; }
        @Override public int getStatus() { return 1; }
        @Override public boolean isConnected() { return true; }
        @Override public void sendTask(TaskWrapper taskWrapper) { sent.add(taskWrapper.getTask()); }
    };

    @After
    public void tearDown() {
        // Stops the singleton so a queue started in one test does not carry over into the next.
        TaskQueue.instance().stop();
    }

    @Test
    public void expiredSentTaskWithRetriesLeftIsSentAgainWhileTheCacheIsEmpty() throws Exception {
        TaskQueue.instance().start(transmit);
        TaskWrapper wrapper = expiredTaskWithOneRetryLeft();
        ConnectTask task = wrapper.getTask();
        Map<Integer, TaskWrapper> waiting = new HashMap<>();
        // Keyed by the task's sequence, as the map of sent tasks given to the monitor.
        waiting.put(task.getSequence(), wrapper);

        new TimeoutMonitor(TaskQueue.instance(), waiting, new PriorityBlockingQueue<>()).checkTimeouts();

        assertTrue(waiting.isEmpty());
        // The one retry is used up: the count goes from 1 to 0.
        assertEquals(0, task.getRetryPolicy().getRetryCount());
        assertSentOnce(task);
    }

    @Test
    public void expiredCachedTaskWithRetriesLeftIsSentOnceAndLeavesTheCache() throws Exception {
        TaskQueue.instance().start(transmit);
        TaskWrapper wrapper = expiredTaskWithOneRetryLeft();
        ConnectTask task = wrapper.getTask();
        PriorityBlockingQueue<TaskWrapper> cache = new PriorityBlockingQueue<>();
        cache.add(wrapper);

        new TimeoutMonitor(TaskQueue.instance(), new HashMap<>(), cache).checkTimeouts();

        // The cached task is sent and removed from the cache, so a later check cannot send it
        // again.
        assertTrue(cache.isEmpty());
        assertSentOnce(task);
    }

    /** A task sent 2 s ago with a 1 s deadline and one retry left. */
    private static TaskWrapper expiredTaskWithOneRetryLeft() {
        BaseTask task = new BaseTask(new UserStatusExtCall.UserStatusLogoutCall(new UserStatusExt.LogoutReq()));
        // Worked numbers: the task was queued 2000 ms before the check with a 1000 ms next time,
        // so it is 1000 ms overdue.
        task.retryPolicy.setNextTime(1000);
        task.retryPolicy.setRetryCount(1);
        TaskWrapper wrapper = new TaskWrapper(task);
        wrapper.enqueueTime = SystemClock.elapsedRealtime() - 2000;
        return wrapper;
    }

    private void assertSentOnce(ConnectTask task) throws InterruptedException {
        // Waits up to 100 rounds of 20 ms, 2 s in all, for the first send, then requires exactly
        // one send and that it is the same task object.
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, sent.size());
        assertSame(task, sent.get(0));
    }
}

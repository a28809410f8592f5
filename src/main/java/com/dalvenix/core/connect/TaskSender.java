/*
 * A background-priority thread that takes tasks from the shared priority queue in order and hands
 * each to the Transmit. Tasks taken while the transmitter is disconnected fail with a
 * DataException. Other tasks are recorded in the pending map, when one was given, before sending,
 * and removed again if sending throws. quit() interrupts the blocking take() to end the loop.
 */
package com.dalvenix.core.connect;

import android.os.Process;

import com.dalvenix.core.data.exception.DataException;

import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

import log.Logger;

import org.jetbrains.annotations.NotNull;

public class TaskSender extends Thread {
    public final PriorityBlockingQueue<TaskWrapper> sendQueue;
    public SenderCallback callback;
    public final Map<Integer, TaskWrapper> pendingTasks;

    public volatile boolean quitRequested = false;

    public Transmit transmitter = null;

    public TaskSender(@NotNull PriorityBlockingQueue<TaskWrapper> queue, @NotNull Map<Integer, TaskWrapper> sendingTasks, SenderCallback callback, Transmit transmitter) {
        super("Sender");
        this.sendQueue = queue;
        this.pendingTasks = sendingTasks;
        this.callback = callback;
        this.transmitter = transmitter;
    }

    public void quit() {
        Logger.verbose(this, "quit", 93, "_Sender.java");

        // The interrupt wakes a blocked take(); run() returns only if quitRequested is set by
        // then, and otherwise keeps looping.
        interrupt();
        quitRequested = true;
    }

    @Override
    public void run() {
        TaskWrapper wrapper;
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                // Blocks until a task is available. The head is the wrapper that compares lowest,
                // meaning highest priority first and then lowest sequence.
                wrapper = this.sendQueue.take();
            } catch (InterruptedException e) {
                if (quitRequested) {
                    return;
                } else {
                    continue;
                }
            }
            if (wrapper == null) {
                Logger.info(TaskQueue.TAG, String.format("drop task in sender , svcChannelState error "), 53, "_Sender.java");
            } else if (!transmitter.isConnected()) {
                wrapper.getTask().onFailure(new DataException("service not connected"));
                Logger.info(TaskQueue.TAG, "service not connected", 60, "_Sender.java");
            } else {
                // Recorded under its sequence before sending, so the timeout check can see the
                // task while it is in flight.
                if (pendingTasks != null) {
                    synchronized (pendingTasks) {
                        pendingTasks.put(wrapper.getTask().getSequence(), wrapper);
                    }
                }
                try {
                    transmitter.sendTask(wrapper);
                } catch (Exception e) {
                    // Removing the entry on failure keeps a later timeout check from failing the
                    // same task a second time.
                    if (pendingTasks != null) {
                        synchronized (pendingTasks) {
                            pendingTasks.remove(wrapper.getTask().getSequence());
                        }
                    }
                    wrapper.getTask().onFailure(e);
                    Logger.error(TaskQueue.TAG, e, 87, "_Sender.java");
                }
            }
        }
    }

    public interface SenderCallback {
    }
}

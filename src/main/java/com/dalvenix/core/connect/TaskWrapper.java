/*
 * Pairs a task with the elapsedRealtime moment TaskQueue queued it, which TimeoutMonitor uses as
 * the base for deadlines, and orders wrappers by their tasks' compareTo.
 */
package com.dalvenix.core.connect;

import org.jetbrains.annotations.NotNull;

public class TaskWrapper implements Comparable<TaskWrapper> {
    public long enqueueTime = 0;
    public ConnectTask task;

    public TaskWrapper(@NotNull ConnectTask task) {
        this.task = task;
    }

    @Override
    public int compareTo(TaskWrapper taskWrapper) {
        return this.task.compareTo(taskWrapper.getTask());
    }

    public ConnectTask getTask() {
        return task;
    }
}

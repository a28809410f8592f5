package tasks;

import androidx.annotation.NonNull;

import task.Task;

/**
 * A Task whose name subclasses give as getTaskName().
 */
public abstract class NamedTask extends Task {
    @NonNull
    public abstract String getTaskName();

    @Override
    public String name() {
        return getTaskName();
    }
}

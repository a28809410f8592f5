package task;

/**
 * A unit of work for TaskExecutor, named for the logs.
 */
public abstract class Task implements Runnable {
    public abstract String name();

    @Override
    public String toString() {
        return name();
    }
}

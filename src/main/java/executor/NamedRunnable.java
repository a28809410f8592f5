package executor;

/**
 * A task handed to an executor with a name that tells what it does (for the executor's logs).
 */
public abstract class NamedRunnable implements Runnable {
    public abstract String getName();
}

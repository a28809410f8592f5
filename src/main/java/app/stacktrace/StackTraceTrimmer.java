package app.stacktrace;

/**
 * Removes frames from a stack trace.
 */
public interface StackTraceTrimmer {
    /**
     * Implementations may return the input array itself, so callers should not assume they get a
     * copy.
     */
    StackTraceElement[] trim(final StackTraceElement[] stackTraceElements);
}

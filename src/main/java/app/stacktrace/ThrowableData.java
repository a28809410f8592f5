/*
 * from() pushes the cause chain onto a stack, then pops it so the deepest cause is built first and
 * each outer ThrowableData can link to the already built inner one.
 */
package app.stacktrace;

import androidx.annotation.Nullable;

import java.util.Stack;

/**
 * Captures a {@link Throwable} and its chain of causes, with each stack trace passed
 * through a {@link StackTraceTrimmer}.
 */
public class ThrowableData {
    /**
     * Holds the trimmer's output, not necessarily the full original trace.
     */
    public final StackTraceElement[] stackTrace;
    public final String message;
    public final String className;
    @Nullable
    public final ThrowableData cause;

    public ThrowableData(String message, String className, StackTraceElement[] stackTrace, @Nullable ThrowableData cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    public static ThrowableData from(Throwable throwable, StackTraceTrimmer trimmer) {
        Stack<Throwable> stack = new Stack<>();
        while (throwable != null) {
            stack.push(throwable);
            throwable = throwable.getCause();
        }
        ThrowableData prev = null;
        // Example: A caused by B caused by C pushes A, B, C. Popping builds C with cause null,
        // then B with cause C, then A with cause B.
        while (!stack.isEmpty()) {
            Throwable current = stack.pop();
            prev = new ThrowableData(
                    current.getLocalizedMessage(),
                    current.getClass().getName(),
                    trimmer.trim(current.getStackTrace()),
                    prev
            );
        }
        // The outermost throwable's data is returned; if the input was null nothing was pushed, so
        // the result is null.
        return prev;
    }
}

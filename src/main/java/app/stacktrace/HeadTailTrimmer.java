package app.stacktrace;

/**
 * Trims a stack trace to the limit by keeping frames from its head and its tail
 * and dropping the frames in the middle.
 */
public class HeadTailTrimmer implements StackTraceTrimmer {
    public final int limit;

    public HeadTailTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElements) {
        // Returns the same array, not a copy, when it already fits.
        if (stackTraceElements.length <= limit) {
            return stackTraceElements;
        }

        // For an odd limit the extra frame goes to the head: limit 7 keeps the first 4 and the
        // last 3 frames.
        int tailSize = limit / 2;
        int headSize = limit - tailSize;
        StackTraceElement[] trimmed = new StackTraceElement[headSize + tailSize];
        System.arraycopy(stackTraceElements, 0, trimmed, 0, headSize);
        System.arraycopy(stackTraceElements, stackTraceElements.length - tailSize, trimmed, headSize, tailSize);
        return trimmed;
    }
}

package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Trims stack traces by finding and removing repeating frames (aka loop elimination).
 * Returns a stack trace that is limited to X repeats.
 * <p>
 * Walks the stack trace and remembers where each StackTraceElement was last seen.
 * When an element is seen again, looks back to check whether the block since its last
 * occurrence repeats; if so, the repeated block is skipped once the limit is reached.
 */
public class RepeatFilter implements StackTraceTrimmer {
    public final int limit;

    public RepeatFilter(int limit) {
        this.limit = limit;
    }

    /**
     * @param stack stack trace
     * @param start loop start index
     * @param marker loop end index
     * @return true if the frames from start up to marker repeat right after marker
     */
    public static boolean isRepeat(final StackTraceElement[] stack, final int start, final int marker) {
        // Example: start 2 and marker 5 compares frames 2..4 with 5..7. A block that would run
        // past the end never counts as a repeat.
        final int length = marker - start;
        if (marker + length > stack.length)
            return false;
        for (int i = 0; i < length; i++)
            if (!stack[start + i].equals(stack[marker + i]))
                return false;
        return true;
    }

    /**
     * limit is the total number of copies of a repeating block that are kept, so limit 1 keeps
     * only the first occurrence.
     */
    public static StackTraceElement[] collapseRepeats(StackTraceElement[] stackTraceElements, int limit) {
        Map<StackTraceElement, Integer> frequency = new HashMap<>();
        // The output can only shrink, so a buffer of the input's length is enough. It is cut down
        // to result entries at the end.
        StackTraceElement[] tmp = new StackTraceElement[stackTraceElements.length];
        int result = 0;
        int repeats = 1;
        for (int i = 0; i < stackTraceElements.length; i++) {
            final StackTraceElement element = stackTraceElements[i];
            // last is the index where this same frame was previously recorded.
            Integer last = frequency.get(element);
            if (last != null && isRepeat(stackTraceElements, last, i)) {
                if (repeats < limit) {
                    // copy the repeated block until the limit of repeats is reached
                    int n = i - last;
                    System.arraycopy(stackTraceElements, i, tmp, result, n);
                    result += n;
                    repeats += 1;
                }
                // advance to the end of repeated block
                frequency.put(element, i);
                // Skips the rest of the block, and the loop's i++ lands just after it. For
                // example, last 3 and i 6 set i to 8, so the next frame read is 9.
                i += (i - last) - 1;
            } else {
                // advance
                repeats = 1;
                frequency.put(element, i);
                tmp[result++] = stackTraceElements[i];
            }
        }
        StackTraceElement[] answer = new StackTraceElement[result];
        System.arraycopy(tmp, 0, answer, 0, result);
        return answer;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElements) {
        StackTraceElement[] trimmed = collapseRepeats(stackTraceElements, limit);
        // Returns the input array itself when no frame was removed.
        if (trimmed.length < stackTraceElements.length) {
            return trimmed;
        }
        return stackTraceElements;
    }
}

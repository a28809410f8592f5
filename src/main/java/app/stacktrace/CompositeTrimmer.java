package app.stacktrace;

/**
 * Applies a series of StackTraceTrimmers until the trace fits the limit.
 * If after applying all trimmers the array's length is still longer than the limit,
 * {@link HeadTailTrimmer} will be applied.
 */
public class CompositeTrimmer implements StackTraceTrimmer {
    public final HeadTailTrimmer headTailTrimmer;
    public final StackTraceTrimmer[] trimmers;
    public final int maxDepth;


    /**
     * Trimmers run in the order given. With none, only the head-tail cut applies.
     */
    public CompositeTrimmer(int maxDepth, StackTraceTrimmer... trimmers) {
        this.maxDepth = maxDepth;
        this.trimmers = trimmers;
        headTailTrimmer = new HeadTailTrimmer(maxDepth);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElements) {
        // A trace that already fits is returned untouched, and no trimmer runs.
        if (stackTraceElements.length <= maxDepth) {
            return stackTraceElements;
        }
        StackTraceElement[] result = stackTraceElements;
        for (StackTraceTrimmer trimmer : trimmers) {
            // Stops at the first trimmer whose output fits; any later trimmers are skipped.
            if (result.length <= maxDepth) {
                return result;
            }
            // do not use output of previous iterations. Let each trimmer work on the
            // original trace for this step.
            result = trimmer.trim(stackTraceElements);
        }
        // Guarantees the result never exceeds maxDepth. For example, 100 frames with maxDepth 10
        // ends as 5 head frames plus 5 tail frames.
        if (result.length > maxDepth) {
            result = headTailTrimmer.trim(result);
        }
        return result;
    }
}

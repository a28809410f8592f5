package monitor;

import log.Logger;

/**
 * Counts the outcome of the insight uploads and logs each one.
 */
public class InsightReporter {
    private static final InsightReporter INSTANCE = new InsightReporter();

    private int successCount;
    private int failureCount;

    public static InsightReporter getInstance() {
        return INSTANCE;
    }

    /** A batch was accepted (code 0) or dropped on a code that is not retried. */
    public synchronized void reportSuccess(int code, String msg) {
        successCount++;
        Logger.info("InsightReporter", "upload done code=" + code + " count=" + successCount);
    }

    public synchronized void reportFailure(int code, String msg) {
        failureCount++;
        Logger.warn("InsightReporter", "upload failed code=" + code + " msg=" + msg + " count=" + failureCount);
    }
}

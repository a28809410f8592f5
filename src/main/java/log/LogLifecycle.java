package log;

/**
 * End of the log's life with the process: Logger writes straight through android.util.Log, so release only
 * flushes the standard streams that carry log output off-device (e.g. under Robolectric).
 */
public final class LogLifecycle {
    private LogLifecycle() {
    }

    public static void release() {
        Logger.info("LogLifecycle", "release");
        System.out.flush();
        System.err.flush();
    }
}

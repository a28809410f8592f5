package settings;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * Runtime settings of the insight statistics: the executor's thread settings and the looper on
 * which the stat manager batches and sends events (one background thread, started on first use).
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final ExecutorConfig executorConfig = new ExecutorConfig();
    private HandlerThread statThread;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ExecutorConfig getExecutorConfig() {
        return executorConfig;
    }

    public synchronized Looper getLooper() {
        if (statThread == null) {
            statThread = new HandlerThread("insight-stat", Process.THREAD_PRIORITY_BACKGROUND);
            statThread.start();
        }
        return statThread.getLooper();
    }
}

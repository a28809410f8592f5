package settings;

import android.os.Process;

/**
 * How the insight executor's thread is made.
 */
public class ExecutorConfig {
    public String threadName = "insight-executor";
    public int priority = Process.THREAD_PRIORITY_BACKGROUND;

    public String getThreadName() {
        return threadName;
    }

    public int getPriority() {
        return priority;
    }
}

/*
 * Holds a log tag, a version-name string and a default-off flag as constants.
 */
package perf;

public final class PerfConstants {
    public static final String LOG_TAG;
    public static final String VERSION_NAME;
    public static final Boolean ENABLED_BY_DEFAULT = false;

    static {
        VERSION_NAME = "21.0.1";
        LOG_TAG = "FIREPERF";
    }
}

package log;

import app.config3.AppInfo;
import app.config3.AppLogger;

/**
 * Where the app keeps its log files (under the app's files dir), whether debug logging is on, and the
 * hand-off of reported throwables to crash reporting.
 */
public final class LogPaths {
    public static final String DIR_NAME = "log";
    public static final String logFolder = "/" + DIR_NAME + "/";
    public static String rootPath = "";

    private LogPaths() {
    }

    static {
        if (AppInfo.context != null) {
            rootPath = AppInfo.context.getFilesDir().getAbsolutePath();
        }
    }

    public static String getXlogDir() {
        return rootPath + logFolder;
    }

    public static boolean isDebug() {
        return AppLogger.isDebug();
    }

    /** Logs the throwable and records it with Crashlytics when Firebase is set up. */
    public static void reportThrowable(Throwable throwable) {
        Logger.error("LogPaths", "reportThrowable", throwable);
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException notInitialised) {
            // no FirebaseApp in this process: the log line above is all there is
        }
    }
}

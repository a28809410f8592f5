/*
 * Provides static helpers for error reporting and for one app-wide EventBus. Errors are formatted,
 * logged through Logger and handed to LogPaths.reportThrowable, with a RuntimeException made up
 * when no throwable is given. The bus is created lazily on the first getEventBus call and reads
 * debugMode at that moment, so setDebug has to run before first use to affect the bus settings.
 * The register and post helpers catch exceptions instead of letting them reach the caller.
 */
package app.config3;

import app.util2.ThreadUtil;

import log.LogPaths;
import log.Logger;

import android.os.Handler;
import android.os.Looper;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class AppLogger {
    public static boolean debugMode = false;
    /**
     * Volatile so the double-checked creation in getEventBus hands other threads a fully built
     * bus.
     */
    public static volatile EventBus eventBus = null;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void reportError(String message, Object... args) {
        crashIfDebug(null, message, args);
    }

    public static void crashIfDebug(Throwable throwable, String message, Object... args) {
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Formatting runs only when args are given, so a message containing a percent sign without
        // args is logged as is; for example reportError("n=%d", 3) logs "n=3", and a null message
        // becomes an empty string.
        if (args != null && args.length != 0) {
            message = String.format(message != null?message:"", args);
        } else {
            message = message != null?message:"";
        }

        Logger.errorFormat("CoreUtils", "crashIfDebug: %s." +
                "exception:%s", new Object[]{message, throwable != null?throwable.getMessage():""}, 102, "_CoreUtils.java");
        // Without a throwable, a RuntimeException carrying the formatted message is created, so
        // reportThrowable never receives null and gets a stack trace from this point.
        throwable = throwable != null?throwable:new RuntimeException(message);
        LogPaths.reportThrowable(throwable);
    }

    public static void reportIfNotMainThread(String message, Object... args) {
        // Compares the calling thread's id with the main looper thread's id, so only calls made
        // off the UI thread are reported.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            reportError(message, args);
        }

    }

    public static EventBus getEventBus() {
        if (eventBus == null) {
            synchronized (AppLogger.class) {
                if (eventBus == null) {
                    // The debug flag is read only once, so a later setDebug call does not change
                    // throwSubscriberException or logNoSubscriberMessages on the built bus;
                    // subscriber exceptions are always logged, and background and async delivery
                    // use ThreadUtil's executor.
                    eventBus = EventBus.builder().throwSubscriberException(isDebug()).logSubscriberExceptions(true).logNoSubscriberMessages(isDebug()).logger(new EventBusLogger("CoreEventBus")).executorService(ThreadUtil.getExecutor()).build();
                }
            }
        }
        return eventBus;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    /**
     * EventBusException is swallowed and NoClassDefFoundError is only logged. Any other exception
     * goes through crashIfDebug instead of reaching the caller.
     */
    public static <T> void registerSafely(T subscriber) {
        try {
            getEventBus().register(subscriber);
        } catch (EventBusException ignored) {
        } catch (NoClassDefFoundError error) {
            Logger.error("CoreUtils", "register error", error, 73, "_CoreUtils.java");
        } catch (Exception e) {
            crashIfDebug(e, "register error");
        }
    }

    public static <T> void postCallback(T moduleCallback) {
        // Logging of each post follows the current debug flag, unlike the bus settings, which were
        // fixed when the bus was built.
        postCallbackInternal(moduleCallback, false, isDebug());
    }

    /**
     * A null callback is reported instead of posted. Exceptions thrown while posting are caught
     * and passed to crashIfDebug. The sticky flag selects between postSticky and post.
     */
    public static <T> void postCallbackInternal(T moduleCallback, boolean sticky, boolean debugLevel) {
        if (debugLevel) {
            Logger.debugFormat(AppLogger.class, "send callback: %s, sticky: %b", new Object[]{moduleCallback, sticky}, 46, "_CoreUtils.java");
        }

        if (moduleCallback == null) {
            reportError("moduleCallback == null");
        } else {
            try {
                if (sticky) {
                    getEventBus().postSticky(moduleCallback);
                } else {
                    getEventBus().post(moduleCallback);
                }
            } catch (Exception e) {
                crashIfDebug(e, "EventBus exception");
            }

        }
    }

    public static <T> void postSticky(T moduleCallback) {
        postCallbackInternal(moduleCallback, true, isDebug());
    }

    public static void setDebug(boolean debugMode) {
        AppLogger.debugMode = debugMode;
    }

    /**
     * Only EventBusException is caught here, so any other exception from unregister reaches the
     * caller, unlike in registerSafely.
     */
    public static <T> void unregisterSafely(T subscriber) {
        try {
            getEventBus().unregister(subscriber);
        } catch (EventBusException ignored) {
        }
    }

    /**
     * Forwards EventBus log output to Logger under a fixed tag, with the level converted to an
     * Android priority.
     */
    public static class EventBusLogger implements org.greenrobot.eventbus.Logger {
        public String tag;

        public EventBusLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(Level level, String msg) {
            Logger.log(this.toAndroidLevel(level), this.tag, msg, (Throwable)null, true, 154, "_CoreUtils.java");
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            Logger.log(this.toAndroidLevel(level), this.tag, msg, th, true, 159, "_CoreUtils.java");
        }

        // Maps java.util.logging levels to Android log priorities (2 = verbose ... 6 = error).
        public final int toAndroidLevel(Level level) {
            int intValue = level.intValue();
            // Example: FINEST (300) maps to 2, CONFIG (700) and FINE (500) map to 3, INFO (800)
            // maps to 4, WARNING (900) maps to 5 and SEVERE (1000) maps to 6.
            if (intValue < 800) {
                return intValue < 500 ? 2 : 3;
            } else if (intValue < 900) {
                return 4;
            } else {
                return intValue < 1000 ? 5 : 6;
            }
        }
    }
}

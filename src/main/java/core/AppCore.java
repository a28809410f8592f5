package core;

import app.config3.AppLogger;
import log.Logger;

/**
 * Small app-wide helpers the game controllers use: post an event on the app's event bus, and
 * report a caught exception to the log.
 */
public final class AppCore {
    private AppCore() {
    }

    public static void post(Object event) {
        AppLogger.postCallback(event);
    }

    public static void reportException(Throwable e, String message) {
        Logger.error("AppCore", "exception: " + message + " " + android.util.Log.getStackTraceString(e), 0, "_AppCore.java");
    }
}

package common;

import app.config3.AppLogger;

/**
 * Checks of conditions the code relies on; a failed check is reported (AppLogger.crashIfDebug).
 */
public final class Asserts {
    private Asserts() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            AppLogger.crashIfDebug(null, "assertion failed");
        }
    }
}

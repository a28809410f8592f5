/*
 * A process-wide mutable clock that holds 0 until updateTimestamp stores the current wall-clock
 * milliseconds.
 */
package app.report;

public class GameClock {

    public static long timestamp = 0L;

    public static long getTimestamp() {
        return timestamp;
    }

    public static void updateTimestamp() {
        timestamp = System.currentTimeMillis();
    }
}

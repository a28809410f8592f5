/*
 * Holds one process-wide static flag, done, that reset sets back to false.
 */
package app.session2;

public class SessionState {
    public static boolean done;

    public static void reset() {
        done = false;
    }
}

/*
 * Declares a client that has a long uid, a liveness check, release and reset.
 */
package background;

public interface BackgroundClient {
    long getUid();

    boolean isAlive();

    void release();

    void reset();

}

package app.report;

/**
 * Marks the start and end of a session.
 */
public interface SessionListener {

    void onSessionBegin();

    void onSessionEnd();

    /** The same as onSessionBegin. */
    default void start() {
        onSessionBegin();
    }
}

package app.report;

/**
 * Connection and session state callbacks. Here onExtraParams carries no non-null annotation,
 * unlike GameEventListener's.
 */
public interface GameStateListener {

    void onConnected();

    void onDisconnected();

    void onStatusCode(int code);

    void onSubCode(int subCode);

    void onPing(long pingTime, int ping, int code);

    void onSessionType(int type);

    void onServerVersion(String version);

    void onGameFail(String failType);

    void onSessionId(String sessionId);

    void onTimeout();

    void onStart();

    /** The user confirmed entering the game (reported as onStart). */
    default void reportEnterGame() {
        onStart();
    }

    /** The user gave up the queued game (reported as onConnected, the queue-cancel event). */
    default void reportCancelEnter() {
        onConnected();
    }

    void onStop();

    void onErrorMessage(int code, String message);

    void onRetry();

    void onTimeStamp(long timestamp);

    void onScene(int scene);

    void onExtraParams(ReportParams params);
}

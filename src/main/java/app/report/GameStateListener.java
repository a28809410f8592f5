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

    /** The reply to a play request: queued (0/2), entered, or refused. */
    default void reportPlayGameResult(long gameId, int playerOper, long communityId) {
        ReportParams params = new ReportParams("game_play_result");
        params.putParam("game_id", gameId);
        params.putParam("player_oper", playerOper);
        params.putParam("community_id", communityId);
        onExtraParams(params);
    }

    default void reportPlayGameError(String error) {
        ReportParams params = new ReportParams("game_play_error");
        params.putParam("error", error);
        onExtraParams(params);
    }

    /** A step of the enter-game flow (e.g. "ChangeGame"). */
    default void reportEnterStep(String step) {
        ReportParams params = new ReportParams("game_enter_step");
        params.putParam("step", step);
        onExtraParams(params);
    }

    /** A named game event (e.g. "PlayGame"). */
    default void reportEvent(String event) {
        onExtraParams(new ReportParams(event));
    }

    /** The hang-up (idle) dialog was shown; dialogType 0 in the game, 1 from the background. */
    default void reportHangupDialog(int dialogType) {
        ReportParams params = new ReportParams("game_hangup_dialog");
        params.putParam("dialog_type", dialogType);
        onExtraParams(params);
    }

    void onErrorMessage(int code, String message);

    void onRetry();

    void onTimeStamp(long timestamp);

    void onScene(int scene);

    void onExtraParams(ReportParams params);
}

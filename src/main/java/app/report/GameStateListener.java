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

    /** The game a join starts for. */
    default void reportGameId(long gameId) {
        ReportParams params = new ReportParams("game_join_game_id");
        params.putParam("game_id", gameId);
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

    /** The user left the queue. */
    default void reportCancelQueue() {
        onExtraParams(new ReportParams("game_cancel_queue"));
    }

    /** The game failed to start; failType is the server's sub error code. */
    default void reportGameFail(String failType) {
        ReportParams params = new ReportParams("game_fail");
        params.putParam("fail_type", failType);
        onExtraParams(params);
    }

    /** No path to the game node could be set up. */
    default void reportGamePathFail(String failType) {
        ReportParams params = new ReportParams("game_path_fail");
        params.putParam("fail_type", failType);
        onExtraParams(params);
    }

    /** A key rate the game sent (rate bucket and raw value). */
    default void reportKeyRate(int rate, String value) {
        ReportParams params = new ReportParams("game_key_rate");
        params.putParam("rate", rate);
        params.putParam("value", value);
        onExtraParams(params);
    }

    /** The user's choice in the network-exception dialog (0 retry, 1 exit). */
    default void reportNetworkExceptionAction(int action) {
        ReportParams params = new ReportParams("game_network_exception_action");
        params.putParam("action", action);
        onExtraParams(params);
    }

    void onErrorMessage(int code, String message);

    void onRetry();

    void onTimeStamp(long timestamp);

    void onScene(int scene);

    void onExtraParams(ReportParams params);
}

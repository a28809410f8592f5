package app.report;

import org.jetbrains.annotations.NotNull;

import pelbevio.nano.NodeExt.EnterGamePushNotify;

/**
 * Callbacks for game report events. Several pass server details as long runs of positional
 * strings, so argument order must match exactly.
 */
public interface GameEventListener {

    void onReport(GameCompassReportBean report);

    void onServerInfo(String serverName, String serverVersion, String serverSp, long timestamp, String sessionId, int code, int subCode, String ip, String port, String extra);

    /**
     * The two long timestamps sit apart in the parameter list; swapping them still compiles.
     */
    void onLoginResult(String loginResult, String userToken, long timestamp, String serverName, String serverVersion, int code, long timestamp2, String ip, int subCode, int subCode2, String port, String serverSp, String extra);

    void onReportSent(GameCompassReportBean report);

    void onServerError(String errorMessage);

    void onReportFailed(GameCompassReportBean report);

    void onGameStart(String gameId, String gameName, String packageName, int code, String message, int subCode, int subCode2, String ip, String port, String serverVersion);

    void onRoomJoin(String roomId, String roomName, long timestamp, String ip, String port, int code, String message, int subCode, int subCode2, String serverSp, String serverVersion, String extra);

    /**
     * params is declared non-null.
     */
    void onExtraParams(@NotNull ReportParams params);

    void onReportRetry(GameCompassReportBean report);

    void onUserLeft(String userId);

    void onChangeGame(boolean inGame);

    void onEnterGamePush(NodeExt.EnterGamePushNotify push);
}

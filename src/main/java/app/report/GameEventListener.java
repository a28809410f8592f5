/*
 * Declares the sink for game and home-feed reports. Implementers supply the abstract callbacks,
 * and every default method funnels into one of two of them. The two report overloads and
 * reportJson wrap data in a ReportParams and call onExtraParams. reportStartGame and the
 * reportRunGame methods hand a built GameCompassReportBean to onReport. Changing either
 * onExtraParams or onReport therefore changes every default path that leads to it.
 */
package app.report;

import org.jetbrains.annotations.NotNull;

import pelbevio.nano.NodeExt.EnterGamePushNotify;
import pelbevio.nano.NodeExt;

public interface GameEventListener {

    void onReport(GameCompassReportBean report);

    void onServerInfo(String serverName, String serverVersion, String serverSp, long timestamp, String sessionId, int code, int subCode, String ip, String port, String extra);

    void onLoginResult(String loginResult, String userToken, long timestamp, String serverName, String serverVersion, int code, long timestamp2, String ip, int subCode, int subCode2, String port, String serverSp, String extra);

    void onReportSent(GameCompassReportBean report);

    void onServerError(String errorMessage);

    void onReportFailed(GameCompassReportBean report);

    void onGameStart(String gameId, String gameName, String packageName, int code, String message, int subCode, int subCode2, String ip, String port, String serverVersion);

    void onRoomJoin(String roomId, String roomName, long timestamp, String ip, String port, int code, String message, int subCode, int subCode2, String serverSp, String serverVersion, String extra);

    /**
     * NotNull is an annotation for tools; nothing in this interface checks for null at run time.
     */
    void onExtraParams(@NotNull ReportParams params);

    /** Sends a compass report (the same as onExtraParams). */
    default void report(@NotNull ReportParams params) {
        onExtraParams(params);
    }

    /** Sends a compass report of an event with no parameters. */
    default void report(@NotNull String eventId) {
        // The event id becomes the ReportParams name, and the param map starts empty.
        onExtraParams(new ReportParams(eventId));
    }

    void onReportRetry(GameCompassReportBean report);

    /** The game-start, run-game and raw json records of the game report go out as reports. */
    default void reportStartGame(GameCompassReportBean report) {
        onReport(report);
    }

    /**
     * The Notify, Res and Window variants behave the same as reportStartGame; only the method name
     * tells them apart at the call site.
     */
    default void reportRunGameNotify(GameCompassReportBean report) {
        onReport(report);
    }

    default void reportRunGameRes(GameCompassReportBean report) {
        onReport(report);
    }

    default void reportRunGameWindow(GameCompassReportBean report) {
        onReport(report);
    }

    default void reportJson(String json) {
        // The event name is fixed, and the whole payload goes unparsed under the single key
        // "json". For example, reportJson("{\"a\":1}") yields params {json={"a":1}}.
        ReportParams params = new ReportParams("game_compass_json");
        params.putParam("json", json);
        onExtraParams(params);
    }

    void onUserLeft(String userId);

    void onChangeGame(boolean inGame);

    void onEnterGamePush(NodeExt.EnterGamePushNotify push);

    /**
     * A home-feed module was shown: where (page, tab), which module, and its position.
     */
    void reportModuleImpress(String page, String tabName, long tabId, String moduleName, long moduleId, int moduleType, String deepLink, int modulePosition, int position, String title, String params1, String params2);

    /**
     * An item (id, name) of a home-feed module was clicked.
     */
    void reportModuleClick(String page, String tabName, long tabId, String moduleName, long moduleId, int moduleType, long id, String deepLink, int modulePosition, int position, String name, String params1, String params2);

    /**
     * Shorter overload that lacks tabId, moduleId and moduleType. It takes ten arguments against
     * thirteen, so the argument count picks the overload.
     */
    void reportModuleClick(String page, String tabName, String moduleName, long id, String deepLink, int modulePosition, int position, String name, String params1, String params2);

    /**
     * Takes the module type but no tab or module ids, unlike reportModuleImpress.
     */
    void reportModuleExpose(String page, String tabName, String moduleName, int moduleType, String deepLink, int modulePosition, int position, String title, String params1, String params2);
}

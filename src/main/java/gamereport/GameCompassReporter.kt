/*
 * Turns game-session and home-module callbacks into compass report entries. Each callback passes
 * an event id and named values to send, which turns the values into string parameters of one
 * ReportParams entry and hands it to onExtraParams for the ReportHub service. The four report-bean
 * callbacks share a single field list through sendBean. The only state is the inGame flag:
 * onChangeGame sets it and onEnterGamePush reads it, so a push entry carries whatever game state
 * was reported last.
 */
package gamereport

import app.report.GameCompassReportBean
import app.report.GameEventListener
import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.NodeExt

/**
 * ReportService's game reporter: turns game-session steps and home module impressions/clicks
 * into compass events, one entry per call with the call's values as parameters.
 */
class GameCompassReporter : GameEventListener {

    /**
     * Last value given to onChangeGame, or false before the first call; stamped on enter-game push
     * entries.
     */
    private var inGame = false

    /**
     * Values are written in argument order, each through toString, and a null value becomes an
     * empty string; for example "tab_id" to 12L gives "12" and a null page gives "".
     */
    private fun send(eventId: String, vararg values: Pair<String, Any?>) {
        val entry = ReportParams(eventId)
        values.forEach { (key, value) -> entry.putParam(key, value?.toString() ?: "") }
        onExtraParams(entry)
    }

    /**
     * The four bean callbacks differ only by event id and all write these sixteen fields, so a
     * field added here shows up in every one of them.
     */
    private fun sendBean(eventId: String, r: GameCompassReportBean) = send(
        eventId, "game_id" to r.mGameId, "run_time" to r.mRunTimeStamp, "code" to r.mCode, "scene" to r.mScene,
        "sub_code" to r.mSubCode, "sub_code2" to r.mSubCode2, "ip" to r.mIp, "port" to r.mPort,
        "udp_port" to r.mUdpPort, "cmd_port" to r.mCmdPort, "server_name" to r.mServerName,
        "server_version" to r.mServerVersion, "server_sp" to r.mServerSp, "retry" to r.mRetry,
        "session_type" to r.mSessionType, "room_id" to r.mRoomId
    )

    override fun onReport(report: GameCompassReportBean) = sendBean("game_report", report)

    override fun onReportSent(report: GameCompassReportBean) = sendBean("game_report_sent", report)

    override fun onReportFailed(report: GameCompassReportBean) = sendBean("game_report_failed", report)

    override fun onReportRetry(report: GameCompassReportBean) = sendBean("game_report_retry", report)

    /**
     * All ten arguments are sent, each under the key written next to it.
     */
    override fun onServerInfo(serverName: String, serverVersion: String, serverSp: String, timestamp: Long, sessionId: String, code: Int, subCode: Int, ip: String, port: String, extra: String) =
        send("game_server_info", "server_name" to serverName, "server_version" to serverVersion, "server_sp" to serverSp, "timestamp" to timestamp,
            "session_id" to sessionId, "code" to code, "sub_code" to subCode, "ip" to ip, "port" to port, "extra" to extra)

    /**
     * The other twelve arguments are sent, but userToken is not among the entry's parameters.
     */
    override fun onLoginResult(loginResult: String, userToken: String, timestamp: Long, serverName: String, serverVersion: String, code: Int, timestamp2: Long, ip: String, subCode: Int, subCode2: Int, port: String, serverSp: String, extra: String) =
        send("game_login_result", "result" to loginResult, "timestamp" to timestamp, "server_name" to serverName, "server_version" to serverVersion,
            "code" to code, "timestamp2" to timestamp2, "ip" to ip, "sub_code" to subCode, "sub_code2" to subCode2, "port" to port, "server_sp" to serverSp, "extra" to extra)

    override fun onServerError(errorMessage: String) = send("game_server_error", "msg" to errorMessage)

    override fun onGameStart(gameId: String, gameName: String, packageName: String, code: Int, message: String, subCode: Int, subCode2: Int, ip: String, port: String, serverVersion: String) =
        send("game_start", "game_id" to gameId, "game_name" to gameName, "package" to packageName, "code" to code, "msg" to message,
            "sub_code" to subCode, "sub_code2" to subCode2, "ip" to ip, "port" to port, "server_version" to serverVersion)

    override fun onRoomJoin(roomId: String, roomName: String, timestamp: Long, ip: String, port: String, code: Int, message: String, subCode: Int, subCode2: Int, serverSp: String, serverVersion: String, extra: String) =
        send("game_room_join", "room_id" to roomId, "room_name" to roomName, "timestamp" to timestamp, "ip" to ip, "port" to port, "code" to code,
            "msg" to message, "sub_code" to subCode, "sub_code2" to subCode2, "server_sp" to serverSp, "server_version" to serverVersion, "extra" to extra)

    /** Every entry of this reporter ends here and goes to compass. */
    override fun onExtraParams(params: ReportParams) {
        // The hub is looked up through ServiceManager each time an entry is sent; no reference to
        // it is kept.
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    override fun onUserLeft(userId: String) = send("game_user_left", "user_id" to userId)

    /**
     * The flag is stored before the entry goes out, so any push that arrives afterwards reports
     * this state.
     */
    override fun onChangeGame(inGame: Boolean) {
        this.inGame = inGame
        send("game_change", "in_game" to inGame)
    }

    /**
     * A push without a game node is reported with game_id "-1"; in_game comes from the last
     * onChangeGame call.
     */
    override fun onEnterGamePush(push: NodeExt.EnterGamePushNotify) =
        send("game_enter_push", "code" to push.errorCode, "game_id" to (push.gameNode?.gameId ?: -1L), "in_game" to inGame)

    /**
     * Impressions carry the tab and module ids and the module type; params1 and params2 are passed
     * on just as given.
     */
    override fun reportModuleImpress(page: String, tabName: String, tabId: Long, moduleName: String, moduleId: Long, moduleType: Int, deepLink: String, modulePosition: Int, position: Int, title: String, params1: String, params2: String) =
        send("home_module_impress", "page" to page, "tab_name" to tabName, "tab_id" to tabId, "module_name" to moduleName, "module_id" to moduleId,
            "module_type" to moduleType, "deep_link" to deepLink, "module_position" to modulePosition, "position" to position, "title" to title, "params1" to params1, "params2" to params2)

    /**
     * Both click overloads write under "home_module_click"; this one also sends tab_id, module_id
     * and module_type.
     */
    override fun reportModuleClick(page: String?, tabName: String?, tabId: Long, moduleName: String?, moduleId: Long, moduleType: Int, id: Long, deepLink: String?, modulePosition: Int, position: Int, name: String?, params1: String?, params2: String?) =
        send("home_module_click", "page" to page, "tab_name" to tabName, "tab_id" to tabId, "module_name" to moduleName, "module_id" to moduleId,
            "module_type" to moduleType, "id" to id, "deep_link" to deepLink, "module_position" to modulePosition, "position" to position, "name" to name, "params1" to params1, "params2" to params2)

    /**
     * Entries from this shorter overload have no tab_id, module_id or module_type keys, so they
     * cannot be told apart by those fields.
     */
    override fun reportModuleClick(page: String?, tabName: String?, moduleName: String?, id: Long, deepLink: String?, modulePosition: Int, position: Int, name: String?, params1: String?, params2: String?) =
        send("home_module_click", "page" to page, "tab_name" to tabName, "module_name" to moduleName, "id" to id, "deep_link" to deepLink,
            "module_position" to modulePosition, "position" to position, "name" to name, "params1" to params1, "params2" to params2)

    /**
     * Unlike impressions, expose entries have no tab_id or module_id, and any null text argument
     * is sent as an empty string.
     */
    override fun reportModuleExpose(page: String?, tabName: String?, moduleName: String?, moduleType: Int, deepLink: String?, modulePosition: Int, position: Int, title: String?, params1: String?, params2: String?) =
        send("home_module_expose", "page" to page, "tab_name" to tabName, "module_name" to moduleName, "module_type" to moduleType, "deep_link" to deepLink,
            "module_position" to modulePosition, "position" to position, "title" to title, "params1" to params1, "params2" to params2)
}

/*
 * Reports each stage of a cloud game session as a "game_trace" record. Most public methods turn
 * their inputs into a small string map, serialize it to JSON with JsonHelper, wrap it through
 * buildTrace with a step id and a trace session id, and hand the result to
 * ReportHub.reportEntryWithCompass. The trace session id comes either from the push message being
 * reported, from the caller, or from GameService's owner game session. reportCancelQueue,
 * reportExitGame and reportGetPlayerStatus log a warning and send nothing when that stored id is
 * null or blank. No state is kept between calls, so each record reflects the services' state at
 * the moment it is built.
 */
package app.game

import app.config3.AppInfo
import game.session.GameService
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.user.ctrl.UserService2 as UserService
import app.util3.JsonHelper
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.NodeExt

/**
 * 上报云游戏所有交付阶段的流式转发数据.
 */
object GameTraceReportUtils {

    /**
     * Builds the common "game_trace" record around one step. User id and game id are looked up
     * from their services on every call, and the game id comes from getGameSession rather than
     * from the owner session used elsewhere for the trace id. source_id is always 1, time_stamp is
     * wall-clock time in milliseconds, and env is 1 only when AppInfo.isTestEnv() is true.
     */
    private fun buildTrace(traceSessionId: String, stepId: String, content: String): ReportParams {
        val userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        val gameId = ServiceManager.getService(GameService::class.java).getGameSession().getGameId()
        return ReportParams("game_trace").apply {
            putParam("uid", userId)
            putParam("game_id", gameId)
            putParam("game_session_id", traceSessionId)
            putParam("step_id", stepId)
            putParam("source_id", 1)
            putParam("content", content)
            putParam("time_stamp", System.currentTimeMillis())
            putParam("env", if (AppInfo.isTestEnv()) 1 else 0)
        }
    }

    /**
     * 取消排队结果.
     */
    fun reportCancelQueue(code: Int, msg: String?) {
        val traceSessionId = ServiceManager.getService(GameService::class.java).getOwnerGameSession().getGameTraceSessionId()
        // A null or blank stored trace id ends the report here after the warning, so nothing
        // reaches ReportHub.
        if (traceSessionId.isNullOrBlank()) {
            Logger.warn(
                "GameTraceReportUtils",
                "reportCancelQueue return, cause gameTraceSessionId:$traceSessionId",
                82,
                "_GameTraceReportUtils.kt"
            )
            return
        }
        // isSuccess is derived from the code: 0 gives "true", and any other value such as 7 gives
        // "false". msg.toString() turns a null message into the text "null" rather than dropping
        // the key.
        val map = mapOf(
            "isSuccess" to (code == 0).toString(),
            "code" to code.toString(),
            "msg" to msg.toString()
        )
        val contentJson = JsonHelper.instance.toJson2(map)
        val trace = buildTrace(traceSessionId, "client_cancel_queue", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * dymedia事件回调.
     */
    fun reportFenririaEvent(event: Int, errorCode: Int, msg: String?) {
        // Only the listed event codes are reported. Any other code, for example 3, returns before
        // any JSON work or service lookup. The empty branch just lets the listed codes fall
        // through to the report below.
        when (event) {
            1, 2, 4, 5, 6, 15, 104, 107,
            100, 101, 102 -> {
            }

            else -> {
                return
            }
        }
        val map = mapOf(
            "eventId" to event.toString(),
            "code" to errorCode.toString(),
            "msg" to msg.toString()
        )
        val contentJson = JsonHelper.instance.toJson2(map)
        // Reads the trace id from the owner session and passes on whatever it holds.
        val gameTraceSessionId = ServiceManager.getService(GameService::class.java).getOwnerGameSession().getGameTraceSessionId()
        val trace = buildTrace(gameTraceSessionId, "client_fenriria_event", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * 处理进入游戏push消息.
     */
    fun reportEnterGamePush(enterGamePush: NodeExt.EnterGamePushNotify) {
        // Push reports take the trace id from the push itself rather than from GameService, so
        // they do not depend on the owner session having an id. errorMsg goes into the map as it
        // is.
        val map = mapOf(
            "isSuccess" to (enterGamePush.errorCode == 0).toString(),
            "code" to enterGamePush.errorCode.toString(),
            "msg" to enterGamePush.errorMsg
        )
        val contentJson = JsonHelper.instance.toJson2(map)
        val gameTraceSessionId = enterGamePush.gameSessionId
        val trace = buildTrace(gameTraceSessionId, "client_push_enter_game", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * 发送退出游戏请求.
     */
    fun reportExitGame(code: Int, msg: String?) {
        val traceSessionId = ServiceManager.getService(GameService::class.java).getOwnerGameSession().getGameTraceSessionId()
        if (traceSessionId.isNullOrBlank()) {
            Logger.warn(
                "GameTraceReportUtils",
                "reportExitGame return, cause gameTraceSessionId:$traceSessionId",
                101,
                "_GameTraceReportUtils.kt"
            )
            return
        }
        val map = mapOf(
            "isSuccess" to (code == 0).toString(),
            "code" to code.toString(),
            "msg" to msg.toString()
        )
        val contentJson = JsonHelper.instance.toJson2(map)
        val trace = buildTrace(traceSessionId, "client_exit_game", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * 处理退出游戏push消息.
     */
    fun reportExitGamePush(exitGamePush: NodeExt.CltGameExitNotify) {
        // Exit pushes carry no success flag. Only the exit code and reason are sent, under the
        // push's own session id.
        val map = mapOf(
            "code" to exitGamePush.exitCode.toString(),
            "msg" to exitGamePush.exitReason
        )
        val contentJson = JsonHelper.instance.toJson2(map)
        val gameTraceSessionId = exitGamePush.gameSessionId
        val trace = buildTrace(gameTraceSessionId, "client_push_exit_game", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * 获取玩家状态请求.
     */
    fun reportGetPlayerStatus(code: Int, msg: String?, playerStatus: Int) {
        val traceSessionId = ServiceManager.getService(GameService::class.java).getOwnerGameSession().getGameTraceSessionId()
        if (traceSessionId.isNullOrBlank()) {
            Logger.warn(
                "GameTraceReportUtils",
                "reportGetPlayerStatus return, cause gameTraceSessionId:$traceSessionId",
                120,
                "_GameTraceReportUtils.kt"
            )
            return
        }
        // Same shape as the other request reports, plus the player status as a string under
        // "status".
        val map = mapOf(
            "isSuccess" to (code == 0).toString(),
            "code" to code.toString(),
            "msg" to msg.toString(),
            "status" to playerStatus.toString()
        )
        val contentJson = JsonHelper.instance.toJson2(map)
        val trace = buildTrace(traceSessionId, "client_get_player_status", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * Shares the client_get_player_status step id with reportGetPlayerStatus but sends empty
     * content, with no code or status. The owner session's trace id is passed on as read.
     */
    fun reportPlayerStatusEmpty() {
        val gameTraceSessionId = ServiceManager.getService(GameService::class.java).getOwnerGameSession().getGameTraceSessionId()
        val trace = buildTrace(gameTraceSessionId, "client_get_player_status", "")
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * Uses the caller's session id rather than the owner session. playerOper picks the message: 0
     * and 2 both give "IN_QUE" and 1 gives "CAN_RETURN_GAME", all three with isSuccess "true". 3
     * gives "no time", and any other value, for example 4 or -1, gives "no server", both with
     * isSuccess "false".
     */
    fun reportPlayGame(gameSessionId: String, playerOper: Int) {
        val map = when (playerOper) {
            2 -> {
                mapOf(
                    "isSuccess" to "true",
                    "playerOper" to playerOper.toString(),
                    "msg" to "IN_QUE"
                )
            }
            1 -> {
                mapOf(
                    "isSuccess" to "true",
                    "playerOper" to playerOper.toString(),
                    "msg" to "CAN_RETURN_GAME"
                )
            }
            0 -> {
                mapOf(
                    "isSuccess" to "true",
                    "playerOper" to playerOper.toString(),
                    "msg" to "IN_QUE"
                )
            }
            3 -> {
                mapOf(
                    "isSuccess" to "false",
                    "playerOper" to playerOper.toString(),
                    "msg" to "no time"
                )
            }
            else -> {
                mapOf(
                    "isSuccess" to "false",
                    "playerOper" to playerOper.toString(),
                    "msg" to "no server",
                )
            }
        }
        val contentJson = JsonHelper.instance.toJson2(map)
        val trace = buildTrace(gameSessionId, "client_play_game", contentJson)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }

    /**
     * 处理回到游戏push消息.
     */
    fun reportReturnBattlePush(returnGamePush: NodeExt.SvrReturnBattlePush) {
        // Only the step is recorded: content is empty, and the trace id is the push's own session
        // id.
        val gameTraceSessionId = returnGamePush.gameSessionId
        val trace = buildTrace(gameTraceSessionId, "client_push_return_battle", "")
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(trace)
    }
}

/*
 * Opens the room screen when the ticket asks for one, then holds the enter flow until the room
 * activity reports itself on top. It advances with next2 when that happens, or gives up with
 * fail2. A ticket that does not ask for an activity passes straight through to next2. Navigation
 * goes through ARouter: kind 2 tickets take the mini-game route, and all others take the standard
 * room route with the ticket's fields as extras. The wait uses a main-looper Handler that re-posts
 * a copy of its message every 300 ms.
 */
package app.room.enter

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.talmero.room.api.session.RoomTicket
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.enter.RoomEnterManager
import app.room3.RoomModuleService
import room.RoomService2 as RoomService
import com.alibaba.android.arouter.launcher.ARouter

class RoomEnterStepOpenRoomActivity(manager: RoomEnterManager) : RoomEnterStepBase(manager) {
    override fun onStepEnter() {
        val ticket = getRoomTicket()
        Logger.info("RoomEnterStepOpenRoomActivity", "===== onStepEnter RoomEnterStepOpenRoomActivity, isOpenRoomActivity:${ticket.isOpenRoomActivity}", 52, "_RoomEnterStepOpenRoomActivity.kt")
        if (ticket.isOpenRoomActivity) {
            openRoomActivity(ticket)
            sendOpenRoomMessage()
        } else {
            next2()
        }
    }

    override fun onStepExit() {
        Logger.info("RoomEnterStepOpenRoomActivity", "===== onStepExit RoomEnterStepOpenRoomActivity", 63, "_RoomEnterStepOpenRoomActivity.kt")
    }

    private fun openRoomActivity(ticket: RoomTicket) {
        Logger.info("RoomEnterStepOpenRoomActivity", "openRoomActivity : ${ticket.roomKind}", 67, "_RoomEnterStepOpenRoomActivity.kt")
        // Only roomKind 2 is routed to the mini-game screen, and that route passes none of the
        // ticket's fields as extras.
        if (ticket.roomKind == 2) {
            openMiniGameRoom(ticket)
        } else {
            startRoomActivity(ticket)
        }
    }

    private fun openMiniGameRoom(ticket: RoomTicket) {
        ARouter.getInstance().build("/room/MiniGameRoomActivity").navigation()
    }

    private fun startRoomActivity(ticket: RoomTicket) {
        // The live game id is read from the current session's base info rather than from the
        // ticket, and is sent as live_game_id alongside the ticket's own game_id.
        val gameId = ServiceManager.getService(RoomService::class.java).roomSession.getRoomBaseInfo().currentGameId
        val path = "/room/RoomView/RoomActivity"
        Logger.info("RoomEnterStepOpenRoomActivity", "OpenRoomActivity currentGameId:$gameId, path:$path, ticket:$ticket", 93, "_RoomEnterStepOpenRoomActivity.kt")
        ARouter.getInstance().build(path)
                .withLong("room_id", ticket.roomId)
                .withLong("follow_id", ticket.followId)
                .withInt("follow_type", ticket.followType)
                .withInt("enter_type", ticket.bindPhoneType)
                .withString("follow_name", ticket.followName)
                .withBoolean("is_exception", ticket.isException)
                .withInt("room_app_id", 1000)
                .withLong("game_id", ticket.gameId)
                .withInt("enter_from", ticket.enterFrom)
                .withBoolean("is_room_changed", ticket.isRoomChanged)
                .withLong("live_game_id", gameId)
                .withString("game_ticket", ticket.gameTicket)
                .withInt("community_id", ticket.communityId)
                .navigation()
    }

    private fun sendOpenRoomMessage() {
        // Starts polling with arg1 at 0; this first check is not delayed and runs as soon as the
        // main looper handles it.
        handler.sendMessage(handler.obtainMessage(0))
    }

    // Polls until the room activity is on top, retrying with a delay; arg1 holds the retry count.
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        val isInRoom = ServiceManager.getService(RoomModuleService::class.java).isRoomActivityTopCreated()
        if (!isInRoom) {
            val retryCount = it.arg1
            // Checks run at arg1 0 through 10, 11 in all, with 10 delayed re-posts of 300 ms
            // between them, so the step calls fail2 after roughly 3 seconds without the room on
            // top.
            if (retryCount >= MAX_RETRY_COUNT) {
                fail2("OpenRoomActivity fail, cause retryCount >= $MAX_RETRY_COUNT")
            } else {
                Logger.info("RoomEnterStepOpenRoomActivity", "OpenRoomActivity isInRoom:$isInRoom, retry:$retryCount", 32, "_RoomEnterStepOpenRoomActivity.kt")
                // A copy is sent because the message being handled is still in use by the looper
                // and is recycled after this callback returns, so it cannot be re-sent itself.
                val msg = Message.obtain(it)
                msg.arg1 = retryCount + 1
                sendRetryMessage(msg)
            }
        } else {
            Logger.info("RoomEnterStepOpenRoomActivity", "OpenRoomActivity isInRoom:$isInRoom", 36, "_RoomEnterStepOpenRoomActivity.kt")
            next2()
        }
        // Returning true marks every message as handled by this callback.
        true
    }

    private fun sendRetryMessage(msg: Message) {
        handler.sendMessageDelayed(msg, 300)
    }

    companion object {
        private const val MAX_RETRY_COUNT = 10
    }
}

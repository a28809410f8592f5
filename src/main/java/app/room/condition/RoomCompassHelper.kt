/*
 * Starts the screen's duration record once: the first call stamps mStartTime, resets the game
 * session and fills a new map with type, room, game, owner id and start time.
 */
package app.room.condition

import room.RoomService2
import com.talmero.room.RoomActivity
import com.dalvenix.core.service.ServiceManager
import game.session.GameService

fun RoomActivity.initCompassBean() {
    // A second call returns here, keeping the first start time.
    if (mCompassBean != null) return
    mCompassBean = mutableMapOf()
    mCompassBean?.apply {
        mStartTime = System.currentTimeMillis()
        ServiceManager.getService<GameService>(GameService::class.java).gameSession.reset()
        val roomInfo =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
        put("type", "activity_duration")
        put("roomId", roomInfo.roomId)
        put("gameId", roomInfo.gameId)
        put(
            "masterId",
            ServiceManager.getService(RoomService2::class.java).roomSession.roomOwnerInfo.userId
        )
        put("start_time", mStartTime)
    }
}

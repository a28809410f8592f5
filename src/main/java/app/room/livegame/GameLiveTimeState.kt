/*
 * Presenter whose liveTime is read fresh from the current room's extended data on every access.
 */
package app.room.livegame

import mvp.BasePresenter
import room.RoomService2
import com.dalvenix.core.service.ServiceManager

class GameLiveTimeState : BasePresenter<Any>() {


    val liveTime: Long
        get() {
            val gameLiveTimeInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveRoomExtendData()
            // Falls back to 0 when the room has no extended live data.
            return gameLiveTimeInfo?.liveTime ?: 0L
        }


}

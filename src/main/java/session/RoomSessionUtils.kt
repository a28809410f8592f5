/*
 * Each method forwards to one app.room.session extension on the given RoomSession, made static for
 * Java callers. A controllers map read with getControllers can be turned into a uid with
 * getControllerUid and written back with saveControllers.
 */
package session

import app.room.session.getControllers
import app.room.session.resetLiveGameInfo
import app.room.session.resolveControllerUid
import app.room.session.setControllers
import app.room.session.updateLiveController
import app.room.session.updateLiveData
import com.talmero.room.api.session.RoomSession
import pelbevio.nano.RoomExt.Controller
import pelbevio.nano.RoomExt.LiveRoomControlChangeNotify
import pelbevio.nano.RoomExt.LiveRoomExtendData

/** The room-session live-data helpers of app.room.session under the names the room ctrls call. */
object RoomSessionUtils {
    @JvmStatic
    fun resetNodeInfo(session: RoomSession) = session.resetLiveGameInfo()

    @JvmStatic
    fun applyControlChange(session: RoomSession, notify: LiveRoomControlChangeNotify?) = session.updateLiveController(notify)

    @JvmStatic
    fun applyLiveRoomData(session: RoomSession, data: LiveRoomExtendData?) = session.updateLiveData(data)

    @JvmStatic
    fun getControllers(session: RoomSession): Map<Int, Controller>? = session.getControllers()

    @JvmStatic
    fun saveControllers(session: RoomSession, controllers: Map<Int, Controller>?) = session.setControllers(controllers)

    /**
     * A null map gives 0 without calling resolveControllerUid; otherwise the uid is whatever
     * resolveControllerUid picks from the map.
     */
    @JvmStatic
    fun getControllerUid(controllers: Map<Int, Controller>?): Long =
        if (controllers == null) 0L else resolveControllerUid(controllers)
}

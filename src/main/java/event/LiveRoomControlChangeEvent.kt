package event

import pelbevio.nano.RoomExt

/** Posted by the room state ctrl when the live game's controllers change (push), with the maps before and after. */
class LiveRoomControlChangeEvent(
    val notify: RoomExt.LiveRoomControlChangeNotify,
    val oldControllers: Map<Int, RoomExt.Controller>?,
    val newControllers: Map<Int, RoomExt.Controller>?
) {
    fun getControlChangeNotify(): RoomExt.LiveRoomControlChangeNotify? = notify

    override fun toString(): String = "LiveRoomControlChangeEvent(old=$oldControllers, new=$newControllers)"
}

package room

/** The voice-room component (impl com.talmero.component.room.service.DyRoomService, named in RoomInit). */
interface DyRoomService {
    fun roomBaseProxyCtrl(): RoomBaseProxyCtrl
}

/*
 * Lists what the chair presenter can ask its view to do: redraw one chair by id, replace or
 * refresh whole SeatState lists, and apply lock, type, sound, speak and owner-online changes. It
 * also reports seating, room entry and room-settings results.
 */
package milavan

import gift.model.SeatState
import pelbevio.nano.RoomExt.Chair

interface MilaVanView {
    fun onPlayerSitDown(position: Int, playerId: Long)
    fun onRoomEntered()
    fun updateChairs(onlyChairList: List<SeatState>?)
    fun updateChairList(onlyChairList: List<SeatState>?)
    fun updateChairSpeak(onlyChairList: List<SeatState>?)
    fun updateChairLock(isChairlock: Boolean, chairId: Int)
    fun updateChairType(isChairLock: Boolean, position: Int, onChairType: Int)
    fun setRoomOwnerOnline(online: Boolean)
    fun onRoomSettingResult(success: Boolean)
    fun updateChairSound(chair: Chair?)
    fun updateChairItem(chairId: Int)
}

/*
 * Screen callbacks the landscape room presenter calls to show room state.
 */
package room.landscape

interface RoomLandscapeView {
    fun showPayModeDesc()
    fun refreshGameState()
    fun setLiveTime(time: String)
    fun setViewNum(num: Long)
    fun setRoomName(name: String?)
    fun updateGameInfo()
}

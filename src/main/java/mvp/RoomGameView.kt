package mvp

import pelbevio.nano.Common

/** The mini-game room screen as its presenter drives it. */
interface RoomGameView {
    /** Shows the room's H5 game ([info].gameLink) in the game frame. */
    fun notifyGameModule(info: Common.RecreationRoomGameInfo)

    /** Adds the room's activity entrance when the room has activities. */
    fun setActivityEntranceVisibility()

    /** Shows the room id and the user's bag amount. */
    fun updateAssets()

    fun closeActivity()
}

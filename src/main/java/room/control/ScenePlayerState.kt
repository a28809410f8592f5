package room.control

import pelbevio.nano.RoomExt

/**
 * Screen playing state
 */
class ScenePlayerState(
    val player: RoomExt.ScenePlayer,

    //Check if it has been selected
    var selected: Boolean,

    //Whether to control
    val isController: Boolean,

    //Controlling Order
    val controlIndex: Int,

    //Want to control
    var wantControl: Boolean? = null
)

/*
 * View callback that receives the current controller list as pairs of map key and controller.
 */
package game.toolbar.live

import kotlin.Pair
import pelbevio.nano.RoomExt

interface ControllerListener {

    fun onControllersUpdated(controllerList: List<Pair<Int, RoomExt.Controller>>)
}

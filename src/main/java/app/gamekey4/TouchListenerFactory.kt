package app.gamekey4

import android.content.Context
import android.view.View
import app.gamekey.touch.ButtonTouchProxy
import app.gamekey.touch.ComponentButtonTouchProxy
import app.gamekey.touch.DirectionJoystickTouchProxy
import app.gamekey.touch.DirectionTouchProxy
import app.gamekey.touch.EmptyJoystickTouchProxy
import app.gamekey.touch.GroupButtonTouchProxy
import app.gamekey.touch.LeftStickTouchProxy
import app.gamekey.touch.ScaledScrollHandler
import command.CmdSender
import game.keysubline.SublineManager
import pelbevio.nano.Gameconfig

/**
 * Picks the touch handler that turns touches on a key view into game commands, by the same
 * viewTypes as [BaseViewProvider]: buttons send their key/mouse/gamepad command, the direction pad
 * and the WASD/arrow joysticks send direction keys, the plain joystick drives a gamepad stick
 * (operType 4 left, else right), the scaled joystick moves the mouse, 404 the half-screen sticks
 * and groups their child keys.
 */
object TouchListenerFactory {

    @JvmStatic
    fun createTouchListener(
        context: Context,
        keyModel: Gameconfig.KeyModel,
        position: Int,
        cmdSender: CmdSender?,
        sublineMgr: SublineManager?
    ): View.OnTouchListener? {
        val viewType = keyModel.keyData?.viewType ?: return null
        return when (viewType) {
            100, 110, 111, 112, 113, 114, 115, 116, 117, 118, 201, 202, 204, 205, 206, 601 ->
                if (BaseViewProvider.isMergedKey(keyModel)) {
                    ComponentButtonTouchProxy(position, cmdSender, sublineMgr)
                } else {
                    ButtonTouchProxy(position, cmdSender, sublineMgr)
                }
            300 -> DirectionTouchProxy(position, cmdSender, sublineMgr)
            400 -> LeftStickTouchProxy(position, cmdSender, sublineMgr)
            401 -> ScaledScrollHandler(position, cmdSender, sublineMgr)
            402, 403 -> DirectionJoystickTouchProxy(position, cmdSender, sublineMgr)
            404 -> EmptyJoystickTouchProxy(cmdSender, sublineMgr)
            500, 501 -> GroupButtonTouchProxy(position, cmdSender, sublineMgr)
            else -> null
        }
    }
}

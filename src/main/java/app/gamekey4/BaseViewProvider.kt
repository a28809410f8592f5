package app.gamekey4

import android.content.Context
import android.view.View
import app.joystick.JoystickScaledView
import app.joystick.JoystickStyleOneView
import app.joystick.JoystickStyleTwoView
import com.talmero.pcgo.eltania.key.view.BaseJoystickView
import com.talmero.pcgo.eltania.key.view.ButtonView
import com.talmero.pcgo.eltania.key.view.ComponentButtonView
import com.talmero.pcgo.eltania.key.view.DirectionView
import com.talmero.pcgo.eltania.key.view.EmptyJoystickView
import com.talmero.pcgo.eltania.key.view.group.GroupButtonView
import pelbevio.nano.Gameconfig

/**
 * Builds the on-screen view of one key from its model's viewType: buttons (keyboard 100, gamepad
 * 110-118, mouse 201-206, virtual 601; a key merged from several keys gets the component button),
 * the direction pad (300), joysticks (400 plain, 401 scaled, 402 WASD, 403 arrows), the two
 * half-screen joysticks (404) and key groups (500, 501). Other types have no view.
 */
object BaseViewProvider {

    @JvmStatic
    fun createView(context: Context, keyModel: Gameconfig.KeyModel, position: Int): View? {
        val viewType = keyModel.keyData?.viewType ?: return null
        return when (viewType) {
            100, 110, 111, 112, 113, 114, 115, 116, 117, 118, 201, 202, 204, 205, 206, 601 -> {
                val button = if (isMergedKey(keyModel)) ComponentButtonView(context) else ButtonView(context)
                button.bindKey(position, keyModel)
                button
            }
            300 -> DirectionView(context).apply { keyIndex = position }
            400, 401, 402, 403 -> createJoystick(context, viewType).apply { setIndex(position) }
            404 -> EmptyJoystickView(context)
            500, 501 -> GroupButtonView(context).apply { init(position, keyModel) }
            else -> null
        }
    }

    /** The name the static (display-only) gamepad calls it by. */
    @JvmStatic
    fun create(context: Context, keyModel: Gameconfig.KeyModel, position: Int): View? =
        createView(context, keyModel, position)

    @JvmStatic
    fun isMergedKey(keyModel: Gameconfig.KeyModel): Boolean =
        !keyModel.childKeymodel.isNullOrEmpty() || !keyModel.childKeydata.isNullOrEmpty()

    private fun createJoystick(context: Context, viewType: Int): BaseJoystickView = when (viewType) {
        401 -> JoystickScaledView(context)
        402 -> JoystickStyleOneView(context)
        403 -> JoystickStyleTwoView(context)
        else -> BaseJoystickView(context)
    }
}

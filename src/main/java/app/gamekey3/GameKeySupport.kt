package app.gamekey3

import android.app.Activity
import android.content.ContextWrapper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import com.talmero.pcgo.eltania.GamepadView
import pelbevio.nano.Gameconfig

/**
 * Small checks shared by the key views, painters and touch proxies.
 */
object GameKeySupport {

    /**
     * True when the key view is a copy shown in the add-key (zoom) dialog rather than one on the
     * game screen: such a view lives in another window than its activity's.
     */
    @JvmStatic
    fun isKeyModelAdding(view: View): Boolean {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        val decor = (context as? Activity)?.window?.peekDecorView() ?: return false
        return view.rootView !== decor
    }

    /** True when the current key group has a model with key data at this index. */
    @JvmStatic
    fun isKeyDataEnabled(index: Int): Boolean {
        return GameKeyInternalService.sessionData.getKeyModel(index)?.keyData != null
    }

    /**
     * Events made by the app itself (MotionEvent.obtain, as when a key is dragged in from the
     * add dialog or pressed for a live viewer) carry no input source; real touches do.
     */
    @JvmStatic
    fun isVirtualSource(event: MotionEvent): Boolean {
        return event.source == InputDevice.SOURCE_UNKNOWN
    }

    @JvmStatic
    fun isInjectedSource(event: MotionEvent): Boolean = isVirtualSource(event)

    @JvmStatic
    fun fillChildKeyModels(keyModel: Gameconfig.KeyModel?) {
        GamePadUtils.fillChildKeyModels(keyModel)
    }

    /**
     * Adds the key that a finger pressed in an add-key panel (the add-key dialog, the keyboard) to
     * the gamepad being edited: the key joins the current key group, centred where the pressed
     * source is on the screen (top-left quadrant measure), and its view is selected. The finger
     * then moves it on the gamepad like any key in edit mode. Null when the key has no view.
     */
    @JvmStatic
    fun bindDragToAddKey(gamepadView: GamepadView, keyModel: Gameconfig.KeyModel, source: View): View? {
        val from = IntArray(2)
        source.getLocationOnScreen(from)
        val pad = IntArray(2)
        gamepadView.getLocationOnScreen(pad)
        keyModel.keyLook?.let {
            it.quadrant = 1
            it.x = (from[0] - pad[0] + source.width / 2).coerceAtLeast(0)
            it.y = (from[1] - pad[1] + source.height / 2).coerceAtLeast(0)
        }
        return gamepadView.addKeyView(keyModel, true)
    }
}

package app.gamekey3

import android.app.Activity
import android.content.ContextWrapper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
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
}

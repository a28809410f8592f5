package app.gamekey.touch

import android.view.MotionEvent
import android.view.View
import pelbevio.nano.Gameconfig.KeyModel

/**
 * Moves a key while the key layout is being neatened: the edit drag of [KeyEditProxy] without
 * alignment guides (no SublineManager), saving the key where it is dropped.
 */
class SlideTouchProxy(index: Int) {
    private val editProxy = KeyEditProxy(index, null)

    fun onTouch(view: View, keyModel: KeyModel, event: MotionEvent): Boolean =
        editProxy.onTouch(view, keyModel, event)
}

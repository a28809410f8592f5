/*
 * Callbacks for key presses, key model changes and raw touches; onKeyTouch defaults to doing
 * nothing.
 */
package app.keyboard

import android.view.MotionEvent
import android.view.View
import pelbevio.nano.Gameconfig.KeyModel

interface KeyListener {
    fun onKeyPressed(keyModel: KeyModel?, add: View, isDown: Boolean)
    fun onKeyTouch(v: View, ev: MotionEvent) {}
    fun onKeyModelChanged(keyModel: KeyModel)
}

package obbenia

import android.content.Context
import android.view.View

interface GamepadView2 {
    /**
     * A null here makes createKeyViews return no views.
     */
    fun getContext2(): Context?

    fun setKeyViewsVisibility(visibility: Int)

    fun setMouseMode(mode: Int)

    fun clearKeyViews()

    fun onReset()

    fun addKeyView(view: View)

    fun removeKeyView(view: View)

    fun setVisibility(visibility: Int)

    /**
     * No-op by default; implementers may ignore alpha.
     */
    fun setGamepadAlpha(alpha: Float) {}

    /**
     * Drops the current key views; the presenter adds the keys of the new config after it.
     */
    /** Drops every key view (the gamepad presenter's name for [clearKeyViews]). */
    fun removeAllKeys() {
        clearKeyViews()
    }

    fun refresh() {
        clearKeyViews()
    }
}

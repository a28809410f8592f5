package floatview

import android.view.ViewGroup

/**
 * The layout params of a floating view as its container placed it; update() hands changes made to
 * them back to the container.
 */
class FloatLayoutParams(val params: ViewGroup.LayoutParams, private val onUpdate: () -> Unit) {
    fun update() {
        onUpdate()
    }
}

package floatview

import android.view.View

/**
 * Where FloatViewManager puts the views it shows; keeps the list of views currently added.
 */
abstract class FloatContainer {
    private val floatViews = mutableListOf<FloatView>()
    protected var manager: FloatViewManager? = null
        private set

    fun bindManager(manager: FloatViewManager) {
        this.manager = manager
    }

    fun getFloatViews(): List<FloatView> = floatViews

    open fun addView(floatView: FloatView) {
        if (!floatViews.contains(floatView)) {
            floatViews.add(floatView)
        }
    }

    open fun removeView(floatView: FloatView) {
        floatViews.remove(floatView)
    }

    /** Re-checks each view's canShow and attaches or detaches it. */
    open fun refreshViews() {}

    open fun releaseViews() {
        floatViews.clear()
    }

    /** Applies a changed layout of an added view. */
    abstract fun updateView(childView: View)
}

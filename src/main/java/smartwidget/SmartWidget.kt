package smartwidget

import android.content.Context
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * One layer of a smart avatar view (BaseSmartAvatarView): the avatar view adds its widgets, hands
 * each its root size, and on start attaches them in order, so later widgets draw on top. A widget
 * makes its view in createView, sized by getSize: the size given with setSize (dp; 0 takes the
 * root's side) or else the root size, and placed with the margins of setMargin (dp).
 * Callers name it SmartWidget, AvatarHolder (findWidget) or BaseViewProvider (the widget classes).
 */
abstract class SmartWidget<V : View> {
    private var parent: ViewGroup? = null
    private var view: V? = null
    private var rootWidth = 0
    private var rootHeight = 0
    private var widthDp = -1f
    private var heightDp = -1f
    private val marginDp = FloatArray(4)
    private val paddingDp = FloatArray(4)
    private var offsetXDp = 0f
    private var offsetYDp = 0f

    abstract fun createView(): V

    fun setRootSize(width: Int, height: Int) {
        rootWidth = width
        rootHeight = height
    }

    fun setSize(width: Float, height: Float) {
        widthDp = width
        heightDp = height
    }

    fun setMargin(left: Float, top: Float, right: Float, bottom: Float) {
        marginDp[0] = left
        marginDp[1] = top
        marginDp[2] = right
        marginDp[3] = bottom
    }

    /** Padding (dp) inside the widget's view. */
    fun setPadding(left: Float, top: Float, right: Float, bottom: Float) {
        paddingDp[0] = left
        paddingDp[1] = top
        paddingDp[2] = right
        paddingDp[3] = bottom
    }

    /** Shift (dp) of the widget's view from its place. */
    fun setOffset(x: Float, y: Float) {
        offsetXDp = x
        offsetYDp = y
    }

    /** The widget's size in pixels. */
    fun getSize(): SizeF {
        val density = getContext().resources.displayMetrics.density
        val width = if (widthDp > 0) widthDp * density else rootWidth.toFloat()
        val height = if (heightDp > 0) heightDp * density else rootHeight.toFloat()
        return SizeF(width, height)
    }

    fun getContext(): Context = parent!!.context

    /** Throws before attach has made the view. */
    fun getView(): V = view!!

    open fun attach(parent: ViewGroup) {
        this.parent = parent
        val created = createView()
        val lp = created.layoutParams
        if (lp is FrameLayout.LayoutParams) {
            val density = parent.resources.displayMetrics.density
            lp.setMargins((marginDp[0] * density).toInt(), (marginDp[1] * density).toInt(),
                (marginDp[2] * density).toInt(), (marginDp[3] * density).toInt())
        }
        val density = parent.resources.displayMetrics.density
        if (paddingDp.any { it != 0f }) {
            created.setPadding((paddingDp[0] * density).toInt(), (paddingDp[1] * density).toInt(),
                (paddingDp[2] * density).toInt(), (paddingDp[3] * density).toInt())
        }
        if (offsetXDp != 0f || offsetYDp != 0f) {
            created.translationX = offsetXDp * density
            created.translationY = offsetYDp * density
        }
        view = created
        parent.addView(created)
    }

    /** The avatar view left the window: running animations of the widget's view stop. */
    open fun detach() {
        view?.clearAnimation()
    }
}

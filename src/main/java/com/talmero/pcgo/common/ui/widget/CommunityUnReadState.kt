/*
 * Builds and shows a guide overlay. Builder fills the private fields of a new overlay, and build()
 * adds the custom view as a child. show() then attaches the overlay, full size, to the root view
 * of the target's window, at most once. On each layout the custom view is placed beside the
 * target's rectangle. Each draw fills the overlay with the background colour and clears a rounded
 * rectangle over the target. A tap reports to the listener and, with exit-on-click, removes the
 * overlay, which then reports onDismiss.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide overlay: covers the window with a colour, leaves a highlight hole over the target view,
 * and shows a custom view beside the target. A tap goes to the listener; with exit-on-click it also
 * hides the guide.
 */
class CommunityUnReadState private constructor(context: Context) : FrameLayout(context) {

    /** Directions of the custom view relative to the target. */
    object BaseViewProvider {
        const val LEFT = 0
    }

    enum class Shape { RECTANGULAR }

    interface GroupListener {
        fun onGuideClicked(guideView: CommunityUnReadState?, targetView: View?)
        fun onDismiss(guideView: CommunityUnReadState?)
    }

    private var targetView: View? = null
    private var customView: View? = null
    private var direction = BaseViewProvider.LEFT
    private var shape = Shape.RECTANGULAR
    private var radius = 0
    private var offsetX = 0
    private var offsetY = 0
    private var centerOffsetX = 0
    private var centerOffsetY = 0
    private var backgroundColor = 0
    private var exitOnClick = true
    private var listener: GroupListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * CLEAR mode erases the colour already drawn under the shape, which makes the hole.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        // A FrameLayout skips onDraw unless this flag is cleared, and both the fill and the hole
        // are drawn there.
        setWillNotDraw(false)
        // Drawing into its own software layer lets the CLEAR paint make the hole transparent, so
        // the target beneath shows through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setOnClickListener {
            listener?.onGuideClicked(this, targetView)
            if (exitOnClick) hide()
        }
    }

    /** The target's bounds in this overlay's coordinates, moved by the centre offset. */
    private fun targetRect(): RectF? {
        val target = targetView ?: return null
        val t = IntArray(2)
        val me = IntArray(2)
        target.getLocationInWindow(t)
        getLocationInWindow(me)
        // Both positions are in window coordinates, so their difference is the target's place
        // inside the overlay. For example, a target at (300, 500), the overlay at (0, 80) and no
        // centre offset give left 300 and top 420.
        val left = (t[0] - me[0] + centerOffsetX).toFloat()
        val top = (t[1] - me[1] + centerOffsetY).toFloat()
        return RectF(left, top, left + target.width, top + target.height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val rect = targetRect() ?: return
        val custom = customView ?: return
        if (direction == BaseViewProvider.LEFT) {
            // The custom view's right edge meets the target's left edge, then offsetX shifts it.
            // For example, rect.left 300, custom width 200 and offsetX 10 give x 110. Any
            // direction other than LEFT leaves the custom view where FrameLayout put it.
            custom.x = rect.left - custom.width + offsetX
            custom.y = rect.top + offsetY
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = backgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        val rect = targetRect() ?: return
        if (shape == Shape.RECTANGULAR) {
            // A radius of 0 gives square corners.
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), clearPaint)
        }
    }

    /** Adds the overlay over the target's window. */
    fun show() {
        val root = targetView?.rootView as? ViewGroup ?: return
        // The parent check keeps a second show() from adding the overlay twice.
        if (parent == null) {
            root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun hide() {
        // If the overlay is not attached, hide does nothing and onDismiss is not reported.
        val p = parent as? ViewGroup ?: return
        p.removeView(this)
        listener?.onDismiss(this)
    }

    class Builder private constructor(context: Context) {
        private val guide = CommunityUnReadState(context)

        companion object {
            fun newInstance(context: Context) = Builder(context)
        }

        fun setTargetView(view: View) = apply { guide.targetView = view }
        fun setCustomView(view: View) = apply { guide.customView = view }
        fun setDirection(direction: Int) = apply { guide.direction = direction }
        fun setShape(shape: Shape) = apply { guide.shape = shape }
        fun setRadius(radius: Int) = apply { guide.radius = radius }
        fun setOffsetX(offsetX: Int) = apply { guide.offsetX = offsetX }
        fun setOffsetY(offsetY: Int) = apply { guide.offsetY = offsetY }
        fun setCenterOffset(x: Int, y: Int) = apply { guide.centerOffsetX = x; guide.centerOffsetY = y }
        fun setBackgroundColor(color: Int) = apply { guide.backgroundColor = color }
        fun setExitOnClick(exitOnClick: Boolean) = apply { guide.exitOnClick = exitOnClick }
        fun setListener(listener: GroupListener) = apply { guide.listener = listener }

        fun build(): CommunityUnReadState {
            // The custom view becomes a child sized to its content; onLayout sets its position
            // later.
            guide.customView?.let { guide.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
            return guide
        }
    }
}

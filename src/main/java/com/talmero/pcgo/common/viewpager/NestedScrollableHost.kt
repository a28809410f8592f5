package com.talmero.pcgo.common.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Host of a horizontally scrolling child inside a pager: while the child can still scroll in the
 * direction of a horizontal drag, the parents are asked not to take the touch away.
 */
open class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun childCanScroll(delta: Float): Boolean {
        val child = if (childCount > 0) getChildAt(0) else return false
        return child.canScrollHorizontally(if (delta < 0) 1 else -1)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                    val horizontal = dx.absoluteValue > dy.absoluteValue
                    parent?.requestDisallowInterceptTouchEvent(horizontal && childCanScroll(dx))
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

/*
 * Wraps its children in a frame that drops the event for each extra finger going down, while all
 * other events reach the children as usual.
 */
package com.talmero.pcgo.home.mall.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class HomeMallRecycleMorePointLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 屏蔽多指事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_MASK strips the pointer index bits from the action, and returning false drops the
        // event before it reaches any child.
        if (ev?.action?.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}

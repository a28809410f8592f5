/*
 * Makes the pager as tall as its tallest child: each child is measured with unbounded height, and
 * the largest result becomes an exact height spec that the parent pager then measures with.
 */
package com.talmero.pcgo.common.ui.widget.intercept

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CommonInterceptWrapViewPager : CommonInterceptViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * 解决ViewPager+Fragment中内容高度不能自适应，多个页面内容高度不一的问题
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each child report its full content height instead of being clamped
            // to the pager's incoming height; a pager with no children ends up with height 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }
        val heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpecNew)
    }
}

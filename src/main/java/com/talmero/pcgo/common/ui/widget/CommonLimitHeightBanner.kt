/*
 * Clamps the banner's measured height. It measures normally, then measures again with an exact
 * height spec if the result is below a positive minimum or above a positive maximum.
 * setLimitHeight stores both bounds and requests a new layout so that the clamp takes effect.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.youth.banner.Banner

/**
 * A banner whose measured height is kept between a minimum and a maximum (px); 0 means no bound.
 */
class CommonLimitHeightBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Banner(context, attrs, defStyle) {

    private var minLimitHeight = 0
    private var maxLimitHeight = 0

    fun setLimitHeight(minHeight: Int, maxHeight: Int) {
        minLimitHeight = minHeight
        maxLimitHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = measuredHeight
        if (minLimitHeight > 0 && height < minLimitHeight) height = minLimitHeight
        if (maxLimitHeight > 0 && height > maxLimitHeight) height = maxLimitHeight
        if (height != measuredHeight) {
            // The second pass lays the children out at the clamped height. For example, a minimum
            // of 200 and a measured 150 give an exact spec of 200; with a minimum of 300 and a
            // maximum of 200, the maximum is checked last, so the result is 200.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        }
    }
}

/*
 * A RecyclerView whose height can be capped. Once setMaxHeight gets a positive value, measuring
 * uses an AT_MOST spec of that size in place of the parent's height spec, so the list grows with
 * its content up to the cap.
 */
package com.talmero.pcgo.common.pay.thirdPay.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ThirdPayRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // 重写 onMeasure
        val targetHeightSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else heightSpec
        super.onMeasure(widthSpec, targetHeightSpec)
    }

    /**
     * Takes effect on the next measure pass and does not request a layout itself; zero or a
     * negative value restores the parent's spec.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}

/*
 * A RecyclerView whose measured height can be capped in pixels through setMaxHeight.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class DyDecorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = -1

    /**
     * A positive maxHeight replaces the parent's height spec with AT_MOST maxHeight, whatever the
     * parent offered. -1, the default, or 0 keeps the parent's spec.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            val newHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            super.onMeasure(widthSpec, newHeight)
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}

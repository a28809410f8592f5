/*
 * A RecyclerView whose vertical fling speed can be scaled down by a ratio set at any time, while
 * horizontal flings pass through unchanged.
 */
package com.talmero.pcgo.home.explore.discover.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class HomeScrollerRecycleView(
    context: Context, attributeSet: AttributeSet?, defStyle: Int
) : RecyclerView(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private var flingYRatio: Float = 1F

    // Only a ratio strictly between 0 and 1 slows down the vertical fling
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // For example, a ratio of 0.5 turns a velocityY of 3001 into 1500, because toInt
        // truncates.
        return super.fling(velocityX, if (flingYRatio > 0 && flingYRatio < 1) (velocityY * flingYRatio).toInt() else velocityY)
    }

    fun setFlingYRatio(ration: Float) {
        flingYRatio = ration
    }

}

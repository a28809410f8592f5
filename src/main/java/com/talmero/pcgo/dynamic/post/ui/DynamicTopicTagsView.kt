/*
 * Flows child views left to right and wraps to a new line when the next child would pass the
 * content width. onMeasure measures each child at its natural size and works out the total size.
 * onLayout repeats the same wrap arithmetic to place the children, so the two must change
 * together. horizontalSpacing can be replaced through setHorizontalMargin. In single-line mode,
 * set through addTags, measuring stops at the first child that does not fit.
 */
package com.talmero.pcgo.dynamic.post.ui

import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import numeric.FloatMath
import com.dalvenix.core.app.BaseApp

class DynamicTopicTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ViewGroup(context, attrs, defStyle) {
    companion object {}

    /**
     * Spacing between chips in pixels, converted from 5dp across and 6dp down with rounding.
     */
    private var horizontalSpacing =
        (5 * BaseApp.gContext.resources.displayMetrics.density + .5f).toInt()
    private var verticalSpacing =
        (6 * BaseApp.gContext.resources.displayMetrics.density + .5f).toInt()
    private var singleLine = false

    /**
     * singleLine is stored before the empty check, so it changes even when the call returns early.
     * A null or empty list leaves the current children in place. Any other list replaces all
     * children.
     */
    fun addTags(itemViewList: List<View>?, isSingleLine: Boolean? = false) {
        singleLine = isSingleLine == true
        if (itemViewList.isNullOrEmpty()) {
            Logger.warn(
                "DynamicTopicTagsView",
                "addDefaultTagsByBean return, cause tagGroup == null",
                39,
                "_DynamicTopicTagsView.kt"
            )
            return
        }

        removeAllViews()
        for (view in itemViewList) {
            addView(view)
        }
    }

    /**
     * Returns this so calls can be chained. It does not request a new layout itself.
     */
    fun setHorizontalMargin(horizontalMargin: Int): DynamicTopicTagsView {
        horizontalSpacing = horizontalMargin
        return this
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingStart = paddingLeft
        val paddingTop = paddingTop
        val paddingEnd = paddingRight
        val childrenCount = childCount
        val childAreaWidth = r - l - paddingStart - paddingEnd

        var lines = 1
        var x = paddingStart
        for (i in 0 until childrenCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            x += childWidth + horizontalSpacing

            //换行了
            if (x - horizontalSpacing > childAreaWidth) {
                x = paddingStart + childWidth + horizontalSpacing
                lines += 1
            }

            // y is the bottom edge of the current line.
            val y = paddingTop + (lines - 1) * (childHeight + verticalSpacing) + childHeight

            child.layout(x - childWidth - horizontalSpacing, y - childHeight, x - horizontalSpacing, y)
        }
    }

    /**
     * Only the size of the width spec is used; its mode is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val childCount = childCount
        var lines = 1
        var x = paddingLeft
        var maxWidth = 0
        var y = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size.
            child.measure(0, 0)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            x += childWidth + horizontalSpacing

            if (x - horizontalSpacing > widthSize - paddingLeft - paddingRight) {
                // 换行了
                if (singleLine) {
                    break
                } else {
                    lines += 1
                    x = paddingLeft + childWidth + horizontalSpacing // 重置x的长度
                }
            } else {
                // maxWidth follows x, which includes paddingLeft and one trailing spacing. A child
                // that starts a new line does not update it.
                if (x > maxWidth) {
                    // 更新view的实际宽度,计算最大的宽度
                    maxWidth = x
                }
            }

            // Height comes from the last processed child's height times the line count. With no
            // children, y stays 0 and the height is padding only.
            y = lines * childHeight + (lines - 1) * verticalSpacing
        }

        y += paddingTop + paddingBottom

        // Width is capped at the size offered by the parent.
        setMeasuredDimension(FloatMath.coerceAtMost(maxWidth + paddingLeft + paddingRight, widthSize), y)
    }
}

/*
 * Reserves a gap after each RecyclerView child and paints it with a solid color. getItemOffsets
 * pushes the next item away by dividerSize, below each child when orientation is
 * RecyclerView.VERTICAL and to its right otherwise. onDraw then fills a rectangle of the same size
 * at that spot, beneath the items. The constructors fix every setting, so offsets and drawing
 * always agree on size and orientation.
 */
package com.talmero.pcgo.common.view.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDivider : RecyclerView.ItemDecoration {
    /**
     * Stays 1 pixel when a constructor gets a space of zero or less.
     */
    private var dividerSize = 1
    /**
     * Reused for every rectangle, so drawing allocates no Rect per child.
     */
    private val bounds: Rect = Rect(0, 0, 0, 0)
    private val paint: Paint = Paint()
    private var drawLastItem = true
    /**
     * Any value other than RecyclerView.VERTICAL selects the horizontal layout in both
     * getItemOffsets and onDraw.
     */
    private var orientation: Int = 0
    private var paddingLeft = 0
    private var paddingRight = 0

    /**
     * @param orientation 用户设置分割线样式
     * @param color       用户设置分割线颜色
     * @param space       用户设置分割线尺寸
     */
    constructor(orientation: Int, @ColorInt color: Int, space: Int) {
        this.orientation = orientation
        if (space > 0) {
            dividerSize = space
        }
        paint.color = color
    }

    constructor(
        paddingLeft: Int,
        paddingRight: Int,
        orientation: Int,
        @ColorInt color: Int,
        space: Int,
        drawLastItem: Boolean
    ) {
        this.orientation = orientation
        if (space > 0) {
            dividerSize = space
        }
        paint.color = color
        this.paddingLeft = paddingLeft
        this.paddingRight = paddingRight
        this.drawLastItem = drawLastItem
    }

    /**
     * 水平方向绘制
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val y = parent.paddingTop
        val height = parent.height - parent.paddingBottom
        // With drawLastItem false, the last laid-out child gets no bar. With no children the count
        // is -1 and the loop does not run.
        val count = if (drawLastItem) parent.childCount else parent.childCount - 1
        for (i in 0 until count) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // The bar starts past the child's end margin, inside the gap that getItemOffsets
            // reserved.
            val x = view.right + params.marginEnd
            bounds.set(x, y, x + dividerSize, height)
            canvas.drawRect(bounds, paint)
        }
    }

    /**
     * 垂直方向绘制
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        var x = parent.paddingLeft
        // A non-zero inset replaces the parent's own padding, and zero falls back to it. Example:
        // a width of 1080 with paddingRight 32 gives a right edge of 1048.
        if (this.paddingLeft != 0) {
            x = paddingLeft
        }
        var y = parent.width - parent.paddingRight
        if (this.paddingRight != 0) {
            y = parent.width - paddingRight
        }
        val count = if (drawLastItem) parent.childCount else parent.childCount - 1
        for (i in 0 until count) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val top = view.bottom + params.bottomMargin
            bounds.set(x, top, y, top + dividerSize)
            canvas.drawRect(bounds, paint)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            // This is Rect.set(left, top, right, bottom), so only the bottom offset is non-zero.
            outRect[0, 0, 0] = dividerSize
        } else {
            outRect[0, 0, dividerSize] = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(canvas, parent)
        } else {
            drawHorizontal(canvas, parent)
        }
    }

    companion object {
        /**
         * 简单样式
         */
        fun createSimple(
            context: Context,
            @ColorInt color: Int,
            height: Int
        ) = RecyclerViewDivider(RecyclerView.VERTICAL, color, height)

        /**
         * Builds a vertical divider with custom left and right insets. Pass zero for an inset to
         * use the RecyclerView's padding on that side instead.
         */
        fun createWithPadding(
            @ColorInt color: Int,
            height: Int,
            paddingLeft: Int,
            paddingRight: Int,
            drawLastItem: Boolean
        ) = RecyclerViewDivider(
            paddingLeft,
            paddingRight,
            RecyclerView.VERTICAL,
            color,
            height,
            drawLastItem
        )
    }

}

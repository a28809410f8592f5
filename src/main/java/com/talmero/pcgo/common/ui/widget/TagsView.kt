/*
 * Lays its labels out in one row in list order. setTags builds one single-line TextView per string
 * from the current label style, so the style must be set before the tags. onMeasure sums label
 * widths plus spacing until the next label would pass the available width. onLayout places labels
 * from the left, then hides the first label that does not fit and every label after it. When the
 * count of hidden labels changes, it posts that count to the listener. A tap reports a click, then
 * the selection change from the previous position.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import label.style.LabelStyle

/**
 * One row of text labels. Labels that do not fit the row's width are left out; the number left
 * out is reported to the left-count listener after each layout. A tap on a label selects it.
 */
class TagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    interface OnTagSelectListener {
        fun onTagClicked(nextPosition: Int)
        fun onTagSelected(prevPosition: Int, position: Int)
    }

    /** The same two events under the names the tag list rows use. */
    interface OnTagClickListener {
        fun onTagClick(position: Int)
        fun onSelectionChanged(prevPosition: Int, position: Int)
    }

    private var labelStyle = LabelStyle()
    private var tagSelectListener: OnTagSelectListener? = null
    private var leftCountListener: ((Int) -> Unit)? = null
    /**
     * -1 means no label is selected; setTags resets it.
     */
    private var selectedPosition = -1
    /**
     * A real count is never -1, so the first layout after setTags or after a new listener always
     * reports.
     */
    private var reportedLeftCount = -1
    /**
     * This is 6 dp in pixels, placed between neighbouring labels but not before the first.
     */
    private val spacing = (6 * context.resources.displayMetrics.density).toInt()

    fun setLabelStyle(style: LabelStyle): TagsView {
        labelStyle = style
        return this
    }

    fun setTags(tags: List<String>?): TagsView {
        removeAllViews()
        selectedPosition = -1
        reportedLeftCount = -1
        tags?.forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                setSingleLine()
                setPadding(labelStyle.paddingLR, labelStyle.paddingTB, labelStyle.paddingLR, labelStyle.paddingTB)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, labelStyle.labelTextSize)
                // A value of 0 in the style keeps the TextView's default background or text
                // colour.
                if (labelStyle.labelBackground != 0) setBackgroundResource(labelStyle.labelBackground)
                if (labelStyle.labelTextColor != 0) setTextColor(ContextCompat.getColor(context, labelStyle.labelTextColor))
                setOnClickListener { onTagTap(index) }
            })
        }
        requestLayout()
        return this
    }

    fun setOnTagSelectListener(listener: OnTagSelectListener?): TagsView {
        tagSelectListener = listener
        return this
    }

    /**
     * Adapts the click listener to an OnTagSelectListener; null clears the current listener.
     */
    fun setOnTagClickListener(listener: OnTagClickListener?): TagsView =
        setOnTagSelectListener(listener?.let {
            object : OnTagSelectListener {
                override fun onTagClicked(nextPosition: Int) = it.onTagClick(nextPosition)
                override fun onTagSelected(prevPosition: Int, position: Int) = it.onSelectionChanged(prevPosition, position)
            }
        })

    /** setLabelStyle under the name the tag list rows call. */
    fun setStyle(style: LabelStyle): TagsView = setLabelStyle(style)

    fun setOnLeftCountListener(listener: (Int) -> Unit): TagsView {
        leftCountListener = listener
        reportedLeftCount = -1
        requestLayout()
        return this
    }

    private fun onTagTap(position: Int) {
        tagSelectListener?.onTagClicked(position)
        // A tap on the label that is already selected still reports, with prev equal to position.
        val prev = selectedPosition
        selectedPosition = position
        tagSelectListener?.onTagSelected(prev, position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every label counts as fitting.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
        var used = paddingLeft + paddingRight
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Labels are measured at their natural size, so a label is never shrunk to fit.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val w = child.measuredWidth + if (i > 0) spacing else 0
            // For example, with width 300, no padding, labels of 120 and 150 and spacing 18, the
            // total is 120 + 168 = 288 and fits, so a third label is not counted.
            if (used + w > maxWidth) break
            used += w
            height = maxOf(height, child.measuredHeight)
        }
        // An EXACTLY spec keeps the given width; otherwise the row is as wide as the labels that
        // fit.
        val width = if (widthMode == MeasureSpec.EXACTLY) maxWidth else minOf(used, maxWidth)
        setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var shown = 0
        var full = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val start = if (i > 0) x + spacing else x
            // Once a label does not fit, it and every later one stay out, so the order is kept.
            if (full || start + child.measuredWidth > maxRight) {
                full = true
                child.visibility = View.GONE
                continue
            }
            child.visibility = View.VISIBLE
            child.layout(start, paddingTop, start + child.measuredWidth, paddingTop + child.measuredHeight)
            x = start + child.measuredWidth
            shown++
        }
        // This counts the children hidden by this pass; with no labels it is 0.
        val left = childCount - shown
        if (left != reportedLeftCount) {
            reportedLeftCount = left
            // The report is posted, so the listener runs after this layout pass and can change
            // views outside it.
            leftCountListener?.let { listener -> post { listener(left) } }
        }
    }
}

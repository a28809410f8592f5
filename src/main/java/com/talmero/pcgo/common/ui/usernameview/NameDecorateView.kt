/*
 * Lays out a single row of decoration views around a user name text. setData removes every child,
 * and populateViews asks DecoratorFactory for decorators matching the data's source type, adds
 * each decorator's view and then binds the data. onMeasure adds up the children's widths, takes
 * the tallest height, caps the width at the spec size and records whether it overflowed. onLayout,
 * which runs afterwards, gives the name text whatever width the other children leave and centres
 * each visible child vertically.
 */
package com.talmero.pcgo.common.ui.usernameview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.pcgo.modules_api.R
import app.usernameview.stamp.DecoratorFactory
import app.usernameview.NameDecorator
import app.user.model.SourceType
import app.user.model.UserNameViewData
import java.util.Locale

class NameDecorateView : ViewGroup {
    /**
     * Filled by populateViews and cleared again at its end, so the creation branch runs on every
     * call.
     */
    private var decorators: ArrayList<NameDecorator> = ArrayList()
    /**
     * Written in onMeasure and read in onLayout, so it reflects the latest measure pass.
     */
    private var isOverflowing = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun populateViews(data: UserNameViewData?) {
        if (decorators.size == 0) {
            // Null data falls back to FROM_ME decorators.
            val type = data?.fromType ?: SourceType.FROM_ME
            decorators = DecoratorFactory.create(type)
            val direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            // Children are placed left to right, so reversing the order here gives a right-to-left
            // row.
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                decorators.reverse()
            }
            for (d in decorators) {
                d.createView(data, context)
                // A decorator that produces no view adds no child but is still bound below.
                if (d.getView() != null) {
                    addView(d.getView(), d.createLayoutParams())
                }
            }
        }
        for (d in decorators) {
            d.bindData(data)
        }
        decorators.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val leftPos = paddingLeft
        val rightPos = r - l - paddingRight
        val parentHeight = b - t - paddingTop - paddingBottom
        // 最大能用的空间宽度
        var availableWidth = rightPos - leftPos
        // 减去非文本视图占用的空间
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            // Only non-text children are subtracted. For example, a 300px content width with two
            // 40px icons, each with margins of 4 and 4, leaves 204px for the name text.
            if (child.id != R.id.user_name_text) {
                availableWidth -= (child.measuredWidth + lp.marginStart + lp.marginEnd)
            }
        }
        // Clamped so the text child is never laid out with a negative width.
        if (availableWidth < 0) {
            availableWidth = 0
        }
        var myLeft = paddingLeft
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val childLeft = myLeft + lp.marginStart
            var childTop = paddingTop
            val freeSpace: Int = parentHeight - childHeight
            // Centre vertically; children taller than the content height sit at the top padding.
            if (freeSpace > 0) {
                childTop += freeSpace / 2
            }
            if (child.id == R.id.user_name_text) {
                // 设置 availableWidth 给文本视图吧
                myLeft += lp.marginStart + availableWidth + lp.marginEnd
                // The text child takes availableWidth rather than its measured width, so it fills
                // or shrinks into the gap between the other children.
                child.layout(childLeft, childTop, childLeft + availableWidth, childTop + childHeight)
                val textView = child as TextView
                // maxWidth is narrowed only when the measured row exceeded the width. The cast
                // requires the user_name_text child to be a TextView.
                if (isOverflowing && availableWidth > 0) {
                    if (textView.maxWidth != availableWidth) {
                        textView.maxWidth = availableWidth
                    }
                }
            } else {
                myLeft += (lp.marginStart + childWidth + lp.marginEnd)
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount

        var myWidth = 0
        var myHeight = 0
        for (i in 0 until count) {
            val child: View = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams

            // Each child is measured against the parent's full spec, not the width left after its
            // earlier siblings.
            val specWidth: Int = getChildMeasureSpec(
                widthMeasureSpec,
                child.paddingStart + child.paddingEnd,
                lp.width
            )

            val specHeight = getChildMeasureSpec(
                heightMeasureSpec,
                child.paddingTop + child.paddingBottom,
                lp.height
            )
            child.measure(specWidth, specHeight)
            val childHeight: Int = child.measuredHeight
            myWidth += child.measuredWidth + lp.marginStart + lp.marginEnd
            //以高度最高的view为标准
            if (childHeight > myHeight) {
                myHeight = childHeight
            }
        }

        myHeight += (paddingBottom + paddingTop)
        myWidth += (paddingLeft + paddingRight)

        var finalWidth = myWidth
        // For example, 320px of children in a 300px spec measure as 300 and set the overflow flag.
        isOverflowing = finalWidth > (width)
        if (finalWidth > width) {
            finalWidth = width
        }

        setMeasuredDimension(finalWidth, myHeight)
    }

    fun setData(userNameViewData: UserNameViewData?) {
        // Removing the old children first lets populateViews rebuild the row for the new data.
        removeAllViews()
        populateViews(userNameViewData)
    }

    companion object
}

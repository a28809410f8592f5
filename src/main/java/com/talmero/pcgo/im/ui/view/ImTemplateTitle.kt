/*
 * Builds a screen title bar in code as one horizontal row: a back arrow, a fixed "Back" label, a
 * title that takes the free width, and an action text. The back arrow finishes the hosting
 * Activity, and setTitle and setMoreTextAction fill in the title and the action after
 * construction.
 */
package com.talmero.pcgo.im.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A screen's title bar: back arrow (closes the screen) with its label, title, and an action text on the right. */
class ImTemplateTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val backView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // If the view's context is not an Activity itself, for example a wrapper around one, the
        // tap does nothing.
        setOnClickListener { (context as? Activity)?.finish() }
    }
    val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    val moreView = TextView(context).apply { setText(android.R.string.ok) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backView)
        addView(TextView(context).apply { text = "Back" })
        // A width of 0 with weight 1 lets the title take whatever space the back views and the
        // action leave.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(moreView)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Passing null removes the action's listener.
     */
    fun setMoreTextAction(listener: View.OnClickListener?) {
        moreView.setOnClickListener(listener)
    }
}

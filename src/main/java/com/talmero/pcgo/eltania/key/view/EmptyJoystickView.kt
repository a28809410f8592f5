/*
 * Builds a layout that fills its parent, is long-clickable and carries the id R.id.U. It splits
 * the parent into two HalfJoystickView halves, each constrained to half of the parent's width. The
 * half built with 1 has no horizontal constraint and sits at the left, while the half built with 2
 * is pinned to the right.
 */
package com.talmero.pcgo.eltania.key.view

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.joystick.HalfJoystickView
import com.talmero.pcgo.eltania.R

class EmptyJoystickView(context: Context) : ConstraintLayout(context) {

    init {
        id = R.id.U
        isLongClickable = true
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(HalfJoystickView(context, 1).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.MATCH_PARENT).also {
                it.matchConstraintPercentWidth = 0.5f
            }
        })
        addView(HalfJoystickView(context, 2).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.MATCH_PARENT).also {
                it.matchConstraintPercentWidth = 0.5f
                // Pinned to the parent's right edge, so the two halves together cover the full width.
                it.rightToRight = LayoutParams.PARENT_ID
            }
        })
    }
}

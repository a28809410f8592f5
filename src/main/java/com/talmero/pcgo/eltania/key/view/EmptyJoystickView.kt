package com.talmero.pcgo.eltania.key.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.joystick.HalfJoystickView
import com.talmero.pcgo.eltania.R

class EmptyJoystickView(context: Context) : ConstraintLayout(context) {

    init {
        id = R.id.U
        isLongClickable = true
        layoutParams = LayoutParams(-1, -1)
        // There are two half-width joysticks. This one has no horizontal constraint, so it sits at
        // the left.
        addView(HalfJoystickView(context, 1).apply {
            layoutParams = LayoutParams(0, -1).also {
                it.matchConstraintPercentWidth = 0.5f
            }
        })
        addView(HalfJoystickView(context, 2).apply {
            layoutParams = LayoutParams(0, -1).also {
                it.matchConstraintPercentWidth = 0.5f
                // 0 is ConstraintLayout's parent id, so this half is pinned to the right edge and
                // the two halves together cover the full width.
                it.rightToRight = 0
            }
        })
    }
}

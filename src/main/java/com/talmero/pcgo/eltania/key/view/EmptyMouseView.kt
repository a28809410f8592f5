/*
 * Places one HalfJoystickView over the left half of the layout. It adds an AIGCIndexSection later
 * through post, so that view joins only after construction finishes and is drawn above the half
 * view.
 */
package com.talmero.pcgo.eltania.key.view

import mouse.AIGCIndexSection
import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.joystick.HalfJoystickView
import com.talmero.pcgo.eltania.R

class EmptyMouseView(context: Context) : ConstraintLayout(context) {

    init {
        id = R.id.V
        addView(HalfJoystickView(context, 1).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.MATCH_PARENT).also {
                it.matchConstraintPercentWidth = 0.5f
            }
        })
        post {
            addView(AIGCIndexSection(this.context))
        }
    }
}

/*
 * Lets a ConstraintHelper act as one animation target for the views it references. Starting or
 * clearing an animation on the helper forwards the call to each referenced view, found by id in
 * the helper's parent.
 */
package com.talmero.pcgo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintHelper

class AnimationGroup(
    context: Context,
    attr: AttributeSet?,
    style: Int
) : ConstraintHelper(context, attr, style) {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    companion object {}

    /**
     * Does not call super, so the helper itself is never animated, only the views it references.
     */
    override fun clearAnimation() {
        // The parent must be a ViewGroup or the cast throws; ids with no matching view are
        // skipped.
        for (id in mIds) {
            (parent as ViewGroup).findViewById<View?>(id)?.clearAnimation()
        }
    }

    override fun startAnimation(animation: Animation?) {
        for (id in mIds) {
            (parent as ViewGroup).findViewById<View?>(id)?.startAnimation(animation)

        }
    }
}

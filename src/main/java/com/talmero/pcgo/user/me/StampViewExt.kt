/*
 * Rounded solid background for the stamp level text.
 */
package com.talmero.pcgo.user.me

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Fills the view with [color] under corners of [radiusDp] dp, padded [paddingPx] px left and right. */
fun View.setRoundBackground(color: Int, radiusDp: Float, paddingPx: Float) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radiusDp * resources.displayMetrics.density
    }
    setPadding(paddingPx.toInt(), paddingTop, paddingPx.toInt(), paddingBottom)
}

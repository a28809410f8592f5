/*
 * Converts design sizes: dpToPx turns dp into pixels using the context's density, while the Dp
 * helpers multiply by a screen-width-based scale.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalvenix.core.app.BaseApp

/**
 * Sentinel meaning the scale has not been computed yet; getScale replaces it on the first call.
 */
private var scale: Float = 1.000001f

fun Context.dpToPx(dpValue: Float): Int {
    var density: Float = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 gives 27.5 + 0.5, so
    // 28px.
    return (0.5f + dpValue * density).toInt()
}

fun Double.doubleToDp(): Dp {
    return (this * getScale()).toFloat().dp
}

fun Float.floatToDp(): Dp {
    return (this * getScale()).dp
}

fun Int.intToDp(): Dp {
    return (this * getScale()).dp
}

val Int.intToDp: Dp
    get() = intToDp()

// Ratio of the screen width to a 375dp design width, computed once
fun getScale(): Float {
    if(scale == 1.000001f) {
        var dm: DisplayMetrics = BaseApp.gContext.resources.displayMetrics
        // Example: 1080px wide at density 2.75 gives 1080 / 1031.25, about 1.047.
        scale = dm.widthPixels.toFloat() / (dm.density * 375f)
    }
    return scale
}

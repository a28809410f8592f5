package app.ui

import android.content.Context
import androidx.compose.ui.unit.Dp

/**
 * The form most callers use (DimensionUtils.intToDp(62), DimensionUtils.dpToPx(context, 27f) …)
 * for the design-width helpers at the top level of DimensionUtils.kt.
 */
object DimensionUtils {
    @JvmStatic
    fun getScale(): Float = app.ui.getScale()

    @JvmStatic
    fun intToDp(value: Int): Dp = value.intToDp()

    @JvmStatic
    fun dp(value: Int): Dp = value.intToDp()

    @JvmStatic
    fun toDp(value: Int): Dp = value.intToDp()

    @JvmStatic
    fun floatToDp(value: Float): Dp = value.floatToDp()

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int = context.dpToPx(dpValue)
}

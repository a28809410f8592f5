package point

import android.util.Pair

/** Maps points between a scaled view and its unscaled content. */
object PointUtils {
    /**
     * Undoes a view scale: a tap at (x, y) on a view scaled by (scaleX, scaleY) lands at
     * (x / scaleX, y / scaleY) of the content. A scale of 0 leaves that axis unchanged.
     */
    @JvmStatic
    fun restorePoint(scaleX: Float, scaleY: Float, x: Float, y: Float): Pair<Float, Float> {
        val rx = if (scaleX != 0f) x / scaleX else x
        val ry = if (scaleY != 0f) y / scaleY else y
        return Pair(rx, ry)
    }
}

/*
 * Blurs a copy of the bitmap with RenderScript's intrinsic gaussian, so the source is left
 * untouched. It gives null when the copy cannot be made.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Gaussian blur through RenderScript; throws RSRuntimeException where RenderScript is unavailable. */
object RenderScriptBlur {
    /** Radius is clamped to RenderScript's 1..25. */
    @JvmStatic
    fun blur(context: Context, source: Bitmap, radius: Int): Bitmap? {
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(rs, bitmap)
            val output = Allocation.createTyped(rs, input.type)
            // U8_4 matches ARGB_8888's four bytes per pixel, which is the layout the input
            // allocation was made from.
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius.coerceIn(1, 25).toFloat())
            script.setInput(input)
            script.forEach(output)
            output.copyTo(bitmap)
            return bitmap
        } finally {
            // The RenderScript context is destroyed even when a step throws.
            rs.destroy()
        }
    }
}

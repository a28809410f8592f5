/*
 * Shows a blurred copy of a given bitmap behind the live game. The blur runs on a worker thread
 * through ThreadUtil: RenderScript is tried first, and FastBlur is used if it throws
 * RSRuntimeException. The result is then posted to the UI thread and set on a full-size ImageView
 * that starts hidden.
 */
package com.talmero.room.livegame

import blur.FastBlur
import blur.RenderScriptBlur
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.RSRuntimeException
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.util2.ThreadUtil

class LiveLoadingView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context)

    init {
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageView.visibility = View.GONE
        addView(imageView)
    }

    fun showBackground(show: Boolean, bitmap: Bitmap?) {
        // Only a true show together with a non-null bitmap does anything; any other call leaves
        // the image and its visibility as they are.
        if (show && bitmap != null) {
            ThreadUtil.execute {
                // RenderScript 模糊抛出 RSRuntimeException 时，改用普通模糊算法处理
                val blurredBitmap = try {
                    RenderScriptBlur.blur(context, bitmap, 10)
                } catch (e: RSRuntimeException) {
                    FastBlur.blur(bitmap, 10, true)
                }
                ThreadUtil.runOnUiThread {
                    if (blurredBitmap != null) {
                        imageView.setImageBitmap(blurredBitmap)
                    }
                    imageView.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
        }
    }
}

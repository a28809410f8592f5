package app.im.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import app.image.ImageLoader
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Draws a decoration image (loaded from [url]) at the end of a text, [ratio] times the text size
 * high and as wide as the image's aspect ratio gives. Until the image has loaded it takes no room;
 * once loaded the text view lays its text out again.
 */
class TailMakeupSpan(context: Context, private val textView: TextView, url: String, private val ratio: Float) : ReplacementSpan() {

    private var drawable: Drawable? = null

    init {
        ImageLoader.load(context, url, object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = null
            }
        })
    }

    private fun height(paint: Paint): Int = (paint.textSize * ratio).toInt()

    private fun width(paint: Paint): Int {
        val d = drawable ?: return 0
        if (d.intrinsicHeight <= 0) return 0
        return height(paint) * d.intrinsicWidth / d.intrinsicHeight
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width(paint)

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        val h = height(paint)
        d.setBounds(0, 0, width(paint), h)
        canvas.save()
        // Centred on the line between top and bottom.
        canvas.translate(x, top + (bottom - top - h) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}

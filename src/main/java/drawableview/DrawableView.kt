package drawableview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A view that draws one drawable over its whole area; by default the theme's window background,
 * so a page loading behind it looks like the splash.
 */
class DrawableView(context: Context) : View(context) {
    var drawable: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground)).let {
        try { it.getDrawable(0) } finally { it.recycle() }
    }
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
    }
}

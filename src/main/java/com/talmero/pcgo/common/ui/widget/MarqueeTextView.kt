/*
 * Draws one line of text at a horizontal offset. A Handler message loop moves the offset 2.5 px
 * left every 25 ms while running is true and redraws each time. Once the text has fully left the
 * view, the offset wraps back to the right edge.
 */
package com.talmero.pcgo.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView
import app.util2.ThreadUtil
import log.Logger

@SuppressLint("AppCompatCustomView")
class MarqueeTextView : TextView {

    private val TAG = "MarqueeTextView"

    private var text: String = ""
    private var offset: Float = 0f
    private var textWidth: Float = 0f
    private var running = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val handler: Handler = Handler(ThreadUtil.getLooper(1), Handler.Callback { msg ->
        Logger.d(TAG, "handleMessage remove : ${msg.what}", 26, "_MarqueeTextView.kt")
        offset -= 2.5f
        // With textWidth 100, an offset of -100.5 gives -0.5 < 0, so the text restarts at the
        // view's right edge.
        if (offset + textWidth < 0) {
            offset = width.toFloat()
        }
        invalidate()
        scheduleNext()
        true
    })

    //repeat
    private fun scheduleNext() {
        if (running) {
            handler.sendEmptyMessageDelayed(0, 25)
        }
    }

    fun getTAG(): String {
        return TAG
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fondMetrics = paint.fontMetrics
        // vertically centred baseline
        val y = (height - fondMetrics.top - fondMetrics.bottom) / 2
        canvas.drawText(text, offset, y, paint)
    }

    fun setText(textList: String) {
        this.text = textList
        // The width is cached so the handler does not measure on every tick; call this again if
        // the paint's text size changes.
        this.textWidth = paint.measureText(text)
    }


}

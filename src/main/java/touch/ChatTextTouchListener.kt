package touch

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Lets a chat bubble's text handle taps on its links (ClickableSpan) while every other touch,
 * such as the long press that opens the message menu, goes on to the view as usual.
 */
class ChatTextTouchListener private constructor() : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as? TextView ?: return false
        val text = textView.text as? Spannable ?: return false
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val layout = textView.layout ?: return false
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = text.getSpans(offset, offset, ClickableSpan::class.java)
        if (spans.isEmpty()) {
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(textView)
        }
        return true
    }

    companion object {
        private val INSTANCE = ChatTextTouchListener()

        @JvmStatic
        fun getInstance(): ChatTextTouchListener = INSTANCE
    }
}

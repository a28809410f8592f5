package spans

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * One queued piece of a DYSpanTextView: it is written into the view's shared spannable when the
 * view rebuilds, in the order it was appended. clickBlock, when given, makes the piece tappable.
 */
abstract class SpanItem(
    val view: TextView,
    val spannable: SpannableStringBuilder,
    val clickBlock: (() -> Unit)?
) {
    /** A tap on the piece runs clickBlock; the text keeps its look (no underline, own color). */
    fun clickSpan(): ClickableSpan? {
        val block = clickBlock ?: return null
        return object : ClickableSpan() {
            override fun onClick(widget: View) = block()

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    }
}

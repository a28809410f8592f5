package ui.span

import android.text.SpannableStringBuilder
import android.widget.TextView

/**
 * One segment that TextSpanAppender appends to a line: the line's builder, the segment's text,
 * its size in dp and colour resource (0 = the text view's own), the text view the line is for and
 * an optional click action.
 */
class CommunityUnReadState(
    val builder: SpannableStringBuilder,
    val text: CharSequence,
    val textView: TextView,
    val textSize: Float = 0f,
    val colorRes: Int = 0,
    val onClick: (() -> Unit)? = null
)

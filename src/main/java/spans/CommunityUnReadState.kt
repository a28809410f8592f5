package spans

import android.text.SpannableStringBuilder
import android.widget.TextView

/**
 * A text piece of a DYSpanTextView (appendText): content in the color resource textColorRes
 * (0: the view's color) at textSize dp (0: the view's size). GroupListener writes it into the text.
 */
class CommunityUnReadState(
    view: TextView,
    spannable: SpannableStringBuilder,
    val content: CharSequence,
    val textColorRes: Int,
    val textSize: Int,
    clickBlock: (() -> Unit)?
) : SpanItem(view, spannable, clickBlock)

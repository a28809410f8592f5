package spans

import android.graphics.Color
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/** Writes text pieces into their view's spannable (DYSpanTextView.rebuild). */
class GroupListener private constructor() {
    companion object {
        @JvmStatic
        val instance = GroupListener()
    }

    /**
     * Appends the piece's text with its color, size and tap action. The first piece of a rebuild
     * also clears the view's tap highlight, so tapping a clickable piece paints no background.
     */
    fun bind(item: CommunityUnReadState, isFirst: Boolean) {
        if (isFirst) {
            item.view.highlightColor = Color.TRANSPARENT
        }
        val spannable = item.spannable
        val start = spannable.length
        spannable.append(item.content)
        val end = spannable.length
        if (start == end) return
        if (item.textColorRes != 0) {
            val color = ContextCompat.getColor(item.view.context, item.textColorRes)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (item.textSize > 0) {
            spannable.setSpan(AbsoluteSizeSpan(item.textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        item.clickSpan()?.let { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}

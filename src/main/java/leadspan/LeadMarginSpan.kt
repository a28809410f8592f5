package leadspan

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Indents the first [lineCount] lines of a paragraph by [firstLead] px and the lines after them by
 * [restLead] px (LeadMarginTextView leaves room on the first line for the views drawn over it).
 */
class LeadMarginSpan(
    private val firstLead: Int,
    private val restLead: Int,
    private val lineCount: Int
) : LeadingMarginSpan.LeadingMarginSpan2 {

    override fun getLeadingMarginLineCount(): Int = lineCount

    override fun getLeadingMargin(first: Boolean): Int = if (first) firstLead else restLead

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
    ) {
        // The margin is left empty.
    }
}

/*
 * Appends one styled segment to the spannable builder held in CommunityUnReadState, with its own
 * size and color and, when onClick is set, a clickable span. Callers build a line by calling
 * appendSpan repeatedly, passing isFirst only for the first segment.
 */
package ui.span

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import app.util2.ResourceUtil
import com.dalvenix.core.app.BaseApp

object TextSpanAppender {
    /**
     * 添加最终展示消息
     */
    fun appendSpan(params: CommunityUnReadState, isFirst: Boolean) {
        val space = " "
        if (!isFirst) params.builder.append(space)

        // Recorded after the separating space, so the space stays unstyled and unclickable; both
        // INCLUSIVE_EXCLUSIVE spans cover only this segment's text.
        val spaceStart = params.builder.length
        params.builder.append(params.text)

        // textSize is taken as dp and rounded to pixels: 12f at density 3.0 gives 12*3+0.5 = 36.5,
        // truncated to 36. A zero size falls back to the TextView's size, and colorRes 0 falls
        // back to its colors.
        params.builder.setSpan(
            TextAppearanceSpan(
                null,
                0,
                if (params.textSize != 0f) (params.textSize * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt() else params.textView.textSize.toInt(),
                if (params.colorRes != 0) ColorStateList.valueOf(ResourceUtil.getColor2(params.colorRes)) else params.textView.textColors,
                null,
            ),
            spaceStart, params.builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        params.onClick?.let {
            params.builder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    it.invoke()
                }

                // Drops the default link underline and paints the segment with colorRes (or the
                // TextView's color when colorRes is 0) instead of the link color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = if (params.colorRes != 0) ResourceUtil.getColor2(params.colorRes) else params.textView.currentTextColor
                }
            }, spaceStart, params.builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}

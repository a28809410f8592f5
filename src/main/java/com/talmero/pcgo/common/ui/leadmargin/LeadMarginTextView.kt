/*
 * Gives this text view a first-line indent sized to neighbouring views. setLeadText waits until
 * the target view has been laid out, then adds up its width, its margins and an optional second
 * view's width. It wraps the content in a LeadMarginSpan carrying that lead, optionally appends a
 * space carrying a TailMakeupSpan, and sets the result as the text.
 */
package com.talmero.pcgo.common.ui.leadmargin

import app.util2.ActivityUtil2
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import leadspan.LeadMarginSpan
import app.im.span.TailMakeupSpan

class LeadMarginTextView(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    AppCompatTextView(context, attributeSet, defStyle) {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    fun setLeadText(
        content: CharSequence,
        targetView: View?, // 根据targetView.width来为首行留出空白
        otherView: View? = null, // 根据otherView.width来为首行留出空白，一般是 等级或者昵称view
        tailMakeup: String? = null, //尾行装饰文案
        taliLightRatio: Float = 1.34f
    ) {
        // Empty content or a missing target leaves the current text unchanged.
        if (content.isEmpty() || targetView == null) return
        // 需要等待targetView 的位置出来，才能正常的设置首行缩进
        targetView.post {
            if (ActivityUtil2.isDestroyed(context)) return@post
            // The target's layout params must be MarginLayoutParams, or this cast throws.
            val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
            // For example, other width 40, target width 60, marginStart 8 and rightMargin 4 give a
            // startLead of 112 and an endLead of 8.
            val startLead = (otherView?.width ?: 0) + targetView.width + lp.marginStart + lp.rightMargin
            val endLead = (lp.marginStart)
            val lastCharPos = content.length - 1
            val ssb = SpannableStringBuilder(content)
            val leadMarginSpan = LeadMarginSpan(startLead, endLead, 1)
            ssb.setSpan(leadMarginSpan, 0, lastCharPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            if (tailMakeup != null) {
                val tail = tailMakeup
                val padding = " "
                val makeupSpan =
                    TailMakeupSpan(context, this@LeadMarginTextView, tail, taliLightRatio)
                // The makeup span sits on the appended space, after the content's own characters.
                ssb.append(padding, makeupSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            text = ssb
        }
    }

    companion object

}

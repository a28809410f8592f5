/*
 * Shows a full-screen dimmed overlay with a text field and a send button that passes typed text to
 * the hosting web page. attach adds it to a parent, filling it. show sets the hint, makes the view
 * visible and raises the keyboard. Send calls the host's JavaScript with the text and then hides;
 * tapping the dimmed area hides without sending. Hiding clears the text and drops the keyboard.
 */
package com.talmero.pcgo.common.web.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talmero.pcgo.common.databinding.CommonWebTextInputBinding
import jsbridge.ParamList
import ui.helper.SoftKeyboardHelper
import web.component.ComponentHost
import web.component.WebComponent

class WebTextInputComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style), WebComponent {

    private val binding = CommonWebTextInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Null unless the context implements ComponentHost; then send only hides.
        val host = context as? ComponentHost

        setBackgroundColor(0x9A000000.toInt())
        binding.sendButton.setOnClickListener {
            host?.callJs("sendCmsComment", binding.inputEditText.text.toString())
            hide()
        }
        setOnClickListener { hide() }
    }

    override fun show(args: ParamList?) {
        // A null args or a missing "hint" entry leaves the field with no hint.
        val hint = args?.getString("hint")
        binding.inputEditText.hint = hint
        visibility = VISIBLE

        // 输入框自动获取焦点，并拉起键盘
        post {
            // Posted so focus and the keyboard are requested after the VISIBLE change has been
            // handled, not during show itself.
            binding.inputEditText.requestFocus()
            SoftKeyboardHelper.toggleKeyboard(binding.inputEditText, true)
        }
    }

    override fun attach(viewGroup: ViewGroup) {
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.BOTTOM
        }
        layoutParams = lp
        viewGroup.addView(this)
    }

    fun clearInput() {
        binding.inputEditText.text.clear()
        SoftKeyboardHelper.toggleKeyboard(binding.inputEditText, false)
    }

    override fun hide() {
        // Clearing before GONE means the next show starts with an empty field.
        clearInput()
        visibility = GONE
    }

    companion object
}

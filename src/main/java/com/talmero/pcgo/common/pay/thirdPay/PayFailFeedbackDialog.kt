/*
 * Shows a centered dialog that cannot be cancelled and collects free-text feedback about a failed
 * payment for the activity's PayFailGuideViewModel. onCreateView stores the binding, and
 * onViewCreated uses it to wire the close and submit buttons and attach InputLimitWatcher to the
 * text field. Closing asks the view model to try its VIP dialog. Submitting passes the text to the
 * view model and then opens PayFailGuideResultDialog with its plain, non-Google button.
 */
package com.talmero.pcgo.common.pay.thirdPay

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.databinding.CommonLayoutPayFailFeedbackBinding
import com.talmero.pcgo.modules_api.R
import kotlin.math.min

class PayFailFeedbackDialog : DialogFragment() {
    companion object {
    }

    private var binding: CommonLayoutPayFailFeedbackBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = CommonLayoutPayFailFeedbackBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // With cancel turned off, back presses and outside touches leave the dialog open, so the
        // close and submit buttons are the only exits wired here.
        dialog!!.setCancelable(false)
        val window = dialog!!.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.dimAmount = 0.8f
            window.attributes = wlp

            window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(R.color.O)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        val viewModel = activity?.let {
            ViewModelUtils.getOwnActivityViewModel(it, PayFailGuideViewModel::class.java)
        }
        viewBinding.closeButton.setOnClickListener {
            dismiss()
            viewModel?.tryShowVipDialog()
        }
        viewBinding.submitButton.setOnClickListener {
            dismiss()
            viewModel?.submitFeedback(viewBinding.feedbackEdit.text.toString())
            PayFailGuideResultDialog.show(false)
        }

        viewBinding.feedbackEdit.addTextChangedListener(InputLimitWatcher(viewBinding))
    }

    /**
     * Enables submit only while the field has text, and keeps the text below 200 characters.
     */
    class InputLimitWatcher(private val binding: CommonLayoutPayFailFeedbackBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            val fullText = s.toString()
            binding.submitButton.isEnabled = fullText.isNotEmpty()
            // At 200 or more characters the text is cut to its first 199, so pasting 250
            // characters leaves 199. setText runs this watcher again with the shorter text, and
            // that nested call sets the counter to (199/200). That is why this pass returns early.
            if (fullText.length >= 200) {
                val currentPosition = binding.feedbackEdit.selectionStart // 获取光标坐标
                // 达到限制字数，截断超出部分
                val limitText = fullText.subSequence(0, 199)
                binding.feedbackEdit.setText(limitText)
                // 恢复光标在正确位置
                binding.feedbackEdit.setSelection(min(currentPosition, 199))
                return
            }

            binding.countText.text = "(${fullText.length}/200)"
        }
    }
}

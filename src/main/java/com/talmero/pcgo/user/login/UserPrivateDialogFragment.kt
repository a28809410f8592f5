/*
 * Asks the user to accept the user and privacy agreements in a centered dialog that can't be
 * cancelled. The hint text has two tappable names that open their agreement pages through the
 * router's in-app web page. Agree and reject both dismiss and record the answer in the
 * activity-scoped UserLoginViewModel. The binding is set in bindView, and setListener and setView
 * reach it through safe calls, so they do nothing while it is null.
 */
package com.talmero.pcgo.user.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import click.setClickListener800
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserFragmentUserPrivateDialogBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.config.WebUrls as AppUrls
import com.alibaba.android.arouter.launcher.ARouter
import display.DensityUtil
import app.ui.ViewModelUtils

class UserPrivateDialogFragment : BaseDialogFragment() {
    private var binding: UserFragmentUserPrivateDialogBinding? = null
    /**
     * Lazy and scoped to the hosting activity, so the answer lands in the activity's shared view
     * model; the activity!! needs the fragment to be attached when a button is first tapped.
     */
    private val viewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(activity!!, UserLoginViewModel::class.java)
    }

    override fun getContentViewId(): Int = R.layout.user_fragment_user_private_dialog

    override fun bindView(root: View) {
        binding = UserFragmentUserPrivateDialogBinding.bind(root)
    }

    override fun initBefore() {

    }

    override fun setListener() {
        binding?.reject?.setClickListener800 {
            dismissAllowingStateLoss()
            viewModel.setPrivacyAgreed(false)
        }
        binding?.agree?.setClickListener800 {
            dismissAllowingStateLoss()
            viewModel.setPrivacyAgreed(true)
        }
    }

    override fun setView() {
        // 配置对话框内容
        val userAgreement = resources.getString(R.string.user_user_agreement_name)
        val privateAgreement = resources.getString(R.string.user_private_agreement_name)
        val dialogText = resources.getString(
            R.string.user_login_read_agreement_notice,
            userAgreement,
            privateAgreement
        )

        // 创建可点击的 Spannable
        val spannableString = SpannableString(dialogText)
        // Each pair holds a display name, which is searched for in the formatted text, and the URL
        // its span opens.
        val links = arrayOf(
            userAgreement to AppUrls.USER_AGREEMENT_URL,
            privateAgreement to AppUrls.PRIVATE_AGREEMENT_URL
        )

        for ((linkText, url) in links) {
            // indexOf takes the first match; for the text "Read A and B" with the name "A", start
            // is 5 and the spans cover [5, 6).
            val start = dialogText.indexOf(linkText)
            // Both spans cover the same range: one sets the color, and the clickable one sets the
            // color again and handles the tap.
            spannableString.setSpan(
                ForegroundColorSpan(0xFF2C89FF.toInt()),
                start,
                start + linkText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                DeepLinkSpan(
                    0xFF2C89FF.toInt(),
                    url
                ),
                start,
                start + linkText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod, taps on the TextView never reach a ClickableSpan's onClick.
        binding?.hint?.movementMethod = LinkMovementMethod.getInstance()
        binding?.hint?.text = spannableString
    }

    override fun findView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.let {
            // Width is 80% of the screen, so a 1080 px wide screen gives 864 px; the height
            // follows the content.
            it.width = (DensityUtil.getScreenWidth(context) * 0.8F).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A transparent window background lets only the layout's own drawing show, with no default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps can't close it, so the only way out is agree or reject.
        isCancelable = false
    }

    class DeepLinkSpan(private val highlightColor: Int, private val deepLink: String) :
        ClickableSpan() {
        /**
         * greenChannel skips the router's interceptors, and the target URL goes in the "url"
         * extra.
         */
        override fun onClick(widget: View) {
            // Opens the link in the in-app web page
            ARouter.getInstance()
                .build("/common/web").greenChannel().withString(
                    "url",
                    deepLink
                ).navigation(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Removes the default link underline and applies the constructor color over the
            // paint's color.
            ds.isUnderlineText = false
            ds.color = highlightColor
        }
    }

    companion object
}

/*
 * Shows the classic TextView form of the verification badge. The init block fixes a centered,
 * one-line, end-ellipsized style with a background and a leading icon. setVerifyData fills the
 * view with spanned language names built by VerifyLanguageNames.buildNameSpan around an ImageSpan
 * from getImageSpan. A tap reports a click with the caller's source and opens the verification
 * dialog.
 */
package com.talmero.pcgo.common.view.verify

import android.content.Context
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import app.verify.ui.VerifyLanguageNames
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.Common

class UserVerifyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : TextView(context, attributeSet, defStyle) {

    init {
        includeFontPadding = false
        maxLines = 1
        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        // Each dp value becomes px as dp times density plus 0.5, then truncated, which rounds it.
        // At density 2.75 the 3dp sides give 8px and the 10dp end gives 28px.
        setPadding(
            ((3f * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt(),
            ((3f * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt(),
            ((10 * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt(),
            ((3f * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt()
        )
        setBackgroundResource(R.drawable.j2)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.p2, 0, 0, 0)
        compoundDrawablePadding = ((4 * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt()
    }

    private fun getImageSpan(): ImageSpan {
        val drawable = ResourceUtil.getDrawable(R.drawable.q2)
        // The bounds are 1dp wide and 6dp tall, so at density 3 they are 3 by 18 px.
        drawable.setBounds(
            0,
            0,
            ((1 * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt(),
            ((6 * BaseApp.gContext.resources.displayMetrics.density) + 0.5f).toInt(),
        )
        return ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
    }

    fun setVerifyData(dataList: List<Common.UserVerify>?, from: String) {
        dataList?.takeIf { it.isNotEmpty() }?.let { data ->
            val verifyLanguageNames =
                VerifyLanguageNames.buildNameSpan(data, imageSpan = getImageSpan())
            // A non-empty list can still build empty text, so visibility follows the built text
            // rather than the list.
            visibility = if (verifyLanguageNames.isNotEmpty()) VISIBLE else GONE
            text = verifyLanguageNames
            setClickListener800 {
                val params = ReportParams("click_user_verify").apply {
                    putParam("from", from)
                }
                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)

                UserVerifyDialog.show(data)
            }
        } ?: run {
            // A null or empty list hides the view. The previous text and click listener stay set
            // but cannot be reached while the view is GONE.
            visibility = GONE
        }
    }
}

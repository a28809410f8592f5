/*
 * Shows a tips dialog with a message from the caller and two buttons inflated into the inherited
 * content container, and reports the user's choice to a PayTipsListener. showPayTips builds and
 * shows the dialog through the inherited Builder, then gives the listener to the returned
 * fragment. Each click handler dismisses first, then calls onJump for the button on onCancelClick
 * or onRechargeClick for the button on onConfirmClick.
 */
package com.talmero.pcgo.pay.dialog

import log.Logger
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import paytips.PayTipsListener as PayListener
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.common.R as CommonR

class PayTipsDialogFragment :
    NormalAlertDialogFragment() {

    /**
     * Set only by showPayTips after show returns. Until then it is null, and the ?. calls mean a
     * click only dismisses.
     */
    private var mPayListener: PayListener? = null

    override fun addContentView(containerLayout: FrameLayout?) {
        val view = ViewUtil.inflateView(
            context,
            R.layout.j, containerLayout, true
        )
        // Z0 is wired to the cancel handler and a1 to the confirm handler.
        view.findViewById<TextView>(R.id.Z0).setOnClickListener(::onCancelClick)
        view.findViewById<TextView>(R.id.a1).setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        // Dismisses before notifying, so the listener runs after the dismiss request.
        dismissAllowingStateLoss()
        mPayListener?.onJump()
    }

    private fun onConfirmClick(view: View) {
        dismissAllowingStateLoss()
        mPayListener?.onRechargeClick()
    }

    private fun setPayListener(payListener: PayListener?) {
        mPayListener = payListener
    }

    companion object {
        fun showPayTips(activity: Activity?, tips: String, payListener: PayListener) {
            // When a dialog with this tag is already showing, returns without showing another or
            // attaching the listener.
            if (DialogFragmentUtils.isShowingInActivity(
                    "PayTipsDialogFragment",
                    activity
                )
            ) {
                Logger.w(
                    "PayTipsDialogFragment",
                    "PayTipsDialogFragment has showed",
                    25,
                    "_PayTipsDialogFragment.kt"
                )
                return
            }
            // The nullable cast covers show returning null. In that case no listener is attached,
            // and the buttons only dismiss.
            val newFragment = Builder()
                .title(ResourceUtil.getString(CommonR.string.D1))
                .content(tips)
                .cancelable(false)
                .setCanceledOnTouchOutside(false)
                .show(
                    activity,
                    "PayTipsDialogFragment",
                    PayTipsDialogFragment::class.java
                ) as PayTipsDialogFragment?
            newFragment?.setPayListener(payListener)
        }
    }

}

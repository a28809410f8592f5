/*
 * Presents a bottom sheet of reasons for a failed payment, starts a follow-up action for the
 * chosen reason, and reports the choice as a pay_fail_feedback event. show() fills the fields
 * before the fragment is attached. onCreate overlays any saved order values and passes them to the
 * activity's PayFailGuideViewModel through resetOrder, and onSaveInstanceState writes the same
 * three keys back. onCreateView builds four option rows, and the last one depends on payVip. Any
 * option click sets feedbackSent, so onDismiss reports a cancel only when the dialog closes
 * without a choice.
 */
package com.talmero.pcgo.common.pay.thirdPay

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.reportEventWithMap
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonLayoutPayFailGuideBinding
import com.dalvenix.core.app.BaseApp

class PayFailGuideDialog : DialogFragment() {
    companion object {
        /**
         * Values are stored in fields, not in arguments, so a fragment the system recreates gets
         * no callback; the order values are restored from its saved state.
         */
        fun show(payVip: Boolean, goodsId: Int, orderId: String, rechargeWay: String, reOpenFunc: () -> Unit) {
            val dialog = PayFailGuideDialog()
            dialog.payVip = payVip
            dialog.reOpenFunc = reOpenFunc
            dialog.setGoodsId(goodsId)
            dialog.setOrderId(orderId)
            dialog.setRechargeWay(rechargeWay)
            DialogFragmentUtils.showFragmentChecked("PayFailGuideDialog", ActivityUtil2.getForegroundActivity(), dialog, Bundle(), false)
        }
    }

    private var payVip = false
    private var reOpenFunc: (() -> Unit)? = null
    var binding: CommonLayoutPayFailGuideBinding? = null
    private var goodsId = 0
    private var orderId = ""
    private var rechargeWay = ""

    private var feedbackSent = false
    /**
     * Resolved on first use and reused afterwards. The same activity view model is also looked up
     * by the feedback and result dialogs.
     */
    val viewModelLazy = lazy {
        activity?.let {
            ViewModelUtils.getOwnActivityViewModel(it, PayFailGuideViewModel::class.java)
        }
    }

    private fun getViewModel(): PayFailGuideViewModel? {
        return viewModelLazy.value
    }

    fun setGoodsId(goodsId: Int) {
        this.goodsId = goodsId
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun setRechargeWay(rechargeWay: String) {
        this.rechargeWay = rechargeWay
    }

    private fun openFeedbackDialog() {
        DialogFragmentUtils.showDialogByClass(
            "PayFailFeedbackDialog",
            ActivityUtil2.getForegroundActivity(),
            PayFailFeedbackDialog::class.java
        )
    }

    private fun showResultDialog(goGoogle: Boolean) = PayFailGuideResultDialog.show(goGoogle)

    /**
     * Because this also sets feedbackSent, the cancel report in onDismiss can fire at most once.
     */
    private fun reportChoice(item: String) {
        feedbackSent = true
        reportEventWithMap("pay_fail_feedback", mapOf("type" to item))
    }

    /**
     * Rows are added to optionContainer through the binding. This must run after binding is
     * assigned in onCreateView, or the row is silently dropped.
     */
    fun addOption(title: String, clickFunc: () -> Unit) {
        val item = layoutInflater.inflate(R.layout.v, null)
        item.findViewById<TextView>(R.id.R1).text = title
        item.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Converts 12dp to pixels, rounding half up. For example, density 2.75 gives 33 + 0.5
            // = 33.5, which truncates to 33.
            topMargin = (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        }
        item.setOnClickListener {
            // Set before clickFunc, which dismisses the dialog, so that dismissal is not reported
            // as a cancel.
            feedbackSent = true
            clickFunc()
        }
        binding?.optionContainer?.addView(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Saved values take precedence over the ones show() assigned. The current field values
            // serve as defaults when a key is missing.
            goodsId = it.getInt("goodsId", goodsId)
            orderId = it.getString("orderId") ?: orderId
            rechargeWay = it.getString("rechargeWay") ?: rechargeWay
        }
        // Runs once per fragment instance, with the order values that show() assigned before the
        // dialog was attached, or those restored from saved state.
        getViewModel()?.resetOrder(goodsId, orderId, rechargeWay)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("goodsId", goodsId)
        outState.putString("orderId", orderId)
        outState.putString("rechargeWay", rechargeWay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.u, container, false)
        binding = CommonLayoutPayFailGuideBinding.bind(view)
        // Each handler dismisses first, then starts its follow-up, then reports. The 'no credit'
        // row leads to the result dialog with its Google support button.
        addOption(ResourceUtil.getString(R.string.h2)) {
            dismissAllowingStateLoss()
            showResultDialog(true)
            reportChoice("no credit")
        }

        addOption(ResourceUtil.getString(R.string.i2)) {
            dismissAllowingStateLoss()
            openFeedbackDialog()
            reportChoice("no suit recharge")
        }

        addOption(ResourceUtil.getString(R.string.k2)) {
            dismissAllowingStateLoss()
            // For 'other', both the VIP dialog attempt and the feedback dialog are started.
            getViewModel()?.tryShowVipDialog(true)
            openFeedbackDialog()
            reportChoice("other")
        }

        // payVip selects the fourth row. VIP purchases offer 'just see', and other purchases offer
        // switching payment through reOpenFunc.
        if (payVip) {
            addOption(ResourceUtil.getString(R.string.j2)) {
                dismissAllowingStateLoss()
                getViewModel()?.tryShowVipDialog(true)
                reportChoice("just see")
            }
        } else {
            addOption(ResourceUtil.getString(R.string.l2)) {
                dismissAllowingStateLoss()
                reOpenFunc?.let { it() }
                reportChoice("switch payment")
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!feedbackSent) {
            reportChoice("cancel")
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            val wlp = window.attributes
            // Anchored to the bottom at full width, unlike the centered feedback and result
            // dialogs.
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.dimAmount = 0.8f
            window.attributes = wlp

            window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.O)))
        }
    }
}

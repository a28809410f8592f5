/*
 * A centered dialog shows a time-limited VIP subscription offer described by a LimitSubVipGuide.
 * show() puts the guide on a new instance and opens it in the foreground activity. onStart styles
 * the window, and onViewCreated passes the offer's expiry to a countdown view, fills in the reward
 * days and wires the buy and close buttons. Buying dismisses this dialog and opens ThirdPayDialog
 * with a SubscribeParam built from the offer's price and goods id.
 */
package com.talmero.pcgo.user.limittimegift

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import callback.CloseCallback
import click.ClickSupport
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.pay.api.SubscribeParam
import com.talmero.pcgo.user.databinding.UserLimitTimeVipDialogBinding
import pelbevio.nano.Common.LimitSubVipGuide

class LimitVipBuyDialog : DialogFragment(), CloseCallback {

    companion object {
        fun show(giftInfo: LimitSubVipGuide) {
            val dialog = LimitVipBuyDialog()
            // The guide is kept only in this field and the Bundle passed is empty, so an instance
            // without a guide uses the 0 fallbacks in onViewCreated.
            dialog.vipGuide = giftInfo
            DialogFragmentUtils.showFragmentChecked(
                "LimitVipBuyDialog",
                ActivityUtil2.getForegroundActivity(),
                dialog,
                Bundle(),
                false,
            )
        }
    }

    private var binding: UserLimitTimeVipDialogBinding? = null
    private var vipGuide: LimitSubVipGuide? = null

    override fun close() {
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserLimitTimeVipDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs once the dialog and its window exist, so cancelability, gravity, animation
        // and background can be applied here.
        dialog!!.setCancelable(true)
        val window = dialog!!.window
        if (window != null) {
            window.attributes?.let { params ->
                params.gravity = Gravity.CENTER
                params.windowAnimations = com.talmero.pcgo.user.R.style.a
            }
            window.setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.O),
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { dialog ->
            dialog.limitTimeView.setLimitTimeGiftInfo(vipGuide?.expireAt?.toLong() ?: 0L, 0, this)
            dialog.rewardText.text = getString(
                com.talmero.pcgo.user.R.string.m3,
                vipGuide?.rewardDay ?: 0,
            )
            ClickSupport.setClickListener800(dialog.buyText) {
                // This dialog is dismissed before the payment dialog is shown.
                dismissAllowingStateLoss()
                ThirdPayDialog.show(
                    SubscribeParam(
                        vipGuide?.price ?: 0,
                        3,
                        3,
                        1,
                        vipGuide?.goodsId ?: 0,
                        5,
                        orderSource = "vip_renewal",
                    ),
                )
            }
            ClickSupport.setClickListener800(dialog.closeText) {
                dismissAllowingStateLoss()
            }
        }
    }
}

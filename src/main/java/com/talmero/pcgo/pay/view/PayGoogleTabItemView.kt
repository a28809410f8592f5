/*
 * A pay-screen tab that shows an icon and a label, marks both as selected, and for a tab whose
 * data type is 2 shows a red dot when a newer gift bag time arrives. setResourceData has to run
 * before updateGiftBagRedPoint, because the dot is only shown once the tab's type is known.
 * updateGiftBagRedPoint keeps the response that made the dot appear. A later setSelect(true)
 * writes that response's time back to the gift bag controller and hides the dot.
 */
package com.talmero.pcgo.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.pay.databinding.PayGoogleTabItemViewBinding
import com.dalvenix.core.service.ServiceManager
import giftbag.GiftBagRedPointUpdater
import pay.ui.model.PayGoogleTabItemData
import app.user.ctrl.UserService2 as GiftBagService
import app.util2.reportEvent
import pelbevio.nano.StoreExt.BuyAndRechargeListRes

class PayGoogleTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), GiftBagRedPointUpdater {

    /**
     * Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = PayGoogleTabItemViewBinding.inflate(LayoutInflater.from(context), this)

    private var resourceData: PayGoogleTabItemData? = null
    /**
     * Assigned only in updateGiftBagRedPoint when the dot is made visible, and never cleared
     * afterwards.
     */
    private var buyAndRechargeRes: BuyAndRechargeListRes? = null

    init {
        // Width wraps the content and height fills the parent tab strip.
        layoutParams =
            MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    fun setResourceData(payGoogleTabItemData: PayGoogleTabItemData) {
        this.resourceData = payGoogleTabItemData.apply {
            binding.apply {
                pgtivIcon.setImageResource(iconResource)
                pgtivText.text = text
            }
        }
    }

    fun setSelect(isSelect: Boolean) {
        binding.apply {
            pgtivIcon.isSelected = isSelect
            pgtivText.isSelected = isSelect
        }

        // Saving the time makes later updates carrying the same time fail the check against the
        // saved time. For example, a response time of 500 against a saved 300 shows the dot, and
        // after selection 500 is saved, so another 500 hides it.
        if (isSelect && buyAndRechargeRes != null) {
            val redPointTime = buyAndRechargeRes?.giftBagRedPointTime ?: 0L
            ServiceManager.getService(GiftBagService::class.java).giftBagCtrl.updateRedPointTime(redPointTime)
            binding.pgtivRedPoint.visibility = View.GONE
        }

        // type 2 is the gift bag tab
        if (isSelect && resourceData?.type == 2) {
            reportEvent("pay_gift_tab_click")
        }
    }

    override fun updateGiftBagRedPoint(data: BuyAndRechargeListRes) {
        val counterTime = ServiceManager.getService(GiftBagService::class.java).giftBagCtrl.redPointTime
        // A null resourceData, any other type, or a time that is not newer all fall through to
        // hiding the dot.
        if (resourceData != null && resourceData!!.type == 2) {
            val redPointTime = data.giftBagRedPointTime
            if (redPointTime > 0 && redPointTime > counterTime) {
                buyAndRechargeRes = data
                binding.pgtivRedPoint.visibility = View.VISIBLE
                return
            }
        }
        binding.pgtivRedPoint.visibility = View.GONE
    }

}

/*
 * Renders one third-party payment way as a row with an icon, a name, an optional extra-coin badge
 * and a trailing area. The trailing area shows one of three things: a maintenance tip, a selection
 * mark or a recharge entry. setData fills the content from a ThirdPaymentWay. Each of the three
 * flags (recharge support, coin support, enough gems) has a setter that calls refreshState, so the
 * trailing area follows the latest combination. Maintenance outranks balance: when either support
 * flag is off, the tip hides both the selection mark and the recharge view, whatever isEnoughGems
 * says.
 */
package com.talmero.pcgo.common.pay.thirdPay.itemView

import app.image.ImageLoader
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonThirdPayWayItemViewBinding
import pelbevio.nano.Common.ThirdPaymentWay

class ThirdPayWayItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the row's children sit directly inside this
     * RelativeLayout.
     */
    private val binding = CommonThirdPayWayItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var payWayData: ThirdPaymentWay? = null

    /**
     * All three flags start true, so a fresh row shows the selection mark and no tip until a
     * setter changes a flag.
     */
    private var isEnoughGems = true
    private var isSupportRecharge = true
    private var isSupportCoin = true

    /**
     * Reads the selected state from the mark view itself, which keeps its value even while a tip
     * or a low balance hides it.
     */
    fun getSelect() = binding.ivSelect.isSelected

    fun getPayWayData(): ThirdPaymentWay? = payWayData

    fun isGemEnough() = isEnoughGems

    // The dialog and the list name the two states by what disables them: a coupon the way does
    // not take stops recharge, a gem deduction it does not take stops coin payment.
    fun setRechargeEnabled(enabled: Boolean) = setSupportRecharge(enabled)

    fun setCouponAvailable(available: Boolean) = setSupportRecharge(available)

    fun setCoinEnabled(enabled: Boolean) = setSupportCoin(enabled)

    fun setGemDeductionAvailable(available: Boolean) = setSupportCoin(available)

    fun getRechargeView(): View = binding.tvRecharge

    /**
     * Returns the maintenance message resource, or -1 for none. Coin support is checked first:
     * coin off and recharge off gives the all-maintain string, coin off alone gives coin-maintain,
     * and recharge off with coin on gives recharge-maintain.
     */
    private fun getShowTip(): Int {
        return when {
            !isSupportCoin -> {
                if (!isSupportRecharge) {
                    //都不支持显示维护中
                    R.string.pay_way_all_maintain
                } else {//币支付维护中
                    R.string.pay_way_coin_maintain
                }
            }
            !isSupportRecharge -> {
                //充值维护中
                R.string.pay_way_recharge_maintain
            }

            else -> -1
        }
    }

    /**
     * showKind only changes the badge icon: 3 picks the alternate drawable and any other value
     * picks the default. A null data clears the icon, blanks the name and hides the badge. No
     * refreshState runs here, so the trailing area keeps what the flag setters last set.
     */
    fun setData(data: ThirdPaymentWay?, showKind: Int) {
        this.payWayData = data
        if (data?.paymentIcon.isNullOrEmpty()) {
            binding.ivPayIcon.setImageDrawable(null)
        } else {
            ImageLoader.loadWithTransformations(
                context,
                data?.paymentIcon,
                binding.ivPayIcon,
                isCenterCrop = true
            )
        }

        binding.tvPayName.text = data?.paymentName ?: ""
        // A missing, zero or negative extraCoin hides the badge. For example, extraCoin 50 shows
        // "+ 50" with the icon drawn after the text.
        if ((data?.extraCoin ?: 0L) > 0L) {
            binding.tvExtraCoin.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (showKind == 3) R.drawable.ic_extra_coin_alt else R.drawable.ic_extra_coin,
                0
            )
            binding.tvExtraCoin.text = "+ ${data?.extraCoin ?: 0L}"
            binding.tvExtraCoin.visibility = VISIBLE
        } else {
            binding.tvExtraCoin.visibility = GONE
        }
    }

    //是否支持充值维护中
    fun setSupportRecharge(support: Boolean) {
        isSupportRecharge = support
        refreshState()
    }

    //是否支持币支付维护中
    fun setSupportCoin(support: Boolean) {
        isSupportCoin = support
        refreshState()
    }

    //余额是否满足
    fun setEnoughGems(hasEnoughGems: Boolean) {
        this.isEnoughGems = hasEnoughGems
        refreshState()
    }

    /**
     * Replaces the icon with a local resource; a later setData loads or clears it again from the
     * payment data.
     */
    fun setPayIconDrawable(resId: Int) {
        ImageLoader.loadWithTransformations(context, resId, binding.ivPayIcon, isCenterCrop = true)
    }

    /**
     * refreshState runs even when the selected state is unchanged, so every setSelect call also
     * re-applies the flags to the views.
     */
    fun setSelect(isSelect: Boolean) {
        refreshState()
        if (binding.ivSelect.isSelected == isSelect) return
        binding.ivSelect.isSelected = isSelect
    }

    private fun refreshState() {
        val showTip = getShowTip()
        // Resource ids are positive, so the -1 from getShowTip goes to the else branch.
        if (showTip > 0) {
            binding.tvTip.setText(showTip)
            binding.tvTip.visibility = VISIBLE
            binding.ivSelect.visibility = GONE
            binding.tvRecharge.visibility = GONE
        } else {
            binding.tvTip.visibility = GONE
            // Without a tip, the gem balance decides which one of the selection mark and the
            // recharge view is shown.
            binding.ivSelect.visibility = if (isEnoughGems) VISIBLE else GONE
            binding.tvRecharge.visibility = if (!isEnoughGems) VISIBLE else GONE
        }
    }
}

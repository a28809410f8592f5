/*
 * Renders the VIP page header: the user's avatar and nickname, a title bar whose back button
 * finishes the hosting activity, and a card that switches between a price offer and VIP details.
 * The constructor inflates the binding and fills the user data once. setData then picks the mode
 * from VipHelper.hasVipLevel. setShowView sets visibility first, and showVipInfo or showNonVipInfo
 * fills the text afterwards. This order lets showVipInfo hide the right title button again for
 * special levels.
 */
package com.talmero.pcgo.pay.vip

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.databinding.PayVipTopViewBinding
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.vip.VipHelper
import pelbevio.nano.Common.VipShowInfo

/**
 * PCVIP 页头部控件
 */
class PayVipTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout is attached directly under the
     * RelativeLayout.
     */
    private val binding: PayVipTopViewBinding

    /**
     * Holds the last non-null value passed to setData; a null argument keeps the previous one.
     */
    var vipInfo: VipShowInfo? = null
        private set

    init {
        binding = PayVipTopViewBinding.inflate(LayoutInflater.from(context), this)
        bindUserInfo()
        bindBackClick()
    }

    /**
     * 控制界面
     */
    private fun setShowView(isVip: Boolean) {
        // Each pair is complementary: a VIP sees the info layout and the right title button, and a
        // non-VIP sees the subscribe tip and the price layout.
        binding.tvSubscribeTip.visibility = if (isVip) GONE else VISIBLE
        binding.layoutVipInfo.visibility = if (isVip) VISIBLE else GONE

        binding.layoutPrice.visibility = if (isVip) GONE else VISIBLE
        binding.titleBar.tvRight?.let {
            it.visibility = if (isVip) VISIBLE else GONE
        }
    }

    /**
     * 用户头像和昵称
     */
    fun bindUserInfo() {
        val userInfo = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        binding.ivAvatar.setImageUrl(userInfo.icon)
        binding.tvNickname.text = userInfo.nickname
        // Strike-through is added to the existing paint flags, keeping the others.
        binding.tvOriginalPrice.paint.let {
            it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.titleBar.imgBack.setImageResource(com.talmero.pcgo.common.R.drawable.common_ic_back)
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.pay_vip_title)
        binding.titleBar.tvRight.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.title_right_text))
    }

    /**
     * 返回
     */
    fun bindBackClick() {
        binding.titleBar.imgBack.setOnClickListener {
            // If no activity is found for this view, the click does nothing.
            val activity: Activity? = ActivityUtil2.getActivity(this@PayVipTopView)
            activity?.finish()
        }
    }

    /**
     * 非 VIP 信息
     */
    fun showNonVipInfo(vipInfo: VipShowInfo) {
        binding.layoutVipCard.background = ResourceUtil.getDrawable(R.drawable.pay_vip_card_bg)
        // The tip text is parsed as HTML markup rather than shown literally.
        binding.tvSubscribeTip.text = Html.fromHtml(vipInfo.subscribeTipText)
        binding.tvDiscountPrice.text = vipInfo.discountPriceText
        binding.tvOriginalPrice.text = vipInfo.originalPriceText
        binding.tvPriceUnit.text = vipInfo.unitText
    }

    /**
     * VIP 信息
     */
    fun showVipInfo(vipInfo: VipShowInfo) {
        binding.tvReceiveGold.text = vipInfo.reviceGoldText
        binding.tvExpireTime.text = vipInfo.expireText
        if (VipHelper.isSpecialLevel(vipInfo)) {
            binding.titleBar.tvRight.visibility = GONE
        } else {
            binding.titleBar.tvRight.visibility = VISIBLE
            binding.titleBar.tvRight.text = ResourceUtil.getString(
                if (vipInfo.subStatus == 1) R.string.pay_vip_right_text_subscribed else R.string.pay_vip_right_text_default
            )
        }
    }


    fun setData(vipInfo: VipShowInfo?) {
        vipInfo?.let {
            this.vipInfo = it
            val hasVip = VipHelper.hasVipLevel(it)
            binding.ivVipBg.setImageResource(VipHelper.getVipBgRes(it))
            setShowView(hasVip)
            if (hasVip) {
                showVipInfo(it)
            } else {
                showNonVipInfo(it)
            }
        }
    }
}

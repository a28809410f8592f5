/*
 * Shows a gift's icon, name and price inside a RelativeLayout. setData loads the gift icon with
 * rounded corners and fills in the name. setPrice fills the price text separately, so callers can
 * set the two parts in either order.
 */
package com.talmero.pcgo.common.pay.thirdPay.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.pcgo.common.databinding.CommonThirdPayGiftViewBinding
import com.dalvenix.core.app.BaseApp
import app.imagerequest.ImageRequestOption
import log.Logger
import app.image.ImageLoader
import pelbevio.nano.StoreExt.GoodsPaymentWayGoodsInfo

class ThirdPayGiftView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    /**
     * Inflating with this view as parent attaches the gift layout's views into ThirdPayGiftView
     * itself.
     */
    private val binding = CommonThirdPayGiftViewBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: GoodsPaymentWayGoodsInfo?) {
        if (data != null) {
            // The corner radius converts 8dp to pixels with rounding. At density 2.0 that is
            // 8*2+0.5 = 16.5, which becomes 16 px. At density 1.5 it is 12.5, which becomes 12 px.
            ImageLoader.loadWithTransformations(
                BaseApp.getContext(), data.goodsIcon, binding.ivGift,
                crossFade = true,
                transform = *arrayOf<ImageRequestOption>(
                    RoundedCorners((8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
                )
            )
            binding.tvName.text = data.goodsName
        } else {
            // Null data only logs an error, so the icon and name from an earlier call stay on
            // screen.
            Logger.error("ThirdPayGiftView", "setData", 32, "_ThirdPayGiftView.kt")
        }
    }

    fun setPrice(price: String?) {
        // A null price clears the text instead of leaving the previous price in place.
        binding.tvPrice.text = price ?: ""
    }

    companion object
}

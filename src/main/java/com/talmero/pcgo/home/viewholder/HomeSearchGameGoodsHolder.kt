/*
 * Shows one gift-bag goods item in the home search results. bind saves the gift bag for display
 * reporting. bindViewData fills the name, price, discount and rounded icon. bind also sets a
 * row-wide click listener that opens the mall detail page for the gift bag and reports a click. If
 * the item has no gift bag, the views and listener stay as the previous bind left them.
 * trackDisplay reports the id saved by the latest bind.
 */
package com.talmero.pcgo.home.viewholder

import transform.RoundedCornersTransform
import log.Logger
import app.pay3.GameMallService
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean as HomeSearchItemBean
import app.image.ImageLoader
import app.util2.PriceFormatter
import app.util2.reportEventWithMap
import click.setClickListener800
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import track.DisplayTrackable
import pelbevio.nano.StoreExt

/**
 * 主页搜索界面 商品
 */
class HomeSearchGameGoodsHolder(val view: View) : RecyclerView.ViewHolder(view), DisplayTrackable {

    /**
     * Kept for trackDisplay; it stays null, and reports the text "null", until a bind supplies a
     * gift bag.
     */
    private var giftBag: StoreExt.GiftBagInfo? = null

    override fun trackDisplay() {
        reportEventWithMap("home_search_item_display_goods", mapOf("goods_id" to "${giftBag?.giftBagId}"))
    }

    fun bind(itemBean: HomeSearchItemBean) {
        giftBag = itemBean.giftBag
        itemBean.giftBag?.let { goods ->
            view.findViewById<ImageView>(R.id.ivIcon).apply {
                bindViewData(this, goods)
                // The listener goes on the whole item view, not on the icon, even though it is set
                // inside the icon's apply block.
                itemView.setClickListener800 {
                    Logger.info("HomeSearchGameGoodsHolder", "click goods", 54, "_HomeSearchGameGoodsHolder.kt")
                    // Opens the detail page by giftBagId, with "COMMUNITY" and "search" as the two
                    // source arguments.
                    ServiceManager.getService(GameMallService::class.java)
                        .jumpGameMallDetailPage(goods.giftBagId, "COMMUNITY", "search")
                    reportEventWithMap("home_search_item_click_goods", mapOf("goods_id" to "${goods.giftBagId}"))
                }
            }
        }
    }

    /**
     * 绑定数据
     */
    private fun bindViewData(ivIcon: ImageView, giftBag: StoreExt.GiftBagInfo) {
        // The views are looked up again on each bind. findViewById returns null for an id missing
        // from the layout, and the safe calls below then skip that view.
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val tvDiscount = view.findViewById<TextView>(R.id.tvDiscount)
        tvName?.let {
            it.text = giftBag.name
        }
        tvPrice?.let {
            it.text = PriceFormatter.formatPrice(
                giftBag.giftBagId,
                giftBag.price.toInt(),
                giftBag.localCurrency,
                giftBag.localPrice
            )
        }
        tvDiscount?.let {
            it.text = PriceFormatter.formatDiscount(giftBag.discount)
        }
        // Converts 8 dp to pixels, rounding to nearest. With density 2.75: 2.75*8 = 22, plus 0.5 =
        // 22.5, and toInt gives 22 px. With density 3 the result is 24 px.
        val radiusValue = BaseApp.gContext.resources.displayMetrics.density * 8 + 0.5f
        // The same default drawable is passed for both drawable arguments, so the icon falls back
        // to one image.
        ImageLoader.loadWithTransformations(
            view.context,
            giftBag.icon,
            ivIcon,
            R.drawable.img_default_min,
            R.drawable.img_default_min,
            transformations = arrayOf(RoundedCornersTransform(radiusValue.toInt(), 0))
        )
    }

    companion object
}

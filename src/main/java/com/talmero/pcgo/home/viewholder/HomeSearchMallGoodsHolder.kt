/*
 * Shows one mall goods item in the home search results. bind saves the goods for display
 * reporting. bindViewData fills the name, price, discount and rounded image. bind also sets a
 * row-wide click listener that opens the mall detail page and reports "search_mall_click". If the
 * item has no mall goods, the views and listener stay as the previous bind left them. The display
 * event name matches the gift-bag holder's, so both kinds report their ids under "goods_id".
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
import pelbevio.nano.WebExt

/**
 * 主页搜索界面 商城商品
 */
class HomeSearchMallGoodsHolder(val view: View) : RecyclerView.ViewHolder(view), DisplayTrackable {

    /**
     * Kept for trackDisplay; it stays null, and reports the text "null", until a bind supplies
     * mall goods.
     */
    private var goods: WebExt.MallGoods? = null

    override fun trackDisplay() {
        reportEventWithMap("home_search_item_display_goods", mapOf("goods_id" to "${goods?.goodsId}"))
    }

    fun bind(itemBean: HomeSearchItemBean) {
        goods = itemBean.mallGoods
        itemBean.mallGoods?.let { goods ->
            view.findViewById<ImageView>(R.id.ivIcon).apply {
                bindViewData(this, goods)
                itemView.setClickListener800 {
                    Logger.info("HomeSearchGameGoodsHolder", "click goods", 53, "_HomeSearchMallGoodsHolder.kt")
                    ServiceManager.getService(GameMallService::class.java)
                        .jumpGameMallDetailPage(goods.goodsId, "search", "search")
                    reportEventWithMap("search_mall_click", mapOf("goods_id" to "${goods.goodsId}"))
                }
            }
        }
    }

    /**
     * 绑定数据
     */
    private fun bindViewData(ivIcon: ImageView, goods: WebExt.MallGoods) {
        // As in the gift-bag holder, each view is found on every bind, and a missing view is
        // skipped by the safe calls.
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val tvDiscount = view.findViewById<TextView>(R.id.tvDiscount)
        tvName?.let {
            it.text = goods.goodsName
        }
        tvPrice?.let {
            it.text = PriceFormatter.formatPrice(
                goods.goodsId,
                goods.price,
                goods.localCurrency,
                goods.localPrice
            )
        }
        tvDiscount?.let {
            it.text = PriceFormatter.formatDiscount(goods.discount)
        }
        // Same 8 dp corner radius as the gift-bag holder. For example, density 2 gives 16.5, which
        // toInt makes 16 px.
        val radiusValue = BaseApp.gContext.resources.displayMetrics.density * 8 + 0.5f
        // A single rounded-corner transformation is passed, and no default drawables are given.
        ImageLoader.loadImage(
            view.context,
            goods.goodsImg,
            ivIcon,
            transformation = RoundedCornersTransform(radiusValue.toInt(), 0)
        )
    }

    companion object
}

/*
 * A vlayout module that is one single item, view type 3, laid out by SingleLayoutHelper. It
 * inflates home_mall_horizontal_goods_module and passes the store module's goods list, along with
 * the row data, to HomeMallHorizontalGoodsView.
 */
package com.talmero.pcgo.home.mall.module

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.view.HomeMallHorizontalGoodsView
import home.mall.data.HomeMallListData
import home.mall.data.getMessageNano
import pelbevio.nano.WebExt.GameStoreModule

/**
 * The mall's limited-time sale: its goods in one horizontal row (the row of
 * HomeMallHorizontalGoodsListModule).
 */
class HomeMallLimitTimeSaleModule(private val data: HomeMallListData) : ModuleItem() {
    /**
     * This is null when the row's message is not a GameStoreModule. The view then receives a null
     * goods list.
     */
    val gameStoreModule: GameStoreModule? = data.getMessageNano() as? GameStoreModule

    override fun getItemViewType(position: Int): Int = 3

    override fun getLayoutResId(viewType: Int): Int = R.layout.home_mall_horizontal_goods_module

    override fun createLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The goods array is copied into a new list on every bind.
        holder.itemView.findViewById<HomeMallHorizontalGoodsView>(R.id.horizontal_goods_view)
            .setMallHorizontalData(gameStoreModule?.list?.toList(), data)
    }
}

/*
 * Displays the first goods entry of a GameStoreModule payload in HomeMallSingleGoodsView as one
 * row. A payload of any other type logs a warning and leaves the view unset. An empty goods list
 * also sets nothing. Unlike the horizontal module, this one keeps no holder and has no release
 * step.
 */
package com.talmero.pcgo.home.mall.module

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.view.HomeMallSingleGoodsView
import log.Logger
import home.mall.data.HomeMallListData
import home.mall.data.getMessageNano
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import pelbevio.nano.WebExt.GameStoreModule

@StabilityInferred(parameters = 0)
class HomeMallSingleGoodsModule(private val data: HomeMallListData) : ModuleItem() {
    private val goodsModule: GameStoreModule?

    init {
        goodsModule = data.getMessageNano() as? GameStoreModule
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is 1, distinct from the horizontal module's 2 and the small-image module's
        // 4.
        return 1
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_mall_single_goods_module
    }

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val storeData = goodsModule
        // A null goodsModule here means the cast in init failed, not that the list was empty.
        if (storeData == null) {
            Logger.warn(
                "HomeMallSingleGoodsModule",
                "data is not WebExt.GameStoreModule return!!",
                28,
                "_HomeMallSingleGoodsModule.kt"
            )
            return
        }

        val goodsList = storeData.list
        // Only index 0 is ever shown; any further entries in the list are ignored.
        if (goodsList.isNotEmpty()) {
            holder.itemView.findViewById<HomeMallSingleGoodsView>(R.id.single_goods_view)
                .setMallSingleData(goodsList[0], data)
        }
    }

    fun getGoodsModule(): GameStoreModule? {
        return goodsModule
    }

    companion object
}

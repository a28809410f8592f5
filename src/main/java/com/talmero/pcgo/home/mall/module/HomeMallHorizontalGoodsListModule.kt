/*
 * Shows a home-mall entry that carries a GameStoreModule as one horizontal goods row. Binding
 * passes the store's list and the raw entry to HomeMallHorizontalGoodsView. The bound holder is
 * retained so that release can tell that view to release its video and then drop the reference.
 */
package com.talmero.pcgo.home.mall.module

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.view.HomeMallHorizontalGoodsView
import home.mall.data.HomeMallListData
import home.mall.data.getMessageNano
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import pelbevio.nano.WebExt.GameStoreModule

@StabilityInferred(parameters = 0)
class HomeMallHorizontalGoodsListModule(private val data: HomeMallListData) : ModuleItem() {
    private val goodsModule: GameStoreModule?
    private var viewHolder: BaseViewHolder? = null
    init {
        // This is null when the payload is of another type; binding then still runs and passes a
        // null list.
        goodsModule = data.getMessageNano() as? GameStoreModule
    }
    override fun getItemViewType(position: Int): Int {
        return 2
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_mall_horizontal_goods_module
    }

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder is kept only so release() can reach the goods view later.
        viewHolder = holder

        // The list is copied with toList. It is null when the module is absent, and the view
        // receives null as-is.
        val storeData = goodsModule?.list?.toList()
        holder.itemView.findViewById<HomeMallHorizontalGoodsView>(R.id.horizontal_goods_view)
            .setMallHorizontalData(storeData, data)
    }

    fun getGoodsModule(): GameStoreModule? {
        return goodsModule
    }

    override fun release() {
        viewHolder?.let {
            it.itemView.findViewById<HomeMallHorizontalGoodsView>(R.id.horizontal_goods_view).releaseVideo()
        }
        // Clearing the holder makes a second release call a no-op until the next bind.
        viewHolder = null
    }
}

/*
 * Renders one title row through HomeMallTitleView from a possibly null HomeMallListData. An
 * optional TitleViewListener set through setTitleOwner receives the bound title view on each bind.
 * Setting it after a bind takes effect only at the next bind.
 */
package com.talmero.pcgo.home.mall.module

import app.ui.title.TitleViewListener
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.LayoutHelper
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.mall.view.HomeMallTitleView
import home.mall.data.HomeMallListData
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

@StabilityInferred(parameters = 0)
class HomeMallTitleModule(private val data: HomeMallListData?) : ModuleItem() {
    /**
     * This stays null until setTitleOwner is called; binding then skips the callback.
     */
    private var titleOwner: TitleViewListener? = null

    override fun getItemViewType(position: Int): Int {
        return 10000
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_mall_title_module
    }

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val titleView = holder.itemView.findViewById<HomeMallTitleView>(R.id.TitleView)
        // The data may be null and is forwarded unchanged.
        titleView.setTitleData(data)
        // The owner is given the view after the data is set, so it sees the populated title.
        titleOwner?.bindTitleView(titleView)
    }

    fun setTitleOwner(titleOwner: TitleViewListener) {
        this.titleOwner = titleOwner
    }
}

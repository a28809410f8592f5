/*
 * Supplies a single full-span banner row with view type 2 and layout f. It keeps an optional
 * holder reference that onResume and onPause use to start and stop the banner's auto-play.
 */
package com.talmero.pcgo.home.explore.discover.module

import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.home.R
import com.youth.banner.Banner
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import pelbevio.nano.Common.BannerDataItem

class HomeBannerModule : ModuleItem() {
    /**
     * onResume and onPause read this field, and while it is null both lifecycle calls only run
     * their super implementations.
     */
    var holder: BaseViewHolder? = null

    var bannerList: List<BannerDataItem>? = null

    companion object {}

    override fun createLayoutHelper(): SingleLayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.tag
        throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.f
    }

    override fun isFullSpan(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The safe calls skip auto-play when the holder is null or layout f has no Banner with id
        // e.
        holder?.itemView?.findViewById<Banner>(R.id.e)?.startAutoPlay()

    }

    override fun onPause() {
        super.onPause()
        holder?.itemView?.findViewById<Banner>(R.id.e)?.stopAutoPlay()

    }
}
